/* Part of the stand-in for the app's HTTP API, which has no server here (see ApiServer). */
package stockapi;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stockapi.ApiServer.n;
import static stockapi.ApiServer.o;

/**
 * Part of the stand-in for the app's HTTP API (see ApiServer): everything it keeps in memory while it
 * runs, and the JSON shapes the app's models read.
 */
final class Store {

    static final double INITIAL_FUNDS = 1_000_000;

    static final class Session {
        int user;
        String resetMobile;
    }

    static final class StoredFile {
        int id;
        String name, mime;
        byte[] data;

        StoredFile(String name, String mime, byte[] data) {
            this.name = name;
            this.mime = mime;
            this.data = data;
        }
    }

    static final class User {
        int id;
        String mobile, email, password, name;
        String gender = "男";
        String role = "person";
        String title = "";
        String company = "";
        String code, intro, detail;
        int avatar, inviter;
        long created, completed, verified, login;
        Map<String, Object> verify;
    }

    /** A watched stock or portfolio; top is the pin time. */
    static final class Choice {
        int id;
        long created, top;
    }

    static final class Alloc {
        int day;
        double cash;
        Map<Integer, Double> shares = new LinkedHashMap<>();
    }

    static final class Portfolio {
        int id, user, days, day0;
        String name, type, strategy, explain, suggest;
        long created;
        boolean delisted;
        final List<Alloc> allocs = new ArrayList<>();
        final List<Map<String, Object>> reallocs = new ArrayList<>();
    }

    static final class Order {
        int id, user, stock, num, day;
        String type, priceType;
        String state = "delegate";
        double delegateprice, tradeprice, tax, commission;
        long delegated, traded;
    }

    static final class Topic {
        int id, user, cover, hits;
        String type, title, content;
        long created;
    }

    static final class Trend {
        int id, user, dataId;
        String type, title, content;
        long created;
        Map<String, Object> body;
    }

    static final class Comment {
        int id, user, parent, dataId;
        String type, content;
        boolean anonymous;
        long created;
    }

    static final class Reward {
        int id, from, to, number, dataId;
        String kind, explain;
        long created;
    }

    static final class Coin {
        int id, user, number, balance;
        /** type: income or expend; kind: what earned or spent it (reward, invite, task), or null. */
        String type, kind, explain;
        long created;
    }

    static final class Group {
        int id;
        String type, name;
    }

    static final class Member {
        int id, group, user, other, badge;
        String title;
        String summary = "";
        long updated;
    }

    static final class Message {
        int id, group, user;
        String type, name;
        long created;
        Map<String, Object> body;
    }

    final Market market;
    final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> seq = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> verifyCodes = ApiServer.codes();
    final List<String> banned = new ArrayList<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, StoredFile> files = new HashMap<>();
    final Map<Integer, Map<Integer, Long>> follows = new HashMap<>();
    final Map<Integer, Map<Integer, Choice>> chosenStocks = new HashMap<>();
    final Map<Integer, Map<Integer, Choice>> chosenPortfolios = new HashMap<>();
    final Map<Integer, Portfolio> portfolios = new LinkedHashMap<>();
    final Map<Integer, Long> accounts = new HashMap<>();
    final Map<Integer, Integer> accountDay = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final Map<Integer, Trend> trends = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Reward> rewards = new ArrayList<>();
    final List<Coin> coins = new ArrayList<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    final Map<Integer, Map<String, Object>> helps = new LinkedHashMap<>();
    final Map<Integer, Integer> newsHits = new HashMap<>();
    int launches;
    int notifyGroup;
    int defaultAvatar;
    int defaultCover;
    int updateFile;

    Store(Market market) {
        this.market = market;
    }

    int next(String kind) {
        int id = seq.merge(kind, 1, Integer::sum);
        return kind.equals("user") ? id + 10000 : id;
    }

    long now() {
        return System.currentTimeMillis();
    }

    int addFile(StoredFile f) {
        f.id = next("file");
        files.put(f.id, f);
        return f.id;
    }

