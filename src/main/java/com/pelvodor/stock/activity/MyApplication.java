/*
 * Runs app-wide setup when the process starts, and holds static state that any code can read
 * through the class. onCreate stores the instance, then in order creates the image loader, starts
 * the push service in debug mode, ensures the stock image file exists, records the installed
 * version code, posts a launch report, and finally installs the crash handler. Because the crash
 * handler comes last, exceptions thrown by the earlier steps are not logged by it.
 * isNetworkAvailable is a stateless helper that can be called with any context.
 */
package com.pelvodor.stock.activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jpush.android.api.JPushInterface;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.DeviceInfo;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.updateversion.UpdateConstants;
import com.pelvodor.stock.util.BitmapUtils;
import com.pelvodor.stock.util.DeviceUtil;
import com.loopj.android.http.RequestParams;

import java.io.File;

public class MyApplication extends Application {

    public static int sessionCount = 0;
    public static UserInfo userInfo;
    public static UserInfo cachedUserInfo;
    public static UserInfo pendingUserInfo;
    public static SharedPreferences prefs;
    public static String stockFilePath = "";
    private Context baseContext;
	private static MyApplication instance;


    /**
     * Set in onCreate and null before it runs; getFinalBitmap returns this shared static through
     * an instance.
     */
    public static net.tsz.afinal.FinalBitmap finalBitmap;
    public  net.tsz.afinal.FinalBitmap getFinalBitmap(){
        return finalBitmap;
    }

	/**
	 * Returns null until onCreate has run.
	 */
	public static MyApplication getInstance() {

		return instance;
	}

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        baseContext = getBaseContext();
        finalBitmap = net.tsz.afinal.FinalBitmap.create(baseContext);
        final boolean jpushDebugMode = true;
        JPushInterface.setDebugMode(jpushDebugMode);
        JPushInterface.init(this);
        initStockFile();
        updateVersionCode();

        //统计启动次数
        reportLaunch();
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
    }

    private void reportLaunch(){
        // Device details come from DeviceUtil; the request sends them with os fixed to "android"
        // and an empty token.
        DeviceInfo info = DeviceUtil.buildDeviceInfo(baseContext);
        try {
            PackageInfo packageInfo = baseContext
                    .getPackageManager()
                    .getPackageInfo(baseContext.getPackageName(), 0);

            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        params.put("uuid", info.uuid);
        params.put("model", info.model);
        params.put("brand", info.brand);
        params.put("ver", info.ver);
        params.put("os", "android");
        params.put("name", info.name);
        params.put("token","");

        ApiClient apiClient = new ApiClient(getApplicationContext());
        // The response is given to NoOpHttpLogger, which ignores both success and failure, so a
        // failed report has no effect on startup.
        apiClient.post("/launch", params, new NoOpHttpLogger(this));
    }

    private void initStockFile() {
        // The launcher icon is decoded and saved only on first run; later runs reuse the existing
        // file in the app's private files directory.
        File file = new File(getFilesDir(), "ox_stock");
        if (!file.exists()) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            file = BitmapUtils.saveBitmap(getApplicationContext(), bmp, "ox_stock");
        }

        // stockFilePath stays "" until this runs, and afterwards holds the absolute path of the
        // saved or existing file.
        stockFilePath = file.getAbsolutePath();
    }

	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo info = connectivity.getActiveNetworkInfo();
	        // True only when there is an active network that is both available and connected; a
	        // null network or any exception gives false.
	        if (info != null && info.isAvailable()) {
	            return info.isConnected();
	        }
		} catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

    public void updateVersionCode(){
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // On a lookup failure, STATE_IDLE keeps whatever value it held before.
            UpdateConstants.STATE_IDLE=info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
