/*
 * Looks up WifiManager methods by name on every call and invokes them on the system WifiManager
 * obtained from the application context. Because failures are folded into false, isWifiApEnabled
 * answers false both when the hotspot is off and when the query is refused.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * Turns Wi-Fi tethering (soft AP) on and off through WifiManager's hidden calls, found by reflection.
 * A call that the platform refuses is logged and answers false.
 */
public class HotspotManager {
    private static final String TAG = HotspotManager.class.getSimpleName();
    private final WifiManager wifiManager;

    public HotspotManager(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiApEnabled() {
        try {
            // The Boolean result is unboxed on return; a null result throws NullPointerException,
            // which the RuntimeException branch turns into false.
            return (Boolean) WifiManager.class.getMethod("isWifiApEnabled").invoke(wifiManager);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "isWifiApEnabled refused", e);
            return false;
        }
    }

    /**
     * Uses setWifiApEnabled where the platform has it, and startSoftAp / stopSoftAp on Android 8 and
     * later, where it doesn't.
     */
    public boolean setWifiApEnabled(WifiConfiguration config, boolean enabled) {
        try {
            try {
                return (Boolean) WifiManager.class.getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                        .invoke(wifiManager, config, enabled);
            } catch (NoSuchMethodException e) {
                return enabled
                        ? (Boolean) WifiManager.class.getMethod("startSoftAp", WifiConfiguration.class).invoke(wifiManager, config)
                        : (Boolean) WifiManager.class.getMethod("stopSoftAp").invoke(wifiManager);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "setWifiApEnabled(" + enabled + ") refused", e);
            return false;
        }
    }
}
