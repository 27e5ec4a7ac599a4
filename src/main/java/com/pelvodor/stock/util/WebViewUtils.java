/*
 * Static helpers for the app's WebViews. configureWebView sets up the settings and installs
 * SafeWebViewClient, whose URL callback calls handleUrl. handleUrl sends "ima-api" image URLs to
 * the image preview, URLs that URLsUtils.parse recognises to the matching app screen, and any
 * other URL to an external viewer. processHtmlImages rewrites img tags in HTML according to the
 * shared stripImageSizes flag.
 */
package com.pelvodor.stock.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;
import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.activity.activity.discover.ImagePreViewActivity;
import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;

import org.json.JSONObject;

import java.util.Locale;

public class WebViewUtils {
    /**
     * A global, mutable switch read by processHtmlImages. When true, images are kept with their
     * size attributes removed and a preview handler added; when false, img tags are dropped.
     */
    public static boolean stripImageSizes = true;


    private static WebViewClient createWebViewClient() {
        return new SafeWebViewClient();
    }

    public static String processHtmlImages(String html) {
        if (stripImageSizes) {
            // Runs three passes: remove a width attribute, remove a height attribute, then add an
            // onClick that passes the src value. For example, <img width="100" src="a.png">
            // becomes <img src="a.png" onClick="showImagePreview('a.png')">. A src that contains a
            // quote, backslash, whitespace or an entity other than &amp; does not match the last
            // pass and gets no handler.
            return html.replaceAll("(<img[^>]*?)\\s+width\\s*=\\s*\\S+", "$1")
                    .replaceAll("(<img[^>]*?)\\s+height\\s*=\\s*\\S+", "$1")
                    .replaceAll("(<img[^>]+src=\")((?:[^\"'\\\\\\s&]|&amp;|&(?!#|[A-Za-z0-9]+;))+)\"", "$1$2\" onClick=\"showImagePreview('$2')\"");
        }
        // The pattern needs whitespace after "img", so a bare <img> with no attributes is left in
        // place.
        return html.replaceAll("<\\s*img\\s+([^>]*)\\s*>", "");
    }

    private static void openCombinationData(Context context, int id) {
        Intent intent = new Intent(context, CombinationDataActivity.class);
        Bundle bundle = new Bundle();
        // The portfolio id travels as an int under the key "team_id".
        bundle.putInt("team_id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private static void openStockPage(Context context, int market, int code) {
        Intent intent = new Intent(context, SingleStockActivity.class);
        // Codes are six digits; the parsed int has lost leading zeros, such as 000001's.
        intent.putExtra("code", String.format(Locale.US, "%06d", code));
        Bundle bundle = new Bundle();
        // The market is put in a separate bundle as a String, next to the "code" extra.
        bundle.putString("market", String.valueOf(market));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private static void openTarget(Context context, int objType, int objId, String objKey) {
        // Object types other than the three cases below fall to default and open nothing.
        switch (objType) {
            case URLsUtils.URL_OBJ_TYPE_PORTFOLIO:
                // 组合
                openCombinationData(context, objId);
                break;
            case URLsUtils.URL_OBJ_TYPE_USER:
                // 用户
                openPersonalCenter(context, objId);
                break;
            case URLsUtils.URL_OBJ_TYPE_TOPIC:
                // 话题
                openTopic(context, objId);
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public static void showImagePreview2(Context context, int index, String[] urls) {
        // Called from handleUrl with the index and URLs parsed from an "ima-api" link.
        ImagePreViewActivity.start(context, index, urls);
    }


    static void handleUrl(Context context, String rawUrl) {
        // Null or empty URLs are ignored.
        if (rawUrl == null || TextUtils.isEmpty(rawUrl)) {
            return;
        }



        // The payload after "data=" is read as JSON without URL-decoding. For example,
        // data={"index":1,"urls":"a.png,b.png"} opens the preview at index 1 over two URLs. A
        // missing index becomes 0, while a missing urls key throws, which is caught below, and
        // nothing opens.
        String imaApiPrefix = "ima-api:action=showImage&data=";
        if (rawUrl.startsWith(imaApiPrefix)) {
            String data = rawUrl.substring(imaApiPrefix.length());
            try {
                JSONObject jsonObject = new JSONObject(data);
                int index = jsonObject.optInt("index");
                String urlsStr = jsonObject.getString("urls");
                // urls is a single comma-separated string, not a JSON array.
                String[] urls = urlsStr.split(",");
                showImagePreview2(context, index, urls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null result means the URL is not an app link, so it is handed to the browser
            // below.
            final URLsUtils urlObj = URLsUtils.parse(rawUrl);

            if (urlObj != null) {
                if (urlObj.getObjType() == URLsUtils.URL_OBJ_TYPE_STOCK) {
                    openStockPage(context, urlObj.getMkt(), urlObj.getCode());
                } else {
                    openTarget(context, urlObj.getObjType(), urlObj.getObjId(), urlObj.getObjKey());
                }
            } else {
                openInBrowser(context, rawUrl);
            }
        }
    }

    public static void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(15);
        settings.setJavaScriptEnabled(true);

        // 设置浏览器编码，解决乱码
        settings.setDefaultTextEncodingName("utf-8");
        // 隐藏原生的缩放控件
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        // setDisplayZoomControls is used above Honeycomb. Older releases hide the on-screen zoom
        // buttons through a ZoomButtonsController instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zbc = new ZoomButtonsController(webView);
            zbc.getZoomControls().setVisibility(View.GONE);
        }
        // 允许摸个本地库
        settings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 sets an 8 MiB (8,388,608 byte) limit for the app cache, which is kept in
        // an app-private directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = webView.getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // 缓存模式.LOAD_DEFAULT : 根据cache-control决定是否从网络上取数据。
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Below KitKat, images start disabled, and SafeWebViewClient.onPageFinished enables them
        // after the text has loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        webView.setWebViewClient(createWebViewClient());
    }

    private static void openPersonalCenter(Context context, int id) {
        Intent intent = new Intent(context, PersinalCenterActivity.class);
        // The user id is sent as a String, whereas openTopic sends its id as an int, so each
        // receiving screen must read the matching type.
        intent.putExtra("needed_id", String.valueOf(id));
        context.startActivity(intent);
    }

    private static void openTopic(Context context, int id) {
        Intent i = new Intent(context, TopicActivity.class);
        i.putExtra("id", id);
        i.putExtra("name", "topic");
        context.startActivity(i);
    }

    private static void openInBrowser(Context context, String rawUrl) {
        Uri mUri = Uri.parse(rawUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
        // When no installed app handles the URI, startActivity throws ActivityNotFoundException.
        // It is caught and logged so the tap does not crash.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


}
