/*
 * Checks that the switch on SettingActivity2 posts notification 1, which opens MainActivity, when
 * checked, and cancels it when unchecked. openScreen builds a fresh activity each time, so its
 * switch shows whatever state was saved.
 */
package com.obrinex.recovery;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.Switch;

import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivity2Test {
    private Switch openScreen() {
        return Robolectric.buildActivity(SettingActivity2.class).setup().get().findViewById(R.id.check);
    }

    @Test
    public void switchPostsOrCancelsNotificationAndIsSaved() {
        Switch check = openScreen();
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                check.getContext().getSystemService(Context.NOTIFICATION_SERVICE));
        // Nothing has been saved yet, so the switch starts unchecked.
        assertFalse(check.isChecked());

        check.setChecked(true);
        // The saved intent is the one the notification's content PendingIntent would start.
        Notification posted = notifications.getNotification(1);
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // A newly built screen shows the switch checked, which proves the state was stored and not
        // just held by the view.
        assertTrue(openScreen().isChecked());

        check.setChecked(false);
        // getNotification returns null once id 1 has been cancelled.
        assertNull(notifications.getNotification(1));
        assertFalse(openScreen().isChecked());
    }
}
