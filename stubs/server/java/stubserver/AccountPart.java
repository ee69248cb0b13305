/*
 * Maps the account URLs to the Accounts held by StubServer: each handler reads its parameters from
 * the Call, lets Accounts check them (a bad one throws Fail with a result code) and answers
 * Reply.ok. The v2 SMS route first uses up the picture code issued for that device and purpose.
 * The code-check routes pass consume false, so a code checked there can still be consumed later,
 * as register and resetPassword do. Registering also accepts the latest resources for the new
 * user. Phone, third-party and bind-mobile sign-in share the map built by login; token refresh
 * sends it without refreshToken and clientId.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account endpoints: picture and SMS codes, register, log in (phone or third party), token
 * refresh, log out, current user, passwords, scan-to-login of a head unit or watch (module_user
 * HttpServices, module_base CustomServices) and the vehicle SDK's SMS codes (basic/sms/*).
 */
final class AccountPart implements Part {

    @Override
    public void register(Routes routes, StubServer server) {
        Accounts accounts = server.accounts();

        routes.get("app/v2/member/common/getGraphicalCode", call -> {
            String text = accounts.issueCaptcha(call.required("deviceId"), call.required("purpose"));
            return Reply.ok(Map.of("verificationCode", Captcha.png(text)));
        });
        routes.get("app/v2/member/common/verificationCode", call -> {
            String mobile = call.required("mobilePhone");
            String purpose = call.required("purpose");
            accounts.useCaptcha(call.required("deviceId"), purpose, call.required("graphicalCode"));
            return Reply.ok(accounts.sendCode(mobile, purpose));
        });
        routes.get("app/v1/member/common/verificationCode", call ->
                Reply.ok(accounts.sendCode(call.required("mobilePhone"), call.required("purpose"))));
        routes.post("app/v1/member/common/verificationCode", call -> {
            accounts.checkCode(call.required("mobilePhone"), call.required("purpose"),
                    call.required("verificationCode"), false);
            return Reply.ok(null);
        });
        routes.get("app/v1/member/register/verifyInvitationCode", call -> {
            accounts.verifyInvitationCode(call.required("invitationCode"));
            return Reply.ok(null);
        });
        routes.post("app/v1/member/register", call -> {
            Accounts.User u = accounts.register(call.required("mobilePhone"), call.required("password"),
                    call.required("verificationCode"), call.field("invitationCode"));
            // Registering accepts the documents in force.
            server.resources().acceptLatest(u.userId);
            return Reply.ok(null);
        });
        routes.get("app/v1/member/user/mobile/isExist/{mobilePhone}", call -> {
            if (accounts.byMobile(call.pathParam("mobilePhone")) == null) {
                throw new Fail(Accounts.PHONE_NOT_EXIST, "Mobile number not registered");
            }
            return Reply.ok(true);
        });
        routes.post("app/v1/member/login", call -> Reply.ok(login(accounts.login(
                call.required("mobilePhone"), call.required("password"),
                call.field("deviceId"), call.field("clientType")))));
        routes.post("app/v1/member/thirdPartyLogin", call -> Reply.ok(login(accounts.loginThird(
                call.required("thirdPartyType"), call.required("openId"),
                call.field("deviceId"), call.field("clientType")))));
        routes.put("app/v1/member/user/bindMobile", call -> Reply.ok(login(accounts.bindMobile(
                call.required("thirdPartyType"), call.required("openId"), call.required("mobilePhone"),
                call.required("verificationCode"), call.field("deviceId"), call.field("clientType")))));
        routes.post("app/v1/member/tokenRefresh", call -> {
            Accounts.Session s = accounts.refresh(call.required("userId"), call.required("refreshToken"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", s.userId);
            m.put("accessToken", s.accessToken());
            m.put("expiresIn", String.valueOf(Accounts.TOKEN_SECONDS));
            return Reply.ok(m);
        });
        routes.delete("app/v1/member/logout", call -> {
            accounts.logout(call);
            return Reply.ok(null);
        });
        routes.put("app/v1/member/user/modifyPassword", call -> {
            Accounts.User u = accounts.requireUser(call);
            if (!u.mobilePhone.equals(call.required("mobilePhone"))) {
                throw new Fail(Accounts.PWD_ERROR, "Incorrect password");
            }
            accounts.modifyPassword(u, call.required("oldPassword"), call.required("newPassword"));
            return Reply.ok(null);
        });
        routes.put("app/v1/member/user/resetPassword", call -> {
            accounts.resetPassword(call.required("mobilePhone"), call.required("newPassword"),
                    call.required("verificationCode"));
            return Reply.ok(null);
        });
        routes.get("app/v1/me/user", call -> {
            accounts.requireUser(call);
            Accounts.User u = accounts.byId(call.required("userId"));
            if (u == null) {
                throw new Fail(Accounts.PHONE_NOT_EXIST, "No such user");
            }
            return Reply.ok(accounts.userInfo(u));
        });

        // Scan to log in: a head unit (access code and vehicle key) or a watch (its identifier).
        routes.post("app/v1/member/equipment/login", call -> {
            accounts.scanLogin(call, "equipment", call.required("accessCode") + "/"
                    + call.required("equipmentKeyType") + "=" + call.required("equipmentKeyValue"));
            return Reply.ok(null);
        });
        routes.post("app/v1/member/watch/scan/login", call -> {
            accounts.scanLogin(call, "watch", call.required("identifying"));
            return Reply.ok(null);
        });

        // Vehicle SDK: SMS code for the vehicle PIN, sent to the signed-in user's phone.
        routes.post("basic/sms/sendCode", call -> {
            accounts.requireUser(call);
            String code = accounts.sendCode(call.required("mobileNo"), call.required("codeType"));
            return Reply.ok(Map.of("code", code));
        });
        routes.post("basic/sms/checkCode", call -> {
            accounts.requireUser(call);
            accounts.checkCode(call.required("mobileNo"), call.required("codeType"), call.required("smsCode"), false);
            return Reply.ok(null);
        });
    }

    /** LoginEntity as the app reads it. */
    private static Map<String, Object> login(Accounts.Session s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", s.userId);
        m.put("accessToken", s.accessToken());
        m.put("expiresIn", String.valueOf(Accounts.TOKEN_SECONDS));
        m.put("refreshToken", s.refreshToken);
        m.put("clientId", s.clientType == null ? "" : s.clientType);
        return m;
    }
}
