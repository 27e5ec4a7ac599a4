/*
 * Turns a picked gallery image into a local File, decodes image files downsampled so the longer
 * side fits 800 px, and writes bitmaps out as JPEG at quality 80. These steps can be chained, and
 * the file-writing steps return null on I/O failure. The remaining methods format money, net
 * values and ratios with a DecimalFormat pattern built on each call.
 */
package com.pelvodor.stock.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * 头像图片的读取、压缩，以及金额、比例的显示格式
 */
public class ImageUtils {

    /**
     * 按比例缩小读入，使长边不超过 800 像素
     */
    public static Bitmap decodeCompressedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight and allocates no pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longer side divided by it is at most 800; for a 3000
        // by 2000 image the quotients are 3000, 1500, then 750 at sample size 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > 800) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以 JPEG（质量 80）写入 file 并返回它；写入失败返回 null
     */
    public static File compressBitmapToFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when the bitmap cannot be encoded, and in that case the
            // partly written file stays where it is.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 相册返回的图片：file:// 直接取路径，content:// 复制到缓存目录后返回副本，复制失败返回 null
     */
    public static File getFileFromIntent(Intent data, Activity activity) {
        Uri uri = data.getData();
        // A file URI already names a readable path, so no copy is made; any other scheme is opened
        // through the ContentResolver.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The millisecond timestamp gives each pick its own cache name unless two picks land in
        // the same millisecond.
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes the partial copy so a failed pick leaves no truncated file in the cache.
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * 两位小数，例如 1234.5 得到 "1234.50"
     */
    public static String formatTwoDecimals(double value) {
        // Uses the default locale's symbols and DecimalFormat's default HALF_EVEN rounding, so
        // 0.125 gives "0.12" here, unlike NumberFormatter.
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 四位小数，用于净值，例如 1.02 得到 "1.0200"
     */
    public static String formatFourDecimals(double value) {
        return new DecimalFormat("0.0000").format(value);
    }

    /**
     * 比例转百分数，例如 0.1234 得到 "12.34%"
     */
    public static String formatPercent(double ratio) {
        return formatTwoDecimals(ratio * 100) + "%";
    }

    /**
     * 字符串形式的比例转百分数，例如 "0.0123" 得到 "1.23%"
     */
    public static String formatRatioPercent(String ratio) {
        // Double.parseDouble throws NumberFormatException for text that is not a number, and
        // nothing here catches it.
        return formatPercent(Double.parseDouble(ratio));
    }

    /**
     * 同 formatRatioPercent，但不带 "%"，例如 "0.0123" 得到 "1.23"
     */
    public static String formatRatioPercentValue(String ratio) {
        return formatTwoDecimals(Double.parseDouble(ratio) * 100);
    }
}
