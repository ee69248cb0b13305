package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The community's questions (module_discover Q&A): question types, asking a question and the
 * question list (QuestionListFragment). Types are server data: a test adds them with
 * {@link Questions#addType}. No answers are kept, so every question's latest answer is empty.
 */
public final class QuestionPart implements Part {

    private static final Map<StubServer, Questions> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    /** The question state of one server, for test set-up. */
    public static Questions of(StubServer server) {
        return STATE.get(server);
    }

    @Override
    public void register(Routes routes, StubServer server) {
        Questions q = new Questions();
        STATE.put(server, q);
        routes.get("app/v1/find/questions/type", call -> Reply.ok(CommunityPart.page(q.types(), call)));
        routes.post("app/v1/find/publish/ask", call -> {
            Accounts.User u = server.accounts().requireUser(call);
            return Reply.ok(q.ask(u.userId, call.json()));
        });
        // Newest first; sortType is not told apart here.
        routes.get("app/v1/find/questions", call ->
                Reply.ok(CommunityPart.page(q.list(call.query("questionType"), call.query("userId")), call)));
    }

    /** All question state of one server. */
    public static final class Questions {
        private final List<Map<String, Object>> types = new ArrayList<>();
        private final List<Question> questions = new ArrayList<>();

        public synchronized void addType(String id, String name) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", id);
            t.put("name", name);
            t.put("iconUrl", "");
            types.add(t);
        }

        synchronized List<Map<String, Object>> types() {
            return new ArrayList<>(types);
        }

        synchronized String ask(String userId, JsonObject body) {
            Question x = new Question(String.valueOf(questions.size() + 1), userId,
                    text(body, "content"), text(body, "questionType"), text(body, "address"));
            if (x.content.isEmpty()) {
                throw new Fail(400, "content is required");
            }
            questions.add(x);
            return x.id;
        }

        /** The questions of one type, newest first, as the app's QuestionListEntity. */
        synchronized List<Map<String, Object>> list(String type, String viewer) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = questions.size() - 1; i >= 0; i--) {
                Question x = questions.get(i);
                if (x.type.equals(type == null ? "" : type)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", x.id);
                    m.put("content", x.content);
                    m.put("address", x.address);
                    m.put("isMine", x.userId.equals(viewer) ? "1" : "0");
                    m.put("isLikes", "0");
                    m.put("likesNum", "0");
                    m.put("replyTotalNum", "0");
                    m.put("replyInfo", new LinkedHashMap<>());
                    out.add(m);
                }
            }
            return out;
        }

        private static String text(JsonObject o, String name) {
            JsonElement e = o.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    static final class Question {
        final String id;
        final String userId;
        final String content;
        final String type;
        final String address;

        Question(String id, String userId, String content, String type, String address) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.type = type;
            this.address = address;
        }
    }
}
