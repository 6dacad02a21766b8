/*
 * A single static call passes WRITE_SETTINGS to ActivityCompat.requestPermissions. The answer
 * reaches the given activity's onRequestPermissionsResult under request code 1.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the permission to change system settings, which turning the hotspot on needs.
 */
public final class PermissionHelper {
    private static final int REQUEST_WRITE_SETTINGS = 1;

    private PermissionHelper() {
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_SETTINGS},
                REQUEST_WRITE_SETTINGS);
    }
}
