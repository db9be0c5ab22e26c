/*
 * Replacement for the vendor's backend server (member accounts, OAuth codes and tokens, feedback,
 * update check), which cannot be had: a real HTTP server on loopback with in-memory state. Every
 * answer is the envelope {"resp_code":0,"resp_msg":...,"datas":...}: 0 success, 401 access token
 * missing/invalid/expired, 400 refresh token invalid, 1 any other failure. To add an endpoint, add
 * one route(...) line and its handler method.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.Cameras;
import standin.IoTCloud;

public final class BackendServer {

    private static final String PHONE = "^1\\d{10}$";
    private static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
    private static final byte[] AES_KEY = "HiVeView-AES-Key".getBytes(StandardCharsets.US_ASCII);
    private static final long CODE_VALID_MS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private interface Handler {
        Object handle(Call c);
    }

    /** One request: its query and JSON body, and the signed-in account on routes that need one. */
    private static final class Call {
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String path;
        String bearer;
        Account account;

        String get(String key) {
            if (query.containsKey(key)) return query.get(key);
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key, String msg) {
            String v = get(key);
            if (v == null || v.trim().isEmpty()) throw new Fail(1, msg);
            return v;
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static int accountNumber;
    /** Accounts by identity; token and code maps point at identities. */
    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, String> ACCESS = new HashMap<>();
    private static final Map<String, String> REFRESH = new HashMap<>();
    private static final Map<String, String> AUTH_CODES = new HashMap<>();
    private static final Map<String, String> WECHAT_CODES = new HashMap<>();
    private static final Map<String, String> VALIDATION = new HashMap<>();
    private static final Map<String, Long> VALIDATION_UNTIL = new HashMap<>();
    private static final List<Feedback> FEEDBACK = new ArrayList<>();
    /** Orders that the shop placed (placeOrder): the identity of the account each is for, by order id. */
    private static final Map<String, String> ORDERS = new HashMap<>();
    /** The order ids that storage/queryPayInfo was asked about, in order. */
    private static final List<String> PAY_QUERIES = new ArrayList<>();
    /** What each QR share code offers, by code. */
    private static final Map<String, SharePermission> SHARE_CODES = new HashMap<>();
    private static String versionName = "1.0";
    private static int versionCode = 1;
    private static String versionContent = "";

    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        route("GET", "/api-hive/oauth/getCode", false, BackendServer::getCode);
        route("GET", "/api-hive/oauth/refreshToken", false, BackendServer::refreshToken);
        route("GET", "/api-hive/member/reg/validateCode", false, BackendServer::validateCode);
        route("POST", "/api-hive/member/reg1", false, BackendServer::register);
        route("POST", "/api-hive/member/validate/password", false, BackendServer::resetPassword);
        route("GET", "/api-hive/member/mineInfo", true, c -> userBean(c.account));
        route("POST", "/api-hive/member/update", true, BackendServer::update);
        route("POST", "/api-hive/member/phone", true, BackendServer::phone);
        route("POST", "/api-hive/member/email", true, BackendServer::email);
        route("POST", "/api-hive/member/password", true, BackendServer::password);
        route("POST", "/api-hive/member/webchat", true, BackendServer::webchat);
        route("POST", "/api-hive/member/cancle", true, BackendServer::cancel);
        route("GET", "/api-hive/member/find", true, BackendServer::find);
        route("POST", "/api-hive/app/feedback", true, BackendServer::feedback);
        route("GET", "/api/app/last", false, c -> versionName);
        route("GET", "/app/last", false, BackendServer::lastVersion);
        route("GET", "/storage/devices/info", true, c -> DeviceRecord.of(c.need("iotId", "设备ID为空 / iotId missing")).info());
        route("POST", "/devices/favorite/setting", true, BackendServer::saveFavorite);
        route("POST", "/devices/favorite/setting/del", true, BackendServer::deleteFavorite);
        route("GET", "/storage/devices/bindinfo", true, BackendServer::bindInfo);
        route("GET", "/storage/queryPayInfo/*", true, BackendServer::queryPayInfo);
        route("POST", "/card/info/activate", true, BackendServer::activateCard);
        route("GET", "/devices/iot", true, BackendServer::deviceByName);
        route("GET", "/devices/share/permission/get", true, BackendServer::sharePermissionGet);
        route("POST", "/devices/share/permission/set", true, BackendServer::sharePermissionSet);
        route("POST", "/devices/share/permission/sharecode", true, BackendServer::sharePermissionShareCode);
        route("POST", "/devices/share/permission/ack", true, BackendServer::sharePermissionAck);
    }

    private static void route(String method, String path, boolean signedIn, Handler handler) {
        ROUTES.put(method + " " + path, !signedIn ? handler : c -> {
            Account a = c.bearer == null ? null : ACCOUNTS.get(ACCESS.get(c.bearer));
            if (a == null) throw new Fail(401, "access_token无效或已过期 / access token invalid or expired");
            c.account = a;
            return handler.handle(c);
        });
    }

    private BackendServer() {
    }

    /**
     * Runs the server on its own until the process is stopped; prints the URL to hand the app as
     * its hiveview.server setting.
     */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("[backend] listening at " + start());
        Thread.currentThread().join();
    }

    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend cannot bind", e);
            }
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.createContext("/", BackendServer::serve);
            server.start();
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static synchronized void reset() {
        accountNumber = 0;
        ACCOUNTS.clear();
        ACCESS.clear();
        REFRESH.clear();
        AUTH_CODES.clear();
        WECHAT_CODES.clear();
        VALIDATION.clear();
        VALIDATION_UNTIL.clear();
        FEEDBACK.clear();
        ORDERS.clear();
        PAY_QUERIES.clear();
        DeviceRecord.clear();
        SHARE_CODES.clear();
        setLatestVersion("1.0", 1, "");
    }

    public static synchronized Account addAccount(String username, String password) {
        Account a = new Account(++accountNumber, username, password);
        if (username.matches(PHONE)) a.mobile = username;
        if (username.matches(EMAIL)) a.email = username;
        ACCOUNTS.put(a.identity, a);
        return a;
    }

    public static synchronized Account account(String username) {
        for (Account a : ACCOUNTS.values()) {
            if (username.equals(a.username)) return a;
        }
        return null;
    }

    /** Redeems a code that oauth/getCode issued: it answers once, then null. */
    public static synchronized Account accountForAuthCode(String code) {
        String identity = AUTH_CODES.remove(code);
        return identity == null ? null : ACCOUNTS.get(identity);
    }

    public static synchronized String lastValidationCode(String phoneOrEmail) {
        return VALIDATION.get(phoneOrEmail);
    }

    public static synchronized String issueWeChatCode(String openid) {
        String code = token();
        WECHAT_CODES.put(code, openid);
        return code;
    }

    public static synchronized void expireAccessTokens() {
        ACCESS.clear();
    }

    public static synchronized void revokeRefreshTokens() {
        REFRESH.clear();
    }

    public static synchronized List<Feedback> feedback() {
        return new ArrayList<>(FEEDBACK);
    }

    /** The vendor's shop (a billing service, not rebuilt) places an order for this account: its id. */
    public static synchronized String placeOrder(Account a) {
        String id = token();
        ORDERS.put(id, a.identity);
        return id;
    }

    public static synchronized List<String> payQueries() {
        return new ArrayList<>(PAY_QUERIES);
    }

    /** What the owner granted this receiver on this camera, or null. */
    public static synchronized SharePermission sharePermission(String iotId, String receiver) {
        return DeviceRecord.of(iotId).shares.get(receiver);
    }

    /** What a QR share code offers, or null. */
    public static synchronized SharePermission shareCode(String code) {
        return SHARE_CODES.get(code);
    }

    public static synchronized String latestVersion() {
        return versionName;
    }

    public static synchronized void setLatestVersion(String name, int code, String content) {
        versionName = name;
        versionCode = code;
        versionContent = content;
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            Call c = new Call();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (pair.isEmpty()) continue;
                    c.query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String text;
            try (InputStream in = ex.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            if (text.startsWith("{")) c.body = JsonParser.parseString(text).getAsJsonObject();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) c.bearer = auth.substring(7).trim();
            c.path = ex.getRequestURI().getPath();
            Handler h = ROUTES.get(ex.getRequestMethod() + " " + c.path);
            if (h == null) h = ROUTES.get(ex.getRequestMethod() + " " + c.path.replaceFirst("[^/]*$", "*"));
            if (h == null) {
                send(ex, 404, "{\"resp_code\":1,\"resp_msg\":\"not found\"}");
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            synchronized (BackendServer.class) {
                try {
                    Object datas = h.handle(c);
                    envelope.put("resp_code", 0);
                    envelope.put("resp_msg", "成功");
                    envelope.put("datas", datas);
                } catch (Fail f) {
                    envelope.put("resp_code", f.code);
                    envelope.put("resp_msg", f.getMessage());
                }
            }
            send(ex, 200, GSON.toJson(envelope));
        } catch (RuntimeException e) {
            send(ex, 500, "{\"resp_code\":1,\"resp_msg\":" + GSON.toJson(String.valueOf(e)) + "}");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- handlers ----

    private static Object getCode(Call c) {
        Account a;
        if ("webchat".equals(c.get("type"))) {
            String openid = WECHAT_CODES.remove(c.need("code", "微信授权码为空 / WeChat code missing"));
            if (openid == null) throw new Fail(1, "微信授权码无效或已过期 / WeChat code invalid or expired");
            a = byWebchat(openid);
            if (a == null) throw new Fail(1, "微信未绑定账号，请先用账号登录后绑定微信 / no account is bound to this WeChat");
        } else {
            a = find(c.need("username", "请输入用户名 / user name missing"));
            if (a == null || !a.password.equals(c.get("password"))) {
                throw new Fail(1, "用户名或密码错误 / wrong user name or password");
            }
        }
        String code = token();
        AUTH_CODES.put(code, a.identity);
        Map<String, Object> tokens = new LinkedHashMap<>();
        tokens.put("access_token", issue(ACCESS, a));
        tokens.put("refresh_token", issue(REFRESH, a));
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("code", code);
        login.put("token", tokens);
        return login;
    }

    private static Object refreshToken(Call c) {
        String refresh = c.get("refresh_token");
        Account a = refresh == null ? null : ACCOUNTS.get(REFRESH.get(refresh));
        if (a == null) throw new Fail(400, "refresh_token无效 / refresh token invalid");
        Map<String, Object> tokens = new LinkedHashMap<>();
        tokens.put("access_token", issue(ACCESS, a));
        tokens.put("refresh_token", refresh);
        return tokens;
    }

    private static Object validateCode(Call c) {
        String target = c.need("userKey", "请输入手机号或邮箱 / phone or e-mail missing").trim();
        if (!target.matches(PHONE) && !target.matches(EMAIL)) {
            throw new Fail(1, "手机号或邮箱格式错误 / not a phone number or e-mail");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        VALIDATION.put(target, code);
        VALIDATION_UNTIL.put(target, System.currentTimeMillis() + CODE_VALID_MS);
        // The code is printed to standard output and kept for lastValidationCode(), not sent by
        // SMS or e-mail as the answer text claims.
        System.out.println("[backend] validation code for " + target + ": " + code);
        return "验证码已发送 / validation code sent";
    }

    private static Object register(Call c) {
        String key = c.need("userKey", "请输入手机号或邮箱 / phone or e-mail missing").trim();
        if (!key.matches(PHONE) && !key.matches(EMAIL)) {
            throw new Fail(1, "手机号或邮箱格式错误 / not a phone number or e-mail");
        }
        String password = c.need("password", "请输入密码 / password missing");
        if (find(key) != null) throw new Fail(1, "该账号已注册 / account already registered");
        checkValidation(key, c.get("validateCode"));
        return registerBean(addAccount(key, password));
    }

    private static Object resetPassword(Call c) {
        String key = c.need("userKey", "请输入手机号或邮箱 / phone or e-mail missing").trim();
        String password = c.need("password", "请输入新密码 / new password missing");
        Account a = find(key);
        if (a == null) throw new Fail(1, "账号不存在 / no such account");
        checkValidation(key, c.get("validateCode"));
        a.password = password;
        return registerBean(a);
    }

    private static Object update(Call c) {
        String nickname = c.get("nickname");
        String head = c.get("headImgUrl");
        if (nickname == null && head == null) throw new Fail(1, "没有要修改的内容 / nothing to update");
        if (head != null) {
            int comma = head.indexOf(',');
            try {
                if (!head.startsWith("data:image/") || comma < 0 || !head.substring(0, comma).endsWith(";base64")) {
                    throw new IllegalArgumentException();
                }
                Base64.getMimeDecoder().decode(head.substring(comma + 1));
            } catch (IllegalArgumentException e) {
                throw new Fail(1, "头像格式错误 / head image is not a base64 data URI");
            }
        }
        if (nickname != null) {
            if (nickname.trim().isEmpty()) throw new Fail(1, "昵称不能为空 / nickname empty");
            c.account.nickname = nickname;
        }
        if (head != null) c.account.headImgUrl = head;
        return userInfoBean(c.account);
    }

    private static Object phone(Call c) {
        String phone = c.need("phone", "请输入手机号 / phone missing").trim();
        if (!phone.matches(PHONE)) throw new Fail(1, "手机号格式错误 / not a phone number");
        Account other = find(phone);
        if (other != null && other != c.account) throw new Fail(1, "该手机号已被其他账号使用 / phone used by another account");
        c.account.mobile = phone;
        return userInfoBean(c.account);
    }

    private static Object email(Call c) {
        String email = c.need("email", "请输入邮箱 / e-mail missing").trim();
        if (!email.matches(EMAIL)) throw new Fail(1, "邮箱格式错误 / not an e-mail");
        Account other = find(email);
        if (other != null && other != c.account) throw new Fail(1, "该邮箱已被其他账号使用 / e-mail used by another account");
        c.account.email = email;
        return userInfoBean(c.account);
    }

    private static Object password(Call c) {
        String old = decrypt(c.need("oldPassword", "请输入原密码 / old password missing"));
        String password = decrypt(c.need("password", "请输入新密码 / new password missing"));
        if (!old.equals(c.account.password)) throw new Fail(1, "原密码错误 / old password wrong");
        if (password.isEmpty()) throw new Fail(1, "请输入新密码 / new password missing");
        c.account.password = password;
        return "密码修改成功 / password changed";
    }

    private static Object webchat(Call c) {
        String openid = WECHAT_CODES.remove(c.need("webchat", "微信授权码为空 / WeChat code missing"));
        if (openid == null) throw new Fail(1, "微信授权码无效或已过期 / WeChat code invalid or expired");
        Account other = byWebchat(openid);
        if (other != null && other != c.account) throw new Fail(1, "该微信已绑定其他账号 / WeChat bound to another account");
        c.account.webchat = openid;
        return userInfoBean(c.account);
    }

    private static Object cancel(Call c) {
        String identity = c.account.identity;
        ACCOUNTS.remove(identity);
        ACCESS.values().removeIf(identity::equals);
        REFRESH.values().removeIf(identity::equals);
        AUTH_CODES.values().removeIf(identity::equals);
        return "账号已注销 / account closed";
    }

    private static Object find(Call c) {
        String key = c.get("phone") != null ? c.get("phone") : c.get("email") != null ? c.get("email") : c.get("username");
        if (key == null || key.trim().isEmpty()) throw new Fail(1, "请输入手机号或邮箱 / phone or e-mail missing");
        Account a = find(key.trim());
        if (a == null) throw new Fail(1, "用户不存在 / no such user");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("identityId", a.identity);
        info.put("userId", a.userId);
        info.put("username", a.username);
        info.put("nickname", a.nickname);
        info.put("mobile", a.mobile);
        info.put("email", a.email);
        return info;
    }

    private static Object feedback(Call c) {
        FEEDBACK.add(new Feedback(c.need("title", "标题不能为空 / title missing"),
                c.need("note", "描述不能为空 / description missing"), c.need("contact", "邮箱不能为空 / contact missing")));
        return "反馈已提交 / feedback stored";
    }

    /** The whole answer is what CustomUpdateParser reads into UpdateVersionBean. */
    private static Object lastVersion(Call c) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("version", versionName);
        v.put("versionCode", versionCode);
        v.put("isFocus", 0);
        v.put("contentSimple", versionContent);
        v.put("downloadUrl", "https://updates.example:18443/app/hiveview-" + versionName + ".apk");
        return v;
    }

    /** Saves a preset of a camera under its number, replacing one saved there before. */
    private static Object saveFavorite(Call c) {
        DeviceRecord.Preset p = new DeviceRecord.Preset(c.need("iotId", "设备ID为空 / iotId missing"), favIndex(c));
        p.favName = c.get("favName");
        p.favSet = c.get("favSet");
        p.favUrl = c.get("favUrl");
        DeviceRecord.of(p.iotId).presets.put(p.favIndex, p);
        return "预置点已保存 / preset saved";
    }

    private static Object deleteFavorite(Call c) {
        DeviceRecord r = DeviceRecord.of(c.need("iotId", "设备ID为空 / iotId missing"));
        if (r.presets.remove(favIndex(c)) == null) throw new Fail(1, "预置点不存在 / no such preset");
        return "预置点已删除 / preset deleted";
    }

    private static int favIndex(Call c) {
        try {
            int n = (int) Double.parseDouble(c.need("favIndex", "预置点编号为空 / favIndex missing"));
            if (n > 0) return n;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail(1, "预置点编号错误 / favIndex must be a positive number");
    }

    /** Succeeds when some account has the camera (pk, dn) bound; the failure text is what starts a bind. */
    private static Object bindInfo(Call c) {
        Cameras.Camera camera = Cameras.find(c.get("pk"), c.get("dn"));
        if (camera == null || !IoTCloud.isBound(camera.iotId)) throw new Fail(1, "设备未被用户绑定信息。");
        return "设备已被用户绑定 / device bound";
    }

    /** Answers the id of an order that the shop placed for the signed-in account. */
    private static Object queryPayInfo(Call c) {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        if (!c.account.identity.equals(ORDERS.get(id))) throw new Fail(1, "订单不存在 / no such order");
        PAY_QUERIES.add(id);
        return id;
    }

    /** Binds a SIM card to a camera, replacing the one bound before. */
    private static Object activateCard(Call c) {
        String iccid = c.need("iccid", "ICCID为空 / iccid missing");
        DeviceRecord.of(c.need("iotId", "设备ID为空 / iotId missing")).iccid = iccid;
        return "绑定成功 / card bound";
    }

    /** What storage/devices/info answers, for the camera of this productKey and deviceName. */
    private static Object deviceByName(Call c) {
        Cameras.Camera camera = Cameras.find(c.need("pk", "pk为空 / pk missing"), c.need("dn", "dn为空 / dn missing"));
        if (camera == null) throw new Fail(1, "设备不存在 / no such device");
        return DeviceRecord.of(camera.iotId).info();
    }

    /** For receiverId, what the caller granted that receiver; without one, what the caller was granted. */
    private static Object sharePermissionGet(Call c) {
        String receiver = c.get("receiverId") == null ? c.account.identity : c.get("receiverId");
        SharePermission p = sharePermission(c.need("iotId", "设备iotId为空 / iotId missing"), receiver);
        if (p == null || (c.get("receiverId") != null && !p.initiator.equals(c.account.identity))) {
            throw new Fail(1, "没有该分享的权限记录 / no share permissions for this device and receiver");
        }
        return permissions(p);
    }

    private static Object sharePermissionSet(Call c) {
        String receiver = c.need("receiverId", "接收者为空 / receiverId missing");
        if (!ACCOUNTS.containsKey(receiver)) throw new Fail(1, "接收者不存在 / no such receiver");
        if (receiver.equals(c.account.identity)) throw new Fail(1, "不能分享给自己 / cannot share with yourself");
        SharePermission p = sharePermission(c);
        for (String iotId : p.iotIds) {
            SharePermission old = sharePermission(iotId, receiver);
            if (old != null && !old.initiator.equals(c.account.identity)) {
                throw new Fail(1, "该分享不是你发起的 / this share was made by another account");
            }
        }
        for (String iotId : p.iotIds) DeviceRecord.of(iotId).shares.put(receiver, p);
        return "分享权限已设置 / share permissions saved";
    }

    /** A share code for the cameras and permissions that a QR share offers. */
    private static Object sharePermissionShareCode(Call c) {
        String code = token().substring(0, 12);
        SHARE_CODES.put(code, sharePermission(c));
        return code;
    }

    /** The receiver of a QR share acknowledges its code: the caller is granted what the code offers. */
    private static Object sharePermissionAck(Call c) {
        SharePermission p = SHARE_CODES.get(c.need("shareCode", "分享码为空 / shareCode missing"));
        if (p == null) throw new Fail(1, "分享码无效 / no such share code");
        for (String iotId : p.iotIds) DeviceRecord.of(iotId).shares.put(c.account.identity, p);
        return "分享已确认 / share acknowledged";
    }

    // ---- helpers ----

    /** The caller's share of the cameras in iotIds (or iotId) with the permissions in permission1..7. */
    private static SharePermission sharePermission(Call c) {
        SharePermission p = new SharePermission(c.account.identity);
        JsonElement ids = c.body.get("iotIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) p.iotIds.add(id.getAsString());
        } else if (c.get("iotId") != null) {
            p.iotIds.add(c.get("iotId"));
        }
        if (p.iotIds.isEmpty()) throw new Fail(1, "请选择要分享的设备 / no device to share");
        for (int i = 0; i < 7; i++) {
            p.permissions[i] = "1".equals(c.get("permission" + (i + 1))) ? 1 : 0;
        }
        return p;
    }

    private static Map<String, Object> permissions(SharePermission p) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < 7; i++) m.put("permission" + (i + 1), p.permissions[i]);
        return m;
    }

    private static Account find(String key) {
        for (Account a : ACCOUNTS.values()) {
            if (key.equals(a.username) || key.equals(a.mobile) || key.equals(a.email)) return a;
        }
        return null;
    }

    private static Account byWebchat(String openid) {
        for (Account a : ACCOUNTS.values()) {
            if (openid.equals(a.webchat)) return a;
        }
        return null;
    }

    private static void checkValidation(String target, String code) {
        Long until = VALIDATION_UNTIL.get(target);
        if (until == null || until < System.currentTimeMillis()) {
            throw new Fail(1, "验证码已过期，请重新获取 / validation code expired, request a new one");
        }
        if (code == null || !code.trim().equals(VALIDATION.get(target))) throw new Fail(1, "验证码错误 / wrong validation code");
        VALIDATION_UNTIL.remove(target);
    }

    private static String issue(Map<String, String> tokens, Account a) {
        String t = token();
        tokens.put(t, a.identity);
        return t;
    }

    private static String token() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(1, "密码格式错误 / password not encrypted as expected");
        }
    }

    private static Map<String, Object> userInfoBean(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", a.nickname);
        m.put("mobile", a.mobile);
        m.put("email", a.email);
        m.put("headImgUrl", a.headImgUrl);
        return m;
    }

    private static Map<String, Object> userBean(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", a.userId);
        m.put("username", a.username);
        m.putAll(userInfoBean(a));
        m.put("webchat", a.webchat);
        m.put("identityId", a.identity);
        return m;
    }

    private static Map<String, Object> registerBean(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("username", a.username);
        m.put("mobile", a.mobile);
        m.put("email", a.email);
        return m;
    }
}
