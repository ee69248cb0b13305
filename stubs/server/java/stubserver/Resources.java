package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Versioned documents (resource types "0" privacy notice, "1" terms of service, "3" community
 * guidelines, as AgreementUpdateDialog reads them by position) and app releases (type "2", as
 * module_info's app-version check reads them), which users accept, plus the app's menu
 * capability tree. Each agreement starts at version "1"; {@link #publish} adds versions.
 */
public final class Resources {

    public static final String APP = "2";
    private static final List<String> AGREEMENTS = List.of("0", "1", "3");

    public static final class Doc {
        public final String type;
        public final String version;
        public final String contentId;
        public final String title;
        public final String content;
        public final long updateDate;
        /** For app releases: the upgrade is forced. */
        public final boolean isUpgrade;
        /** For app releases: app versions exempt from a forced upgrade. */
        public final List<String> whiteList;

        Doc(String type, String version, String contentId, String title, String content, long updateDate,
            boolean isUpgrade, List<String> whiteList) {
            this.type = type;
            this.version = version;
            this.contentId = contentId;
            this.title = title;
            this.content = content;
            this.updateDate = updateDate;
            this.isUpgrade = isUpgrade;
            this.whiteList = whiteList;
        }
    }

    private final Map<String, List<Doc>> published = new HashMap<>();
    private final Map<String, Doc> byContentId = new HashMap<>();
    /** userId -> type -> accepted version */
    private final Map<String, Map<String, String>> accepted = new HashMap<>();
    private int nextContentId = 1;
    /** App menu: group item code -> item codes shown under it (module_car MenuCapability). */
    private final Map<String, List<String>> menu = new LinkedHashMap<>();

    Resources() {
        publish("0", "1", "Privacy Notice", "Privacy Notice, version 1", false);
        publish("1", "1", "Terms of Service", "Terms of Service, version 1", false);
        publish("3", "1", "Community Guidelines", "Community Guidelines, version 1", false);
        // The car tab's menu group and its items: flow, map, maintenance, my dealer, dealer,
        // music, user manual, used car (CapabilityEnum).
        setMenu("D001X001", "D001X001Y003", "D001X001Y004", "D001X001Y005", "D001X001Y006",
                "D001X001Y007", "D001X001Y008", "D001X001Y009", "D001X001Y010");
    }

    /** Sets the items of one menu group; no items removes the group. */
    public synchronized void setMenu(String group, String... itemCodes) {
        if (itemCodes.length == 0) {
            menu.remove(group);
        } else {
            menu.put(group, List.of(itemCodes));
        }
    }

    /** The menu tree as basic/ability/appType answers it. */
    public synchronized List<Map<String, Object>> menu() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : menu.entrySet()) {
            List<Map<String, Object>> child = new ArrayList<>();
            for (String code : e.getValue()) {
                child.add(menuItem(code, List.of()));
            }
            out.add(menuItem(e.getKey(), child));
        }
        return out;
    }

    private static Map<String, Object> menuItem(String code, List<Map<String, Object>> child) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemCode", code);
        m.put("itemName", code);
        m.put("itemType", child.isEmpty() ? "item" : "group");
        m.put("itemState", "1");
        m.put("abilityValue", List.of());
        m.put("child", child);
        return m;
    }

    /** Publishes a new version of a document or app release; it must be newer than the last. */
    public synchronized Doc publish(String type, String version, String title, String content, boolean isUpgrade,
                                    String... whiteList) {
        List<Doc> docs = published.computeIfAbsent(type, t -> new ArrayList<>());
        if (!docs.isEmpty() && compare(version, docs.get(docs.size() - 1).version) <= 0) {
            throw new IllegalArgumentException("version " + version + " is not newer than the last of type " + type);
        }
        Doc d = new Doc(type, version, String.valueOf(nextContentId++), title, content, System.currentTimeMillis(),
                isUpgrade, List.of(whiteList));
        docs.add(d);
        byContentId.put(d.contentId, d);
        return d;
    }

    /** The user accepts the latest version of every agreement (done at registration). */
    public synchronized void acceptLatest(String userId) {
        for (String type : AGREEMENTS) {
            List<Doc> docs = published.getOrDefault(type, List.of());
            if (!docs.isEmpty()) {
                accepted.computeIfAbsent(userId, u -> new HashMap<>()).put(type, docs.get(docs.size() - 1).version);
            }
        }
    }

    /** Reads one version's content; reading it as a signed-in user records it as accepted. */
    public synchronized Map<String, Object> content(String userId, String type, String contentId) {
        Doc d = byContentId.get(contentId);
        if (d == null || !d.type.equals(type)) {
            throw new Fail(400, "No such content");
        }
        if (userId != null) {
            Map<String, String> mine = accepted.computeIfAbsent(userId, u -> new HashMap<>());
            String had = mine.get(type);
            if (had == null || compare(d.version, had) > 0) {
                mine.put(type, d.version);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", d.content);
        m.put("title", d.title);
        m.put("type", d.type);
        m.put("updateDate", d.updateDate);
        m.put("version", d.version);
        m.put("contentId", d.contentId);
        return m;
    }

    /**
     * One ResourceVersion per requested type, in the order asked. The client's version of a type
     * is the one it sent or, for a signed-in user, the one the user accepted if newer; isUpdated
     * says whether a newer version exists, and versionList holds those newer versions, newest
     * first.
     */
    public synchronized List<Map<String, Object>> versions(String userId, String types, String clientVersions) {
        List<String> typeList = split(types);
        List<String> versionList = split(clientVersions);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            String type = typeList.get(i);
            String have = i < versionList.size() ? versionList.get(i) : "0";
            String acc = userId == null ? null : accepted.getOrDefault(userId, Map.of()).get(type);
            if (acc != null && compare(acc, have) > 0) {
                have = acc;
            }
            List<Doc> docs = published.getOrDefault(type, List.of());
            List<Map<String, Object>> newer = new ArrayList<>();
            for (int j = docs.size() - 1; j >= 0; j--) {
                Doc d = docs.get(j);
                if (compare(d.version, have) > 0) {
                    newer.add(version(d));
                }
            }
            Doc latest = docs.isEmpty() ? null : docs.get(docs.size() - 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("contentId", latest == null ? "" : latest.contentId);
            m.put("type", type);
            m.put("isUpdated", !newer.isEmpty());
            m.put("version", latest == null ? "" : latest.version);
            m.put("content", latest == null ? "" : latest.content);
            m.put("versionList", newer);
            out.add(m);
        }
        return out;
    }

    /** Whether an app of this version must upgrade: a newer forced release exists that does not exempt it. */
    public synchronized boolean forcedUpgrade(String appVersion) {
        for (Doc d : published.getOrDefault(APP, List.of())) {
            if (d.isUpgrade && compare(d.version, appVersion) > 0 && !d.whiteList.contains(appVersion)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> version(Doc d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", d.content);
        m.put("contentId", d.contentId);
        m.put("title", d.title);
        m.put("updateDate", d.updateDate);
        m.put("version", d.version);
        m.put("isUpgrade", d.isUpgrade);
        m.put("whiteList", d.whiteList);
        return m;
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) {
            return out;
        }
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /** Compares dotted versions part by part, numerically where both parts are numbers. */
    static int compare(String a, String b) {
        List<String> x = Arrays.asList((a == null ? "" : a).split("\\."));
        List<String> y = Arrays.asList((b == null ? "" : b).split("\\."));
        for (int i = 0; i < Math.max(x.size(), y.size()); i++) {
            String p = i < x.size() ? x.get(i) : "0";
            String q = i < y.size() ? y.get(i) : "0";
            int c;
            if (p.matches("\\d+") && q.matches("\\d+")) {
                c = new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q));
            } else {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
