package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The community (module_discover: feed, moment detail, comments, replies, likes, follows, posting a
 * moment, the @ list's recent contacts) and the message centre (module_message: interaction, trade, notice
 * and labelled messages, unread counts, read and delete). Pictures are uploaded through InfoPart's
 * fileUpload; banners come from MallPart. Likes, comments, replies and follows by
 * one user become interaction messages of the author they reach.
 */
public final class CommunityPart implements Part {

    /** Code the app reads as "this post or comment no longer exists". */
    static final int GONE = 9001;

    private static final Map<StubServer, Community> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    /** The community state of one server, for test set-up (trade, notice and labelled messages). */
    public static Community of(StubServer server) {
        return STATE.get(server);
    }

    @Override
    public void register(Routes routes, StubServer server) {
        Community c = new Community(server);
        STATE.put(server, c);
        Accounts accounts = server.accounts();

        // ---- feed and detail ----
        routes.get("app/v1/find/dynamic/recommend", call -> Reply.ok(c.feed(call, true)));
        routes.get("app/v1/find/dynamic/community", call -> Reply.ok(c.feed(call, false)));
        routes.get("app/v1/find/dynamic/details", call -> Reply.ok(c.detail(call.required("dynamicId"), call.query("userId"))));
        routes.get("app/v1/find/search/community", call -> Reply.ok(c.search(call)));

        // ---- posting ----
        routes.post("app/v1/find/publish/friendsCircle", call -> {
            Accounts.User u = accounts.requireUser(call);
            return Reply.ok(c.publish(u, call.json()).id);
        });
        routes.post("app/v1/find/interaction/deleteDynamic", call -> {
            Accounts.User u = accounts.requireUser(call);
            c.deletePost(u, call.required("dynamicId"));
            return Reply.ok(null);
        });

        // ---- comments, replies, likes ----
        routes.get("app/v1/find/interaction/comments", call -> c.comments(call));
        routes.get("app/v1/find/interaction/comments/reply", call -> Reply.ok(c.replies(call)));
        routes.post("app/v1/find/interaction/commentsDynamic", call -> {
            Accounts.User u = accounts.requireUser(call);
            return Reply.ok(c.comment(u, call.field("type"), call.required("dynamicId"), call.required("content")).id);
        });
        routes.post("app/v1/find/interaction/replyComments", call -> {
            Accounts.User u = accounts.requireUser(call);
            return Reply.ok(c.reply(u, call.required("dynamicId"), call.required("commentId"),
                    call.field("replyId"), call.required("content")).id);
        });
        routes.post("app/v1/find/interaction/likes", call -> {
            Accounts.User u = accounts.requireUser(call);
            if ("6".equals(call.field("dynamicType"))) {
                // An information article (DiscoverPart) rather than a post.
                DiscoverPart.of(server).likeArticle(u.userId, call.required("dynamicId"), "1".equals(call.required("purpose")));
            } else {
                c.like(u, call);
            }
            return Reply.ok(null);
        });
        routes.post("app/v1/find/interaction/deleteCommentReply", call -> {
            Accounts.User u = accounts.requireUser(call);
            c.deleteCommentReply(u, call.required("dynamicId"), call.required("commentId"), call.field("replyId"));
            return Reply.ok(null);
        });
        routes.put("app/v1/me/interactive/focusOn/{userId}", call -> {
            Accounts.User u = accounts.requireUser(call);
            c.follow(u, call.required("interactedPersonId"), "0".equals(call.required("purpose")));
            return Reply.ok(null);
        });

        // A user's followers and the users they follow, as UserItem rows seen by the caller.
        // The "other" paths (ThirdFansActivity) list another user's in followState's coding; the
        // caller's own lists (MyFansActivity) read "1" as following each other, "0" as one way.
        routes.get("app/v1/me/interactive/fans", call -> Reply.ok(page(mutual(c.people(accounts.requireUser(call),
                c.followers(call.required("userId")))), call)));
        routes.get("app/v1/me/interactive/otherFans", call -> Reply.ok(page(c.people(accounts.requireUser(call),
                c.followers(call.required("userId"))), call)));
        routes.get("app/v1/me/interactive/focusOn", call -> Reply.ok(page(mutual(c.people(accounts.requireUser(call),
                c.following(call.required("userId")))), call)));
        routes.get("app/v1/me/interactive/otherFocusOn", call -> Reply.ok(page(c.people(accounts.requireUser(call),
                c.following(call.required("userId"))), call)));
        // The @ list's recent contacts: users the caller last mentioned or talked with, as ContactsEntity rows.
        routes.get("app/v1/find/interaction/recentContacts", call -> {
            Accounts.User u = accounts.requireUser(call);
            return Reply.ok(c.people(u, c.recentContacts(u.userId)));
        });
        // A user's own posts, newest first, as the user space's moments tab lists them.
        routes.get("app/v1/me/interactive/dynamic", call -> Reply.ok(c.postsBy(accounts.requireUser(call), call)));

        // ---- message centre ----
        routes.get("app/v1/me/message/unreadNum", call -> Reply.ok(c.unread(me(accounts, call))));
        routes.get("app/v1/me/message/interactive", call -> {
            Accounts.User u = me(accounts, call);
            return Reply.ok(page(c.interactive(u.userId, call.required("type"), call.query("subType")), call));
        });
        routes.get("app/v1/me/message/trade", call -> {
            Accounts.User u = me(accounts, call);
            return Reply.ok(page(c.box(u.userId).trade, call));
        });
        routes.get("app/v1/me/message/notice", call -> {
            Accounts.User u = me(accounts, call);
            return Reply.ok(page(c.box(u.userId).notice, call));
        });
        routes.post("app/v1/me/message/read", call -> {
            Accounts.User u = me(accounts, call);
            c.read(u.userId, call.field("titleType"), call.field("actionType"), call.field("ids"));
            return Reply.ok(null);
        });
        routes.post("app/v1/me/message/delete", call -> {
            Accounts.User u = me(accounts, call);
            c.delete(u.userId, call.required("titleType"), call.required("ids"));
            return Reply.ok(null);
        });
        // The label categories are the same for everyone: the message tab reads them signed out too.
        routes.get("app/v1/me/message/label", call -> {
            return Reply.ok(c.labels());
        });
        routes.get("app/v1/me/message/label/list", call -> {
            Accounts.User u = accounts.requireUser(call);
            return Reply.ok(page(c.labelled(u.userId, ids(call.required("labelIds"))), call));
        });
        routes.get("app/v1/me/message/label/unreadNum", call -> {
            Accounts.User u = accounts.requireUser(call);
            return Reply.ok(c.labelUnread(u.userId));
        });
        routes.post("app/v1/me/message/label/read", call -> {
            Accounts.User u = accounts.requireUser(call);
            c.labelRead(u.userId, ids(call.required("ids")), false);
            return Reply.ok(null);
        });
        routes.post("app/v1/me/message/label/readAll", call -> {
            Accounts.User u = accounts.requireUser(call);
            c.labelRead(u.userId, ids(call.required("labelIds")), true);
            return Reply.ok(null);
        });
        routes.post("app/v1/me/message/label/remove", call -> {
            Accounts.User u = accounts.requireUser(call);
            c.labelRemove(u.userId, ids(call.required("ids")));
            return Reply.ok(null);
        });
    }

