/*
 * Runs the settings screen: a hotspot status icon, the stored Wi-Fi name, a checkbox that saves
 * "checked" and starts or stops NotificationService, and a switch that adds or removes a
 * home-screen shortcut to TurnOnHostPorstShortCut. The checkbox state lives in the preference file
 * named by the app_name string, shared with MainActivity, while shortcut flags go through
 * AppPreferences. Each user action records an app event. Saved state is restored into the widgets
 * before their listeners are attached, so restoring does not start services or touch shortcuts.
 */
package com.obrinex.recovery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrinex.recovery.service.NotificationService;
import com.obrinex.recovery.shortcuts.TurnOnHostPorstShortCut;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import unnamed.HotspotManager;
import unnamed.SdkInitializer;
import android.support.v7.app.AppCompatActivity;
import unnamed.ShortcutHelper;
import unnamed.AppPreferences;

public class SettingActivity extends AppCompatActivity {
    ImageView turnOnImage;
    ImageView statusImage;
    TextView wifiNameText;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor preferencesEditor;
    AppEventsLogger eventLogger;
    HotspotManager wifiHelper;
    CheckBox checkBox;
    private SwitchCompat shortcutSwitch;

    private final String appCode = "appotax";
    private String userId;
    private static final String TAG = SettingActivity.class.getName();

    /**
     * Both branches use the same target class, label and icon, because the launcher matches the
     * removal request against the shortcut that was added. The off branch sets only "Shortcut" to
     * false and leaves "isShortcut" as it was.
     */
    private void setShortcut(boolean enabled) {
        if (enabled) {
            AppPreferences.getInstance(this).putBoolean("isShortcut", true);
            eventLogger.logEvent("SettingScreen_ShortcutOptimize_On");
            ShortcutHelper.addShortcut(this, TurnOnHostPorstShortCut.class, getString(R.string.start_auto_start), R.mipmap.ic_shortcut);
            AppPreferences.getInstance(this).putBoolean("Shortcut", true);
        } else {
            eventLogger.logEvent("SettingScreen_ShortcutOptimize_Off");
            removeShortcut(TurnOnHostPorstShortCut.class, getString(R.string.start_auto_start), R.mipmap.ic_shortcut);
            AppPreferences.getInstance(this).putBoolean("Shortcut", false);
        }
    }


    RelativeLayout adsContainer;
    RelativeLayout adsLayout;

    /**
     * adsLayout and adsContainer both refer to the view with id adsContainer.
     */
    private void setupAds() {
        adsLayout = findViewById(R.id.adsContainer);
        adsLayout.setVisibility(View.VISIBLE);
    }

    private void restoreCheckedState() {
        // Defaults to true, the same default MainActivity uses, so the checkbox agrees with
        // whether the service was started on a fresh install.
        boolean checked = sharedPreferences.getBoolean("checked", true);
        checkBox.setChecked(checked);
    }

    /**
     * Called once from onCreate, so the icon shows the hotspot state when the screen opens and is
     * not refreshed while it stays open.
     */
    private void updateStatusIcon() {
        boolean wifiApState = wifiHelper.isWifiApEnabled();
        if (wifiApState) {
            statusImage
                    .setImageResource(R.drawable.ic_wifi_lock_blue_a400_24dp);
        } else {
            statusImage.setImageResource(R.drawable.ic_wifi_lock);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        FacebookSdk.sdkInitialize(getApplicationContext());
        SdkInitializer.initialize();
        Log.e("Sam", "id: " + userId);
        // The up arrow is handled by onSupportNavigateUp, which acts like the back button.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adsContainer = findViewById(R.id.adsContainer);

        wifiHelper = new HotspotManager(getApplicationContext());
        eventLogger = AppEventsLogger.newLogger(getApplicationContext());

        sharedPreferences = getSharedPreferences(
                getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        preferencesEditor = sharedPreferences.edit();
        checkBox = findViewById(R.id.check);

        turnOnImage = findViewById(R.id.im_turn_on);

        statusImage = findViewById(R.id.im_status);
        wifiNameText = findViewById(R.id.tv_wifi_name);
        // Falls back to the app name when no "wifinaddress" value has been stored.
        String namewifi = sharedPreferences.getString("wifinaddress",
                getResources().getString(R.string.app_name));
        wifiNameText.setText(namewifi);

        shortcutSwitch = findViewById(R.id.swSwitchShortcut);
        // Defaults to on when "Shortcut" was never written. The listener is attached after
        // setChecked, so restoring the saved state does not add or remove a shortcut.
        shortcutSwitch.setChecked(AppPreferences.getInstance(this).getBoolean("Shortcut", true));
        shortcutSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> setShortcut(isChecked));

        setupAds();

        updateStatusIcon();
        restoreCheckedState();
        // A click listener fires only on user taps, not on the setChecked in restoreCheckedState,
        // and by then isChecked already holds the new state. commit writes synchronously before
        // the service is started or stopped.
        checkBox.setOnClickListener(v -> {
            if (((CheckBox) v).isChecked()) {
                eventLogger.logEvent("ScreenSetting_ShowNoti_UnCheckboxed");
                preferencesEditor.putBoolean("checked", true);
                preferencesEditor.commit();
                Intent i = new Intent(getBaseContext(),
                        NotificationService.class);
                startService(i);
            } else {
                eventLogger.logEvent("ScreenSetting_ShowNoti_Checkboxed");
                preferencesEditor.putBoolean("checked", false);
                preferencesEditor.commit();
                Intent i = new Intent(getBaseContext(),
                        NotificationService.class);
                stopService(i);
            }

        });
        // An extra event is logged only when the launching intent carries "Setting" set to true.
        if (getIntent().getBooleanExtra("Setting", false)) {
            eventLogger.logEvent("Notify_icon_setting_clicked");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_love:
                eventLogger.logEvent("Setting_icon_more_clicked");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds the same target intent (NEW_TASK and CLEAR_TOP) and the name and icon used when the
     * shortcut was created, since these identify which shortcut to remove.
     */
    public void removeShortcut(Class<?> cls, String shortcut, int drawable) {
        // Asks the launcher to remove the shortcut to the given activity
        Intent shortcutIntent = new Intent(this, cls);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent uninstallShortcut = new Intent();
        uninstallShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        uninstallShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcut);
        uninstallShortcut.putExtra("duplicate", false);
        uninstallShortcut.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        uninstallShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(this, drawable));
        sendBroadcast(uninstallShortcut);
    }
}
