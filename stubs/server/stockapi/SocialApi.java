/* Part of the stand-in for the app's HTTP API, which has no server here (see ApiServer). */
package stockapi;

import stockapi.ApiServer.ApiError;
import stockapi.ApiServer.Req;
import stockapi.ApiServer.Routes;
import stockapi.Store.Comment;
import stockapi.Store.Group;
import stockapi.Store.Member;
import stockapi.Store.Message;
import stockapi.Store.Portfolio;
import stockapi.Store.Reward;
import stockapi.Store.Topic;
import stockapi.Store.Trend;
import stockapi.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stockapi.ApiServer.bad;
import static stockapi.ApiServer.err;
import static stockapi.ApiServer.o;
import static stockapi.ApiServer.page;
import static stockapi.ApiServer.paged;
import static stockapi.ApiServer.reversed;
import static stockapi.ApiServer.store;

/**
 * Part of the stand-in for the app's HTTP API (see ApiServer): banners, topics, trends, comments,
 * rewards, search, help and update info on 12413, and the message service on 12415.
 */
final class SocialApi {

    private SocialApi() {
    }

    static void register(Routes r) {
        r.on("*", "/banner/buy", q -> banners(q, "buy"));
        r.on("*", "/banner/topic", q -> banners(q, "topic"));
        r.on("*", "/topic/recommend", q -> topics(q, t -> true));
        r.on("*", "/topic/user", q -> {
            int me = q.me().id;
            return topics(q, t -> t.user == me);
        });
        r.on("*", "/topic/event", q -> topics(q, t -> t.type.startsWith("admin.")));
        r.on("GET", "/topic/{n}", q -> {
            Topic t = topic(q.var(0));
            t.hits++;
            Map<String, Object> m = store.topicJson(t, q.user(), true);
            m.put("content", t.content.replace("src=\"/storage/", "src=\"" + q.origin(12413) + "/storage/"));
            return m;
        });
        r.on("POST", "/topic", q -> {
            User me = q.me();
            if (q.s("title").isEmpty() || q.s("content").isEmpty()) {
                throw bad(2301, "标题和内容不能为空");
            }
            screen(q.s("content"), q.s("title"));
            Topic t = new Topic();
            t.id = store.next("topic");
            t.user = me.id;
            t.type = "mobile";
            t.title = q.s("title");
            t.content = q.s("content");
            t.created = store.now();
            t.cover = store.defaultCover;
            store.topics.put(t.id, t);
            store.coin(me, 10, "发布话题", "task");
            store.trend(me, "topic", t.id, t.title, t.content, o("title", t.title));
            mentions(me, t.content, "在话题《" + t.title + "》中提到了你");
            return store.topicJson(t, me, true);
        });
        r.on("POST", "/trend", q -> {
            User me = q.me();
            if (q.s("content").isEmpty()) {
                throw err(2201, "内容不能为空");
            }
            Trend t = store.trend(me, "trend", 0, q.s("title"), q.s("content"), o("title", q.s("title"), "content", q.s("content")));
            t.dataId = t.id;
            mentions(me, t.content, "在动态中提到了你");
            return store.trendJson(t, me);
        });
        r.on("GET", "/trend/user/{n}", q -> {
            User owner = AccountApi.user(q.var(0));
            List<Object> list = new ArrayList<>();
            for (Trend t : reversed(new ArrayList<>(store.trends.values()))) {
                if (t.user == owner.id) {
                    list.add(store.trendJson(t, q.user()));
                }
            }
            return o("trends", page(list, q), "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("GET", "/trend/{n}", q -> {
            Trend t = store.trends.get(q.var(0));
            if (t == null) {
                throw err(2202, "动态不存在");
            }
            Map<String, Object> m = store.trendJson(t, q.user());
            m.remove("title");
            m.remove("content");
            m.remove("data_id");
            return m;
        });
        r.on("GET", "/comment/topic/{n}", q -> comments(q, "topic", topic(q.var(0)).id));
        r.on("GET", "/comment", q -> comments(q, q.s("type"), q.i("data_id", -1)));
        r.on("POST", "/comment", SocialApi::comment);
        r.on("*", "/reward/topic/{n}", q -> {
            Topic t = store.topics.get(q.var(0));
            return reward(q, "topic", t == null ? -1 : t.id, t == null ? 0 : t.user, t == null ? "" : t.title);
        });
        r.on("*", "/reward/comment/{n}", q -> {
            Comment c = store.comments.get(q.var(0));
            return reward(q, "comment", c == null ? -1 : c.id, c == null ? 0 : c.user, c == null ? "" : c.content);
        });
        r.on("*", "/reward/rewarder", q -> {
            User me = q.me();
            List<Object> list = new ArrayList<>();
            // the rewards this user received, each with the user who gave it
            for (Reward rw : reversed(store.rewards)) {
                if (rw.to != me.id) {
                    continue;
                }
                Map<String, Object> m = o("id", rw.id, "created", rw.created, "number", rw.number, "explain", rw.explain,
                        "user", store.userJson(store.users.get(rw.from), me));
                if ("topic".equals(rw.kind)) {
                    m.put("topic", store.topicJson(store.topics.get(rw.dataId), me, false));
                } else {
                    Comment c = store.comments.get(rw.dataId);
                    m.put("comment", o("id", c.id, "created", c.created, "content", c.content,
                            "count", o("comments", replies(c.id), "rewards", rewardsFor("comment", c.id))));
                }
                list.add(m);
            }
            return o("rewards", page(list, q), "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("*", "/search/complex", SocialApi::search);
        r.on("*", "/search/user", q -> {
            List<User> found = findUsers(q.s("keyword"));
            List<Object> list = new ArrayList<>();
            for (User u : page(found, q)) {
                list.add(store.userJson(u, q.user()));
            }
            return o("users", list, "paged", paged(q.limit(), q.offset(), found.size()));
        });
        r.on("GET", "/help/{n}", q -> {
            Map<String, Object> help = store.helps.get(q.var(0));
            if (help == null) {
                throw err(3401, "帮助不存在");
            }
            return help;
        });
        r.on("*", "/update", q -> {
            Store.StoredFile f = store.files.get(store.updateFile);
            return o("client", o("os", "android", "pkg", "com.pelvodor.stock", "name", "股票", "text", "Android 客户端"),
                    "version", o("code", 2, "name", "1.1", "text", "修复已知问题，提升行情刷新速度", "forced", false,
                            "released", store.now(), "length", f.data.length),
                    "file", o("url", q.origin(12413) + "/storage/" + f.id, "length", f.data.length, "extension", "apk",
                            "mimetype", f.mime, "hash", Store.md5(f.data)));
        });
    }

    static void registerService(Routes r) {
        r.on("*", "/member", q -> {
            User me = q.me();
            List<Member> mine = new ArrayList<>();
            for (Member m : store.members.values()) {
                if (m.user == me.id) {
                    mine.add(m);
                }
            }
            mine.sort(Comparator.comparingLong((Member m) -> -m.updated));
            List<Object> list = new ArrayList<>();
            for (Member m : page(mine, q)) {
                User other = store.users.get(m.other);
                list.add(o("id", m.id, "group_id", m.group, "title", other == null ? m.title : other.name, "summary", m.summary,
                        "type", store.groups.get(m.group).type, "updated", m.updated, "badge", String.valueOf(m.badge),
                        "icon", other == null ? null : store.fileJson(other.avatar)));
            }
            return o("members", list, "paged", paged(q.limit(), q.offset(), mine.size()));
        });
        r.on("*", "/dialog", q -> {
            User me = q.me();
            User talker = AccountApi.user(q.i("talker", -1));
            if (talker == me) {
                throw err(3201, "不能和自己对话");
            }
            Group group = null;
            for (Member m : store.members.values()) {
                if (m.user == me.id && m.other == talker.id && "single".equals(store.groups.get(m.group).type)) {
                    group = store.groups.get(m.group);
                }
            }
            if (group == null) {
                group = store.group("single", me.name + "," + talker.name);
                store.member(group, me, talker.id, talker.name);
                store.member(group, talker, me.id, me.name);
            }
            Member mine = store.memberOf(group.id, me.id);
            Member theirs = store.memberOf(group.id, talker.id);
            return o("group", o("id", group.id, "type", group.type, "name", group.name, "setting", ""),
                    "user", memberJson(mine, me), "talker", memberJson(theirs, talker));
        });
        r.on("*", "/member/badge", q -> {
            Member m = store.members.get(q.i("member", -1));
            if (m == null || m.user != q.me().id) {
                throw err(3202, "成员不存在");
            }
            m.badge = Math.max(0, q.i("badge", 0));
            return null;
        });
        r.on("GET", "/message", q -> {
            User me = q.me();
            Member mine = store.memberOf(q.i("group", -1), me.id);
            if (mine == null) {
                throw err(3202, "不在该对话中");
            }
            List<Object> list = new ArrayList<>();
            for (Message msg : reversed(store.messages)) {
                if (msg.group == mine.group) {
                    User from = store.users.get(msg.user);
                    Member sender = store.memberOf(msg.group, msg.user);
                    list.add(o("id", msg.id, "user_id", String.valueOf(msg.user), "name", msg.name, "created", msg.created,
                            "type", msg.type, "member_id", sender == null ? 0 : sender.id, "icon", store.fileJson(from.avatar),
                            "body", msg.body));
                }
            }
            return o("messages", page(list, q), "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("*", "/message/text", q -> {
            User me = q.me();
            Member mine = store.memberOf(q.i("group", -1), me.id);
            if (mine == null || q.s("content").isEmpty() || !"single".equals(store.groups.get(mine.group).type)) {
                throw err(3200, "发送失败");
            }
            store.post(mine.group, me, "text", me.name, o("content", q.s("content")));
            return null;
        });
    }

    private static Map<String, Object> memberJson(Member m, User u) {
        User other = store.users.get(m.other);
        return o("id", m.id, "name", u.name, "title", other == null ? m.title : other.name, "summary", m.summary, "setting", "", "role", u.role,
                "type", store.groups.get(m.group).type, "badge", m.badge);
    }

    private static Object banners(Req q, String place) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> b : store.banners) {
            if (place.equals(b.get("place"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) b.get("data");
                Object url = data.get("url");
                list.add(o("id", b.get("id"), "title", b.get("title"), "summary", b.get("summary"), "created", b.get("created"),
                        "action", b.get("action"), "image", store.fileJson((Integer) b.get("image")),
                        "data", o("topic", data.get("topic"), "url", url == null ? null : q.origin(12414) + url)));
            }
        }
        return o("banners", list);
    }

    private static Topic topic(int id) throws ApiError {
        Topic t = store.topics.get(id);
        if (t == null) {
            throw err(2302, "话题不存在");
        }
        return t;
    }

    /** RecommentToptic / MyTopic: newest first. */
    private static Object topics(Req q, java.util.function.Predicate<Topic> keep) {
        List<Topic> found = new ArrayList<>();
        for (Topic t : store.topics.values()) {
            if (keep.test(t)) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparingLong((Topic t) -> -t.created));
        List<Object> list = new ArrayList<>();
        for (Topic t : page(found, q)) {
            list.add(store.topicJson(t, q.user(), false));
        }
        return o("topics", list, "paged", paged(q.limit(), q.offset(), found.size()));
    }

    private static void mentions(User from, String text, String what) {
        Matcher m = Pattern.compile("@([^\\s@:：,，]+)").matcher(text);
        while (m.find()) {
            for (User u : store.users.values()) {
                if (u.name.equals(m.group(1))) {
                    store.remind(u.id, from, "有人提到了你", from.name + " " + what);
                }
            }
        }
    }

    /** Code 5001 (status 400) with the text's banned words starred out in content and title. */
    private static void screen(String content, String title) throws ApiError {
        String maskedContent = content;
        String maskedTitle = title;
        for (String word : store.banned) {
            maskedContent = maskedContent.replace(word, "*".repeat(word.length()));
            maskedTitle = maskedTitle.replace(word, "*".repeat(word.length()));
        }
        if (!maskedContent.equals(content) || !maskedTitle.equals(title)) {
            ApiError e = bad(5001, "请修改带*的内容");
            e.top.put("content", maskedContent);
            e.top.put("title", maskedTitle);
            throw e;
        }
    }

    /** AllCommentInfo / CommentList: newest first. */
    private static Object comments(Req q, String type, int dataId) {
        List<Object> list = new ArrayList<>();
        for (Comment c : reversed(new ArrayList<>(store.comments.values()))) {
            if (c.type.equals(type) && c.dataId == dataId) {
                list.add(store.commentJson(c, q.user()));
            }
        }
        return o("comments", page(list, q), "paged", paged(q.limit(), q.offset(), list.size()));
    }

    /** A comment or a reply (parent_id); a reply takes its parent's type and subject. */
    private static Object comment(Req q) throws ApiError {
        User me = q.me();
        if (q.s("content").isEmpty()) {
            throw bad(2401, "评论内容不能为空");
        }
        screen(q.s("content"), "");
        Comment c = new Comment();
        Comment parent = store.comments.get(q.i("parent_id", -1));
        c.type = q.s("type");
        c.dataId = q.i("data_id", -1);
        if (parent != null) {
            c.type = parent.type;
            c.dataId = parent.dataId;
        }
        int owner = owner(c.type, c.dataId);
        if (owner < 0) {
            throw bad(2401, "评论对象不存在");
        }
        c.id = store.next("comment");
        c.user = me.id;
        c.parent = parent == null ? 0 : parent.id;
        c.content = q.s("content");
        c.anonymous = "true".equals(q.s("anonymous")) || "1".equals(q.s("anonymous"));
        c.created = store.now();
        store.comments.put(c.id, c);
        String who = c.anonymous ? "匿名用户" : me.name;
        if (owner > 0) {
            store.remind(owner, me, "新的评论", who + " 评论了你：" + c.content);
        }
        if (parent != null && parent.user != owner) {
            store.remind(parent.user, me, "新的回复", who + " 回复了你：" + c.content);
        }
        mentions(me, c.content, "在评论中提到了你");
        return store.commentJson(c, me);
    }

    /** The user who owns a comment subject, 0 for market items, -1 when it does not exist. */
    private static int owner(String type, int id) {
        switch (type) {
            case "topic":
                return store.topics.containsKey(id) ? store.topics.get(id).user : -1;
            case "portfolio":
                Portfolio p = store.portfolios.get(id);
                return p == null ? -1 : p.user;
            case "stock":
                return store.market.secs.containsKey(id) ? 0 : -1;
            case "scrtnews":
            case "scrtannounce":
            case "notify":
                return store.market.news.containsKey(id) || "notify".equals(type) ? 0 : -1;
            default:
                return -1;
        }
    }

    private static Object reward(Req q, String kind, int dataId, int to, String what) throws ApiError {
        User me = q.me();
        int number = q.i("number", 0);
        if (dataId < 0) {
            throw err(2802, "数据不存在");
        }
        if (number <= 0 || to == me.id) {
            throw err(2801, "打赏失败");
        }
        if (store.coins(me.id) < number) {
            throw err(2803, "金币余额不足");
        }
        User receiver = store.users.get(to);
        store.coin(me, -number, "打赏 " + receiver.name, "reward");
        store.coin(receiver, number, "收到 " + me.name + " 的打赏", "reward");
        Reward rw = new Reward();
        rw.id = store.next("reward");
        rw.from = me.id;
        rw.to = to;
        rw.number = number;
        rw.kind = kind;
        rw.dataId = dataId;
        rw.explain = q.s("explain");
        rw.created = store.now();
        store.rewards.add(rw);
        store.remind(to, me, "收到打赏", me.name + " 打赏了你 " + number + " 金币：" + what);
        return o("balance", store.coins(me.id));
    }

    private static int replies(int comment) {
        int count = 0;
        for (Comment c : store.comments.values()) {
            count += c.parent == comment ? 1 : 0;
        }
        return count;
    }

    private static int rewardsFor(String kind, int id) {
        int count = 0;
        for (Reward rw : store.rewards) {
            count += rw.kind.equals(kind) && rw.dataId == id ? 1 : 0;
        }
        return count;
    }

    /** Users whose name contains the keyword, exact names first. */
    private static List<User> findUsers(String key) {
        List<User> found = new ArrayList<>();
        for (User u : store.users.values()) {
            if (u.name.contains(key)) {
                found.add(u);
            }
        }
        found.sort(Comparator.comparing((User u) -> !u.name.equals(key)));
        return found;
    }

    /** AllSearchInfo: stocks, users, topics and portfolios matching the keyword, each paged. */
    private static Object search(Req q) {
        String key = q.s("keyword");
        User me = q.user();
        List<Object> stocks = new ArrayList<>();
        for (Market.Sec s : store.market.secs.values()) {
            if (s.code.contains(key) || s.name.contains(key)) {
                Store.Choice c = me == null ? null : store.chosenStocks.getOrDefault(me.id, Map.of()).get(s.id);
                stocks.add(o("id", s.id, "code", s.code, "name", s.name, "market_id", s.mkt, "choosed", c == null ? 0L : c.created));
            }
        }
        List<Object> users = new ArrayList<>();
        for (User u : findUsers(key)) {
            users.add(store.userJson(u, me));
        }
        List<Object> topics = new ArrayList<>();
        for (Topic t : reversed(new ArrayList<>(store.topics.values()))) {
            if (t.title.contains(key) || t.content.contains(key)) {
                topics.add(store.topicJson(t, me, false));
            }
        }
        List<Object> portfolios = new ArrayList<>();
        for (Portfolio p : store.livePortfolios()) {
            if (p.name.contains(key) || String.format("ZH%06d", p.id).contains(key.toUpperCase())) {
                portfolios.add(store.portfolioJson(p, me, false));
            }
        }
        return o("stocks", page(stocks, q), "stockpaged", paged(q.limit(), q.offset(), stocks.size()),
                "users", page(users, q), "userpaged", paged(q.limit(), q.offset(), users.size()),
                "topics", page(topics, q), "topicpaged", paged(q.limit(), q.offset(), topics.size()),
                "portfolios", page(portfolios, q), "portfoliopaged", paged(q.limit(), q.offset(), portfolios.size()));
    }
}