    /** A plain gradient picture, for the default avatar, topic cover and banners. */
    static byte[] png(int w, int h, int from, int to) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double t = (x + y) / (double) (w + h);
                int rgb = 0;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int a = from >> shift & 255;
                    int b = to >> shift & 255;
                    rgb |= (int) (a + (b - a) * t) << shift;
                }
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String newVerifyCode(String address) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        verifyCodes.put(address, code);
        ApiServer.log("verify code for " + address + ": " + code);
        return code;
    }

    // ---- users ------------------------------------------------------------------------------

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** A new account with its coins, virtual funds and message groups. */
    User createUser(String mobile, String password, int day0) {
        User u = new User();
        u.id = next("user");
        u.mobile = mobile;
        u.password = password;
        u.name = "股友" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.code = Integer.toString(u.id * 7 + 100000, 36).toUpperCase();
        u.avatar = defaultAvatar;
        u.created = now();
        users.put(u.id, u);
        coin(u, 100, "注册奖励");
        accounts.put(u.id, now());
        accountDay.put(u.id, day0);
        for (String[] g : new String[][]{{"remind", "提醒"}, {"stock", "股价提醒"}, {"topic", "今日话题"}}) {
            Group group = group(g[0], g[1]);
            member(group, u, 0, g[1]);
        }
        member(groups.get(notifyGroup), u, 0, "公告");
        return u;
    }

    void coin(User u, int number, String explain) {
        coin(u, number, explain, null);
    }

    void coin(User u, int number, String explain, String kind) {
        Coin c = new Coin();
        c.kind = kind;
        c.id = next("coin");
        c.user = u.id;
        c.number = Math.abs(number);
        c.type = number >= 0 ? "income" : "expend";
        c.balance = coins(u.id) + number;
        c.explain = explain;
        c.created = now();
        coins.add(c);
    }

    int coins(int user) {
        int balance = 0;
        for (Coin c : coins) {
            if (c.user == user) {
                balance += "income".equals(c.type) ? c.number : -c.number;
            }
        }
        return balance;
    }

    boolean follows(User who, int target) {
        return who != null && follows.getOrDefault(who.id, Map.of()).containsKey(target);
    }

    int fans(int user) {
        int count = 0;
        for (Map<Integer, Long> f : follows.values()) {
            count += f.containsKey(user) ? 1 : 0;
        }
        return count;
    }

    Map<String, Object> fileJson(int id) {
        StoredFile f = files.get(id);
        if (f == null) {
            return null;
        }
        int dot = f.name.lastIndexOf('.');
        return o("id", f.id, "url", "/storage/" + f.id, "filename", f.name, "mimetype", f.mime,
                "extension", dot < 0 ? "" : f.name.substring(dot + 1), "length", f.data.length);
    }

    Map<String, Object> countJson(User u) {
        int topicsCount = 0;
        for (Topic t : topics.values()) {
            topicsCount += t.user == u.id ? 1 : 0;
        }
        int trendsCount = 0;
        for (Trend t : trends.values()) {
            trendsCount += t.user == u.id ? 1 : 0;
        }
        int commentsCount = 0;
        for (Comment c : comments.values()) {
            commentsCount += c.user == u.id ? 1 : 0;
        }
        int given = 0;
        int got = 0;
        for (Reward r : rewards) {
            given += r.from == u.id ? 1 : 0;
            got += r.to == u.id ? 1 : 0;
        }
        int invitees = 0;
        for (User other : users.values()) {
            invitees += other.inviter == u.id ? 1 : 0;
        }
        int balance = coins(u.id);
        double rate = accountStats(u.id).totalreturnrate;
        return o("follows", follows.getOrDefault(u.id, Map.of()).size(), "fans", fans(u.id), "topics", topicsCount,
                "trends", trendsCount, "comments", commentsCount, "rewards", given, "rewarders", got,
                "invitees", invitees, "coins", balance, "coin", balance,
                "chooses", chosenPortfolios.getOrDefault(u.id, Map.of()).size(),
                "stocks", chosenStocks.getOrDefault(u.id, Map.of()).size(), "favorites", 0, "returns", n(rate, 4));
    }

    /** UserInfo and the user shapes nested in other models; private fields only for the user himself. */
    Map<String, Object> userJson(User u, User viewer) {
        Map<String, Object> m = o("id", u.id, "name", u.name, "gender", u.gender, "role", u.role,
                "title", u.title, "company", u.company, "verified", u.verified, "completed", u.completed,
                "avatar", fileJson(u.avatar), "count", countJson(u), "intro", u.intro, "detail", u.detail);
        long followed = viewer == null ? 0 : follows.getOrDefault(viewer.id, Map.of()).getOrDefault(u.id, 0L);
        m.put("faned", followed);
        m.put("isFan", followed > 0);
        m.put("vaccount", vaccountSummary(u.id));
        if (viewer != null && viewer.id == u.id) {
            m.put("account", u.mobile);
            m.put("mobile", u.mobile);
            m.put("email", u.email);
            m.put("code", u.code);
            m.put("login", String.valueOf(u.login));
            m.put("setting", o("push", true, "save", true));
        }
        return m;
    }

    /** MyAttentionInfo / MyFansInfo person shape (flat avatar_id). */
    Map<String, Object> flatUser(User u) {
        return o("id", u.id, "name", u.name, "avatar_id", String.valueOf(u.avatar), "role", u.role,
                "gender", u.gender, "title", u.title, "company", u.company);
    }

    // ---- portfolios -------------------------------------------------------------------------

    double value(Portfolio p, int day) {
        Alloc a = null;
        for (Alloc x : p.allocs) {
            if (x.day <= day) {
                a = x;
            }
        }
        if (a == null) {
            return 1;
        }
        double v = a.cash;
        for (Map.Entry<Integer, Double> e : a.shares.entrySet()) {
            v += e.getValue() * market.close(market.secs.get(e.getKey()), day);
        }
        return v;
    }

    Alloc current(Portfolio p) {
        return p.allocs.get(p.allocs.size() - 1);
    }

    /** Re-weights a portfolio at the latest close; ratios are fractions of its value, 0 removes. */
    void reallocate(Portfolio p, Map<Integer, Double> ratios, String explain) {
        int day = market.last;
        double v = value(p, day);
        Alloc old = p.allocs.isEmpty() ? null : current(p);
        Map<Integer, Double> weights = new LinkedHashMap<>();
        if (old != null) {
            for (Map.Entry<Integer, Double> e : old.shares.entrySet()) {
                weights.put(e.getKey(), e.getValue() * market.price(market.secs.get(e.getKey())) / v);
            }
        }
        List<Map<String, Object>> changes = new ArrayList<>();
        Map<Integer, Double> after = new LinkedHashMap<>(weights);
        for (Map.Entry<Integer, Double> e : ratios.entrySet()) {
            double from = weights.getOrDefault(e.getKey(), 0.0);
            double to = e.getValue();
            if (to <= 0) {
                after.remove(e.getKey());
            } else {
                after.put(e.getKey(), to);
            }
            if (Math.abs(from - to) > 1e-9) {
                Market.Sec s = market.secs.get(e.getKey());
                changes.add(o("stock", market.stockJson(s), "stock_id", s.id, "type", to > from ? "buy" : "sell",
                        "state", "trade", "price", n(market.price(s), 2), "from", n(from, 4), "to", n(to, 4), "describe", ""));
            }
        }
        Alloc a = new Alloc();
        a.day = day;
        a.cash = v;
        for (Map.Entry<Integer, Double> e : after.entrySet()) {
            double price = market.price(market.secs.get(e.getKey()));
            a.shares.put(e.getKey(), e.getValue() * v / price);
            a.cash -= e.getValue() * v;
        }
        if (old != null && old.day == day) {
            p.allocs.remove(old);
        }
        p.allocs.add(a);
        p.reallocs.add(0, o("id", next("realloc"), "created", String.valueOf(now()), "explain", explain, "stocks", changes));
    }

    List<Portfolio> livePortfolios() {
        List<Portfolio> list = new ArrayList<>();
        for (Portfolio p : portfolios.values()) {
            if (!p.delisted) {
                list.add(p);
            }
        }
        return list;
    }

    int rank(Portfolio p) {
        double mine = value(p, market.last);
        int rank = 1;
        for (Portfolio q : livePortfolios()) {
            rank += value(q, market.last) > mine ? 1 : 0;
        }
        return rank;
    }

    int choosers(Portfolio p) {
        int count = 0;
        for (Map<Integer, Choice> m : chosenPortfolios.values()) {
            count += m.containsKey(p.id) ? 1 : 0;
        }
        return count;
    }

    int countComments(String type, int dataId) {
        int count = 0;
        for (Comment c : comments.values()) {
            count += c.type.equals(type) && c.dataId == dataId ? 1 : 0;
        }
        return count;
    }

    /** The portfolio shapes (OrganInfo, ThreedayInfo, OptionalGroup, PortfoliosInfo...). */
    Map<String, Object> portfolioJson(Portfolio p, User viewer, boolean detail) {
        int last = market.last;
        double nav = value(p, last);
        double prev = value(p, Math.max(p.day0, last - 1));
        double month = value(p, Math.max(p.day0, last - 20));
        Choice chosen = viewer == null ? null : chosenPortfolios.getOrDefault(viewer.id, Map.of()).get(p.id);
        int reallocStocks = 0;
        for (Map<String, Object> r : p.reallocs) {
            reallocStocks += ((List<?>) r.get("stocks")).size();
        }
        Alloc a = current(p);
        Map<String, Object> m = o("id", p.id, "code", String.format("ZH%06d", p.id), "name", p.name, "type", p.type,
                "days", p.days, "nav", n(nav, 4), "dayrate", n(nav / prev - 1, 4), "monthrate", n(nav / month - 1, 4),
                "totalrate", n(nav - 1, 4), "rank", rank(p), "choosed", chosen == null ? 0L : chosen.created,
                "strategy", p.strategy, "explain", p.explain, "suggest", p.suggest, "created", p.created,
                "user", userJson(users.get(p.user), viewer),
                "count", o("reallocs", p.reallocs.size(), "reallocstocks", reallocStocks, "stocks", a.shares.size(),
                        "returns", last - p.day0 + 1, "comments", countComments("portfolio", p.id), "chooses", choosers(p)));
        if (detail) {
            Market.Sec index = market.secs.get(1000001);
            m.put("ratio", n(nav - 1 - (index.c[last] / index.c[p.day0] - 1), 4));
            m.put("expiry", Math.max(0, p.days - (last - p.day0)));
            List<Map<String, Object>> stocks = new ArrayList<>();
            for (Map.Entry<Integer, Double> e : a.shares.entrySet()) {
                Market.Sec s = market.secs.get(e.getKey());
                stocks.add(o("id", s.id, "stock", market.stockJson(s), "price", n(market.price(s), 2),
                        "share", n(e.getValue(), 6), "ratio", n(e.getValue() * market.price(s) / nav, 4)));
            }
            m.put("stocks", stocks);
        }
        return m;
    }

    // ---- virtual account --------------------------------------------------------------------

    static final class Stats {
        double cash;
        double totalassets;
        double totalreturn;
        double totalreturnrate;
        double dayreturn;
        double day5return;
        double monthreturn;
        double winrate;
        double holdDays;
        final Map<Integer, double[]> holdings = new LinkedHashMap<>();
    }

    List<Order> filled(int user) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.user == user && "trade".equals(o.state)) {
                list.add(o);
            }
        }
        list.sort((a, b) -> a.day != b.day ? a.day - b.day : Long.compare(a.traded, b.traded));
        return list;
    }

    /** Cash and holdings {shares, cost, open day} after the trades up to a day, valued at its close. */
    Stats replay(int user, int day) {
        Stats s = new Stats();
        s.cash = INITIAL_FUNDS;
        int wins = 0;
        int sells = 0;
        double held = 0;
        for (Order o : filled(user)) {
            if (o.day > day) {
                break;
            }
            double amount = o.tradeprice * o.num;
            double[] h = s.holdings.computeIfAbsent(o.stock, k -> new double[]{0, 0, o.day});
            if ("buy".equals(o.type)) {
                s.cash -= amount + o.commission;
                if (h[0] == 0) {
                    h[2] = o.day;
                }
                h[0] += o.num;
                h[1] += amount + o.commission;
            } else {
                s.cash += amount - o.commission - o.tax;
                double avg = h[1] / h[0];
                wins += o.tradeprice > avg ? 1 : 0;
                sells++;
                held += o.day - h[2];
                h[1] -= avg * o.num;
                h[0] -= o.num;
                if (h[0] <= 0) {
                    s.holdings.remove(o.stock);
                }
            }
        }
        s.totalassets = s.cash;
        for (Map.Entry<Integer, double[]> e : s.holdings.entrySet()) {
            s.totalassets += e.getValue()[0] * market.close(market.secs.get(e.getKey()), day);
        }
        s.winrate = sells == 0 ? 0 : wins / (double) sells;
        s.holdDays = sells == 0 ? 0 : held / sells;
        return s;
    }

    Stats accountStats(int user) {
        int last = market.last;
        int day0 = accountDay.getOrDefault(user, last);
        Stats s = replay(user, last);
        s.totalreturn = s.totalassets - INITIAL_FUNDS;
        s.totalreturnrate = s.totalreturn / INITIAL_FUNDS;
        s.dayreturn = s.totalassets - (last > day0 ? replay(user, last - 1).totalassets : INITIAL_FUNDS);
        s.day5return = s.totalassets - (last - 5 >= day0 ? replay(user, last - 5).totalassets : INITIAL_FUNDS);
        s.monthreturn = s.totalassets - (last - 20 >= day0 ? replay(user, last - 20).totalassets : INITIAL_FUNDS);
        return s;
    }

    Map<String, Object> vaccountSummary(int user) {
        Stats s = accountStats(user);
        return o("id", user, "winrate", n(s.winrate, 4), "day5return", n(s.day5return, 2), "monthreturn", n(s.monthreturn, 2),
                "dayreturn", n(s.dayreturn, 2), "totalreturn", n(s.totalreturn, 2), "totalreturnrate", n(s.totalreturnrate, 4));
    }

    // ---- community --------------------------------------------------------------------------

    Trend trend(User u, String type, int dataId, String title, String content, Map<String, Object> body) {
        Trend t = new Trend();
        t.id = next("trend");
        t.user = u.id;
        t.type = type;
        t.dataId = dataId;
        t.title = title;
        t.content = content;
        t.created = now();
        t.body = body;
        trends.put(t.id, t);
        return t;
    }

    Map<String, Object> trendJson(Trend t, User viewer) {
        Map<String, Object> body = new LinkedHashMap<>(t.body);
        body.putIfAbsent("title", t.title);
        body.putIfAbsent("content", t.content);
        body.putIfAbsent("id", t.dataId);
        return o("id", t.id, "type", t.type, "data_id", String.valueOf(t.dataId), "created", t.created,
                "title", t.title, "content", t.content, "user", userJson(users.get(t.user), viewer), "body", body);
    }

    Map<String, Object> topicJson(Topic t, User viewer, boolean content) {
        int rewardCount = 0;
        for (Reward r : rewards) {
            rewardCount += "topic".equals(r.kind) && r.dataId == t.id ? 1 : 0;
        }
        String plain = t.content.replaceAll("<[^>]*>", "");
        Map<String, Object> m = o("id", t.id, "type", t.type, "title", t.title, "created", t.created,
                "summary", plain.length() > 60 ? plain.substring(0, 60) : plain,
                "cover", fileJson(t.cover), "user", userJson(users.get(t.user), viewer),
                "count", o("hits", t.hits, "comments", countComments("topic", t.id), "rewards", rewardCount));
        if (content) {
            m.put("content", t.content);
        }
        return m;
    }

    Map<String, Object> commentJson(Comment c, User viewer) {
        Map<String, Object> m = o("id", c.id, "content", c.content, "created", c.created, "anonymous", c.anonymous,
                "type", c.type, "data_id", c.dataId, "user", userJson(users.get(c.user), viewer));
        Comment parent = comments.get(c.parent);
        if (parent != null) {
            m.put("parent", o("id", parent.id, "content", parent.content, "created", parent.created,
                    "anonymous", parent.anonymous, "user", userJson(users.get(parent.user), viewer)));
        }
        return m;
    }

    // ---- messages ---------------------------------------------------------------------------

    Group group(String type, String name) {
        Group g = new Group();
        g.id = next("group");
        g.type = type;
        g.name = name;
        groups.put(g.id, g);
        return g;
    }

    Member member(Group g, User u, int other, String title) {
        Member m = new Member();
        m.id = next("member");
        m.group = g.id;
        m.user = u.id;
        m.other = other;
        m.title = title;
        m.updated = now();
        // a newcomer to a group that already has posts (公告) sees the latest one in the list
        for (Message msg : messages) {
            if (msg.group == g.id) {
                m.summary = String.valueOf(msg.body.containsKey("content") ? msg.body.get("content") : msg.body.get("title"));
            }
        }
        members.put(m.id, m);
        return m;
    }

    Member memberOf(int group, int user) {
        for (Member m : members.values()) {
            if (m.group == group && m.user == user) {
                return m;
            }
        }
        return null;
    }

    /** Posts to a group: every other member gets the summary and one more unread. */
    Message post(int group, User from, String type, String name, Map<String, Object> body) {
        Message msg = new Message();
        msg.id = next("message");
        msg.group = group;
        msg.user = from.id;
        msg.type = type;
        msg.name = name;
        msg.created = now();
        msg.body = body;
        messages.add(msg);
        Object summary = body.containsKey("content") ? body.get("content") : body.get("title");
        for (Member m : members.values()) {
            if (m.group == group) {
                m.summary = String.valueOf(summary);
                m.updated = msg.created;
                m.badge += m.user == from.id ? 0 : 1;
            }
        }
        return msg;
    }

    /** A reminder in a user's 提醒 group. */
    void remind(int user, User from, String title, String content) {
        if (user == from.id) {
            return;
        }
        for (Member m : members.values()) {
            if (m.user == user && "remind".equals(groups.get(m.group).type)) {
                post(m.group, from, "remind", from.name, o("title", title, "summary", content, "content", content));
            }
        }
    }

    // ---- seed -------------------------------------------------------------------------------

    /** Pictures, the update package, and the users, portfolios, trades and topics in market.txt. */
    void seed() {
        defaultAvatar = addFile(new StoredFile("avatar.png", "image/png", png(96, 96, 0x9fb8d8, 0x4a6fa5)));
        defaultCover = addFile(new StoredFile("cover.png", "image/png", png(240, 135, 0xf6c177, 0xd9534f)));
        byte[] pkg = "stock app update package 1.1 (stand-in)\n".getBytes(StandardCharsets.UTF_8);
        updateFile = addFile(new StoredFile("stock-1.1.apk", "application/vnd.android.package-archive", pkg));
        notifyGroup = group("notify", "公告").id;
        int last = market.last;
        Map<String, User> byKey = new HashMap<>();
        int bannerColor = 0;
        for (String[] f : market.seeds) {
            switch (f[0]) {
                case "user": {
                    User u = createUser(f[2], f[3], last - Integer.parseInt(f[10]));
                    u.name = f[4];
                    u.role = f[5];
                    u.gender = f[6];
                    u.title = f[7];
                    u.company = f[8];
                    u.completed = u.created;
                    u.intro = f[11];
                    u.detail = (f[8] + " " + f[7]).trim();
                    if ("1".equals(f[9])) {
                        u.verified = u.created;
                        u.verify = o("id", u.id, "state", "pass", "result", "认证通过", "title", u.title, "company", u.company,
                                "intro", u.intro, "detail", u.detail, "file", fileJson(defaultAvatar));
                    }
                    byKey.put(f[1], u);
                    break;
                }
                case "follow":
                    follows.computeIfAbsent(byKey.get(f[1]).id, k -> new LinkedHashMap<>()).put(byKey.get(f[2]).id, now());
                    break;
                case "portfolio": {
                    Portfolio p = new Portfolio();
                    p.id = next("portfolio");
                    p.user = byKey.get(f[1]).id;
                    p.name = f[2];
                    p.type = f[3];
                    p.days = Integer.parseInt(f[4]);
                    p.day0 = last - Integer.parseInt(f[5]);
                    p.created = market.millis(p.day0);
                    p.strategy = f[6];
                    p.explain = f[7];
                    p.suggest = f[8];
                    Alloc a = new Alloc();
                    a.day = p.day0;
                    a.cash = 1;
                    List<Map<String, Object>> changes = new ArrayList<>();
                    for (String part : f[9].split(",")) {
                        String[] kv = part.split(":");
                        Market.Sec s = market.secs.get(Integer.parseInt(kv[0]));
                        double ratio = Double.parseDouble(kv[1]);
                        double price = market.close(s, p.day0);
                        a.shares.put(s.id, ratio / price);
                        a.cash -= ratio;
                        changes.add(o("stock", market.stockJson(s), "stock_id", s.id, "type", "buy", "state", "trade",
                                "price", n(price, 2), "from", n(0, 4), "to", n(ratio, 4), "describe", ""));
                    }
                    p.allocs.add(a);
                    p.reallocs.add(o("id", next("realloc"), "created", String.valueOf(p.created), "explain", "建仓", "stocks", changes));
                    portfolios.put(p.id, p);
                    break;
                }
                case "trade": {
                    Order o = new Order();
                    o.id = next("order");
                    o.user = byKey.get(f[1]).id;
                    o.day = last - Integer.parseInt(f[2]);
                    o.stock = Integer.parseInt(f[3]);
                    o.type = f[4];
                    o.num = Integer.parseInt(f[5]);
                    o.priceType = "market";
                    o.state = "trade";
                    o.tradeprice = o.delegateprice = market.close(market.secs.get(o.stock), o.day);
                    o.delegated = o.traded = market.millis(o.day) - 3_600_000;
                    double amount = o.tradeprice * o.num;
                    o.commission = Math.max(5, amount * 0.0003);
                    o.tax = "sale".equals(o.type) ? amount * 0.001 : 0;
                    orders.add(o);
                    break;
                }
                case "choose": {
                    Choice c = new Choice();
                    c.id = Integer.parseInt(f[3]);
                    c.created = now();
                    (f[2].equals("stock") ? chosenStocks : chosenPortfolios).computeIfAbsent(byKey.get(f[1]).id, k -> new LinkedHashMap<>()).put(c.id, c);
                    break;
                }
                case "topic": {
                    Topic t = new Topic();
                    t.id = next("topic");
                    t.user = byKey.get(f[1]).id;
                    t.type = f[2];
                    t.created = market.millis(last - Integer.parseInt(f[3])) - 7_200_000;
                    t.title = f[4];
                    t.content = f[5].replace("\\n", "\n");
                    t.cover = defaultCover;
                    topics.put(t.id, t);
                    break;
                }
                case "comment": {
                    Comment c = new Comment();
                    c.id = next("comment");
                    c.user = byKey.get(f[1]).id;
                    c.type = f[2];
                    c.dataId = Integer.parseInt(f[3]);
                    c.content = f[4];
                    c.created = now();
                    comments.put(c.id, c);
                    break;
                }
                case "banner": {
                    int[][] colors = {{0x2c7be5, 0x6cc3f5}, {0xe55353, 0xf5a76c}, {0x2fb380, 0xa6e3a1}, {0x8e44ad, 0xd6a2e8}};
                    int[] c = colors[bannerColor++ % colors.length];
                    int image = addFile(new StoredFile("banner" + bannerColor + ".png", "image/png", png(480, 200, c[0], c[1])));
                    boolean topic = "topic".equals(f[3]);
                    banners.add(o("id", banners.size() + 1, "place", f[1], "title", f[2], "action", f[3],
                            "summary", f[2], "created", String.valueOf(now()), "image", image,
                            "data", o("topic", topic ? f[4] : null, "url", topic ? null : f[4])));
                    break;
                }
                case "help":
                    helps.put(Integer.parseInt(f[1]), o("id", Integer.parseInt(f[1]), "title", f[2], "summary", f[3],
                            "content", f[4].replace("\\n", "\n"), "created", now(), "count", o("comments", 0)));
                    break;
                case "banned":
                    banned.addAll(java.util.Arrays.asList(f[1].split(",")));
                    break;
                case "notice":
                    post(notifyGroup, byKey.get(f[1]), "notify", byKey.get(f[1]).name,
                            o("title", f[2], "summary", f[3], "content", f[3], "cover", fileJson(defaultCover)));
                    break;
                default:
                    ApiServer.log("market.txt: unknown line kind " + f[0]);
            }
        }
    }
}
