/*
 * Writes bitmaps to files as JPEG and can ask the media scanner to index a saved file. The Context
 * overload picks a file under getFilesDir() and delegates to the File overload.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图保存
 */
public class BitmapUtils {

    /**
     * 存到应用私有目录 getFilesDir() 下的 name 文件，返回该文件
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String name) {
        File file = new File(context.getFilesDir(), name);
        // The boolean result is dropped, so this overload returns the File even when the write
        // failed.
        saveBitmap(bitmap, file);
        return file;
    }

    /**
     * 以 JPEG 写入 file，必要时先建目录；成功返回 true
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        // The result of mkdirs is not checked; if the directory is still missing, the stream
        // constructor throws FileNotFoundException, which is caught below and gives false.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the top JPEG setting, and compress's own success flag becomes the
            // return value.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The finally block runs after the return value is fixed, so a failing close is only
            // logged and never changes the result.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通知媒体库扫描新文件，使其出现在相册里
     */
    public static void notifyMediaScanner(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(intent);
    }
}
