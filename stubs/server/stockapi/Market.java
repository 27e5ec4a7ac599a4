/* Part of the stand-in for the app's HTTP API, which has no server here (see ApiServer). */
package stockapi;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stockapi.ApiServer.n;
import static stockapi.ApiServer.o;

/**
 * Part of the stand-in for the app's HTTP API (see ApiServer). The market read from market.txt: daily bars per security on a trading-day axis whose last day is
 * the latest closed session at start-up, with everything else (open/high/low/volume, index bars,
 * intraday minutes, weeks, months, years, quotes and rankings) computed from them.
 */
final class Market {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Sec {
        int id;
        String code;
        int mkt;
        String name;
        int sector;
        boolean index;
        long total, flt;
        double eps, bps;
        int first;
        double[] pc, o, h, l, c, v, a;

        double limitRate() {
            return code.startsWith("30") || code.startsWith("688") ? 0.2 : 0.1;
        }
    }

    static final class News {
        int id;
        String kind;
        List<Integer> stocks = new ArrayList<>();
        int day;
        String source, title, summary, content;
    }

    final List<LocalDate> days = new ArrayList<>();
    int last;
    final Map<Integer, Sec> secs = new LinkedHashMap<>();
    final Map<Integer, String> sectors = new LinkedHashMap<>();
    final Map<Integer, News> news = new LinkedHashMap<>();
    /** Lines of market.txt that seed the community (users, portfolios, topics...), split on |. */
    final List<String[]> seeds = new ArrayList<>();

    static Market load() {
        try {
            List<String> lines = readLines();
            Market m = new Market();
            m.parse(lines);
            return m;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read market.txt", e);
        }
    }

