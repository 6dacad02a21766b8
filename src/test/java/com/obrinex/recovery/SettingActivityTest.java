/*
 * Opens SettingActivity the way the notification does, with Setting=true. The status icon and
 * Wi-Fi name follow the hotspot state and the saved wifinaddress. The checkbox stores checked and
 * stops or starts NotificationService. The shortcut switch removes or pins the
 * TurnOnHostPorstShortCut shortcut and stores Shortcut in the default preferences. The up arrow
 * finishes the activity.
 */
package com.obrinex.recovery;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.obrinex.recovery.service.NotificationService;
import com.obrinex.recovery.shortcuts.TurnOnHostPorstShortCut;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.HotspotManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Application app;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // This is the file the activity reads for checked and wifinaddress; mode 0 is
        // MODE_PRIVATE.
        preferences = app.getSharedPreferences(app.getString(R.string.app_name), 0);
    }

    private SettingActivity open() {
        Intent fromNotification = new Intent(app, SettingActivity.class).putExtra("Setting", true);
        return Robolectric.buildActivity(SettingActivity.class, fromNotification).setup().get();
    }

    private static int statusIcon(SettingActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.im_status)).getDrawable()).getCreatedFromResId();
    }

    private static String wifiName(SettingActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText().toString();
    }

    @Test
    public void showsHotspotStateAndSavedName() {
        SettingActivity activity = open();
        // With the hotspot off and no name saved, the plain lock icon shows and the name falls
        // back to app_name.
        assertEquals(R.drawable.ic_wifi_lock, statusIcon(activity));
        assertEquals(app.getString(R.string.app_name), wifiName(activity));

        new HotspotManager(app).setWifiApEnabled(null, true);
        preferences.edit().putString("wifinaddress", "Office").commit();
        // A new activity is built so that its creation sees the hotspot on and the saved name
        // Office.
        activity = open();
        assertEquals(R.drawable.ic_wifi_lock_blue_a400_24dp, statusIcon(activity));
        assertEquals("Office", wifiName(activity));
    }

    @Test
    public void checkboxSwitchAndUpArrow() {
        SettingActivity activity = open();
        CheckBox check = activity.findViewById(R.id.check);
        // With no stored flag the checkbox starts checked, so the first click turns the
        // notification off and stops the service.
        assertTrue(check.isChecked());
        check.performClick();
        assertFalse(preferences.getBoolean("checked", true));
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        check.performClick();
        assertTrue(preferences.getBoolean("checked", false));
        assertTrue(Started.service(NotificationService.class));

        SwitchCompat shortcut = activity.findViewById(R.id.swSwitchShortcut);
        SharedPreferences appPreferences = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(shortcut.isChecked());
        shortcut.setChecked(false);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Removal goes out as the launcher broadcast that carries the shortcut's intent in
        // EXTRA_SHORTCUT_INTENT; the last broadcast sent is the switch's.
        assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", broadcasts.get(broadcasts.size() - 1).getAction());
        Intent removed = broadcasts.get(broadcasts.size() - 1).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(TurnOnHostPorstShortCut.class.getName(), removed.getComponent().getClassName());
        assertFalse(appPreferences.getBoolean("Shortcut", true));
        shortcut.setChecked(true);
        // Re-adding goes through the pinned-shortcut API, so the shortcut appears in
        // ShortcutManager's pinned list rather than in a broadcast.
        List<android.content.pm.ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(TurnOnHostPorstShortCut.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        assertTrue(appPreferences.getBoolean("Shortcut", false));

        // android.R.id.home is the toolbar's up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
