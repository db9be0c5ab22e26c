/*
 * Stand-in for one answer of the cameras' LAN search: the camera's id ("productKey@deviceName"),
 * the pairing code it was handed and whether it is online ("1") or not ("0").
 */
package ipc.android.sdk.com;

public class NetSDK_IPC_ENTRY {
    private final String p2pId;
    private final String p2pNetCfgCode;
    private final String p2pStatus;

    public NetSDK_IPC_ENTRY(String p2pId, String p2pNetCfgCode, String p2pStatus) {
        this.p2pId = p2pId;
        this.p2pNetCfgCode = p2pNetCfgCode;
        this.p2pStatus = p2pStatus;
    }

    public String getP2PID() {
        return p2pId;
    }

    public String getP2PNETCFGCODE() {
        return p2pNetCfgCode;
    }

    public String getP2PSTATUS() {
        return p2pStatus;
    }
}
