/* Part of the stand-in for the app's HTTP API, which has no server here (see ApiServer). */
package stockapi;

import stockapi.ApiServer.ApiError;
import stockapi.ApiServer.Req;
import stockapi.ApiServer.Routes;
import stockapi.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import static stockapi.ApiServer.bad;
import static stockapi.ApiServer.err;
import static stockapi.ApiServer.o;
import static stockapi.ApiServer.page;
import static stockapi.ApiServer.paged;
import static stockapi.ApiServer.reversed;
import static stockapi.ApiServer.store;

/**
 * Part of the stand-in for the app's HTTP API (see ApiServer): accounts, verify codes, profile,
 * identity verification, follows, ranked user lists, coins and feedback.
 */
final class AccountApi {

    private AccountApi() {
    }

    /**
     * Puts every route of this part on r, each a lambda from a request to the object sent back;
     * null means no data. Handlers fail by throwing the ApiError made by err or bad. Routes that
     * call q.me() require a logged-in user, while q.user() may give null for a guest.
     */
    static void register(Routes r) {
        r.on("*", "/launch", q -> {
            // Only counts launches in the store; the request's parameters are not read.
            store.launches++;
            return null;
        });
        r.on("*", "/verify/mobile", q -> {
            store.newVerifyCode(mobile(q, false));
            return null;
        });
        r.on("*", "/verify/email", q -> {
            if (!q.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw err(8, "邮箱地址错误");
            }
            store.newVerifyCode(q.s("email"));
            return null;
        });
        r.on("*", "/user/register", AccountApi::registerUser);
        // A user is found by mobile, then the password is compared as plain text. On success the
        // login time is stamped and the session is bound to the user. The reply is the user seen
        // by himself, which is what userJson(u, u) gives.
        r.on("*", "/user/login", q -> {
            String mobile = mobile(q, true);
            User u = store.userByMobile(mobile);
            if (u == null) {
                throw bad(1001, "用户不存在");
            }
            if (!u.password.equals(q.s("password"))) {
                throw bad(1002, "密码错误");
            }
            u.login = store.now();
            q.login(u.id);
            return store.userJson(u, u);
        });
        // Checks run in a fixed order: the user must exist before the code is checked. The code is
        // removed once it matches, so it can be used only once. The session is bound to no user
        // (id 0) and remembers the mobile that /user/reset may change.
        r.on("*", "/user/forgot", q -> {
            String mobile = mobile(q, true);
            if (store.userByMobile(mobile) == null) {
                throw bad(1302, "用户不存在");
            }
            checkCode(mobile, q.s("verify"), bad(1301, "验证码错误"));
            store.verifyCodes.remove(mobile);
            q.login(0).resetMobile = mobile;
            return null;
        });
        r.on("*", "/user/reset", q -> {
            // Allows only a session that has just passed /user/forgot. resetMobile is cleared
            // after one reset, so each new password needs a new verification.
            if (q.session == null || q.session.resetMobile == null) {
                throw bad(1401, "请先验证");
            }
            if (q.s("password").isEmpty()) {
                throw bad(1400, "密码不能为空");
            }
            store.userByMobile(q.session.resetMobile).password = q.s("password");
            q.session.resetMobile = null;
            return null;
        });
        r.on("*", "/user/password", q -> {
            User u = q.me();
            if (!u.password.equals(q.s("current"))) {
                throw bad(1601, "当前密码错误");
            }
            if (q.s("password").isEmpty()) {
                throw bad(1600, "密码不能为空");
            }
            u.password = q.s("password");
            return store.userJson(u, u);
        });
        // A name is required, while the avatar is optional. The completed timestamp is set even
        // when no file is sent.
        r.on("*", "/user/complete", q -> {
            User u = q.me();
            if (q.s("name").isEmpty()) {
                throw err(1500, "昵称不能为空");
            }
            u.name = q.s("name");
            if (q.files.containsKey("avatar")) {
                u.avatar = store.addFile(q.files.get("avatar"));
            }
            u.completed = store.now();
            return store.userJson(u, u);
        });
        r.on("*", "/user/name", q -> {
            User u = q.me();
            if (q.s("name").isEmpty()) {
                throw err(1501, "昵称不能为空");
            }
            u.name = q.s("name");
            return store.userJson(u, u);
        });
        r.on("*", "/user/gender", q -> {
            User u = q.me();
            // the app sends male / female (UserDataActivity); the profile shows 男 / 女
            String gender = Map.of("male", "男", "female", "女", "男", "男", "女", "女").get(q.s("gender"));
            if (gender == null) {
                throw err(1502, "性别只能是男或女");
            }
            u.gender = gender;
            return store.userJson(u, u);
        });
        r.on("*", "/user/avatar", q -> {
            User u = q.me();
            if (!q.files.containsKey("avatar")) {
                throw err(1503, "请选择头像");
            }
            u.avatar = store.addFile(q.files.get("avatar"));
            return store.userJson(u, u);
        });
        r.on("*", "/user/bind/mobile", q -> {
            User u = q.me();
            String mobile = mobile(q, true);
            // The code is checked before ownership, and removed only when binding succeeds. A
            // mobile already bound to this user gets 2003, while one bound to anyone else gets
            // 2001.
            checkCode(mobile, q.s("verify"), bad(2002, "验证码错误"));
            User other = store.userByMobile(mobile);
            if (other == u) {
                throw bad(2003, "已经绑定过了");
            }
            if (other != null) {
                throw bad(2001, "帐号被别人使用了");
            }
            u.mobile = mobile;
            store.verifyCodes.remove(mobile);
            return store.userJson(u, u);
        });
        r.on("*", "/user/bind/email", q -> {
            User u = q.me();
            String email = q.s("email");
            // The same order is kept as for mobiles. The user's own address is caught by the
            // equality check above, before the loop over all users, which includes him.
            checkCode(email, q.s("verify"), err(2102, "验证码错误"));
            if (email.equals(u.email)) {
                throw err(2103, "已经绑定过了");
            }
            for (User other : store.users.values()) {
                if (email.equals(other.email)) {
                    throw err(2101, "邮箱已被别人使用了");
                }
            }
            u.email = email;
            store.verifyCodes.remove(email);
            return store.userJson(u, u);
        });
        // Gives the stored verify object of user n. It may be null for a user who never verified.
        r.on("GET", "/user/verify/{n}", q -> user(q.var(0)).verify);
        r.on("POST", "/user/verify", q -> {
            User u = q.me();
            // Timestamps double as flags here: a verified value other than 0 means done. Title and
            // company keep their old values when not sent.
            if (u.verified != 0) {
                throw err(3301, "已经认证过了");
            }
            if (q.s("intro").isEmpty() || q.s("detail").isEmpty()) {
                throw err(3300, "请填写认证信息");
            }
            if (!q.files.containsKey("file")) {
                throw err(3302, "文件保存失败");
            }
            int file = store.addFile(q.files.get("file"));
            u.title = q.has("title") ? q.s("title") : u.title;
            u.company = q.has("company") ? q.s("company") : u.company;
            u.intro = q.s("intro");
            u.detail = q.s("detail");
            u.verified = store.now();
            // The record is built once and stored on the user. Both this POST and the GET above
            // return that same record.
            u.verify = o("id", u.id, "state", "pass", "result", "认证通过", "title", u.title, "company", u.company,
                    "intro", u.intro, "detail", u.detail, "file", store.fileJson(file));
            return u.verify;
        });
        r.on("GET", "/user/{n}", q -> store.userJson(user(q.var(0)), q.user()));

        r.on("*", "/fan/follow", q -> {
            User me = q.me();
            // A missing user_id becomes -1 and goes through user(), which throws 1001 for any id
            // not in store.users.
            User target = user(q.i("user_id", -1));
            if (target == me) {
                throw err(2702, "您不能关注自己");
            }
            // The follows map is keyed by follower id, then by followed id, with the follow time
            // as value. LinkedHashMap keeps insertion order, and follows() relies on that when it
            // reverses the list to put the newest first.
            Map<Integer, Long> mine = store.follows.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
            if (mine.containsKey(target.id)) {
                throw err(2704, "已经关注过了");
            }
            mine.put(target.id, store.now());
            store.remind(target.id, me, "新的粉丝", me.name + " 关注了你");
            return null;
        });
        r.on("*", "/fan/cancel", q -> {
            User me = q.me();
            // Both users are looked up before removal, so an unknown id gives 1001 rather than
            // 2703.
            User target = user(q.i("user_id", -1));
            if (store.follows.getOrDefault(me.id, Map.of()).remove(target.id) == null) {
                throw err(2703, "还没有关注");
            }
            return null;
        });
        // Does double duty. With user_id it only answers whether the caller follows that user,
        // failing with 2701 if not. Without user_id it lists the caller's follows, like the "*"
        // route below.
        r.on("POST", "/fan/follow/user", q -> {
            if (!q.has("user_id")) {
                return follows(q);
            }
            if (!store.follows(q.me(), q.i("user_id", -1))) {
                throw bad(2701, "未关注");
            }
            return null;
        });
        r.on("*", "/fan/follow/user", AccountApi::follows);
        r.on("*", "/fan/fan/user", q -> {
            User me = q.me();
            List<Map<String, Object>> items = new ArrayList<>();
            // Fans are not indexed, so every follower's map is scanned for the caller's id.
            for (Map.Entry<Integer, Map<Integer, Long>> e : store.follows.entrySet()) {
                Long at = e.getValue().get(me.id);
                if (at != null) {
                    items.add(o("id", e.getKey(), "created", at, "fan", store.flatUser(store.users.get(e.getKey()))));
                }
            }
            // Sorting on the negated time puts the newest first: times 5 and 9 give keys -5 and
            // -9, so 9 comes first.
            items.sort(Comparator.comparing(m -> -(Long) m.get("created")));
            return o("items", page(items, q), "paged", paged(q.limit(), q.offset(), items.size()));
        });

        // Each ranking is a filter and a score passed to users(). For example, person
        // recommendations keep role "person" and rank by total return rate, while organ ones keep
        // every other role and rank by fan count.
        r.on("*", "/user/recommend/person", q -> users(q, u -> "person".equals(u.role), u -> store.accountStats(u.id).totalreturnrate));
        r.on("*", "/user/recommend/organ", q -> users(q, u -> !"person".equals(u.role), u -> store.fans(u.id)));
        r.on("*", "/user/totalreturn/person", q -> users(q, AccountApi::trades, u -> store.accountStats(u.id).totalreturnrate));
        r.on("*", "/user/fan/user", q -> users(q, u -> true, u -> store.fans(u.id)));
        r.on("*", "/user/win/person", q -> users(q, AccountApi::trades, u -> store.accountStats(u.id).winrate));
        r.on("*", "/user/day5return/person", q -> users(q, AccountApi::trades, u -> store.accountStats(u.id).day5return));
        r.on("*", "/user/monthreturn/person", q -> users(q, AccountApi::trades, u -> store.accountStats(u.id).monthreturn));
        r.on("*", "/user/big/person", q -> users(q, u -> u.verified != 0, u -> store.fans(u.id)));

        r.on("*", "/coin/balance", q -> o("balance", store.coins(q.me().id)));
        r.on("*", "/coin/user", q -> {
            User me = q.me();
            List<Map<String, Object>> list = new ArrayList<>();
            // Newest first. The type parameter filters on c.type, while the reply's "type" field
            // carries c.kind.
            for (Store.Coin c : reversed(store.coins)) {
                if (c.user == me.id && (!q.has("type") || q.s("type").equals(c.type))) {
                    list.add(o("id", c.id, "explain", c.explain, "created", c.created, "number", c.number,
                            "balance", c.balance, "type", c.kind));
                }
            }
            return o("coins", page(list, q), "paged", paged(q.limit(), q.offset(), list.size()));
        });
        // Guests may send feedback; they are stored with user 0 and logged as guest.
        r.on("*", "/feedback", q -> {
            if (q.s("content").isEmpty()) {
                throw err(3501, "请输入反馈内容");
            }
            User u = q.user();
            store.feedback.add(o("user", u == null ? 0 : u.id, "content", q.s("content"), "created", store.now()));
            ApiServer.log("feedback from " + (u == null ? "guest" : u.name) + ": " + q.s("content"));
            return null;
        });
    }

