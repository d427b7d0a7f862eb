// Stands in for the app's account server (inapp.example for accountservices net/ServerAPI with
// api.AccountApi, DeviceApi and OrderApi; api.example for batterymanager net/API): accounts,
// verification codes, passwords and sessions kept in memory. Membership is always "not a member" and
// nothing here grants it (orders stay unpaid). Success is code 0 (1035: a phone must be bound first);
// 1001 means the session is unknown (the app logs out). A device's latest sign-in (its androidID header) also
// stands for the session where the app names the device instead (modifyMobile's deviceId).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Accounts {
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private static final class Account {
        String userNo, mobileCode, mobile, password, nickname;
        final Map<String, String> openIds = new HashMap<>(); // authName -> openid
    }

    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byOpenId = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, String> deviceSessions = new HashMap<>(); // androidID -> token
    private String device; // the androidID of the request being handled
    private final Map<String, String> codes = new HashMap<>(); // type|target -> code
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, String> orders = new HashMap<>(); // orderNo -> userNo
    private final SecureRandom random = new SecureRandom();
    private int nextUserNo = 10000001;

    /** The latest code issued for a target (phone "86-13800000000" or e-mail), as printed to the log. */
    public synchronized String lastCode(String type, String target) {
        return codes.get(type + "|" + target);
    }

    static String encrypt(String json) {
        return Base64.getUrlEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** Messages in Chinese, for requests that say "language: cn" (the account ServerAPI's header). */
    private static final Map<String, String> CN = Map.ofEntries(
            Map.entry("success", "成功"),
            Map.entry("This phone number is not registered", "该手机号未注册"),
            Map.entry("Wrong password", "密码错误"),
            Map.entry("This phone number is already registered", "该手机号已注册"),
            Map.entry("Please enter a password", "请输入密码"),
            Map.entry("One-click login is not available", "一键登录不可用"),
            Map.entry("Please bind a phone number", "请绑定手机号"),
            Map.entry("Please sign in again", "请重新登录"),
            Map.entry("No such order", "订单不存在"),
            Map.entry("The order has not been paid", "订单未支付"),
            Map.entry("Wrong or expired verification code", "验证码错误或已过期"));

    synchronized JsonObject handle(String path, Map<String, String> in, String auth, String language, String device) {
        this.device = device;
        JsonObject answer = handle(path, in, auth);
        String cn = CN.get(answer.get("msg").getAsString());
        if ("cn".equals(language) && cn != null) answer.addProperty("msg", cn);
        return answer;
    }

    private JsonObject handle(String path, Map<String, String> in, String auth) {
        Map<String, String> p = unwrap(in);
        String phone = p.getOrDefault("mobileCode", "86") + "-" + p.getOrDefault("mobile", "");
        String password = p.get("password");
        Account a = byPhone.get(phone);
        switch (path) {
            case "/passport/sendSms":
                return sendCode(p.getOrDefault("smsType", ""), phone);
            case "/passport/sendEmail":
                return sendCode("email", p.getOrDefault("email", ""));
            case "/passport/checkPhone": {
                JsonObject d = new JsonObject();
                d.addProperty("registered", a != null);
                return ok(d);
            }
            case "/passport/localLogin":
                if (a == null) return err(1004, "This phone number is not registered");
                if (a.password == null || !a.password.equals(hash(password))) return err(1005, "Wrong password");
                return login(a);
            case "/passport/quickLogin":
                if (!useCode("1", phone, p.get("code"))) return badCode();
                return login(a != null ? a : create(p));
            case "/passport/register":
                if (a != null) return err(1006, "This phone number is already registered");
                if (password == null || password.isEmpty()) return err(1007, "Please enter a password");
                if (!useCode("5", phone, p.get("code"))) return badCode();
                a = create(p);
                a.password = hash(password);
                return login(a);
            case "/passport/resetPwd":
                if (a == null) return err(1004, "This phone number is not registered");
                if (password == null || password.isEmpty()) return err(1007, "Please enter a password");
                if (!useCode("3", phone, p.get("code"))) return badCode();
                a.password = hash(password);
                return ok(null);
            case "/passport/quick2Login":
                return err(1008, "One-click login is not available");
            case "/passport/thirdLogin": {
                Account known = byOpenId.get(p.get("authName") + "|" + p.get("openid"));
                if (known != null) return login(known);
                JsonObject d = new JsonObject();
                d.addProperty("openId", p.get("openid"));
                return answer(1035, "Please bind a phone number", d);
            }
            case "/passport/thirdLoginExt":
                if (!useCode("6", phone, p.get("code"))) return badCode();
                if (a == null) a = create(p);
                a.openIds.put(String.valueOf(p.get("authName")), p.get("openid"));
                byOpenId.put(p.get("authName") + "|" + p.get("openid"), a);
                return login(a);
            default:
        }
        if (auth == null) auth = deviceSessions.get(p.get("deviceId"));
        Account me = auth == null ? null : sessions.get(auth);
        if (me == null) return err(1001, "Please sign in again");
        switch (path) {
            case "/user/profile":
                return ok(user(me, null));
            case "/user/vipStatus": {
                JsonObject d = new JsonObject();
                d.addProperty("vip", 0);
                d.addProperty("isVip", false);
                d.addProperty("isFVip", false);
                return ok(d);
            }
            case "/passport/authInfo": {
                JsonObject d = new JsonObject();
                String auths = me.openIds.keySet().toString().toLowerCase();
                d.addProperty("bindHuawei", auths.contains("hw") || auths.contains("huawei"));
                d.addProperty("bindQQ", auths.contains("qq"));
                d.addProperty("bindWechat", auths.contains("wechat") || auths.contains("wx"));
                d.addProperty("bindXiaomi", auths.contains("xm") || auths.contains("xiaomi"));
                d.addProperty("mobile", me.mobile);
                return ok(d);
            }
            case "/passport/modifyMobile":
            case "/passport/bindMobile":
                if (a != null && a != me) return err(1006, "This phone number is already registered");
                if (!useCode(path.endsWith("bindMobile") ? "6" : "4", phone, p.get("code"))) return badCode();
                byPhone.remove(me.mobileCode + "-" + me.mobile);
                me.mobileCode = p.getOrDefault("mobileCode", "86");
                me.mobile = p.get("mobile");
                byPhone.put(phone, me);
                return ok(user(me, auth));
            case "/passport/modifyPwd":
                if (me.password != null && !me.password.equals(hash(p.get("oldPwd")))) return err(1005, "Wrong password");
                me.password = hash(p.get("newPwd"));
                return ok(null);
            case "/passport/deregister":
                byPhone.values().remove(me);
                byOpenId.values().removeIf(x -> x == me);
                sessions.values().removeIf(x -> x == me);
                AppServer.log("account " + me.userNo + " deleted");
                return ok(null);
            case "/vip/packages": {
                JsonArray list = new JsonArray();
                String[][] packages = {{"1", "Monthly", "18.00"}, {"2", "Yearly", "98.00"}, {"3", "Lifetime", "198.00"}};
                for (String[] k : packages) {
                    JsonObject d = new JsonObject();
                    d.addProperty("pid", k[0]);
                    d.addProperty("name", k[1]);
                    d.addProperty("price", k[2]);
                    list.add(d);
                }
                return ok(list);
            }
            case "/vip/order": {
                String orderNo = "AT" + System.currentTimeMillis() + random.nextInt(1000);
                orders.put(orderNo, me.userNo);
                JsonObject d = new JsonObject();
                d.addProperty("orderNo", orderNo);
                d.addProperty("outTradeNo", "T" + orderNo);
                d.addProperty("payInfo", "out_trade_no=T" + orderNo + "&subject=" + p.get("paySubject") + "&pid=" + p.get("pid"));
                return ok(d);
            }
            case "/vip/payQuery":
                if (!me.userNo.equals(orders.get(p.get("orderNo")))) return err(1009, "No such order");
                return err(1010, "The order has not been paid");
            default:
                return err(1404, "Unknown call " + path);
        }
    }

    /** The encrypted form: a single encData field holding the parameters' JSON (util.EncryptUtil). */
    private static Map<String, String> unwrap(Map<String, String> in) {
        String enc = in.get("encData");
        if (enc == null) return in;
        Map<String, String> p = new LinkedHashMap<>(in);
        String json = new String(Base64.getUrlDecoder().decode(enc.trim()), StandardCharsets.UTF_8);
        for (Map.Entry<String, JsonElement> e : AppServer.GSON.fromJson(json, JsonObject.class).entrySet()) {
            // Form fields went in percent-encoded (FormBody.encodedValue); query values come plain.
            p.put(e.getKey(), AppServer.decode(e.getValue().getAsString()));
        }
        return p;
    }

    private JsonObject sendCode(String type, String target) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(type + "|" + target, code);
        codeExpiry.put(type + "|" + target, System.currentTimeMillis() + CODE_LIFETIME_MS);
        // No text message or e-mail is sent here: the code only goes to the server's log, where
        // lastCode can also read it back, whereas a real sign-up server delivers it to the phone
        // or address.
        AppServer.log("verification code (type " + type + ") for " + target + ": " + code);
        return ok(null);
    }

    /** A code is good once, for its own type and target, within its lifetime. */
    private boolean useCode(String type, String target, String code) {
        String key = type + "|" + target;
        boolean good = code != null && code.equals(codes.get(key)) && codeExpiry.get(key) > System.currentTimeMillis();
        if (good) codes.remove(key);
        return good;
    }

    private Account create(Map<String, String> p) {
        Account a = new Account();
        a.userNo = String.valueOf(nextUserNo++);
        a.mobileCode = p.getOrDefault("mobileCode", "86");
        a.mobile = p.get("mobile");
        a.nickname = "User" + a.userNo.substring(4);
        byPhone.put(a.mobileCode + "-" + a.mobile, a);
        AppServer.log("account " + a.userNo + " created for " + a.mobileCode + "-" + a.mobile);
        return a;
    }

    private JsonObject login(Account a) {
        byte[] t = new byte[16];
        random.nextBytes(t);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(t);
        sessions.put(token, a);
        if (device != null) deviceSessions.put(device, token);
        return ok(user(a, token));
    }

    private static JsonObject user(Account a, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("userNo", a.userNo);
        d.addProperty("nickname", a.nickname);
        d.addProperty("userName", a.nickname);
        d.addProperty("avatar", "");
        d.addProperty("userAvatar", "");
        d.addProperty("mobile", a.mobile);
        String openId = a.openIds.values().stream().findFirst().orElse(null);
        d.addProperty("openId", openId);
        d.addProperty("thirdLogin", openId != null ? 1 : 0);
        return d;
    }

    private static String hash(String password) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject badCode() {
        return err(1003, "Wrong or expired verification code");
    }

    static JsonObject ok(JsonElement data) {
        return answer(0, "success", data);
    }

    static JsonObject err(int code, String msg) {
        return answer(code, msg, null);
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }
}
