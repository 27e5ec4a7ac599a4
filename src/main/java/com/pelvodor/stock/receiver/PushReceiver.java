package com.pelvodor.stock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's push receiver. An opened notification starts TestActivity with the push's extras; an
 * arrived notification or message asks an open Msg tab to reload its members.
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent i = new Intent(context, TestActivity.class);
            i.putExtras(intent);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())
                || JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            context.sendBroadcast(new Intent("com.pelvodor.stock.activity.activity.receiver"));
        }
    }
}
