/*
 * Builds a pinned-shortcut request for an activity class and hands it to ShortcutManagerCompat. It
 * returns whether the launcher accepted the request, not whether the user placed the shortcut.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

/**
 * Asks the launcher for a shortcut that opens an activity. SettingActivity.removeShortcut asks for
 * its removal.
 */
public final class ShortcutHelper {
    private ShortcutHelper() {
    }

    public static boolean addShortcut(Context context, Class<?> cls, String label, int iconRes) {
        Intent intent = new Intent(context, cls).setAction(Intent.ACTION_MAIN);
        // The class name serves as the shortcut id, so repeat calls for the same class name the
        // same shortcut.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, cls.getName())
                .setIntent(intent)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .build();
        // No callback intent is passed, so nothing reports back once the user confirms.
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
