/*
 * Sends HTTP requests to Constants.API_URL through one shared AsyncHttpClient. Each public method
 * picks a verb and wraps the ResultCallback in a response handler; the private send methods sign
 * the client, set client-wide user-agent and client headers, then issue the request. The client
 * header is JSON holding device uuid, version code, package, path, time and an MD5 signature. The
 * package-private progressDialog is shared with the handlers, which dismiss it when a request
 * ends.
 */
package com.pelvodor.stock.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.DeviceInfo;
import com.pelvodor.stock.util.DeviceUtil;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.Md5Utils;
import com.pelvodor.stock.util.RequestSigner;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ApiClient {
    /**
     * Shared by every call; headers added through addHeader are client-wide, so they stay on it
     * for later requests too.
     */
    private AsyncHttpClient client = new AsyncHttpClient();
    private Context context;
    ProgressDialog progressDialog;
    public ApiClient(Context context){
        this.context = context;
        progressDialog = new ProgressDialog(context);
    }

    /**
     * Returns the JSON text for the client header, or an empty string if serialisation throws.
     */
    private String buildClientInfo(String path){
        String clientStr = "";
        DeviceInfo deviceInfo = DeviceUtil.buildDeviceInfo(context);
        // Stays 0 if the package lookup fails, and 0 is then both sent and signed.
        int versionCode = 0;
        String versionName = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode =info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A new cookie store is set on the shared client each time a header is built, so every
        // request goes through it.
        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        client.setCookieStore(cookieStore);
        Map map= new HashMap();
        map.put("uuid",deviceInfo.uuid);
        map.put("os","android");
        map.put("ver",versionCode);
        map.put("pkg","com.pelvodor.stock");
        map.put("path",path);
        map.put("time",new Date().getTime());
        // sign = md5(os + pkg + ver + md5(uuid + path + time)) with no separators; e.g. ver 3
        // makes the outer input start "androidcom.pelvodor.stock3" followed by the inner hash.
        // uuid must be non-null because toString is called on it.
        map.put("sign",Md5Utils.md5(map.get("os").toString()+map.get("pkg")+map.get("ver")+Md5Utils.md5(map.get("uuid").toString()+map.get("path")+map.get("time"))));
        try {
            clientStr = JsonTools.toJson(map);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return clientStr;
    }

    /**
     * Sends user-agent sampleapp.android, unlike sendGet and sendPost, which send stock.android.
     */
    private void sendDelete(String path,RequestParams params,ResponseHandlerInterface responseHandler){
        RequestSigner.signRequest(client,path);
        client.addHeader("user-agent", "sampleapp.android");
        client.addHeader("client",buildClientInfo(path));
        // Null extra headers: only the client-wide headers set above go out with this request.
        client.delete(context, Constants.API_URL + path, null, params, responseHandler);

    }

    private void sendGet(String path,RequestParams params,AsyncHttpResponseHandler responseHandler){
        //添加request头
        RequestSigner.signRequest(client, path);
        client.addHeader("user-agent", "stock.android");
        client.addHeader("client", buildClientInfo(path));
        client.get(context, Constants.API_URL + path, params, responseHandler);
    }

    private void sendPost(String path, RequestParams params,AsyncHttpResponseHandler responseHandler){
        //添加request头
        RequestSigner.signRequest(client, path);
        client.addHeader("user-agent", "stock.android");
        client.addHeader("client", buildClientInfo(path));
        client.post(context, Constants.API_URL + path, params, responseHandler);
    }


    /**
     * get方式请求
     * @param path
     * @param params
     * @param callback
     */
    public void get(String path,RequestParams params,ResultCallback callback){
        sendGet(path, params,new GetResponseHandler(this,callback));
    }

    public void post(String path, RequestParams params,ResultCallback callback){
        sendPost(path,params,new PostResponseHandler(this,callback));
    }

    /**
     * 使用另一 user-agent 的 delete 请求 (只用于取消关注、删除自选)
     */
    public void deleteWithHeaders(String path,RequestParams params,ResultCallback callback){
        // Builds the same request as delete(): both go through sendDelete with a
        // HeaderResponseHandler.
        sendDelete(path,params,new HeaderResponseHandler(this,callback));
    }

    /**
     * delete方式请求 (取消关注等删除操作)
     */
    public void delete(String path,RequestParams params,ResultCallback callback){
        sendDelete(path,params,new HeaderResponseHandler(this,callback));
    }

    /**
     * 公共行情请求 (基准指数), 与其他调用处一样使用 post
     */
    public void getPublic(String path,RequestParams params,ResultCallback callback){
        // Identical to post(): same base URL, verb and handler.
        sendPost(path,params,new PostResponseHandler(this,callback));
    }
}
