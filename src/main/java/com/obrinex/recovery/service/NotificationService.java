/*
 * Posts one ongoing notification when the service is created and cancels it when the service is
 * destroyed, so the notification lives exactly as long as the service does. onCreate builds two
 * actions: a broadcast to MainActivity.startWifiListener carrying state=true, and an activity
 * start for SettingActivity carrying Setting=true. Both the post and the cancel go through
 * notificationManager with the same id. The service accepts no binding.
 */
package com.obrinex.recovery.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.obrinex.recovery.MainActivity;
import com.obrinex.recovery.SettingActivity;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

/**
 * Shows the hotspot notification while it runs: one action toggles the hotspot through
 * MainActivity.startWifiListener, one opens SettingActivity. Stopping the service removes it.
 */
public class NotificationService extends Service {
    /**
     * The notify in onCreate and the cancel in onDestroy both use this id; if they differed, the
     * notification would stay after the service stops.
     */
    private static final int NOTIFICATION_ID = 2;

    @Override
    public void onCreate() {
        super.onCreate();
        Intent toggle = new Intent(this, MainActivity.startWifiListener.class).putExtra("state", true);
        Intent setting = new Intent(this, SettingActivity.class).putExtra("Setting", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both PendingIntents use request code 0, but one is a broadcast and one an activity
        // start, so they never match or replace each other; FLAG_UPDATE_CURRENT refreshes the
        // extras of an earlier identical one.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .addAction(R.drawable.ic_wifi_widget_on, getString(R.string.action_hotspot),
                        PendingIntent.getBroadcast(this, 0, toggle, PendingIntent.FLAG_UPDATE_CURRENT))
                .addAction(R.mipmap.ic_shortcut, getString(R.string.action_setting),
                        PendingIntent.getActivity(this, 0, setting, PendingIntent.FLAG_UPDATE_CURRENT));
        notificationManager().notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onDestroy() {
        // Cancel runs before super.onDestroy, while the service context is still usable.
        notificationManager().cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
