/*
 * Starts HowToUseActivity through a full lifecycle and checks that the first child of the content
 * frame is a TextView showing the how_to_use string.
 */
package com.obrinex.recovery;

import android.content.ComponentName;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityTest {
    @Test
    public void showsHowToUse() throws Exception {
        HowToUseActivity activity = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        // Throws NameNotFoundException, failing the test, if the activity is not declared in the
        // manifest.
        activity.getPackageManager().getActivityInfo(new ComponentName(activity, HowToUseActivity.class), 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(activity.getString(R.string.how_to_use), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