    /** The signed-in user, who must be the receiveId the call names. */
    private static Accounts.User me(Accounts accounts, Call call) {
        Accounts.User u = accounts.requireUser(call);
        String receiveId = call.field("receiveId") != null ? call.field("receiveId") : call.query("receiveId");
        if (receiveId == null || receiveId.isEmpty()) {
            throw new Fail(400, "receiveId is required");
        }
        if (!receiveId.equals(u.userId)) {
            throw new Fail(Accounts.TOKEN_INVALID, "Token does not belong to this user");
        }
        return u;
    }

    /** Rows in the own lists' coding: "1" following each other, else "0". */
    private static List<Map<String, Object>> mutual(List<Map<String, Object>> rows) {
        rows.forEach(m -> m.put("state", "2".equals(m.get("state")) ? "1" : "0"));
        return rows;
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String s : joined.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** One page of a list: currentPage counts from 1, pageSize 10 unless given. */
    static <T> List<T> page(List<T> all, Call call) {
        int page = intParam(call, "currentPage", 1);
        int size = intParam(call, "pageSize", 10);
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = 10;
        }
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int intParam(Call call, String name, int dflt) {
        String v = call.query(name);
        if (v == null || v.isEmpty()) {
            return dflt;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, name + " must be a number");
        }
    }

    /** All community and message state of one server. */
    public static final class Community {
        /** Newest post first. */
        private static final Comparator<Post> NEWEST = Comparator.comparingLong((Post p) -> p.time).reversed();

