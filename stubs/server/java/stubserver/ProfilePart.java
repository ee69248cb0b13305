package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The me tab's own services (module_info UserService, module_base CustomServices): a user's album
 * (pictures of their posts, from CommunityPart), another user's profile, invitation, third-party
 * binding, account cancellation, logging out a scanned watch, the administrative districts the profile's place is picked from
 * and the place the user uses their car (the province and country of their profile).
 */
public final class ProfilePart implements Part {

    /**
     * Malaysia (nation "1000000", the one the app asks for) with its states and federal territories
     * (by their state codes) and main towns: the state, then its towns.
     */
    private static final String[][] MALAYSIA = {
            {"01:Johor", "Johor Bahru", "Batu Pahat", "Muar", "Kluang"},
            {"02:Kedah", "Alor Setar", "Sungai Petani", "Kulim"},
            {"03:Kelantan", "Kota Bharu", "Pasir Mas"},
            {"04:Melaka", "Melaka City", "Alor Gajah"},
            {"05:Negeri Sembilan", "Seremban", "Port Dickson"},
            {"06:Pahang", "Kuantan", "Temerloh", "Bentong"},
            {"07:Penang", "George Town", "Butterworth", "Bukit Mertajam"},
            {"08:Perak", "Ipoh", "Taiping", "Teluk Intan"},
            {"09:Perlis", "Kangar"},
            {"10:Selangor", "Shah Alam", "Petaling Jaya", "Klang", "Subang Jaya"},
            {"11:Terengganu", "Kuala Terengganu", "Kemaman"},
            {"12:Sabah", "Kota Kinabalu", "Sandakan", "Tawau"},
            {"13:Sarawak", "Kuching", "Miri", "Sibu"},
            {"14:Kuala Lumpur", "Kuala Lumpur"},
            {"15:Labuan", "Victoria"},
            {"16:Putrajaya", "Putrajaya"},
    };

    /** District names by id, and the ids under each parent (a nation's provinces, a province's cities). */
    private final Map<String, String> districtNames = new LinkedHashMap<>();
    private final Map<String, List<String>> districts = new LinkedHashMap<>();

    public ProfilePart() {
        addDistrict("", "1000000", "Malaysia");
        for (String[] state : MALAYSIA) {
            String[] code = state[0].split(":", 2);
            addDistrict("1000000", code[0], code[1]);
            for (int i = 1; i < state.length; i++) {
                addDistrict(code[0], code[0] + String.format("%02d", i), state[i]);
            }
        }
    }

    /** A district (nation, province or city) under parentId ("" for a nation). */
    private synchronized void addDistrict(String parentId, String id, String name) {
        districtNames.put(id, name);
        districts.computeIfAbsent(parentId, k -> new ArrayList<>()).add(id);
    }

