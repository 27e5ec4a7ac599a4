/* Part of the stand-in for the app's HTTP API, which has no server here (see ApiServer). */
package stockapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stockapi.ApiServer.ApiError;
import stockapi.ApiServer.Req;
import stockapi.ApiServer.Routes;
import stockapi.Market.Sec;
import stockapi.Store.Choice;
import stockapi.Store.Order;
import stockapi.Store.Portfolio;
import stockapi.Store.User;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stockapi.ApiServer.bad;
import static stockapi.ApiServer.err;
import static stockapi.ApiServer.n;
import static stockapi.ApiServer.o;
import static stockapi.ApiServer.page;
import static stockapi.ApiServer.paged;
import static stockapi.ApiServer.reversed;
import static stockapi.ApiServer.store;

/**
 * Part of the stand-in for the app's HTTP API (see ApiServer): stocks and quotes, watchlists,
 * portfolios, and the virtual account with its orders.
 */
final class TradeApi {

    private TradeApi() {
    }

    static void register(Routes r) {
        Market m = store.market;
        r.on("*", "/stock", q -> {
            Sec s = sec(q.s("code"), q.i("mkt", 0));
            User me = q.user();
            Choice c = me == null ? null : store.chosenStocks.getOrDefault(me.id, Map.of()).get(s.id);
            int holders = 0;
            for (Portfolio p : store.livePortfolios()) {
                holders += store.current(p).shares.containsKey(s.id) ? 1 : 0;
            }
            return o("id", s.id, "code", s.code, "name", s.name, "mkt", String.valueOf(s.mkt), "delflg", 0,
                    "Sec_type", s.index ? 4 : 1, "Sec_stype", s.index ? 401 : 101, "choosed", c == null ? 0L : c.created,
                    "count", o("portfolios", holders, "follows", watchers(s.id), "comments", store.countComments("stock", s.id)));
        });
        r.on("*", "/quotes/current", q -> m.quote(sec(q.s("scrtcode"), q.i("scrtmkt", 0))));
        r.on("*", "/quotes/kline", q -> m.kline(sec(q.s("scrtcode"), q.i("scrtmkt", 0)), q.s("enddate"),
                q.i("zone", 0), Math.max(1, q.i("limit", 50))));
        r.on("*", "/quotes/stockranking/section", q -> ranks(m.ranking(q.i("id", -1), q.i("order", 1)), q));
        r.on("*", "/quotes/stockranking", q -> ranks(m.ranking(0, q.i("order", 1)), q));
        r.on("*", "/quotes/newshareranking", q -> ranks(m.newShares(), q));
        r.on("*", "/quotes/sectionranking", q -> page(m.sectorRanking(q.i("order", 1)), q));
        r.on("*", "/quotes/benchmarkindex", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Sec s : m.indexes()) {
                list.add(m.rankJson(s));
            }
            return list;
        });
        r.on("*", "/quotes/stock/news/content", q -> newsContent(q, "news", 3022, "未找到该新闻"));
        r.on("*", "/quotes/stock/announcement/content", q -> newsContent(q, "announce", 3021, "未找到该公告"));
        r.on("*", "/quotes/stock/news", q -> o("news", newsList(q, "news")));
        r.on("*", "/quotes/stock/announcement", q -> o("announce", newsList(q, "announce")));
        r.on("*", "/stock/search", q -> {
            String key = q.s("keyword");
            List<Sec> list = new ArrayList<>();
            for (Sec s : m.secs.values()) {
                boolean type = !q.has("sec_type") && !q.has("sec_stype") || !s.index;
                if (type && (s.code.contains(key) || s.name.contains(key))) {
                    list.add(s);
                }
            }
            list.sort(Comparator.comparing((Sec s) -> !s.code.startsWith(key) && !s.name.startsWith(key)));
            return stockGroup(list, q);
        });
        r.on("*", "/stock/recommend", q -> {
            List<Sec> list = m.stocks();
            list.sort(Comparator.comparingDouble((Sec s) -> -(watchers(s.id) * 1e13 + s.a[m.last])));
            return stockGroup(list, q);
        });

        r.on("GET", "/choose/stock/user", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Choice c : chosen(store.chosenStocks, q.me())) {
                Sec s = m.secs.get(c.id);
                list.add(o("id", s.id, "code", s.code, "name", s.name, "market_id", String.valueOf(s.mkt),
                        "chng_pct", n(m.change(s), 4).toPlainString(), "tclose", n(m.price(s), 2).toPlainString(),
                        "count", o("portfolios", 0, "follows", watchers(s.id), "comments", store.countComments("stock", s.id))));
            }
            return o("stocks", page(list, q), "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("POST", "/choose/stock/user", q -> {
            User me = q.me();
            Sec s = stock(q.i("stock_id", -1));
            Map<Integer, Choice> mine = store.chosenStocks.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
            if (mine.containsKey(s.id)) {
                throw err(2511, "已经自选过了");
            }
            mine.put(s.id, choice(s.id));
            store.trend(me, "choose.stock", s.id, "关注了股票 " + s.name, s.name + "(" + s.code + ")", o("stock", m.stockJson(s)));
            return null;
        });
        r.on("DELETE", "/choose/stock/user", q -> {
            Sec s = stock(q.i("stock_id", -1));
            if (store.chosenStocks.getOrDefault(q.me().id, Map.of()).remove(s.id) == null) {
                throw err(2512, "该股票未自选");
            }
            return null;
        });
        r.on("*", "/choose/stock/top", q -> {
            Sec s = stock(q.i("stock_id", -1));
            Choice c = store.chosenStocks.getOrDefault(q.me().id, Map.of()).get(s.id);
            if (c == null) {
                throw err(2512, "该股票未自选");
            }
            c.top = store.now();
            return null;
        });
        r.on("GET", "/choose/portfolio/user", q -> {
            List<Object> list = new ArrayList<>();
            for (Choice c : chosen(store.chosenPortfolios, q.me())) {
                Portfolio p = store.portfolios.get(c.id);
                if (!p.delisted) {
                    list.add(store.portfolioJson(p, q.user(), false));
                }
            }
            return o("portfolios", page(list, q), "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("POST", "/choose/portfolio/user", q -> {
            User me = q.me();
            Portfolio p = portfolio(q.i("portfolio_id", -1));
            Map<Integer, Choice> mine = store.chosenPortfolios.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
            if (mine.containsKey(p.id)) {
                throw err(2611, "已经关注过了");
            }
            mine.put(p.id, choice(p.id));
            store.trend(me, "choose.portfolio", p.id, "关注了组合 " + p.name, p.name, o("portfolio", store.portfolioJson(p, null, false)));
            return null;
        });
        r.on("DELETE", "/choose/portfolio/user", q -> {
            Portfolio p = portfolio(q.i("portfolio_id", -1));
            if (store.chosenPortfolios.getOrDefault(q.me().id, Map.of()).remove(p.id) == null) {
                throw err(2612, "该组合未自选");
            }
            return null;
        });
        r.on("*", "/choose/portfolio/top", q -> {
            Portfolio p = portfolio(q.i("portfolio_id", -1));
            Choice c = store.chosenPortfolios.getOrDefault(q.me().id, Map.of()).get(p.id);
            if (c == null) {
                throw err(2612, "该组合未自选");
            }
            c.top = store.now();
            return null;
        });

        registerPortfolios(r);
        registerAccount(r);
    }

    private static void registerPortfolios(Routes r) {
        Market m = store.market;
        r.on("*", "/portfolio/create", TradeApi::createPortfolio);
        r.on("*", "/portfolio/recommend", q -> {
            List<Portfolio> list = store.livePortfolios();
            list.sort(Comparator.comparingDouble((Portfolio p) -> -(store.choosers(p) * 1e6 + store.value(p, m.last))));
            return o("portfolios", portfolios(page(list, q), q), "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("*", "/portfolio/search", q -> {
            List<Portfolio> list = new ArrayList<>();
            for (Portfolio p : store.livePortfolios()) {
                String key = q.s("keyword");
                if (p.name.contains(key) || String.format("ZH%06d", p.id).contains(key.toUpperCase()) || store.users.get(p.user).name.contains(key)) {
                    list.add(p);
                }
            }
            return o("portfolios", portfolios(page(list, q), q), "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("*", "/portfolio/filter", q -> filter(q, q.i("days", -1)));
        r.on("*", "/portfolio/days/{n}", q -> filter(q, q.var(0)));
        r.on("GET", "/portfolio/user/{n}", q -> {
            User owner = AccountApi.user(q.var(0));
            List<Portfolio> list = new ArrayList<>();
            for (Portfolio p : reversed(store.livePortfolios())) {
                if (p.user == owner.id) {
                    list.add(p);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Portfolio p : page(list, q)) {
                out.add(store.portfolioJson(p, q.user(), true));
            }
            return o("user", store.userJson(owner, q.user()), "portfolios", out, "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("GET", "/portfolio/realloc/{n}", q -> {
            Portfolio p = portfolio(q.var(0));
            return o("reallocs", page(p.reallocs, q), "paged", paged(q.limit(), q.offset(), p.reallocs.size()));
        });
        r.on("POST", "/portfolio/realloc/{n}", q -> {
            Portfolio p = own(q, q.var(0), true);
            if ("standard".equals(p.type)) {
                throw bad(2604, "标准组合不能调仓");
            }
            Map<Integer, Double> ratios = ratios(q.s("stocks"));
            Map<Integer, Double> after = new LinkedHashMap<>();
            double v = store.value(p, m.last);
            for (Map.Entry<Integer, Double> e : store.current(p).shares.entrySet()) {
                after.put(e.getKey(), e.getValue() * m.price(m.secs.get(e.getKey())) / v);
            }
            after.putAll(ratios);
            if (after.values().stream().mapToDouble(Double::doubleValue).sum() > 1.0001) {
                throw bad(3603, "持股比例异常");
            }
            store.reallocate(p, ratios, q.s("explain"));
            User me = q.me();
            store.trend(me, "portfolio.realloc", p.id, "调仓了组合 " + p.name, q.s("explain"),
                    o("portfolio", store.portfolioJson(p, null, false), "realloc", p.reallocs.get(0)));
            for (Map.Entry<Integer, Map<Integer, Choice>> e : store.chosenPortfolios.entrySet()) {
                if (e.getValue().containsKey(p.id)) {
                    store.remind(e.getKey(), me, "组合调仓", me.name + " 调仓了组合 " + p.name);
                }
            }
            return store.portfolioJson(p, me, true);
        });
        r.on("GET", "/portfolio/return/{n}", q -> {
            Portfolio p = portfolio(q.var(0));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int d = m.last; d >= p.day0; d--) {
                double nav = store.value(p, d);
                rows.add(o("id", d + 1, "created", m.millis(d), "nav", n(nav, 4), "totalrate", n(nav - 1, 4),
                        "dayrate", n(nav / store.value(p, Math.max(p.day0, d - 1)) - 1, 4),
                        "monthrate", n(nav / store.value(p, Math.max(p.day0, d - 20)) - 1, 4)));
            }
            return o("returns", page(rows, q), "paged", paged(q.limit(), q.offset(), rows.size()),
                    "portfolio", o("id", p.id, "created", p.created, "code", String.format("ZH%06d", p.id), "name", p.name));
        });
        r.on("*", "/portfolio/delist/{n}", q -> {
            own(q, q.var(0), false).delisted = true;
            return null;
        });
        r.on("GET", "/portfolio/{n}", q -> store.portfolioJson(portfolio(q.var(0)), q.user(), true));
    }

    private static Object createPortfolio(Req q) throws ApiError {
        User me = q.me();
        String name = q.s("name");
        String type = q.s("type");
        if (name.isEmpty() || !type.matches("normal|standard")) {
            throw bad(3600, "组合创建失败");
        }
        for (Portfolio p : store.livePortfolios()) {
            if (p.user == me.id && p.name.equals(name)) {
                throw bad(3601, "已经存在同名组合了");
            }
        }
        Map<Integer, Double> ratios = ratios(q.s("stocks"));
        ratios.values().removeIf(v -> v <= 0);
        if ("standard".equals(type) && ratios.isEmpty()) {
            throw bad(3602, "股票信息异常");
        }
        if (ratios.values().stream().mapToDouble(Double::doubleValue).sum() > 1.0001) {
            throw bad(3603, "持股比例异常");
        }
        Portfolio p = new Portfolio();
        p.id = store.next("portfolio");
        p.user = me.id;
        p.name = name;
        p.type = type;
        p.days = Math.max(0, q.i("days", 0));
        p.day0 = store.market.last;
        p.created = store.now();
        p.strategy = q.s("strategy");
        p.explain = q.s("explain");
        p.suggest = q.s("suggest");
        Store.Alloc cash = new Store.Alloc();
        cash.day = p.day0;
        cash.cash = 1;
        p.allocs.add(cash);
        if (!ratios.isEmpty()) {
            store.reallocate(p, ratios, "建仓");
        }
        store.portfolios.put(p.id, p);
        store.trend(me, "portfolio.create", p.id, "创建了组合 " + p.name, p.explain, o("portfolio", store.portfolioJson(p, null, false)));
        return store.portfolioJson(p, me, true);
    }

    /** [{"ratio":0.3,"stock":600915}] (or "stock_id"); ratios above 1 are read as percents. */
    private static Map<Integer, Double> ratios(String json) throws ApiError {
        Map<Integer, Double> out = new LinkedHashMap<>();
        if (json.isEmpty()) {
            return out;
        }
        try {
            for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonElement id = item.has("stock") ? item.get("stock") : item.get("stock_id");
                double ratio = item.get("ratio").getAsDouble();
                ratio = ratio > 1 ? ratio / 100 : ratio;
                Sec s = store.market.secs.get(id.getAsInt());
                if (s == null || s.index) {
                    if (ratio > 0) {
                        throw bad(3602, "股票信息异常");
                    }
                    continue;
                }
                if (ratio < 0) {
                    throw bad(3603, "持股比例异常");
                }
                out.put(s.id, ratio);
            }
        } catch (RuntimeException e) {
            throw bad(3602, "股票信息异常");
        }
        return out;
    }

    private static Object filter(Req q, int days) {
        List<Portfolio> list = new ArrayList<>();
        for (Portfolio p : store.livePortfolios()) {
            if ((days <= 0 || p.days == days) && (!q.has("type") || q.s("type").equals(p.type))) {
                list.add(p);
            }
        }
        int last = store.market.last;
        list.sort(Comparator.comparingDouble((Portfolio p) -> "choose".equals(q.s("order")) ? -store.choosers(p) : -store.value(p, last)));
        return o("portfolios", portfolios(page(list, q), q), "paged", paged(q.limit(), q.offset(), list.size()));
    }

    private static List<Object> portfolios(List<Portfolio> list, Req q) {
        List<Object> out = new ArrayList<>();
        for (Portfolio p : list) {
            out.add(store.portfolioJson(p, q.user(), false));
        }
        return out;
    }

    // ---- virtual account --------------------------------------------------------------------

    private static void registerAccount(Routes r) {
        Market m = store.market;
        r.on("*", "/vaccount/balance", q -> {
            User me = q.me();
            Store.Stats s = store.accountStats(me.id);
            return o("balance", n(s.cash - frozen(me.id), 2), "totalassets", n(s.totalassets, 2));
        });
        r.on("*", "/vaccount/user", q -> {
            User me = q.me();
            Store.Stats s = store.accountStats(me.id);
            List<Order> filled = store.filled(me.id);
            int better = 0;
            for (int user : store.accounts.keySet()) {
                better += store.accountStats(user).totalreturnrate > s.totalreturnrate ? 1 : 0;
            }
            int month = 0;
            for (Order o : filled) {
                month += o.day > m.last - 20 ? 1 : 0;
            }
            double holdings = s.totalassets - s.cash;
            long opened = store.accounts.get(me.id);
            return o("vaccount", o("id", me.id, "state", "normal", "created", String.valueOf(opened),
                    "balance", n(s.cash - frozen(me.id), 2), "totalassets", n(s.totalassets, 2),
                    "nav", n(s.totalassets / Store.INITIAL_FUNDS, 4), "dayreturn", n(s.dayreturn, 2),
                    "monthreturn", n(s.monthreturn, 2), "totalreturn", n(s.totalreturn, 2),
                    "totalreturnrate", n(s.totalreturnrate, 4), "winrate", n(s.winrate, 4),
                    "currentposition", n(holdings / s.totalassets, 4), "average_hangdays", (int) Math.round(s.holdDays),
                    "month_transaction_time", month, "rank", String.valueOf(better + 1),
                    "firsttransactioned", String.valueOf(filled.isEmpty() ? opened : filled.get(0).traded),
                    "recenttransactioned", String.valueOf(filled.isEmpty() ? opened : filled.get(filled.size() - 1).traded)));
        });
        r.on("*", "/vtransaction/history/return", q -> {
            User me = q.me();
            int day0 = store.accountDay.getOrDefault(me.id, m.last);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int d = m.last; d >= day0; d--) {
                double v = store.replay(me.id, d).totalassets;
                double prev = d > day0 ? store.replay(me.id, d - 1).totalassets : Store.INITIAL_FUNDS;
                rows.add(o("id", d + 1, "status", "normal", "created", m.millis(d), "user_id", me.id, "vaccount_id", me.id,
                        "totalassets", n(v, 2), "dayreturn", n(v - prev, 2), "dayrate", n(v / prev - 1, 4),
                        "day5return", n(v - (d - 5 >= day0 ? store.replay(me.id, d - 5).totalassets : Store.INITIAL_FUNDS), 2),
                        "monthreturn", n(v - (d - 20 >= day0 ? store.replay(me.id, d - 20).totalassets : Store.INITIAL_FUNDS), 2),
                        "totalreturn", n(v - Store.INITIAL_FUNDS, 2)));
            }
            return o("returns", page(rows, q), "paged", paged(q.limit(), q.offset(), rows.size()));
        });
        r.on("*", "/vtransaction/position", q -> {
            User me = q.me();
            List<Object> trades = new ArrayList<>();
            for (Order o : reversed(store.filled(me.id))) {
                trades.add(orderJson(o));
            }
            return o("all", trades.subList(0, Math.min(20, trades.size())), "delegates", orders(me, "delegate", 0, Long.MAX_VALUE),
                    "hangings", holdings(me, -1));
        });
        r.on("*", "/vtransaction/stock", q -> {
            User me = q.me();
            Sec s = stock(q.i("stock", -1));
            List<Object> list = new ArrayList<>();
            for (Order o : reversed(store.orders)) {
                if (o.user == me.id && o.stock == s.id) {
                    list.add(orderJson(o));
                }
            }
            List<Map<String, Object>> position = holdings(me, s.id);
            if (!position.isEmpty()) {
                // VPosition.price is the cost per share; a VTransaction holding's price is the latest one
                position.get(0).put("price", position.get(0).get("cost_per_stock"));
            }
            return o("vposition", position.isEmpty() ? null : position.get(0), "vtransactions", page(list, q),
                    "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("*", "/vtransaction/today/trade", q -> o("trades", orders(q.me(), "trade", today(), Long.MAX_VALUE)));
        r.on("*", "/vtransaction/today/delegate", q -> o("deals", orders(q.me(), null, today(), Long.MAX_VALUE)));
        r.on("*", "/vtransaction/history/trade", q -> {
            List<Object> list = orders(q.me(), "trade", from(q), to(q));
            return o("trades", page(list, q), "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("*", "/vtransaction/history/delegate", q -> {
            List<Object> list = orders(q.me(), null, from(q), to(q));
            return o("delegates", page(list, q), "paged", paged(q.limit(), q.offset(), list.size()));
        });
        r.on("*", "/vtransaction/buy", q -> {
            User me = q.me();
            String type = priceType(q);
            List<Order> batch = new ArrayList<>();
            try {
                JsonArray items = new JsonParser().parse(q.s("stocks")).getAsJsonArray();
                for (JsonElement e : items) {
                    JsonObject item = e.getAsJsonObject();
                    batch.add(order(me, tradable(item.get("stock").getAsInt()), "buy", type,
                            item.get("num").getAsInt(), item.get("price").getAsDouble()));
                }
            } catch (RuntimeException e) {
                throw err(3903, "证券不正确");
            }
            double need = 0;
            for (Order o : batch) {
                need += cost(o);
            }
            double cash = store.accountStats(me.id).cash - frozen(me.id);
            if (need > cash + 1e-6) {
                throw err(3902, "可用资金不足");
            }
            for (Order o : batch) {
                place(me, o);
            }
            return null;
        });
        r.on("*", "/vtransaction/sell", q -> {
            User me = q.me();
            Sec s = tradable(q.i("stock", -1));
            Order o = order(me, s, "sale", priceType(q), q.i("num", 0), q.d("price", 0));
            double[] h = store.accountStats(me.id).holdings.get(s.id);
            if (h == null || h[0] - pendingSell(me.id, s.id) < o.num) {
                throw err(3902, "可卖数量不足");
            }
            place(me, o);
            return null;
        });
        r.on("*", "/vtransaction/revoke", q -> {
            User me = q.me();
            for (Order o : store.orders) {
                if (o.id == q.i("vtransaction_id", -1) && o.user == me.id && "delegate".equals(o.state)) {
                    o.state = "revoke";
                    return null;
                }
            }
            throw err(3907, "委托不存在或已成交");
        });
    }

    private static String priceType(Req q) throws ApiError {
        if (!q.s("type").matches("current|market")) {
            throw err(3901, "虚拟交易价格类型不存在");
        }
        return q.s("type");
    }

    /** A new order; a current-price order must lie within today's limits, quantities in lots of 100 to buy. */
    private static Order order(User me, Sec s, String side, String type, int num, double price) throws ApiError {
        Market m = store.market;
        if (num <= 0 || "buy".equals(side) && num % 100 != 0) {
            throw err(3902, "委托数量不正确");
        }
        if ("current".equals(type) && (price < m.limitDown(s) - 1e-6 || price > m.limitUp(s) + 1e-6)) {
            throw err(3902, "委托价格超出涨跌停范围");
        }
        Order o = new Order();
        o.user = me.id;
        o.stock = s.id;
        o.type = side;
        o.priceType = type;
        o.num = num;
        o.delegateprice = "market".equals(type) ? m.price(s) : Market.r2(price);
        return o;
    }

    /** Buy at or above the last price, or sell at or below it, fills there; otherwise the order waits. */
    private static void place(User me, Order o) {
        Market m = store.market;
        Sec s = m.secs.get(o.stock);
        double last = m.price(s);
        o.id = store.next("order");
        o.delegated = store.now();
        o.day = m.last;
        store.orders.add(o);
        boolean fills = "market".equals(o.priceType) || ("buy".equals(o.type) ? o.delegateprice >= last : o.delegateprice <= last);
        if (!fills) {
            return;
        }
        double amount = last * o.num;
        o.state = "trade";
        o.tradeprice = last;
        o.traded = o.delegated;
        o.commission = Math.max(5, amount * 0.0003);
        o.tax = "sale".equals(o.type) ? amount * 0.001 : 0;
        boolean buy = "buy".equals(o.type);
        store.trend(me, buy ? "stock.in" : "stock.out", s.id, (buy ? "买入了 " : "卖出了 ") + s.name,
                o.num + "股，成交价 " + n(last, 2), o("stock", m.stockJson(s), "number", o.num, "price", n(last, 2), "name", s.name));
    }

    private static double cost(Order o) {
        double amount = o.delegateprice * o.num;
        return amount + Math.max(5, amount * 0.0003);
    }

    private static double frozen(int user) {
        double sum = 0;
        for (Order o : store.orders) {
            sum += o.user == user && "delegate".equals(o.state) && "buy".equals(o.type) ? cost(o) : 0;
        }
        return sum;
    }

    private static int pendingSell(int user, int stock) {
        int sum = 0;
        for (Order o : store.orders) {
            sum += o.user == user && o.stock == stock && "delegate".equals(o.state) && "sale".equals(o.type) ? o.num : 0;
        }
        return sum;
    }

    private static Map<String, Object> orderJson(Order o) {
        Sec s = store.market.secs.get(o.stock);
        boolean traded = "trade".equals(o.state);
        return o("id", o.id, "stock", store.market.stockJson(s), "stock_id", s.id, "user_id", o.user, "vaccount_id", o.user,
                "type", o.type, "state", o.state, "status", o.state, "num", o.num, "delegatenum", o.num,
                "price", n(traded ? o.tradeprice : o.delegateprice, 2), "delegateprice", n(o.delegateprice, 2),
                "delegated", String.valueOf(o.delegated), "created", String.valueOf(o.delegated),
                "tradenum", traded ? o.num : 0, "tradeprice", n(o.tradeprice, 2), "traded", traded ? String.valueOf(o.traded) : null,
                "dealed", traded ? String.valueOf(o.traded) : null, "money", n(traded ? o.tradeprice * o.num : 0, 2),
                "tax", n(o.tax, 2), "commission", n(o.commission, 2),
                "blockedfund", n("delegate".equals(o.state) && "buy".equals(o.type) ? cost(o) : 0, 2),
                "describe", ("buy".equals(o.type) ? "买入 " : "卖出 ") + s.name + " " + o.num + "股");
    }

    /** The user's orders delegated in [from, to); state null for all. */
    private static List<Object> orders(User me, String state, long from, long to) {
        List<Object> list = new ArrayList<>();
        for (Order o : reversed(store.orders)) {
            long at = "trade".equals(state) ? o.traded : o.delegated;
            if (o.user == me.id && (state == null || state.equals(o.state)) && at >= from && at < to) {
                list.add(orderJson(o));
            }
        }
        return list;
    }

    /** Current holdings (VTransaction hangings / VTransactionStock.vposition); stock -1 for all. */
    private static List<Map<String, Object>> holdings(User me, int stock) {
        Market m = store.market;
        Store.Stats st = store.accountStats(me.id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, double[]> e : st.holdings.entrySet()) {
            if (stock != -1 && stock != e.getKey()) {
                continue;
            }
            Sec s = m.secs.get(e.getKey());
            double[] h = e.getValue();
            int num = (int) h[0];
            double avg = h[1] / h[0];
            double value = num * m.price(s);
            int pending = pendingSell(me.id, s.id);
            list.add(o("id", s.id, "stock", m.stockJson(s), "stock_id", s.id, "user_id", me.id, "vaccount_id", me.id,
                    "num", num, "hangingnum", num, "soldblenum", num - pending, "delegatenum", pending,
                    "price", n(m.price(s), 2), "cost_per_stock", n(avg, 3), "current_marketvalue", n(value, 2),
                    "returnrate", n(m.price(s) / avg - 1, 4), "floatreturn", n(value - h[1], 2),
                    "percent", n(value / st.totalassets, 4), "created", String.valueOf(m.millis((int) h[2])),
                    "state", "hold", "status", "hold", "type", "buy"));
        }
        return list;
    }

    private static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long from(Req q) {
        try {
            return LocalDate.parse(q.s("fromdate")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long to(Req q) {
        try {
            return LocalDate.parse(q.s("todate")).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return Long.MAX_VALUE;
        }
    }

    // ---- shared -----------------------------------------------------------------------------

    private static Sec sec(String code, int mkt) throws ApiError {
        Sec s = store.market.byCode(code, mkt);
        if (s == null) {
            throw err(3001, "未找到该证券");
        }
        return s;
    }

    /** A stock the virtual account can trade (codes: 3901 price type, 3902 order refused, 3903 security). */
    private static Sec tradable(int id) throws ApiError {
        Sec s = store.market.secs.get(id);
        if (s == null || s.index) {
            throw err(3903, "证券不正确");
        }
        return s;
    }

    static Sec stock(int id) throws ApiError {
        Sec s = store.market.secs.get(id);
        if (s == null) {
            throw err(3001, "未找到该证券");
        }
        return s;
    }

    static Portfolio portfolio(int id) throws ApiError {
        Portfolio p = store.portfolios.get(id);
        if (p == null) {
            throw err(2601, "组合不存在");
        }
        return p;
    }

    /** The caller's live portfolio; status 400 when asked (the realloc callback reads onFailure). */
    private static Portfolio own(Req q, int id, boolean failure) throws ApiError {
        Portfolio p = portfolio(id);
        if (p.user != q.me().id || p.delisted) {
            throw failure ? bad(2602, "不是你的组合") : err(2602, "不是你的组合");
        }
        return p;
    }

    private static Choice choice(int id) {
        Choice c = new Choice();
        c.id = id;
        c.created = store.now();
        return c;
    }

    /** Pinned first (latest pin on top), then the latest added. */
    private static List<Choice> chosen(Map<Integer, Map<Integer, Choice>> all, User me) {
        List<Choice> list = new ArrayList<>(all.getOrDefault(me.id, Map.of()).values());
        list.sort(Comparator.comparingLong((Choice c) -> -c.top).thenComparingLong(c -> -c.created));
        return list;
    }

    private static int watchers(int stock) {
        int count = 0;
        for (Map<Integer, Choice> m : store.chosenStocks.values()) {
            count += m.containsKey(stock) ? 1 : 0;
        }
        return count;
    }

    private static List<Map<String, Object>> ranks(List<Sec> list, Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Sec s : page(list, q)) {
            out.add(store.market.rankJson(s));
        }
        return out;
    }

    /** AddRecommendGroup: stocks with choosed true when on the caller's watchlist. */
    private static Object stockGroup(List<Sec> list, Req q) {
        User me = q.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Sec s : page(list, q)) {
            boolean chosen = me != null && store.chosenStocks.getOrDefault(me.id, Map.of()).containsKey(s.id);
            out.add(o("id", s.id, "code", s.code, "name", s.name, "market_id", String.valueOf(s.mkt), "choosed", chosen));
        }
        return o("stocks", out, "paged", paged(q.limit(), q.offset(), list.size()));
    }

    private static List<Map<String, Object>> newsList(Req q, String kind) throws ApiError {
        Market m = store.market;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Market.News item : page(m.news(sec(q.s("scrtcode"), q.i("scrtmkt", 0)), kind), q)) {
            out.add(o("id", item.id, "title", item.title, "source", item.source, "date", m.days.get(item.day).toString(),
                    "summary", item.summary, "count", o("hits", store.newsHits.getOrDefault(item.id, 0),
                            "comments", store.countComments(kind.equals("news") ? "scrtnews" : "scrtannounce", item.id))));
        }
        return out;
    }

    private static Object newsContent(Req q, String kind, int missing, String text) throws ApiError {
        Market.News item = store.market.news.get(q.i("id", -1));
        if (item == null || !item.kind.equals(kind)) {
            throw err(missing, text);
        }
        int hits = store.newsHits.merge(item.id, 1, Integer::sum);
        return o("id", item.id, "title", item.title, "content", item.content, "type", "admin.txt",
                "created", store.market.millis(item.day), "count", o("hits", hits,
                        "comments", store.countComments(kind.equals("news") ? "scrtnews" : "scrtannounce", item.id)));
    }
}