    /**
     * Checks run in order: mobile format, password, mobile unused, then code. Format and
     * empty-password errors share code 1100. The code is removed only after the user has been
     * created.
     */
    private static Object registerUser(Req q) throws ApiError {
        String mobile = q.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw err(1100, "手机号码错误");
        }
        if (q.s("password").isEmpty()) {
            throw err(1100, "密码不能为空");
        }
        if (store.userByMobile(mobile) != null) {
            throw err(1102, "手机号已经被使用了");
        }
        checkCode(mobile, q.s("verify"), err(1101, "验证码错误"));
        User u = store.createUser(mobile, q.s("password"), store.market.last);
        store.verifyCodes.remove(mobile);
        // The inviter code is matched case-insensitively against every other user. Each match gets
        // 20 coins and a reminder, and u.inviter ends as the last match found.
        for (User inviter : store.users.values()) {
            if (inviter != u && inviter.code.equalsIgnoreCase(q.s("inviter"))) {
                u.inviter = inviter.id;
                store.coin(inviter, 20, "邀请奖励", "invite");
                store.remind(inviter.id, u, "邀请成功", u.name + " 接受了你的邀请");
            }
        }
        // The welcome reminder names as sender whichever user store.users yields first.
        store.remind(u.id, store.users.values().iterator().next(), "欢迎", "欢迎加入，注册奖励 100 金币已到账");
        u.login = store.now();
        q.login(u.id);
        return store.userJson(u, u);
    }

    /** The mobile parameter; code 8 when it is not a mobile number (status 400 when asked). */
    private static String mobile(Req q, boolean failure) throws ApiError {
        String mobile = q.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw failure ? bad(8, "手机号码错误") : err(8, "手机号码错误");
        }
        return mobile;
    }

    /**
     * The code must equal the one stored for this mobile or email. An address that was never sent
     * a code fails the same way, and the caller's prebuilt error is thrown.
     */
    private static void checkCode(String address, String code, ApiError wrong) throws ApiError {
        String sent = store.verifyCodes.get(address);
        if (sent == null || !sent.equals(code)) {
            throw wrong;
        }
    }

    /**
     * Shared lookup for ids taken from requests; an unknown id gives code 1001.
     */
    static User user(int id) throws ApiError {
        User u = store.users.get(id);
        if (u == null) {
            throw err(1001, "用户不存在");
        }
        return u;
    }

    private static boolean trades(User u) {
        // A user counts as trading once store.filled lists at least one entry for him. The
        // return-based rankings list only such users.
        return !store.filled(u.id).isEmpty();
    }

    private static Object follows(Req q) throws ApiError {
        User me = q.me();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : store.follows.getOrDefault(me.id, Map.of()).entrySet()) {
            items.add(o("id", e.getKey(), "created", e.getValue(), "follow", store.flatUser(store.users.get(e.getKey()))));
        }
        // The insertion-ordered follows are reversed so the newest comes first. The paged total is
        // the full count, not the page size.
        return o("items", page(reversed(items), q), "paged", paged(q.limit(), q.offset(), items.size()));
    }

    /** A ranked user list (TotalreturnPerson, IncomeInfo, HotOrganInfo all read users + paged). */
    private static Object users(Req q, java.util.function.Predicate<User> keep, ToDoubleFunction<User> score) {
        List<User> list = new ArrayList<>();
        for (User u : store.users.values()) {
            if (keep.test(u)) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparingDouble(score).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : page(list, q)) {
            out.add(store.userJson(u, q.user()));
        }
        return o("users", out, "paged", paged(q.limit(), q.offset(), list.size()));
    }
}