        private final StubServer server;
        private long nextId = 1;
        private final List<Post> posts = new ArrayList<>();
        private final Map<String, Set<String>> following = new LinkedHashMap<>();
        private final Map<String, Box> boxes = new LinkedHashMap<>();
        private final Map<String, String> labels = new LinkedHashMap<>();
        /** Per user, the users they last mentioned or talked with, most recent first. */
        private final Map<String, List<String>> contacts = new LinkedHashMap<>();

        Community(StubServer server) {
            this.server = server;
            labels.put("1", "Vehicle News");
            labels.put("2", "Notification");
        }

        private synchronized String id() {
            return String.valueOf(nextId++);
        }

        // ---- posts ----

        public synchronized Post post(String id) {
            for (Post p : posts) {
                if (p.id.equals(id)) {
                    return p;
                }
            }
            throw new Fail(GONE, "The content does not exist");
        }

        synchronized List<Map<String, Object>> feed(Call call, boolean recommend) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Post p : posts) {
                rows.add(item(p, call.query("userId")));
            }
            // Questions are rows of type "1" (QuestionPart), which open the question's detail.
            rows.addAll(QuestionPart.of(server).feedRows(call.query("userId")));
            Comparator<Map<String, Object>> newest = Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("dynamicTime")).reversed();
            // Recommended: most liked first; the community feed is newest first.
            rows.sort(recommend ? Comparator.comparingInt((Map<String, Object> m) -> Integer.parseInt((String) m.get("likesNum"))).reversed().thenComparing(newest) : newest);
            return page(rows, call);
        }

        /** The posts whose text holds the keyword, newest first, as the global search lists them. */
        synchronized List<Map<String, Object>> search(Call call) {
            String keyword = call.required("keyword");
            List<Post> found = new ArrayList<>();
            for (Post p : posts) {
                if (p.content.contains(keyword)) {
                    found.add(p);
                }
            }
            found.sort(NEWEST);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Post p : page(found, call)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("type", p.type);
                m.put("title", "");
                m.put("content", p.content);
                m.put("mediaUrl", p.media.isEmpty() ? "" : p.media.get(0).get("mediaUrl"));
                out.add(m);
            }
            return out;
        }

        /** The posts of the query's userId, newest first, one page, as DynamicEntity rows. */
        synchronized List<Map<String, Object>> postsBy(Accounts.User viewer, Call call) {
            String author = call.required("userId");
            List<Post> theirs = new ArrayList<>();
            for (Post p : posts) {
                if (p.personId.equals(author)) {
                    theirs.add(p);
                }
            }
            theirs.sort(NEWEST);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Post p : page(theirs, call)) {
                Map<String, Object> m = item(p, viewer.userId);
                m.put("beSharedId", "");
                m.put("levelIconUrl", "");
                m.put("levelId", "");
                m.put("levelName", "");
                m.put("questionType", "");
                out.add(m);
            }
            return out;
        }

        /** Every post, oldest first. */
        public synchronized List<Post> posts() {
            return new ArrayList<>(posts);
        }

        /** Opening a post counts one visit. */
        synchronized Map<String, Object> detail(String id, String viewer) {
            Post p = post(id);
            p.visits++;
            return item(p, viewer);
        }

        /** A post as the app's CommunityItem / MomentDetail. */
        synchronized Map<String, Object> item(Post p, String viewer) {
            Map<String, Object> m = new LinkedHashMap<>();
            Accounts.User author = server.accounts().byId(p.personId);
            m.put("id", p.id);
            m.put("dynamicId", p.id);
            m.put("type", p.type);
            m.put("content", p.content);
            m.put("title", p.title);
            m.put("address", p.address);
            m.put("latitude", p.latitude);
            m.put("longitude", p.longitude);
            m.put("coordinateSystem", p.coordinateSystem);
            m.put("mediaList", p.media);
            m.put("coverUrl", p.media.isEmpty() ? "" : p.media.get(0).get("mediaUrl"));
            m.put("dynamicTime", p.time);
            m.put("personId", p.personId);
            m.put("personName", author != null ? server.accounts().userInfo(author).get("name") : "");
            m.put("personIconUrl", "");
            m.put("dynamicCreatePerson", p.personId);
            m.put("likesNum", String.valueOf(p.likes.size()));
            m.put("commentsNum", String.valueOf(p.comments.size()));
            m.put("visitNum", String.valueOf(p.visits));
            boolean mine = p.personId.equals(viewer);
            m.put("isMine", mine ? "1" : "0");
            m.put("isLikes", viewer != null && p.likes.contains(viewer) ? "1" : "0");
            m.put("state", mine ? "3" : followState(viewer, p.personId));
            m.put("atList", p.mentions);
            m.put("labelList", new ArrayList<>());
            m.put("userTopicList", new ArrayList<>());
            return m;
        }

        /** "0" not following, "1" following, "2" following each other, "5" followed by them. */
        String followState(String viewer, String other) {
            if (viewer == null || viewer.isEmpty()) {
                return "0";
            }
            boolean mine = following.getOrDefault(viewer, Set.of()).contains(other);
            boolean theirs = following.getOrDefault(other, Set.of()).contains(viewer);
            return mine && theirs ? "2" : mine ? "1" : theirs ? "5" : "0";
        }

        /**
         * A moment from a PostMomentEntity body: content, mediaList, address, coordinates and the
         * atList of mentioned users; a body with a type ("5": a long-text article) and title keeps
         * them.
         */
        synchronized Post publish(Accounts.User u, JsonObject body) {
            String content = text(body, "content");
            JsonElement media = body.get("mediaList");
            List<Map<String, Object>> list = new ArrayList<>();
            if (media != null && media.isJsonArray()) {
                for (JsonElement e : (JsonArray) media) {
                    if (e.isJsonObject()) {
                        // The app's Media is written as mediaType/mediaUrl (Moshi names) or
                        // type/url (field names), depending on the serializer.
                        JsonObject o = e.getAsJsonObject();
                        String url = o.has("mediaUrl") ? text(o, "mediaUrl") : text(o, "url");
                        if (url.isEmpty()) {
                            throw new Fail(400, "mediaUrl is required");
                        }
                        Map<String, Object> one = new LinkedHashMap<>();
                        one.put("mediaType", o.has("mediaType") ? text(o, "mediaType") : text(o, "type"));
                        one.put("mediaUrl", url);
                        list.add(one);
                    }
                }
            }
            if (content.isEmpty() && list.isEmpty()) {
                throw new Fail(400, "content is required");
            }
            String type = text(body, "type");
            Post p = new Post(id(), u.userId, type.isEmpty() ? "0" : type, content, System.currentTimeMillis());
            p.title = text(body, "title");
            p.media.addAll(list);
            JsonElement at = body.get("atList");
            if (at != null && at.isJsonArray()) {
                for (JsonElement e : (JsonArray) at) {
                    p.mentions.add(Reply.GSON.fromJson(e, Map.class));
                    contact(u.userId, text(e.getAsJsonObject(), "byAtPersonId"));
                }
            }
            p.address = text(body, "address");
            p.latitude = text(body, "latitude");
            p.longitude = text(body, "longitude");
            p.coordinateSystem = text(body, "coordinateSystem");
            posts.add(p);
            return p;
        }

        synchronized void deletePost(Accounts.User u, String id) {
            Post p = post(id);
            if (!p.personId.equals(u.userId)) {
                throw new Fail(403, "Only the author can delete this post");
            }
            posts.remove(p);
        }

        // ---- comments ----

        private Comment comment(Post p, String commentId) {
            for (Comment c : p.comments) {
                if (c.id.equals(commentId)) {
                    return c;
                }
            }
            throw new Fail(GONE, "The comment has been deleted");
        }

        /**
         * The comments under a post, or by dynamicType under an article ("6"), an activity ("1") or
         * a question ("4": its answers), each kept by the part that owns the content.
         */
        private List<Comment> thread(String dynamicType, String id) {
            switch (dynamicType == null ? "" : dynamicType) {
                case "6": return DiscoverPart.of(server).article(id).comments;
                case "1": return DiscoverPart.of(server).activity(id).comments;
                case "4": return QuestionPart.of(server).question(id).answers;
                default: return post(id).comments;
            }
        }

        /** Newest first, with totalNum (the detail screens show it as the comment count). */
        synchronized Reply comments(Call call) {
            String id = call.required("dynamicId");
            String viewer = call.query("userId");
            List<Comment> newest = new ArrayList<>(thread(call.query("dynamicType"), id));
            Collections.reverse(newest);
            return DiscoverPart.paged(newest, call, c -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("dynamicId", id);
                m.put("content", c.content);
                m.put("commentsTime", c.time);
                m.put("likesNum", String.valueOf(c.likes.size()));
                m.put("isLikes", viewer != null && c.likes.contains(viewer) ? "1" : "0");
                m.put("isMine", c.userId.equals(viewer) ? "1" : "0");
                m.put("mediaList", c.media);
                Map<String, Object> observer = new LinkedHashMap<>();
                observer.put("observerId", c.userId);
                observer.put("observerName", name(c.userId));
                observer.put("observerIconUrl", "");
                m.put("observerInfo", observer);
                m.put("replyTotalNum", String.valueOf(c.replies.size()));
                List<Map<String, Object>> three = new ArrayList<>();
                for (CommentReply r : c.replies.subList(0, Math.min(3, c.replies.size()))) {
                    three.add(reply(r, viewer));
                }
                m.put("firstThreeReplyList", three);
                return m;
            });
        }

        synchronized List<Map<String, Object>> replies(Call call) {
            Post p = post(call.required("dynamicId"));
            Comment c = comment(p, call.required("commentId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (CommentReply r : page(c.replies, call)) {
                out.add(reply(r, call.query("userId")));
            }
            return out;
        }

        private Map<String, Object> reply(CommentReply r, String viewer) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("replyId", r.id);
            m.put("interactionId", r.userId);
            m.put("interactionName", name(r.userId));
            m.put("interactionIconUrl", "");
            m.put("interactedId", r.toUserId);
            m.put("interactedName", name(r.toUserId));
            m.put("interactedIconUrl", "");
            m.put("interactionContent", r.content);
            m.put("replyTime", r.time);
            m.put("likesNum", String.valueOf(r.likes.size()));
            m.put("isLikes", viewer != null && r.likes.contains(viewer) ? "1" : "0");
            m.put("isMine", r.userId.equals(viewer) ? "1" : "0");
            m.put("higherReplyDeleteType", "0");
            return m;
        }

        /** A comment on a post, or by type ("6", "1") on an article or an activity. */
        synchronized Comment comment(Accounts.User u, String type, String dynamicId, String content) {
            Comment c = new Comment(id(), u.userId, content, System.currentTimeMillis());
            thread(type, dynamicId).add(c);
            if (!"6".equals(type) && !"1".equals(type)) {
                Post p = post(dynamicId);
                notify(p.personId, u.userId, "comments", "0", p, content, c.id, c.id, p.content);
                talked(u.userId, p.personId);
            }
            return c;
        }

        synchronized CommentReply reply(Accounts.User u, String dynamicId, String commentId, String replyId, String content) {
            Post p = post(dynamicId);
            Comment c = comment(p, commentId);
            String to = c.userId;
            String answered = c.content;
            // A replyId naming the comment itself (a reply from its notice) answers the comment.
            if (replyId != null && !replyId.isEmpty() && !replyId.equals(commentId)) {
                CommentReply previous = replyOf(c, replyId);
                to = previous.userId;
                answered = previous.content;
            }
            CommentReply r = new CommentReply(id(), u.userId, to, content, System.currentTimeMillis());
            c.replies.add(r);
            notify(to, u.userId, "comments", "1", p, content, c.id, r.id, answered);
            talked(u.userId, to);
            return r;
        }

        private static CommentReply replyOf(Comment c, String replyId) {
            for (CommentReply r : c.replies) {
                if (r.id.equals(replyId)) {
                    return r;
                }
            }
            throw new Fail(GONE, "The reply has been deleted");
        }

        /**
         * purpose "1" likes, "0" takes the like back; type "0" is the post, "1" a comment, "2" a
         * reply.
         */
        synchronized void like(Accounts.User u, Call call) {
            Post p = post(call.required("dynamicId"));
            boolean on = "1".equals(call.required("purpose"));
            String type = call.required("type");
            Set<String> likes;
            String owner;
            String subType;
            switch (type) {
                case "0":
                    likes = p.likes;
                    owner = p.personId;
                    subType = "4";
                    break;
                case "1": {
                    Comment c = comment(p, call.required("commentId"));
                    likes = c.likes;
                    owner = c.userId;
                    subType = "0";
                    break;
                }
                case "2": {
                    CommentReply r = replyOf(comment(p, call.required("commentId")), call.required("replyId"));
                    likes = r.likes;
                    owner = r.userId;
                    subType = "1";
                    break;
                }
                default:
                    throw new Fail(400, "type must be 0, 1 or 2");
            }
            if (on && likes.add(u.userId)) {
                notify(owner, u.userId, "likes", subType, p, p.content);
            } else if (!on) {
                likes.remove(u.userId);
            }
        }

        synchronized void deleteCommentReply(Accounts.User u, String dynamicId, String commentId, String replyId) {
            Post p = post(dynamicId);
            Comment c = comment(p, commentId);
            if (replyId != null && !replyId.isEmpty()) {
                CommentReply r = replyOf(c, replyId);
                if (!r.userId.equals(u.userId)) {
                    throw new Fail(403, "Only the author can delete this reply");
                }
                c.replies.remove(r);
            } else {
                if (!c.userId.equals(u.userId)) {
                    throw new Fail(403, "Only the author can delete this comment");
                }
                p.comments.remove(c);
            }
        }

        synchronized void follow(Accounts.User u, String other, boolean on) {
            if (server.accounts().byId(other) == null) {
                throw new Fail(400, "No such user");
            }
            if (other.equals(u.userId)) {
                throw new Fail(400, "You cannot follow yourself");
            }
            Set<String> mine = following.computeIfAbsent(u.userId, k -> new LinkedHashSet<>());
            if (on && mine.add(other)) {
                notify(other, u.userId, "mentions", "2", null, "");
            } else if (!on) {
                mine.remove(other);
            }
        }

        /** The users this user follows (InfoPart's counts and follow lists read these two). */
        public synchronized List<String> following(String userId) {
            return new ArrayList<>(following.getOrDefault(userId, Set.of()));
        }

        /** The users who follow this user. */
        public synchronized List<String> followers(String userId) {
            List<String> out = new ArrayList<>();
            following.forEach((fan, theirs) -> {
                if (theirs.contains(userId)) {
                    out.add(fan);
                }
            });
            return out;
        }

        /** UserItem rows (avatarUrl, name, profile, state, userId) for [ids], state as [viewer] follows them. */
        synchronized List<Map<String, Object>> people(Accounts.User viewer, List<String> ids) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : ids) {
                Accounts.User u = server.accounts().byId(id);
                Map<String, Object> info = server.accounts().userInfo(u);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("avatarUrl", info.get("avatarUrl"));
                m.put("name", info.get("name"));
                m.put("profile", info.get("profile"));
                m.put("state", id.equals(viewer.userId) ? "3" : followState(viewer.userId, id));
                m.put("userId", id);
                out.add(m);
            }
            return out;
        }

        /** Puts other first among userId's recent contacts. */
        private void contact(String userId, String other) {
            if (other.isEmpty() || other.equals(userId)) {
                return;
            }
            List<String> recent = contacts.computeIfAbsent(userId, k -> new ArrayList<>());
            recent.remove(other);
            recent.add(0, other);
        }

        /** A comment or reply between two users makes each the other's recent contact. */
        private void talked(String one, String other) {
            contact(one, other);
            contact(other, one);
        }

        synchronized List<String> recentContacts(String userId) {
            return new ArrayList<>(contacts.getOrDefault(userId, List.of()));
        }

        String name(String userId) {
            Accounts.User u = server.accounts().byId(userId);
            return u != null ? String.valueOf(server.accounts().userInfo(u).get("name")) : "";
        }

        // ---- message centre ----

        synchronized Box box(String userId) {
            return boxes.computeIfAbsent(userId, k -> new Box());
        }

        /** An interaction message to owner about what sender did; none to oneself. */
        private void notify(String owner, String sender, String type, String subType, Post p, String content) {
            notify(owner, sender, type, subType, p, content, null, id(), content);
        }

        /**
         * As the message centre reads it (ReviewActivity, ReplyActivity with releaseKind "0"): a
         * comment or reply notice carries the comment in releaseId, the comment or reply to answer
         * in interactiveId, which is also the message's id, and the owner's own text it answers
         * (their post, comment or reply) in releaseContent.
         */
        private void notify(String owner, String sender, String type, String subType, Post p, String content,
                            String commentId, String interactiveId, String released) {
            if (owner.equals(sender)) {
                return;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("interactiveId", interactiveId);
            m.put("type", type);
            m.put("subType", subType);
            m.put("msgState", "0");
            m.put("pushTime", String.valueOf(System.currentTimeMillis()));
            m.put("senderId", sender);
            m.put("senderName", name(sender));
            m.put("senderIconUrl", "");
            m.put("interactiveContent", content);
            m.put("releaseKind", "0");
            m.put("releaseType", p != null ? p.type : "");
            m.put("releaseId", commentId != null ? commentId : p != null ? p.id : "");
            m.put("releaseCommentId", commentId != null ? commentId : "");
            m.put("releaseDynamicId", p != null ? p.id : "");
            m.put("releaseDynamicContent", p != null ? p.content : "");
            m.put("releaseContent", released);
            m.put("releaseThumbUrl", p != null && !p.media.isEmpty() ? p.media.get(0).get("mediaUrl") : "");
            box(owner).interactive.add(0, m);
        }

        public synchronized List<Map<String, Object>> interactive(String userId, String type, String subType) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : box(userId).interactive) {
                if (type.equals(m.get("type")) && (subType == null || subType.equals(m.get("subType")))) {
                    out.add(m);
                }
            }
            return out;
        }

        /** Unread counts by action type: interaction types, "tradeState", "notice", "vehicleReport". */
        synchronized List<Map<String, Object>> unread(Accounts.User u) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            Box b = box(u.userId);
            for (Map<String, Object> m : b.interactive) {
                if ("0".equals(m.get("msgState"))) {
                    counts.merge((String) m.get("type"), 1, Integer::sum);
                }
            }
            for (Map<String, Object> m : b.trade) {
                if ("0".equals(m.get("msgState"))) {
                    counts.merge("tradeState", 1, Integer::sum);
                }
            }
            for (Map<String, Object> m : b.notice) {
                if ("0".equals(m.get("msgState"))) {
                    counts.merge("notice", 1, Integer::sum);
                }
            }
            // Vehicle news (label "1") also counts under the vehicle report type.
            for (Map<String, Object> m : b.labelled) {
                if ("1".equals(m.get("labelId")) && Integer.valueOf(0).equals(m.get("readStatus"))) {
                    counts.merge("vehicleReport", 1, Integer::sum);
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            counts.forEach((k, v) -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("actionType", k);
                m.put("unreadNum", String.valueOf(v));
                out.add(m);
            });
            return out;
        }

        /**
         * Marks read: the messages named by ids, else every message of the actionType (or, for
         * "news.interactive" without one, every interaction message).
         */
        synchronized void read(String userId, String titleType, String actionType, String ids) {
            Box b = box(userId);
            List<Map<String, Object>> list = "news.trade".equals(titleType) || "tradeState".equals(actionType) ? b.trade
                    : "news.notice".equals(titleType) ? b.notice : b.interactive;
            String key = list == b.interactive ? "interactiveId" : "id";
            List<String> wanted = ids != null ? ids(ids) : null;
            for (Map<String, Object> m : list) {
                boolean hit = wanted != null ? wanted.contains(String.valueOf(m.get(key)))
                        : list != b.interactive || actionType == null || actionType.isEmpty() || actionType.equals(m.get("type"));
                if (hit) {
                    m.put("msgState", "1");
                }
            }
        }

        synchronized void delete(String userId, String titleType, String ids) {
            Box b = box(userId);
            List<String> wanted = ids(ids);
            List<Map<String, Object>> list = "news.trade".equals(titleType) ? b.trade
                    : "news.notice".equals(titleType) ? b.notice : b.interactive;
            String key = list == b.interactive ? "interactiveId" : "id";
            list.removeIf(m -> wanted.contains(String.valueOf(m.get(key))));
        }

        synchronized List<Map<String, Object>> labels() {
            List<Map<String, Object>> out = new ArrayList<>();
            labels.forEach((id, name) -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("labelId", id);
                m.put("labelName", name);
                out.add(m);
            });
            return out;
        }

        public synchronized List<Map<String, Object>> labelled(String userId, List<String> labelIds) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : box(userId).labelled) {
                if (labelIds.contains(String.valueOf(m.get("labelId")))) {
                    out.add(m);
                }
            }
            return out;
        }

        synchronized List<Map<String, Object>> labelUnread(String userId) {
            List<Map<String, Object>> out = new ArrayList<>();
            labels.forEach((id, name) -> {
                int n = 0;
                for (Map<String, Object> m : box(userId).labelled) {
                    if (id.equals(m.get("labelId")) && Integer.valueOf(0).equals(m.get("readStatus"))) {
                        n++;
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("labelId", id);
                m.put("labelName", name);
                m.put("count", n);
                out.add(m);
            });
            return out;
        }

        synchronized void labelRead(String userId, List<String> keys, boolean byLabel) {
            for (Map<String, Object> m : box(userId).labelled) {
                if (keys.contains(String.valueOf(m.get(byLabel ? "labelId" : "id")))) {
                    m.put("readStatus", 1);
                }
            }
        }

        synchronized void labelRemove(String userId, List<String> ids) {
            box(userId).labelled.removeIf(m -> ids.contains(String.valueOf(m.get("id"))));
        }

        // ---- set-up for tests: messages the server's other systems would send ----

        /**
         * A long-text article (type "5") by userId, as an editor outside the app writes one: a
         * title and HTML content; answers its id.
         */
        public synchronized String addLongText(String userId, String title, String html) {
            JsonObject body = new JsonObject();
            body.addProperty("type", "5");
            body.addProperty("title", title);
            body.addProperty("content", html);
            return publish(server.accounts().byId(userId), body).id;
        }

        /**
         * A trade message to userId about an order (tradeState "0" paid, "1" payment failed), with
         * its goods as MsgTrandItem.Goods rows (name, iconUrl, quantity, truePrice) and their total;
         * answers its id.
         */
        public synchronized String addTrade(String userId, String orderId, String tradeState,
                                            List<Map<String, Object>> goods, String totalPrice) {
            Map<String, Object> m = new LinkedHashMap<>();
            String id = id();
            m.put("id", id);
            m.put("actionType", "tradeState");
            m.put("orderId", orderId);
            m.put("payOrderId", orderId);
            m.put("msgState", "0");
            m.put("pushTime", String.valueOf(System.currentTimeMillis()));
            m.put("senderId", "");
            m.put("senderName", "");
            m.put("tradeState", tradeState);
            m.put("currencyUnit", "RM");
            m.put("totalPrice", totalPrice);
            m.put("goodsList", goods);
            box(userId).trade.add(0, m);
            return id;
        }

        /** A message under a label ("1" vehicle news, "2" notifications) to userId; answers its id. */
        public synchronized String addLabelled(String userId, String labelId, String title, String content, String categoryCode) {
            if (!labels.containsKey(labelId)) {
                throw new IllegalArgumentException("no label " + labelId);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            String id = id();
            long now = System.currentTimeMillis();
            m.put("id", id);
            m.put("labelId", labelId);
            m.put("messageTitle", title);
            m.put("messageContent", content);
            m.put("createTimeInt", now);
            // The server's own text of the time, as the app writes createTimeInt ("08 Nov 2026 09:30").
            m.put("createTime", DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH)
                    .format(Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault())));
            m.put("readStatus", 0);
            m.put("templatesCategoryCode", categoryCode);
            m.put("templatesSubcategoryCode", "");
            m.put("businessData", "");
            box(userId).labelled.add(0, m);
            return id;
        }

        private static String text(JsonObject o, String name) {
            JsonElement e = o.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    public static final class Post {
        public final String id;
        public final String personId;
        public final String type;
        public final String content;
        final long time;
        public final List<Map<String, Object>> media = new ArrayList<>();
        public final Set<String> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        String title = "";
        final List<Map<String, Object>> mentions = new ArrayList<>();
        String address = "";
        String latitude = "";
        String longitude = "";
        String coordinateSystem = "";
        int visits;

        Post(String id, String personId, String type, String content, long time) {
            this.id = id;
            this.personId = personId;
            this.type = type;
            this.content = content;
            this.time = time;
        }
    }

    public static final class Comment {
        public final String id;
        public final String userId;
        public final String content;
        final long time;
        final Set<String> likes = new LinkedHashSet<>();
        final List<CommentReply> replies = new ArrayList<>();
        final List<Object> media = new ArrayList<>();

        Comment(String id, String userId, String content, long time) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.time = time;
        }
    }

    /** A reply to a comment (or to another reply under it). */
    static final class CommentReply {
        final String id;
        final String userId;
        final String toUserId;
        final String content;
        final long time;
        final Set<String> likes = new LinkedHashSet<>();

        CommentReply(String id, String userId, String toUserId, String content, long time) {
            this.id = id;
            this.userId = userId;
            this.toUserId = toUserId;
            this.content = content;
            this.time = time;
        }
    }

    /** One user's messages. */
    static final class Box {
        final List<Map<String, Object>> interactive = new ArrayList<>();
        final List<Map<String, Object>> trade = new ArrayList<>();
        final List<Map<String, Object>> notice = new ArrayList<>();
        final List<Map<String, Object>> labelled = new ArrayList<>();
    }
}
