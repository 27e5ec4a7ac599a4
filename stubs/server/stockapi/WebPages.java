/* Part of the stand-in for the app's HTTP API, which has no server here (see ApiServer). */
package stockapi;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static stockapi.ApiServer.store;

/**
 * Part of the stand-in for the app's HTTP API (see ApiServer): the web pages on port 12414 (about,
 * agreement, privacy, assistance, the share pages and download).
 */
final class WebPages {

    private WebPages() {
    }

    static void handle(HttpExchange ex) throws IOException {
        ApiServer.Req r = ApiServer.Req.parse(ex);
        String[] part = r.path.replaceAll("/+$", "").split("/");
        String page = part.length > 1 ? part[1] : "";
        int id = part.length > 2 ? ApiServer.Req.toInt(part[2], -1) : -1;
        String html;
        synchronized (store) {
            html = render(page, id, r);
        }
        if (html == null) {
            ApiServer.send(ex, 404, "text/html; charset=utf-8", page("未找到", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8), null);
        } else {
            ApiServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private static String render(String name, int id, ApiServer.Req r) {
        Market m = store.market;
        switch (name) {
            case "about":
                return page("关于我们", "<p>一个面向个人投资者的股票社区：查看行情、创建和关注组合、模拟交易、发布话题与股友交流。</p>"
                        + "<p>本页面由接口替身提供，行情为虚构数据。</p>");
            case "agreement":
                return page("用户协议", "<ol><li>用户应提供真实的手机号码完成注册。</li><li>用户发布的话题、评论须遵守法律法规。</li>"
                        + "<li>模拟交易与组合收益仅供参考，不构成投资建议。</li><li>金币仅用于社区内打赏，不可兑换。</li></ol>");
            case "privacy":
                return page("隐私政策", "<p>我们仅为提供服务而保存您的手机号、昵称、头像及您发布的内容，不会向第三方出售。</p>"
                        + "<p>您可以随时在设置中修改个人资料或退出登录。</p>");
            case "assistance": {
                StringBuilder b = new StringBuilder();
                for (Map<String, Object> help : store.helps.values()) {
                    b.append("<h3>").append(esc(help.get("title"))).append("</h3><p>")
                            .append(esc(help.get("content")).replace("\n", "<br>")).append("</p>");
                }
                return page("新手帮助", b.toString());
            }
            case "stockS": {
                Market.Sec s = m.secs.get(id);
                if (s == null) {
                    return null;
                }
                return page(s.name + " " + s.code, "<p>最新价 " + ApiServer.n(m.price(s), 2) + "，涨跌幅 "
                        + ApiServer.n(m.change(s) * 100, 2) + "%</p><p>" + m.days.get(m.last) + " 收盘</p>" + download(r));
            }
            case "portfolioS": {
                Store.Portfolio p = store.portfolios.get(id);
                if (p == null) {
                    return null;
                }
                double nav = store.value(p, m.last);
                return page(esc(p.name), "<p>创建者 " + esc(store.users.get(p.user).name) + "，净值 " + ApiServer.n(nav, 4)
                        + "，总收益 " + ApiServer.n((nav - 1) * 100, 2) + "%</p><p>" + esc(p.explain) + "</p>" + download(r));
            }
            case "topicS": {
                Store.Topic t = store.topics.get(id);
                if (t == null) {
                    return null;
                }
                String body = t.type.equals("admin.html") ? t.content : "<p>" + esc(t.content).replace("\n", "<br>") + "</p>";
                return page(esc(t.title), "<p>" + esc(store.users.get(t.user).name) + "</p>" + body + download(r));
            }
            case "download":
                return page("下载客户端", download(r));
            default:
                return null;
        }
    }

    private static String download(ApiServer.Req r) {
        return "<p><a href=\"" + r.origin(12413) + "/storage/" + store.updateFile + "\">下载客户端</a></p>";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
