/*
 * Offers a single switch whose state is stored through CachePreferences under "MY_CACHE" and that
 * posts or clears a notification which opens MainActivity. The views are injected by ButterKnife
 * through SettingActivity2_ViewBinding. The saved state is applied to the switch before the
 * listener is attached, so opening the screen posts nothing.
 */
package com.obrinex.recovery;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import unnamed.CachePreferences;

public class SettingActivity2 extends AppCompatActivity {


    @BindView(R.id.barr)
    LinearLayout barr;
    @BindView(R.id.check)
    android.widget.Switch check;

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on top instead of stacking another.
     * FLAG_UPDATE_CURRENT with request code 12 updates any matching pending intent in place.
     * Posting again under id 1 replaces the earlier notification, and auto-cancel removes it once
     * tapped.
     */
    private void showNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 12 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.content_noti))
                .setContentIntent(pendingIntent);
        notificationBuilder.setOngoing(false).setAutoCancel(true);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * cancelAll removes every notification this app has posted, not only id 1.
     */
    public void cancelNotification() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting2);
        ButterKnife.bind(this);
        boolean isWork = CachePreferences.getBoolean(this, "MY_CACHE", "MY_CACHE", false);
        check.setChecked(isWork);

        check.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
                // The new state is saved before the notification is posted or cleared, so the
                // screen restores it next time even if that step fails.
                CachePreferences.putBoolean(SettingActivity2.this, "MY_CACHE", "MY_CACHE", isChecked);
                if (isChecked) {
                    showNotification();
                } else {
                    cancelNotification();
                }
            }
        });
    }
}
