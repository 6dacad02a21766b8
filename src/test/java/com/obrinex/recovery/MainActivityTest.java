/*
 * Launches MainActivity from the package's launch intent and checks its two tabs, the matching
 * pager, the floating button and the start of NotificationService. A second test shows that
 * checked=false, stored in the preferences named after app_name, keeps the service from starting.
 */
package com.obrinex.recovery;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.facebook.internal.FacebookInitProvider;
import com.obrinex.recovery.service.NotificationService;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    private MainActivity launch() {
        // Resolving the launch intent first also proves that MainActivity is the manifest's
        // launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void pagesFollowTabsAndFabOpensSettings() {
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        TabLayout tabs = activity.findViewById(R.id.view);
        FloatingActionButton fab = activity.findViewById(R.id.fab);
        assertEquals(2, tabs.getTabCount());
        // The pager must have one page per tab.
        assertEquals(tabs.getTabCount(), pager.getAdapter().getCount());
        // Started.service drains the started-service queue up to the match, so a second check in
        // the same test would not find this start.
        assertTrue(Started.service(NotificationService.class));

        pager.setCurrentItem(1);
        // The button is visible only on the first page.
        assertEquals(View.INVISIBLE, fab.getVisibility());
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, fab.getVisibility());

        fab.performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noServiceWhenNotificationTurnedOff() {
        // commit writes synchronously, so the flag is stored before the activity reads it; mode 0
        // is MODE_PRIVATE.
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit().putBoolean("checked", false).commit();
        launch();
        assertFalse(Started.service(NotificationService.class));
    }
}
