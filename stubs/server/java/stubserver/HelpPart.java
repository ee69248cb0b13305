package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.LinkedHashMap;

/**
 * The help centre's hot questions and the question search (module_info HelpCenterService,
 * module_discover's global search), over the community's questions kept by {@link QuestionPart}:
 * hot questions are the most visited first, a search finds the questions whose text holds the
 * keyword, newest first. A question's text is also its title. Each row carries what both the help
 * centre (QuestionSearchItemInfo) and the global search (GlobalSearchQA) read.
 */
final class HelpPart implements Part {

    @Override
    public void register(Routes routes, StubServer server) {
        routes.get("app/v1/find/hotQuestions", call -> {
            List<QuestionPart.Question> all = questions(server);
            all.sort(Comparator.comparingInt((QuestionPart.Question x) -> x.visits).reversed());
            String size = call.query("size");
            int n = size == null ? all.size() : Math.min(all.size(), Integer.parseInt(size));
            List<Map<String, Object>> out = new ArrayList<>();
            for (QuestionPart.Question x : all.subList(0, n)) {
                out.add(row(x));
            }
            return Reply.ok(out);
        });
        routes.get("app/v1/find/search/qa", call -> {
            String keyword = call.required("keyword").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> out = new ArrayList<>();
            for (QuestionPart.Question x : questions(server)) {
                if (x.content.toLowerCase(Locale.ROOT).contains(keyword)) {
                    out.add(row(x));
                }
            }
            return Reply.ok(CommunityPart.page(out, call));
        });
    }

    /** Every question of every type, newest first. */
    private static List<QuestionPart.Question> questions(StubServer server) {
        QuestionPart.Questions q = QuestionPart.of(server);
        List<String> types = new ArrayList<>(List.of(""));
        for (Map<String, Object> t : q.types()) {
            types.add(String.valueOf(t.get("id")));
        }
        List<QuestionPart.Question> all = new ArrayList<>();
        for (String type : types) {
            for (Map<String, Object> m : q.list(type, null)) {
                all.add(q.question(String.valueOf(m.get("id"))));
            }
        }
        all.sort(Comparator.comparingLong((QuestionPart.Question x) -> x.time).reversed());
        return all;
    }

    private static Map<String, Object> row(QuestionPart.Question x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", x.id);
        m.put("title", x.content);
        m.put("content", x.content);
        m.put("answerNum", String.valueOf(x.answers.size()));
        m.put("releaseTime", x.time);
        m.put("visitNum", String.valueOf(x.visits));
        return m;
    }
}
