/*
 * Tests the hotspot receivers under Robolectric. A broadcast to MainActivity.startWifiListener
 * with state=true flips the hotspot and starts MainActivity in a new task, and one without the
 * extra does nothing. The APWidget button flips the hotspot and redraws its icon. HotspotManager
 * both reads the state and changes it from outside the receivers.
 */
package com.obrinex.recovery;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.facebook.internal.FacebookInitProvider;
import com.obrinex.recovery.widgetexample.APWidget;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.HotspotManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotspotReceiversTest {
    private Application app;
    private HotspotManager hotspot;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        hotspot = new HotspotManager(app);
    }

    /**
     * sendBroadcast only queues delivery, and receivers run on the main looper, so idling it runs
     * them before the asserts.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stateBroadcastTogglesHotspotAndOpensMain() {
        send(new Intent(app, MainActivity.startWifiListener.class).putExtra("state", true));
        assertTrue(hotspot.isWifiApEnabled());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Sending the same extra a second time turns the hotspot off again, so state=true means
        // toggle rather than on.
        send(new Intent(app, MainActivity.startWifiListener.class).putExtra("state", true));
        assertFalse(hotspot.isWifiApEnabled());
    }

    @Test
    public void broadcastWithoutStateChangesNothing() {
        send(new Intent(app, MainActivity.startWifiListener.class));
        assertFalse(hotspot.isWifiApEnabled());
        // Null means that no activity start was recorded at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void widgetTapTogglesHotspotAndStateChangeRedraws() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(APWidget.class, R.layout.widget);
        // A fresh widget shows the off icon, because the hotspot starts off.
        assertEquals(R.drawable.ic_wifi_widget_off, icon(widgets, id));

        ((ImageView) widgets.getViewFor(id).findViewById(R.id.widgetButton1)).performClick();
        // The click's broadcast is queued, so the looper must idle before the state and icon
        // change.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hotspot.isWifiApEnabled());
        assertEquals(R.drawable.ic_wifi_widget_on, icon(widgets, id));

        // Turned off elsewhere: WIFI_AP_STATE_CHANGED alone redraws the widget and flips nothing.
        hotspot.setWifiApEnabled(null, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hotspot.isWifiApEnabled());
        assertEquals(R.drawable.ic_wifi_widget_off, icon(widgets, id));
    }

    private int icon(ShadowAppWidgetManager widgets, int id) {
        ImageView button = widgets.getViewFor(id).findViewById(R.id.widgetButton1);
        // getCreatedFromResId gives the drawable resource the ImageView was set from, so the tests
        // compare resource ids rather than pixels.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
