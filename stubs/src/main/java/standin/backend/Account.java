/*
 * Replacement for the vendor's backend server (see BackendServer): one member account as the
 * backend keeps it. The identity doubles as the IoT identity the sign-in stand-in uses.
 */
package standin.backend;

public final class Account {
    public final String identity;
    public final String userId;
    public String username;
    public String password;
    public String nickname;
    public String mobile;
    public String email;
    /** A data URI "data:image/png;base64,..." or null. */
    public String headImgUrl;
    /** The bound WeChat openid, or null. */
    public String webchat;

    Account(int number, String username, String password) {
        this.identity = "id-" + number;
        this.userId = String.valueOf(100000 + number);
        this.username = username;
        this.password = password;
        this.nickname = username;
    }
}
