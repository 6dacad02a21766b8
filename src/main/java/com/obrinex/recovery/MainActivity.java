/*
 * Builds the main screen: a swipeable pager filled by TabPagerAdapter, a floating button that
 * opens SettingActivity, and a start of NotificationService unless the stored "checked" flag is
 * false. The preference file is named by the app_name string, the same file SettingActivity writes
 * "checked" into, so a choice made there decides whether the service is started here on the next
 * launch. The app events logger is activated in onResume and deactivated in onPause. A nested
 * receiver flips the hotspot state when a broadcast carries a true "state" extra, then brings this
 * screen up.
 */
package com.obrinex.recovery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obrinex.recovery.service.NotificationService;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import unnamed.HotspotManager;
import android.support.v7.app.AppCompatActivity;
import unnamed.TabPagerAdapter;

public class MainActivity extends AppCompatActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    TabPagerAdapter pagerAdapter;
    HotspotManager wifiHelper;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor preferencesEditor;
    FloatingActionButton fab;
    AppEventsLogger eventLogger;
    private long lastBackPressTime = 0L;

    /**
     * Wires the floating button to open SettingActivity and record a click event; onCreate calls
     * it before setupTabs so fab is assigned before any page-selection callback can touch it.
     */
    private void setupFab() {
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),
                        SettingActivity.class);
                startActivity(intent);
                eventLogger
                        .logEvent("TabHotpost_FloatButtonSetting_clicked");
            }
        });
    }

    /**
     * Page count comes from the tab count of the inflated TabLayout, which is then hidden, so
     * pages change by swiping. Swipes update the tab strip through TabLayoutOnPageChangeListener,
     * and tab taps move the pager through the selection listener below, keeping both in step in
     * each direction.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.view);
        viewPager = findViewById(R.id.viewpager);
        tabLayout.setVisibility(View.GONE);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: swiping to the second page (index 1) hides the button; any other index
                // shows it again. INVISIBLE keeps the button's layout space.
                if(position == 1){
                    fab.setVisibility(View.INVISIBLE);
                }else {
                    fab.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The SDK is initialised before newLogger so the logger is created against an initialised
        // SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        eventLogger = AppEventsLogger.newLogger(this);

        wifiHelper = new HotspotManager(getApplicationContext());
        setupFab();
        setupTabs();
        // The default of true means a fresh install, with no "checked" key yet, starts the
        // notification service.
        sharedPreferences = getSharedPreferences(
                getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        preferencesEditor = sharedPreferences.edit();
        boolean checked = sharedPreferences.getBoolean("checked", true);

        if (checked) {

            Intent i = new Intent(getBaseContext(), NotificationService.class);
            startService(i);

        }
    }

    /**
     * Declared static so it can be created without a MainActivity instance, and it holds no
     * reference to one.
     */
    public static class startWifiListener extends BroadcastReceiver {
        private boolean wifiEnabled;

        @Override
        public void onReceive(Context context, Intent intent) {
            HotspotManager wifiApManager = new HotspotManager(context);
            wifiEnabled = wifiApManager.isWifiApEnabled();
            // A missing extra reads as false, so nothing changes; with state true and the hotspot
            // currently reported on, it requests off, and the reverse. Null is passed as the first
            // argument.
            boolean state = intent.getBooleanExtra("state", false);
            if (state) {
                wifiEnabled = !wifiEnabled;
                wifiApManager.setWifiApEnabled(null, wifiEnabled);
                Intent i = new Intent(context, MainActivity.class);
                // NEW_TASK is required because a receiver's context is not an activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            }

        }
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
}
