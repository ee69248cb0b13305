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
 * question list (QuestionListFragment), the questions among the community feed's rows, a
 * question's detail and answering it. Types are server
 * data: a test adds them with {@link Questions#addType}. Answers are listed through the community's
 * comment endpoint with dynamicType "4".
 */
public final class QuestionPart implements Part {

    private static final Map<StubServer, Questions> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    /** The question state of one server, for test set-up. */
    public static Questions of(StubServer server) {
        return STATE.get(server);
    }

    @Override
    public void register(Routes routes, StubServer server) {
        Questions q = new Questions(server);
        STATE.put(server, q);
        routes.get("app/v1/find/questions/type", call -> Reply.ok(CommunityPart.page(q.types(), call)));
        routes.post("app/v1/find/publish/ask", call -> {
            Accounts.User u = server.accounts().requireUser(call);
            return Reply.ok(q.ask(u.userId, call.json()));
        });
        // Newest first; sortType is not told apart here.
        routes.get("app/v1/find/questions", call ->
                Reply.ok(CommunityPart.page(q.list(call.query("questionType"), call.query("userId")), call)));
        routes.get("app/v1/find/questions/details", call -> Reply.ok(q.detail(call.required("questionId"), call.query("userId"))));
        routes.post("app/v1/find/questions/answer", call -> {
            Accounts.User u = server.accounts().requireUser(call);
            return Reply.ok(q.answer(u.userId, call.required("questionId"), call.required("content"), call.json().get("mediaList")));
        });
    }

    /** All question state of one server. */
    public static final class Questions {
        private final StubServer server;
        private final List<Map<String, Object>> types = new ArrayList<>();
        private final List<Question> questions = new ArrayList<>();
        private long nextAnswer = 1;

        Questions(StubServer server) {
            this.server = server;
        }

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

        /**
         * The questions of one type, newest first, as the app's QuestionListEntity and the help
         * centre's QuestionSearchItemInfo (a question's text is also its title).
         */
        synchronized List<Map<String, Object>> list(String type, String viewer) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = questions.size() - 1; i >= 0; i--) {
                Question x = questions.get(i);
                if (x.type.equals(type == null ? "" : type)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", x.id);
                    m.put("title", x.content);
                    m.put("content", x.content);
                    m.put("address", x.address);
                    m.put("isMine", x.userId.equals(viewer) ? "1" : "0");
                    m.put("isLikes", "0");
                    m.put("likesNum", "0");
                    m.put("replyTotalNum", String.valueOf(x.answers.size()));
                    m.put("replyInfo", x.answers.isEmpty() ? new LinkedHashMap<>() : latest(x, viewer));
                    out.add(m);
                }
            }
            return out;
        }

        /** Every question as a feed row (CommunityItem of type "1": the question is its title). */
        synchronized List<Map<String, Object>> feedRows(String viewer) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Question x : questions) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", x.id);
                m.put("dynamicId", x.id);
                m.put("type", "1");
                m.put("title", x.content);
                m.put("content", x.content);
                m.put("dynamicTime", x.time);
                m.put("personId", x.userId);
                m.put("personName", CommunityPart.of(server).name(x.userId));
                m.put("likesNum", "0");
                m.put("commentsNum", String.valueOf(x.answers.size()));
                m.put("visitNum", String.valueOf(x.visits));
                m.put("isMine", x.userId.equals(viewer) ? "1" : "0");
                out.add(m);
            }
            return out;
        }

        /** The newest answer, as the app's ReplyInfo. */
        private Map<String, Object> latest(Question x, String viewer) {
            CommunityPart.Comment a = x.answers.get(x.answers.size() - 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("personId", a.userId);
            m.put("personName", CommunityPart.of(server).name(a.userId));
            m.put("personIconUrl", "");
            m.put("replyId", a.id);
            m.put("replyContent", a.content);
            m.put("replyTime", a.time);
            m.put("firstThreeMediaList", a.media.subList(0, Math.min(3, a.media.size())));
            m.put("state", a.userId.equals(viewer) ? "3" : CommunityPart.of(server).followState(viewer, a.userId));
            return m;
        }

        synchronized Question question(String id) {
            for (Question x : questions) {
                if (x.id.equals(id)) {
                    return x;
                }
            }
            throw new Fail(CommunityPart.GONE, "The content does not exist");
        }

        /** Opening a question counts one visit; as the app's QuestionDetail and the help centre's QuestionDetailInfo. */
        synchronized Map<String, Object> detail(String id, String viewer) {
            Question x = question(id);
            x.visits++;
            boolean mine = x.userId.equals(viewer);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", x.id);
            m.put("title", x.content);
            m.put("content", x.content);
            m.put("address", x.address);
            m.put("askTime", x.time);
            m.put("atList", new ArrayList<>());
            m.put("mediaList", new ArrayList<>());
            m.put("isLikes", "0");
            m.put("isMine", mine ? "1" : "0");
            m.put("personId", x.userId);
            m.put("personName", CommunityPart.of(server).name(x.userId));
            m.put("personIconUrl", "");
            m.put("state", mine ? "3" : CommunityPart.of(server).followState(viewer, x.userId));
            m.put("visitNum", String.valueOf(x.visits));
            return m;
        }

        /** An answer with its pictures (the app's Media rows); answers its id. */
        synchronized String answer(String userId, String questionId, String content, JsonElement media) {
            Question x = question(questionId);
            CommunityPart.Comment a = new CommunityPart.Comment(String.valueOf(nextAnswer++), userId, content, System.currentTimeMillis());
            if (media != null && media.isJsonArray()) {
                media.getAsJsonArray().forEach(e -> a.media.add(Reply.GSON.fromJson(e, Map.class)));
            }
            x.answers.add(a);
            return a.id;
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
        final long time = System.currentTimeMillis();
        /** Newest last; read through the community's comment endpoint (dynamicType "4"). */
        final List<CommunityPart.Comment> answers = Collections.synchronizedList(new ArrayList<>());
        int visits;

        Question(String id, String userId, String content, String type, String address) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.type = type;
            this.address = address;
        }
    }
}
