/*
 * Holds app-wide constants: server URLs built from one host, Chinese message texts shown to the
 * user, and directories on external storage.
 */
package com.pelvodor.stock.constant;

import android.os.Environment;

public class Constants {

    /**
     * The host of the app's HTTP API (12413), web pages (12414) and message service (12415):
     * the system property stock.api.host, else the app's own address.
     */
    public static final String HOST = System.getProperty("stock.api.host", "203.0.113.10");
    public static final String API_URL = "http://" + HOST + ":12413";
    public static final String WEB_URL = "http://" + HOST + ":12414";
    public static final String SERVICE_URL = "http://" + HOST + ":12415";

    /**
     * These messages are public and not final, so any code can reassign them, and every later read
     * sees the new text.
     */
    public static String dataError = "数据异常";
    public static String networkError = "网络连接异常";
    public static String passwordEmpty = "密码不能为空";
    public static String passwordWrong = "密码错误，请重试";
    public static String verifyCodeWrong = "验证码错误";
    public static String phoneInvalid = "请输入正确的电话号码";
    public static String loginTimeout = "登录超时请重新登录！";
    public static String loginSuccess = "登录成功";
    public static String registerSuccess = "注册成功";
    public static String loadingHint = "加载中,请稍后...";
    public static String loggingInHint = "登录中,请稍后...";
    public static String loggingOutHint = "退出中,请稍后...";
    public static String modifyingHint = "修改中,请稍后...";
    public static String submittingHint = "提交中,请稍后...";
    public static String searchingHint = "搜索中,请稍后...";
    public static String uploadingHint = "上传中,请稍后...";

    /**
     * Both paths are resolved once from the external storage root when the class loads, and end in
     * a slash so a file name can be appended directly.
     */
    public static final String tempDir = Environment.getExternalStorageDirectory().getPath() + "/examplevendor/stock/tmp/";
    public static final String imageDir  = Environment.getExternalStorageDirectory().getPath() + "/examplevendor/stock/images/";
}
