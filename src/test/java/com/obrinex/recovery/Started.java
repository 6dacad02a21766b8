/*
 * service reads the test application's started-service queue until it finds an intent for the
 * given class. Each entry it reads is consumed, up to and including the match, and later entries
 * stay for the next call. Intents without a component are passed over.
 */
package com.obrinex.recovery;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Reads the services that the app started, passing over those that the Facebook SDK starts.
 */
final class Started {
    private Started() {
    }

    static boolean service(Class<?> service) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }
}