    @Override
    public void register(Routes routes, StubServer server) {
        Accounts accounts = server.accounts();

        // The user's pictures, one entry per post with media, newest first.
        routes.get("app/v1/me/interactive/album", call -> {
            accounts.requireUser(call);
            String userId = call.required("userId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (CommunityPart.Post p : CommunityPart.of(server).posts()) {
                if (p.personId.equals(userId) && !p.media.isEmpty()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("dynamicId", p.id);
                    m.put("dynamicYears", p.time);
                    m.put("type", p.type);
                    m.put("mediaList", p.media);
                    m.put("userId", p.personId);
                    out.add(0, m);
                }
            }
            return Reply.ok(CommunityPart.page(out, call));
        });
        // Another user's profile with their counts and whether the caller follows them.
        routes.get("app/v1/me/user/others", call -> {
            Accounts.User me = accounts.requireUser(call);
            Accounts.User u = accounts.byId(call.required("userId"));
            if (u == null) {
                throw new Fail(Accounts.PHONE_NOT_EXIST, "No such user");
            }
            CommunityPart.Community c = CommunityPart.of(server);
            Map<String, Object> m = accounts.userInfo(u);
            m.remove("mobilePhone");
            int posts = 0;
            int likes = 0;
            for (CommunityPart.Post p : c.posts()) {
                if (p.personId.equals(u.userId)) {
                    posts++;
                    likes += p.likes.size();
                }
            }
            m.put("releaseNum", String.valueOf(posts));
            m.put("praiseNum", String.valueOf(likes));
            m.put("focusNum", String.valueOf(c.following(u.userId).size()));
            m.put("fansNum", String.valueOf(c.followers(u.userId).size()));
            m.put("state", c.people(me, List.of(u.userId)).get(0).get("state"));
            return Reply.ok(m);
        });
        routes.get("app/v1/me/inviteFriends/friendsInvited/{userId}", call -> {
            Accounts.User u = InfoPart.own(accounts, call, call.pathParam("userId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("downloadPageUrl", server.baseUrl());
            m.put("invitationCode", u.invitationCode);
            m.put("ownerNickName", accounts.userInfo(u).get("name"));
            return Reply.ok(m);
        });

        // Third-party accounts (0 WeChat, 1 Facebook, 2 Twitter, 3 Google), as login binds them too.
        routes.get("app/v1/me/setting/accountSecurity/thirdPartyBindState", call -> {
            Accounts.User u = InfoPart.own(accounts, call, call.required("userId"));
            Map<String, Long> bound = accounts.thirdBinds(u.userId);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String type : call.required("type").split(",")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", type);
                m.put("bindState", bound.containsKey(type) ? "1" : "0");
                m.put("bindTime", bound.getOrDefault(type, 0L));
                out.add(m);
            }
            return Reply.ok(out);
        });
        // purpose 0 binds openId, 1 unbinds.
        routes.post("app/v1/me/setting/accountSecurity/thirdPartyBind", call -> {
            Accounts.User u = accounts.requireUser(call);
            if (!u.mobilePhone.equals(call.required("mobilePhone"))) {
                throw new Fail(Accounts.TOKEN_INVALID, "Token does not belong to this user");
            }
            boolean bind = "0".equals(call.required("purpose"));
            accounts.bindThird(u, call.required("type"), bind ? call.required("openId") : null);
            return Reply.ok(null);
        });

        // Logging out a watch the user let in by scanning (MyWatchListFragment's logout on its row).
        routes.post("app/v1/member/watch/exit/login", call -> {
            if (!accounts.endScanLogin(accounts.requireUser(call).userId, "watch", call.required("id"))) {
                throw new Fail(400, "watch is not logged in");
            }
            return Reply.ok(null);
        });

        // Cancelling needs the SMS code sent for it, still usable (the app checks it first).
        routes.delete("app/v1/member/cancellation", call -> {
            Accounts.User u = accounts.requireUser(call);
            if (accounts.lastCode(u.mobilePhone, "cancellation") == null) {
                throw new Fail(Accounts.BAD_CODE, "Verification code is wrong or expired");
            }
            accounts.cancel(u);
            return Reply.ok(null);
        });

        // type 1: the provinces of a nation; type 2: the cities of a province.
        routes.get("app/v1/me/administrativeDistricts", call -> {
            String parent = "2".equals(call.required("type")) ? call.required("province") : call.required("nation");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (String id : districts.getOrDefault(parent, List.of())) {
                    out.add(Map.of("id", id, "name", districtNames.get(id)));
                }
            }
            return Reply.ok(out);
        });
        // Where the user uses their car: the province and country of their profile.
        routes.get("app/v1/me/user/useCar", call -> {
            Accounts.User u = InfoPart.own(accounts, call, call.required("userId"));
            Map<String, Object> m = new LinkedHashMap<>();
            synchronized (this) {
                m.put("provinceName", districtNames.getOrDefault(String.valueOf(u.profile.get("provinceId")), ""));
                m.put("countryName", districtNames.getOrDefault(String.valueOf(u.profile.get("countryId")), ""));
            }
            return Reply.ok(m);
        });
    }
}
