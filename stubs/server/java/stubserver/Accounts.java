package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts, one-time codes and sessions of the stand-in backend. Result codes follow the app's
 * Code.kt: 40005 not logged in, 40006 token invalid or expired, 40009 signed in on another
 * device, 7090 phone not registered, 4024 phone already registered, 7177 wrong password.
 * A verification code that does not match, or has expired, gives {@value #BAD_CODE}.
 */
public final class Accounts {

    public static final int NO_LOGIN = 40005;
    public static final int TOKEN_INVALID = 40006;
    public static final int DEVICE_CHANGED = 40009;
    public static final int PHONE_NOT_EXIST = 7090;
    public static final int ACCOUNT_EXIST = 4024;
    public static final int PWD_ERROR = 7177;
    public static final int BAD_CODE = 4001;

    /** Seconds an access token lives (sent to the app as expiresIn). */
    public static final long TOKEN_SECONDS = 7200;
    /** Seconds an SMS code stays usable. */
    public static final long CODE_SECONDS = 300;

    public static final class User {
        public final String userId;
        public final String mobilePhone;
        public final String invitationCode;
        public final long createdAt;
        /** Profile fields the app reads as UserInfo; other parts may change them. */
        public final Map<String, Object> profile = new LinkedHashMap<>();
        String password;

        User(String userId, String mobilePhone, String password, String invitationCode, long createdAt) {
            this.userId = userId;
            this.mobilePhone = mobilePhone;
            this.password = password;
            this.invitationCode = invitationCode;
            this.createdAt = createdAt;
        }
    }

    /** A signed-in session: one access token and its refresh token. */
    public static final class Session {
        public final String userId;
        public final String deviceId;
        public final String clientType;
        public final String refreshToken;
        String accessToken;
        long expiresAt;

        Session(String userId, String deviceId, String clientType, String refreshToken) {
            this.userId = userId;
            this.deviceId = deviceId;
            this.clientType = clientType;
            this.refreshToken = refreshToken;
        }

        public String accessToken() {
            return accessToken;
        }
    }

    private static final class Code {
        final String value;
        final long expiresAt;

        Code(String value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byId = new HashMap<>();
    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<String, User> byInvitation = new HashMap<>();
    private final Map<String, String> thirdParty = new HashMap<>();
    /** When each third-party account (type|openId) was bound. */
    private final Map<String, Long> boundAt = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    /** Tokens that no longer work, with the code a request carrying them gets. */
    private final Map<String, Integer> revoked = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, List<String>> scanLogins = new HashMap<>();
    private long nextUserId = 100001;

    // ---- codes ----

    /** Issues a picture code for this device and purpose; returns its text. */
    public synchronized String issueCaptcha(String deviceId, String purpose) {
        String text = digits(4);
        captchas.put(deviceId + "|" + purpose, text);
        return text;
    }

    /** The picture code last issued for this device and purpose (what the picture shows). */
    public synchronized String captcha(String deviceId, String purpose) {
        return captchas.get(deviceId + "|" + purpose);
    }

    /** Checks and uses up a picture code. */
    public synchronized void useCaptcha(String deviceId, String purpose, String text) {
        String key = deviceId + "|" + purpose;
        String issued = captchas.remove(key);
        if (issued == null || !issued.equalsIgnoreCase(text)) {
            throw new Fail(BAD_CODE, "Graphical code is wrong");
        }
    }

    /**
     * Issues an SMS code for a phone and purpose. "reg" needs a phone not yet registered;
     * "reset-pwd" and "cancellation" need a registered one. The code is returned (there is no SMS
     * here; the app shows it when its base URL is not the production one).
     */
    public synchronized String sendCode(String mobile, String purpose) {
        boolean exists = byMobile.containsKey(mobile);
        if ("reg".equals(purpose) && exists) {
            throw new Fail(ACCOUNT_EXIST, "Mobile number already registered");
        }
        if (("reset-pwd".equals(purpose) || "cancellation".equals(purpose)) && !exists) {
            throw new Fail(PHONE_NOT_EXIST, "Mobile number not registered");
        }
        String code = digits(6);
        codes.put(mobile + "|" + purpose, new Code(code, now() + CODE_SECONDS * 1000));
        return code;
    }

    /** The SMS code last sent to a phone for a purpose and still usable (what the SMS carries), or null. */
    public synchronized String lastCode(String mobile, String purpose) {
        Code c = codes.get(mobile + "|" + purpose);
        return c == null || c.expiresAt < now() ? null : c.value;
    }

    /** Checks an SMS code; with consume, it cannot be used again. */
    public synchronized void checkCode(String mobile, String purpose, String code, boolean consume) {
        String key = mobile + "|" + purpose;
        Code c = codes.get(key);
        if (c == null || c.expiresAt < now() || !c.value.equals(code)) {
            throw new Fail(BAD_CODE, "Verification code is wrong or expired");
        }
        if (consume) {
            codes.remove(key);
        }
    }

    // ---- accounts ----

    public synchronized User register(String mobile, String password, String code, String invitationCode) {
        if (byMobile.containsKey(mobile)) {
            throw new Fail(ACCOUNT_EXIST, "Mobile number already registered");
        }
        if (invitationCode != null && !invitationCode.isEmpty()) {
            verifyInvitationCode(invitationCode);
        }
        checkCode(mobile, "reg", code, true);
        return create(mobile, password);
    }

    public synchronized void verifyInvitationCode(String invitationCode) {
        if (!byInvitation.containsKey(invitationCode)) {
            throw new Fail(BAD_CODE, "Invitation code does not exist");
        }
    }

    public synchronized User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    public synchronized User byId(String userId) {
        return byId.get(userId);
    }

    /** Every account, oldest first (the discover search looks users up by name). */
    public synchronized List<User> users() {
        List<User> out = new ArrayList<>(byId.values());
        out.sort(java.util.Comparator.comparing((User u) -> u.createdAt).thenComparing(u -> u.userId));
        return out;
    }

    /** Signs in with phone and password (the app sends the lowercase MD5 of the password). */
    public synchronized Session login(String mobile, String password, String deviceId, String clientType) {
        User u = byMobile.get(mobile);
        if (u == null) {
            throw new Fail(PHONE_NOT_EXIST, "Mobile number not registered");
        }
        if (u.password == null || !u.password.equals(password)) {
            throw new Fail(PWD_ERROR, "Incorrect password");
        }
        return open(u, deviceId, clientType);
    }

    /** Signs in with a third-party account bound earlier; 7090 when none is bound. */
    public synchronized Session loginThird(String type, String openId, String deviceId, String clientType) {
        String userId = thirdParty.get(type + "|" + openId);
        if (userId == null) {
            throw new Fail(PHONE_NOT_EXIST, "No mobile number bound");
        }
        return open(byId.get(userId), deviceId, clientType);
    }

    /**
     * Binds a third-party account to a phone (checked with a "bind-mobile" SMS code), creating the
     * account without a password when the phone is new, and signs in.
     */
    public synchronized Session bindMobile(String type, String openId, String mobile, String code,
                                           String deviceId, String clientType) {
        checkCode(mobile, "bind-mobile", code, true);
        User u = byMobile.get(mobile);
        if (u == null) {
            u = create(mobile, null);
        }
        thirdParty.put(type + "|" + openId, u.userId);
        boundAt.put(type + "|" + openId, now());
        return open(u, deviceId, clientType);
    }

    /**
     * Binds (or with a null openId unbinds) this user's third-party account of a type: one per
     * type; 4024 when the account is bound to another user.
     */
    public synchronized void bindThird(User u, String type, String openId) {
        String owner = openId == null ? null : thirdParty.get(type + "|" + openId);
        if (owner != null && !owner.equals(u.userId)) {
            throw new Fail(ACCOUNT_EXIST, "This account is bound to another user");
        }
        thirdParty.entrySet().removeIf(e -> e.getValue().equals(u.userId) && e.getKey().startsWith(type + "|"));
        if (openId != null) {
            thirdParty.put(type + "|" + openId, u.userId);
            boundAt.put(type + "|" + openId, now());
        }
    }

    /** The third-party types this user has bound, with when each was bound. */
    public synchronized Map<String, Long> thirdBinds(String userId) {
        Map<String, Long> out = new LinkedHashMap<>();
        thirdParty.forEach((key, owner) -> {
            if (owner.equals(userId)) {
                out.put(key.substring(0, key.indexOf('|')), boundAt.getOrDefault(key, 0L));
            }
        });
        return out;
    }

    /** Cancels an account: it, its bindings and its sessions go; its phone may register again. */
    public synchronized void cancel(User u) {
        byId.remove(u.userId);
        byMobile.remove(u.mobilePhone);
        byInvitation.remove(u.invitationCode);
        thirdParty.values().removeIf(u.userId::equals);
        for (Session s : new ArrayList<>(byAccess.values())) {
            if (s.userId.equals(u.userId)) {
                byAccess.remove(s.accessToken);
                byRefresh.remove(s.refreshToken);
                revoked.put(s.accessToken, TOKEN_INVALID);
            }
        }
    }

    public synchronized void modifyPassword(User u, String oldPassword, String newPassword) {
        if (u.password == null || !u.password.equals(oldPassword)) {
            throw new Fail(PWD_ERROR, "Incorrect password");
        }
        u.password = newPassword;
    }

    public synchronized void resetPassword(String mobile, String newPassword, String code) {
        User u = byMobile.get(mobile);
        if (u == null) {
            throw new Fail(PHONE_NOT_EXIST, "Mobile number not registered");
        }
        checkCode(mobile, "reset-pwd", code, true);
        u.password = newPassword;
    }

    // ---- sessions ----

    /**
     * The user of the token this call carries: 40005 without a token, 40009 when the account
     * signed in on another device since, 40006 when the token is unknown, logged out, replaced by
     * a refresh or expired.
     */
    public synchronized User requireUser(Call call) {
        String token = call.token();
        if (token == null) {
            throw new Fail(NO_LOGIN, "Not logged in");
        }
        Integer gone = revoked.get(token);
        if (gone != null) {
            throw new Fail(gone, gone == DEVICE_CHANGED ? "Signed in on another device" : "Token expired");
        }
        Session s = byAccess.get(token);
        if (s == null || s.expiresAt < now()) {
            throw new Fail(TOKEN_INVALID, "Token expired");
        }
        return byId.get(s.userId);
    }

    /** Issues a new access token for a refresh token of this user; the old access token stops working. */
    public synchronized Session refresh(String userId, String refreshToken) {
        Session s = byRefresh.get(refreshToken);
        if (s == null || !s.userId.equals(userId)) {
            throw new Fail(TOKEN_INVALID, "Token expired");
        }
        byAccess.remove(s.accessToken);
        revoked.put(s.accessToken, TOKEN_INVALID);
        issueAccess(s);
        return s;
    }

    /**
     * Scan-to-login: the signed-in user of this call lets a device (head unit or watch) showing a
     * QR code use the account. The body must name that same user and token where it carries them.
     * Returns the device's key.
     */
    public synchronized String scanLogin(Call call, String kind, String deviceKey) {
        User u = requireUser(call);
        String userId = call.field("userId");
        String token = call.field("accessToken");
        if ((userId != null && !userId.equals(u.userId)) || (token != null && !token.equals(call.token()))) {
            throw new Fail(TOKEN_INVALID, "Token does not belong to this user");
        }
        if (deviceKey == null || deviceKey.isEmpty()) {
            throw new Fail(400, "No device in the QR code");
        }
        scanLogins.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(kind + ":" + deviceKey);
        return deviceKey;
    }

    /** Ends a device's scan login; false when this user had not let it in. */
    public synchronized boolean endScanLogin(String userId, String kind, String deviceKey) {
        return scanLogins.getOrDefault(userId, new ArrayList<>()).removeAll(List.of(kind + ":" + deviceKey));
    }

    /** The devices a user let in by scanning, as "kind:key", in order. */
    public synchronized List<String> scanLogins(String userId) {
        return new ArrayList<>(scanLogins.getOrDefault(userId, List.of()));
    }

    /** Ends the session of this call's token. */
    public synchronized void logout(Call call) {
        requireUser(call);
        Session s = byAccess.remove(call.token());
        byRefresh.remove(s.refreshToken);
        revoked.put(s.accessToken, TOKEN_INVALID);
    }

    /** The UserInfo the app reads (module_base entity UserInfo). */
    public synchronized Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("mobilePhone", u.mobilePhone);
        m.put("name", "User" + u.userId);
        m.put("avatarUrl", "");
        m.put("backgroundUrl", "");
        m.put("birth", 0L);
        m.put("email", "");
        m.put("gender", "");
        m.put("address", "");
        m.put("profile", "");
        m.put("joinCommunityDays", String.valueOf((now() - u.createdAt) / 86_400_000L + 1));
        m.put("cityName", "");
        m.put("provinceName", "");
        m.put("countryName", "");
        m.putAll(u.profile);
        return m;
    }

    private User create(String mobile, String password) {
        String id = String.valueOf(nextUserId++);
        String invitation;
        do {
            invitation = letters(6);
        } while (byInvitation.containsKey(invitation));
        User u = new User(id, mobile, password, invitation, now());
        byId.put(id, u);
        byMobile.put(mobile, u);
        byInvitation.put(invitation, u);
        return u;
    }

    /**
     * Opens a session; the user's earlier sessions of the same client type end (one signed-in
     * phone per account), with 40009 for their tokens when the new sign-in comes from another
     * device.
     */
    private Session open(User u, String deviceId, String clientType) {
        List<Session> old = new ArrayList<>();
        for (Session s : byAccess.values()) {
            if (s.userId.equals(u.userId) && String.valueOf(s.clientType).equals(String.valueOf(clientType))) {
                old.add(s);
            }
        }
        for (Session s : old) {
            byAccess.remove(s.accessToken);
            byRefresh.remove(s.refreshToken);
            boolean otherDevice = !String.valueOf(s.deviceId).equals(String.valueOf(deviceId));
            revoked.put(s.accessToken, otherDevice ? DEVICE_CHANGED : TOKEN_INVALID);
        }
        Session s = new Session(u.userId, deviceId, clientType, hex(32));
        byRefresh.put(s.refreshToken, s);
        issueAccess(s);
        return s;
    }

    private void issueAccess(Session s) {
        s.accessToken = hex(32);
        s.expiresAt = now() + TOKEN_SECONDS * 1000;
        byAccess.put(s.accessToken, s);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    private String letters(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(abc.charAt(random.nextInt(abc.length())));
        }
        return sb.toString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