    /** System property stock.api.data, else the classpath (stockapi/market.txt), else the source tree. */
    private static List<String> readLines() throws IOException {
        String prop = System.getProperty("stock.api.data");
        if (prop != null) {
            return Files.readAllLines(new File(prop).toPath(), StandardCharsets.UTF_8);
        }
        InputStream in = Market.class.getResourceAsStream("market.txt");
        if (in != null) {
            List<String> lines = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String s; (s = r.readLine()) != null; ) {
                    lines.add(s);
                }
            }
            return lines;
        }
        File dir = new File("").getAbsoluteFile();
        for (int up = 0; dir != null && up < 4; up++, dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/stockapi/market.txt");
            if (f.isFile()) {
                return Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
            }
        }
        throw new IOException("market.txt not found (run from the project root or set -Dstock.api.data)");
    }

    private void parse(List<String> lines) {
        List<String[]> indexes = new ArrayList<>();
        Map<Integer, String[]> bars = new LinkedHashMap<>();
        int length = 0;
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "sector":
                    sectors.put(Integer.parseInt(f[1]), f[2]);
                    break;
                case "index":
                    indexes.add(f);
                    break;
                case "stock": {
                    Sec s = new Sec();
                    s.id = Integer.parseInt(f[1]);
                    s.code = f[2];
                    s.mkt = Integer.parseInt(f[3]);
                    s.name = f[4];
                    s.sector = Integer.parseInt(f[5]);
                    s.total = Long.parseLong(f[6]);
                    s.flt = Long.parseLong(f[7]);
                    s.eps = Double.parseDouble(f[8]);
                    s.bps = Double.parseDouble(f[9]);
                    secs.put(s.id, s);
                    break;
                }
                case "bars":
                    bars.put(Integer.parseInt(f[1]), f);
                    length = Math.max(length, f[3].trim().split("\\s+").length);
                    break;
                case "news":
                case "announce": {
                    News item = new News();
                    item.id = Integer.parseInt(f[1]);
                    item.kind = f[0];
                    for (String id : f[2].split(",")) {
                        item.stocks.add(Integer.parseInt(id.trim()));
                    }
                    item.day = Integer.parseInt(f[3]);
                    item.source = f[4];
                    item.title = f[5];
                    item.summary = f[6];
                    item.content = f[7].replace("\\n", "\n");
                    news.put(item.id, item);
                    break;
                }
                default:
                    seeds.add(f);
            }
        }
        makeDays(length);
        for (News item : news.values()) {
            item.day = Math.max(0, last - item.day);
        }
        for (Map.Entry<Integer, String[]> e : bars.entrySet()) {
            build(secs.get(e.getKey()), e.getValue());
        }
        for (String[] f : indexes) {
            buildIndex(f);
        }
    }

    /** The last day is the latest session closed at 15:00; earlier days are the weekdays before. */
    private void makeDays(int n) {
        LocalDateTime now = LocalDateTime.now(ZoneId.systemDefault());
        LocalDate d = now.toLocalDate();
        if (now.toLocalTime().isBefore(LocalTime.of(15, 0))) {
            d = d.minusDays(1);
        }
        while (days.size() < n) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                days.add(d);
            }
            d = d.minusDays(1);
        }
        Collections.reverse(days);
        last = n - 1;
    }

    /** A number in [0,1) fixed by its arguments, for the parts of a bar the file leaves out. */
    static double u(long a, long b, long c) {
        long x = a * 0x9E3779B97F4A7C15L + b * 0xC2B2AE3D27D4EB4FL + c * 0x165667B19E3779F9L;
        x = (x ^ (x >>> 30)) * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >>> 27)) * 0x94D049BB133111EBL;
        x ^= x >>> 31;
        return (x >>> 11) * 0x1.0p-53;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private void build(Sec s, String[] f) {
        String[] ch = f[3].trim().split("\\s+");
        int n = days.size();
        alloc(s, n);
        s.first = n - ch.length;
        double prev = Double.parseDouble(f[2]);
        double lim = s.limitRate();
        for (int k = 0; k < ch.length; k++) {
            int i = s.first + k;
            double chg = Integer.parseInt(ch[k]) / 1000.0;
            double close = r2(prev * (1 + chg));
            boolean listing = k == 0 && s.first > 0;
            double gap = listing ? chg * 0.5 : chg * u(s.id, i, 1) * 0.6 + (u(s.id, i, 2) - 0.5) * 0.006;
            double hi = listing ? prev * 1.44 : prev * (1 + lim);
            double lo = listing ? prev * 0.8 : prev * (1 - lim);
            double open = r2(Math.max(lo, Math.min(hi, prev * (1 + gap))));
            s.pc[i] = prev;
            s.o[i] = open;
            s.c[i] = close;
            s.h[i] = r2(Math.min(hi, Math.max(open, close) * (1 + u(s.id, i, 3) * 0.012)));
            s.l[i] = r2(Math.max(lo, Math.min(open, close) * (1 - u(s.id, i, 4) * 0.012)));
            double turnover = listing ? 0.5 : 0.003 + Math.abs(chg) * 0.25;
            s.v[i] = Math.round(s.flt * turnover * (0.6 + 0.8 * u(s.id, i, 5)) / 100) * 100.0;
            s.a[i] = Math.round(s.v[i] * (s.o[i] + s.h[i] + s.l[i] + s.c[i]) / 4);
            prev = close;
        }
    }

    private static void alloc(Sec s, int n) {
        s.pc = new double[n];
        s.o = new double[n];
        s.h = new double[n];
        s.l = new double[n];
        s.c = new double[n];
        s.v = new double[n];
        s.a = new double[n];
    }

    /** index|id|code|mkt|name|base|mkt=N or prefix=P: total-share weighted, listed members only. */
    private void buildIndex(String[] f) {
        Sec x = new Sec();
        x.id = Integer.parseInt(f[1]);
        x.code = f[2];
        x.mkt = Integer.parseInt(f[3]);
        x.name = f[4];
        x.index = true;
        double base = Double.parseDouble(f[5]);
        String rule = f[6];
        List<Sec> members = new ArrayList<>();
        for (Sec s : secs.values()) {
            if (!s.index && s.first == 0 && (rule.startsWith("mkt=") ? s.mkt == Integer.parseInt(rule.substring(4)) : s.code.startsWith(rule.substring(7)))) {
                members.add(s);
            }
        }
        int n = days.size();
        alloc(x, n);
        double div = 0;
        for (Sec s : members) {
            div += s.pc[0] * s.total;
        }
        for (int i = 0; i < n; i++) {
            for (Sec s : members) {
                x.pc[i] += s.pc[i] * s.total;
                x.o[i] += s.o[i] * s.total;
                x.h[i] += s.h[i] * s.total;
                x.l[i] += s.l[i] * s.total;
                x.c[i] += s.c[i] * s.total;
                x.v[i] += s.v[i];
                x.a[i] += s.a[i];
            }
            for (double[] arr : new double[][]{x.pc, x.o, x.h, x.l, x.c}) {
                arr[i] = r2(arr[i] / div * base);
            }
            x.h[i] = Math.max(x.h[i], Math.max(x.o[i], x.c[i]));
            x.l[i] = Math.min(x.l[i], Math.min(x.o[i], x.c[i]));
        }
        secs.put(x.id, x);
    }

    // ---- look-ups ---------------------------------------------------------------------------

    Sec byCode(String code, int mkt) {
        Sec any = null;
        for (Sec s : secs.values()) {
            if (s.code.equals(code)) {
                if (s.mkt == mkt) {
                    return s;
                }
                any = any == null ? s : any;
            }
        }
        return any;
    }

    List<Sec> stocks() {
        List<Sec> list = new ArrayList<>();
        for (Sec s : secs.values()) {
            if (!s.index) {
                list.add(s);
            }
        }
        return list;
    }

    List<Sec> indexes() {
        List<Sec> list = new ArrayList<>();
        for (Sec s : secs.values()) {
            if (s.index) {
                list.add(s);
            }
        }
        return list;
    }

    double price(Sec s) {
        return s.c[last];
    }

    double close(Sec s, int day) {
        return s.c[Math.max(day, s.first)];
    }

    double change(Sec s) {
        return s.c[last] / s.pc[last] - 1;
    }

    double limitUp(Sec s) {
        return r2(s.pc[last] * (1 + s.limitRate()));
    }

    double limitDown(Sec s) {
        return r2(s.pc[last] * (1 - s.limitRate()));
    }

    /** Epoch milliseconds of 15:00 on a day of the axis. */
    long millis(int day) {
        return days.get(Math.max(0, Math.min(last, day))).atTime(15, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The security in the shape the stock-carrying models read (PortfolioReallocs.Stock and friends). */
    Map<String, Object> stockJson(Sec s) {
        return o("id", s.id, "code", s.code, "name", s.name, "market_id", String.valueOf(s.mkt),
                "tclose", n(price(s), 2), "currentprice", n(price(s), 2), "chng_pct", n(change(s), 4),
                "limitup", n(limitUp(s), 2), "limitdown", n(limitDown(s), 2));
    }

    /** IncreaseInfo / CommentIndexInfo shape. */
    Map<String, Object> rankJson(Sec s) {
        return o("Sec_sname", s.name, "Sec_code", s.code, "Chng_pct", n(change(s), 4).toPlainString(),
                "Chng", n(price(s) - s.pc[last], 2).toPlainString(), "Mkt_type", String.valueOf(s.mkt),
                "Inner_code", String.valueOf(s.id), "Tclose", n(price(s), 2).toPlainString());
    }

    // ---- quotes -----------------------------------------------------------------------------

    /** SingleMarketInfo: p = prev close#open#price#high#low#volume#amount, s = order book, t = trades. */
    Map<String, Object> quote(Sec s) {
        int d = last;
        String p = j(s.pc[d], s.o[d], s.c[d], s.h[d], s.l[d], s.v[d], s.a[d]);
        StringBuilder book = new StringBuilder();
        double tick = s.index ? 0 : 0.01;
        for (int k = 1; k <= 5; k++) {
            book.append(n(s.index ? 0 : Math.max(0, s.c[d] - (k - 1) * tick), 2)).append('#');
        }
        for (int k = 1; k <= 5; k++) {
            book.append(n(s.index ? 0 : s.c[d] + k * tick, 2)).append('#');
        }
        for (int k = 0; k < 10; k++) {
            book.append(s.index ? 0 : (long) (100 * (1 + Math.floor(u(s.id, d, 40 + k) * 300)))).append(k < 9 ? "#" : "");
        }
        List<double[]> minutes = minutes(s, d);
        StringBuilder trades = new StringBuilder();
        for (int k = minutes.size() - 10; k < minutes.size(); k++) {
            double[] m = minutes.get(k);
            trades.append(trades.length() == 0 ? "" : "#").append(clock((int) m[0])).append(":00*")
                    .append(n(m[1], 2)).append('*').append((long) (m[4] / 100));
        }
        return o("p", p, "s", book.toString(), "t", trades.toString(),
                "limitup", n(limitUp(s), 2).toPlainString(), "limitdown", n(limitDown(s), 2).toPlainString(),
                "tradetime", days.get(d) + " 15:00:00",
                "info", o("totle", String.valueOf(s.index ? 0 : s.total), "bps", String.valueOf(s.bps),
                        "epsp", String.valueOf(s.index ? 1 : s.eps), "shr", String.valueOf(s.index ? 0 : s.flt)));
    }

    private static String j(double... v) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < v.length; i++) {
            b.append(i == 0 ? "" : "#").append(i < 5 ? n(v[i], 2).toPlainString() : String.valueOf((long) v[i]));
        }
        return b.toString();
    }

    /** Minute index 0..240 as HH:mm: 09:30-11:30, then 13:01-15:00. */
    static String clock(int k) {
        int m = k <= 120 ? 9 * 60 + 30 + k : 13 * 60 + (k - 120);
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    /**
     * The 241 minutes of a session as {minute, price, high, low, volume, amount}: a path from the
     * open through the day's high and low to the close, with the day's volume spread in a U shape.
     */
    List<double[]> minutes(Sec s, int d) {
        int hiAt = 5 + (int) (u(s.id, d, 10) * 230);
        int loAt = 5 + (int) (u(s.id, d, 11) * 230);
        if (hiAt == loAt) {
            loAt = hiAt > 120 ? hiAt - 3 : hiAt + 3;
        }
        List<int[]> anchors = new ArrayList<>();
        anchors.add(new int[]{0, 0});
        anchors.add(new int[]{hiAt, 1});
        anchors.add(new int[]{loAt, 2});
        anchors.add(new int[]{240, 3});
        anchors.sort(Comparator.comparingInt(a -> a[0]));
        double[] level = {s.o[d], s.h[d], s.l[d], s.c[d]};
        double range = s.h[d] - s.l[d];
        double[] weights = new double[241];
        double total = 0;
        for (int k = 0; k <= 240; k++) {
            weights[k] = (1.6 - Math.sin(Math.PI * k / 240)) * (0.6 + 0.8 * u(s.id, d, 100 + k));
            total += weights[k];
        }
        List<double[]> out = new ArrayList<>();
        double prev = s.o[d];
        for (int k = 0; k <= 240; k++) {
            int seg = 0;
            while (seg < 2 && anchors.get(seg + 1)[0] < k) {
                seg++;
            }
            int[] a = anchors.get(seg);
            int[] b = anchors.get(seg + 1);
            double t = b[0] == a[0] ? 1 : (k - a[0]) / (double) (b[0] - a[0]);
            double price = level[a[1]] + (level[b[1]] - level[a[1]]) * t;
            boolean pinned = k == a[0] || k == b[0];
            if (!pinned) {
                price += (u(s.id, d, 400 + k) - 0.5) * range * 0.15;
            }
            price = r2(Math.max(s.l[d], Math.min(s.h[d], price)));
            double vol = Math.round(s.v[d] * weights[k] / total / 100) * 100.0;
            out.add(new double[]{k, price, Math.max(prev, price), Math.min(prev, price), vol, Math.round(vol * price), prev});
            prev = price;
        }
        return out;
    }

    // ---- K-lines ----------------------------------------------------------------------------

    /**
     * Rows "yyyy-MM-dd HH:mm:ss#prev close#open#close#high#low#volume#amount", newest first, at or
     * before enddate: zone 1 minutes, 0 days, -1 weeks, -2 months, -3 years.
     */
    List<String> kline(Sec s, String enddate, int zone, int limit) {
        LocalDateTime end;
        try {
            end = LocalDateTime.parse(enddate.trim(), TIME);
        } catch (RuntimeException e) {
            end = days.get(last).atTime(15, 0);
        }
        List<String> rows = new ArrayList<>();
        int endDay = -1;
        for (int i = s.first; i <= last; i++) {
            if (!days.get(i).isAfter(end.toLocalDate())) {
                endDay = i;
            }
        }
        if (zone == 1) {
            for (int d = endDay; d >= s.first && rows.size() < limit; d--) {
                List<double[]> minutes = minutes(s, d);
                for (int k = minutes.size() - 1; k >= 0 && rows.size() < limit; k--) {
                    double[] m = minutes.get(k);
                    String at = clock(k);
                    if (days.get(d).equals(end.toLocalDate()) && LocalTime.parse(at).isAfter(end.toLocalTime())) {
                        continue;
                    }
                    rows.add(days.get(d) + " " + at + ":00#" + j(s.pc[d], m[6], m[1], m[2], m[3], m[4], m[5]));
                }
            }
            return rows;
        }
        List<int[]> groups = new ArrayList<>();
        for (int i = s.first; i <= endDay; i++) {
            LocalDate day = days.get(i);
            long key = zone == 0 ? i : zone == -1 ? day.get(IsoFields.WEEK_BASED_YEAR) * 100L + day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                    : zone == -2 ? day.getYear() * 100L + day.getMonthValue() : day.getYear();
            if (groups.isEmpty() || groups.get(groups.size() - 1)[2] != key) {
                groups.add(new int[]{i, i, (int) key});
            } else {
                groups.get(groups.size() - 1)[1] = i;
            }
        }
        for (int g = groups.size() - 1; g >= 0 && rows.size() < limit; g--) {
            int from = groups.get(g)[0];
            int to = groups.get(g)[1];
            double hi = 0;
            double lo = Double.MAX_VALUE;
            double vol = 0;
            double amount = 0;
            for (int i = from; i <= to; i++) {
                hi = Math.max(hi, s.h[i]);
                lo = Math.min(lo, s.l[i]);
                vol += s.v[i];
                amount += s.a[i];
            }
            rows.add(days.get(to) + " 15:00:00#" + j(s.pc[from], s.o[from], s.c[to], hi, lo, vol, amount));
        }
        return rows;
    }

    // ---- rankings ---------------------------------------------------------------------------

    /** Stocks by change: order 1 gainers first, 2 losers first; sector 0 for all. */
    List<Sec> ranking(int sector, int order) {
        List<Sec> list = new ArrayList<>();
        for (Sec s : stocks()) {
            if (sector == 0 || s.sector == sector) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingDouble(this::change));
        if (order != 2) {
            Collections.reverse(list);
        }
        return list;
    }

    /** New shares: stocks listed within the series, most recent listing first. */
    List<Sec> newShares() {
        List<Sec> list = new ArrayList<>();
        for (Sec s : stocks()) {
            if (s.first > 0) {
                list.add(s);
            }
        }
        list.sort((a, b) -> b.first - a.first);
        return list;
    }

    /** PlateInfo for each sector: float-value weighted change and its best stock. */
    List<Map<String, Object>> sectorRanking(int order) {
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<Integer, String> e : sectors.entrySet()) {
            double weight = 0;
            double sum = 0;
            Sec top = null;
            for (Sec s : stocks()) {
                if (s.sector == e.getKey()) {
                    double w = s.flt * s.pc[last];
                    weight += w;
                    sum += w * change(s);
                    top = top == null || change(s) > change(top) ? s : top;
                }
            }
            if (top != null) {
                rows.add(new Object[]{sum / weight, e, top});
            }
        }
        rows.sort(Comparator.comparingDouble(a -> (Double) a[0]));
        if (order != 2) {
            Collections.reverse(rows);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] row : rows) {
            @SuppressWarnings("unchecked")
            Map.Entry<Integer, String> e = (Map.Entry<Integer, String>) row[1];
            Sec top = (Sec) row[2];
            out.add(o("chng_pct", n((Double) row[0], 4).toPlainString(), "id", String.valueOf(e.getKey()), "name", e.getValue(),
                    "top_chng_pct", n(change(top), 4).toPlainString(), "top_id", String.valueOf(top.id),
                    "top_mkt", String.valueOf(top.mkt), "top_name", top.name, "top_sec_code", top.code,
                    "top_tclose", n(price(top), 2).toPlainString()));
        }
        return out;
    }

    List<News> news(Sec s, String kind) {
        List<News> list = new ArrayList<>();
        for (News item : news.values()) {
            if (item.kind.equals(kind) && item.stocks.contains(s.id)) {
                list.add(item);
            }
        }
        list.sort((a, b) -> b.day != a.day ? b.day - a.day : b.id - a.id);
        return list;
    }
}
