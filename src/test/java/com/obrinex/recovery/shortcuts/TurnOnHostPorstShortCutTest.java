/*
 * Starts TurnOnHostPorstShortCut the way its shortcut does and checks both paths. With
 * WRITE_SETTINGS allowed, the activity turns the hotspot on and plays preloader.json; 3 s later it
 * plays CheckMarkSuccessData.json and shows the success layout and the AD view, and its close
 * button finishes it. With the app op errored, it asks for the permission and shows no success.
 * Its dialog then closes on cancel, and on ok opens the system write-settings screen for this
 * package.
 */
package com.obrinex.recovery.shortcuts;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.facebook.internal.FacebookInitProvider;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.HotspotManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TurnOnHostPorstShortCutTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    private TurnOnHostPorstShortCut startFromShortcut() {
        // ACTION_MAIN matches the intent ShortcutHelper builds for a pinned shortcut.
        Intent shortcut = new Intent(app, TurnOnHostPorstShortCut.class).setAction(Intent.ACTION_MAIN);
        return Robolectric.buildActivity(TurnOnHostPorstShortCut.class, shortcut).setup().get();
    }

    /**
     * Lottie parses an asset on a background thread and times its frames by the real clock, so the
     * test lets real time pass while the main looper runs.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms of real sleep plus 16 ms of looper time. On timeout the loop
        // just ends, and the assert after it fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // 16 ms is about one frame at 60 Hz, so each round can run one frame callback.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The two assets differ in length: 60 frames for the loader, 30 for the check mark. */
    private void assertShows(String asset, LottieComposition shown) {
        // Comparison is by end frame against a freshly loaded copy of the asset, because the view
        // holds its own composition object; the delta of 0 demands an exact match.
        assertEquals(LottieCompositionFactory.fromAssetSync(app, asset).getValue().getEndFrame(), shown.getEndFrame(), 0f);
    }

    @Test
    public void withWriteSettingsTurnsHotspotOnThenShowsSuccess() throws Exception {
        // Frame callbacks wait for the clock; otherwise idling runs the looping loader through the 3 s.
        ShadowChoreographer.setPaused(true);
        TurnOnHostPorstShortCut activity = startFromShortcut();
        LottieAnimationView animation = activity.findViewById(R.id.animation_view);
        waitUntil(() -> animation.getComposition() != null);
        // Kept so that the later wait can tell the second composition from the first by identity.
        LottieComposition loader = animation.getComposition();
        assertShows("preloader.json", loader);
        // The hotspot is already on before the 3-s step, while the loader is still playing.
        assertTrue(new HotspotManager(app).isWifiApEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> animation.getComposition() != null && animation.getComposition() != loader);
        assertShows("CheckMarkSuccessData.json", animation.getComposition());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_shortcut_turn_on_parent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_content_load).getVisibility());
        View adRibbon = activity.findViewById(R.id.AD);
        // The AD view can turn visible later than the rest, so it gets its own wait.
        waitUntil(() -> adRibbon.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, adRibbon.getVisibility());

        activity.findViewById(R.id.imvCloseShortCutView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutWriteSettingsAsksForIt() {
        // With the write-settings app op errored, the activity treats the permission as not
        // granted.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);

        TurnOnHostPorstShortCut activity = startFromShortcut();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_SETTINGS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The hotspot stays off, so the 3-s step shows no success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_shortcut_turn_on_parent).getVisibility());
        // getLatestDialog returns the most recently shown dialog, here the activity's permission
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancle).performClick();
        assertFalse(dialog.isShowing());

        // A second start shows the dialog again, so cancelling once does not keep it from
        // returning.
        activity = startFromShortcut();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_ok).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The settings screen opens for this package only, through a package: URI.
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
        // Opening the settings screen grants nothing by itself, so the hotspot stays off.
        assertFalse(new HotspotManager(app).isWifiApEnabled());
    }
}
