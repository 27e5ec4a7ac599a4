/*
 * Wraps Glide's two cache clears. The disk clear chooses its thread by checking whether the caller
 * is on the main looper.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * 清除 Glide 的图片缓存
 */
public class CacheCleaner {

    /**
     * Glide 只允许在后台线程清磁盘缓存，在主线程调用时另起线程去清
     */
    public static void clearCacheDiskSelf(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The thread is not joined, so the method returns before the disk cache is actually
            // cleared.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 内存缓存只能在主线程清
     */
    public static void clearCacheMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
