package unnamed;

import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Stand-in for the device's Wi-Fi hardware under Robolectric: keeps the soft-AP (hotspot) state in
 * memory, off at first, and broadcasts android.net.wifi.WIFI_AP_STATE_CHANGED when it changes, as a
 * device does. robolectric.properties names it, so every test and the start command run on it.
 */
@Implements(WifiManager.class)
public class ShadowSoftApWifiManager extends ShadowWifiManager {
    private static final int WIFI_AP_STATE_DISABLED = 11;
    private static final int WIFI_AP_STATE_ENABLED = 13;
    private boolean softApEnabled;

    @Implementation
    protected boolean startSoftAp(WifiConfiguration config) {
        // The configuration argument is ignored here; the hotspot simply turns on.
        return setSoftApEnabled(true);
    }

    @Implementation
    protected boolean stopSoftAp() {
        return setSoftApEnabled(false);
    }

    @Implementation
    protected boolean isWifiApEnabled() {
        return softApEnabled;
    }

    private boolean setSoftApEnabled(boolean enabled) {
        if (softApEnabled != enabled) {
            softApEnabled = enabled;
            // Unlike a device, this jumps straight between disabled and enabled, with no enabling
            // or disabling states and no previous-state extra.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED")
                    .putExtra("wifi_state", enabled ? WIFI_AP_STATE_ENABLED : WIFI_AP_STATE_DISABLED));
        }
        return true;
    }
}
