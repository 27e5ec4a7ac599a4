/*
 * Installs itself as the process-wide default handler for uncaught exceptions and, on a crash,
 * writes a trace file to external storage before passing the exception on. The single instance is
 * created when the class loads, but it has no effect until init is called. init keeps the
 * previously installed handler and the application context. uncaughtException first writes the
 * log, with device and app details, then hands the exception to that earlier handler, or kills the
 * process if there was none.
 */
package com.pelvodor.stock.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashHandler.class.getName();
    /**
     * Computed once when the class loads; the trailing slash lets a file name be appended
     * directly.
     */
    private static final String logDir = Environment.getExternalStorageDirectory().getPath() + "/exampleTest/log/";
    private static CrashHandler instance = new CrashHandler();
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;


    public static CrashHandler getInstance(){
        return instance;
    }

    private CrashHandler(){

    }

    public void init(Context context){
        // The old handler is read before this one replaces it, so uncaughtException can still pass
        // crashes to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // The application context is kept rather than the given one, since this singleton lives as
        // long as the process.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure while logging is caught here, so the exception still reaches the earlier
        // handler or the process kill below.
        try{
            saveCrashLog(ex);
            onCrashHandled();
        }catch(Exception e){
            e.printStackTrace();
        }
        ex.printStackTrace();
        // Null when no handler was installed before init, or when init was never called; the
        // process is then killed directly.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {

            android.os.Process.killProcess(android.os.Process.myPid());

        }
    }

    private void onCrashHandled(){

    }

    /**
     * A NameNotFoundException thrown here propagates into saveCrashLog's try block, which catches
     * it and logs "dump crash info failed".
     */
    private void writeDeviceInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        PackageInfo pi = context.getPackageManager().
                getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

        pw.print("App Version: ");
        pw.print(pi.versionName);
        pw.print('_');
        pw.println(pi.versionCode);

        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);

        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);

        pw.print("Model: ");
        pw.println(Build.MODEL);

        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);
    }

    private void saveCrashLog(Throwable tr){
        File fileDir;
        // Both branches use the same directory; an unmounted card only adds a warning before the
        // write is tried anyway.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            fileDir = new File(logDir);
        }
        else{
            fileDir = new File (logDir);
            Log.w(TAG,"sdcard unmounted,skip dump exception");
        }
        if (!fileDir.exists()){
            fileDir.mkdirs();
        }

        long current = System.currentTimeMillis();

        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date(current));


        // Names have one-second resolution, so two crashes within the same second map to the same
        // file, and FileWriter overwrites it.
        File file = new File(logDir + "crash"
                + time + ".trace");


        try{
            // Auto-flush is off, so the buffered text reaches the file only when close is called.
            PrintWriter pw = new PrintWriter(
                    new BufferedWriter(
                            new FileWriter(file)), false);
            pw.println(time);
            writeDeviceInfo(pw);
            pw.println();
            tr.printStackTrace(pw);
            pw.close();
        }catch (Exception e){
            Log.e(TAG,"dump crash info failed");
        }

    }
}
