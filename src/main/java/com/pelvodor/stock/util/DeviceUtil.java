/*
 * Builds a DeviceInfo for this Android device from two sources: an identifier kept in shared
 * preferences under SP_DEVICE_UUID, and the OS, model, brand, release and device name read from
 * android.os.Build.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.os.Build;

import com.pelvodor.stock.model.DeviceInfo;
import com.pelvodor.stock.model.eum.OS;

import java.util.UUID;

/**
 * 本机设备信息
 */
public class DeviceUtil {

    /**
     * uuid 第一次生成后存入 SharedPreferences，以后每次都取同一个值
     */
    public static DeviceInfo buildDeviceInfo(Context context) {
        String uuid = SharedPrefsUtil.getPref(context, "SP_DEVICE_UUID");
        // A stored value that CommonUtil.isEmptyString rejects is replaced by a new random UUID
        // before use.
        if (CommonUtil.isEmptyString(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPrefsUtil.putPref(context, "SP_DEVICE_UUID", uuid);
        }
        DeviceInfo info = new DeviceInfo();
        info.uuid = uuid;
        info.os = OS.android;
        info.model = Build.MODEL;
        info.brand = Build.BRAND;
        info.ver = Build.VERSION.RELEASE;
        info.name = Build.DEVICE;
        return info;
    }
}
