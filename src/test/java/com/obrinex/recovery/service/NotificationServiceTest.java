/*
 * Creates NotificationService under Robolectric and follows its notification. One notification
 * titled app_name is posted. Its first action turns the hotspot on and opens MainActivity through
 * the startWifiListener receiver, and its second opens SettingActivity with Setting=true.
 * Destroying the service removes the notification.
 */
package com.obrinex.recovery.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.internal.FacebookInitProvider;
import com.obrinex.recovery.MainActivity;
import com.obrinex.recovery.SettingActivity;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.HotspotManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    @Test
    public void notificationActionsToggleHotspotAndOpenSettingsUntilStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // Fails with NameNotFoundException if the service is not declared in the manifest.
        app.getPackageManager().getServiceInfo(new ComponentName(app, NotificationService.class), 0);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
        // create runs only onCreate, with no start command, yet the notification is already
        // posted.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());

        // send fires the broadcast PendingIntent; the receiver runs only once the main looper is
        // idled.
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new HotspotManager(app).isWifiApEnabled());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The activity PendingIntent's start is recorded at once, with no idling.
        notification.actions[1].actionIntent.send();
        Intent setting = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        assertTrue(setting.getBooleanExtra("Setting", false));

        service.destroy();
        // onDestroy cancels id 2, which leaves no notifications.
        assertEquals(0, notifications.size());
    }
}
