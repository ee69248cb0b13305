package stubserver;

import java.util.Map;

/**
 * The backend's web pages that the app opens on its share host (module_base WebPage), which is
 * this server when the app points at it. The pages themselves (the legal documents under
 * /atlas-page and the single-page web app whose hash routes hold the address book, logistics,
 * refunds, reviews, contact, votes and the watch help) are not rebuilt: each path answers a plain
 * page that says what it stands for. A hash route never reaches a server, so every one of them is
 * a request for the root page.
 */
final class WebPagePart implements Part {

    /** The static documents the app links to, by file name. */
    private static final Map<String, String> DOCUMENTS = Map.of(
            "checkIn.html", "Check-in",
            "pointRules.html", "Point rules",
            "termsOfService.html", "Terms of Service",
            "communityGuidelines.html", "Community Guidelines",
            "termsAndConditionsOfMarketplace.html", "Terms and Conditions of Marketplace",
            "privacyNotice.html", "Privacy Notice");

    @Override
    public void register(Routes routes, StubServer server) {
        routes.get("atlas-page/{name}", call -> {
            String title = DOCUMENTS.get(call.pathParam("name"));
            if (title == null) {
                return Reply.raw(404, Map.of("code", 404, "msg", "no such page: " + call.path));
            }
            return Reply.page(page(title, "Stand-in for the backend's document \"" + title + "\"; its text is not rebuilt here."));
        });
        routes.get("", call -> Reply.page(page("Atlas web pages",
                "Stand-in for the backend's web app; its pages are not rebuilt here. Page asked for: "
                        + "<span id=\"route\"></span><script>document.getElementById('route').textContent = location.hash</script>")));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
    }
}
