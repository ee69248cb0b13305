package stubserver;

/**
 * The start path: forced-upgrade check (MainViewModel.checkVersion), agreement and app versions
 * (MainViewModel.init/accept, module_info's app-version check) and the app menu capability.
 */
final class StartPart implements Part {

    @Override
    public void register(Routes routes, StubServer server) {
        Resources resources = server.resources();

        // Body {"type":1}; the app's version comes in the Version-Name header (AcoApi headers).
        routes.post("ota/appUpgrades/query/judgeUpgrades", call -> {
            String version = call.header("Version-Name");
            if (version == null || version.isEmpty()) {
                throw new Fail(400, "Version-Name is required");
            }
            return Reply.ok(resources.forcedUpgrade(version));
        });
        routes.get("app/v1/member/resourceVersion", call -> {
            String userId = signedIn(server, call, call.query("userId"));
            return Reply.ok(resources.versions(userId, call.required("type"), call.query("version")));
        });
        routes.get("app/v1/member/resourceVersionContent", call -> {
            String userId = signedIn(server, call, call.query("userId"));
            return Reply.ok(resources.content(userId, call.required("type"), call.required("contentId")));
        });
        routes.get("basic/ability/appType", call -> Reply.ok(resources.menu()));
    }

    /**
     * The user whose acceptances count: with a userId, the request must carry that user's token;
     * without one, none (app-version checks).
     */
    private static String signedIn(StubServer server, Call call, String userId) {
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        Accounts.User u = server.accounts().requireUser(call);
        if (!u.userId.equals(userId)) {
            throw new Fail(Accounts.TOKEN_INVALID, "Token does not belong to this user");
        }
        return userId;
    }
}
