/*
 * Provides a home-screen widget with a single button that toggles the hotspot and shows its state.
 * Each broadcast reads the current hotspot state into apEnabled and logs an analytics event. A
 * broadcast carrying the "widget" extra, sent by the button's own PendingIntent, flips that state
 * and requests it. On a button press or a hotspot-state broadcast every placed widget is redrawn
 * through onUpdate, which takes its icon from apEnabled.
 */
package com.obrinex.recovery.widgetexample;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import unnamed.HotspotManager;

public class APWidget extends AppWidgetProvider {
    /**
     * Incoming intents are compared against this action to tell hotspot-state broadcasts from
     * other ones.
     */
    public static String ACTION_WIFI_AP_STATE_CHANGED = "android.net.wifi.WIFI_AP_STATE_CHANGED";

    /**
     * Set in onReceive before any path reaches onUpdate, so the icon follows the state read in
     * that same broadcast.
     */
    private boolean apEnabled;

    private int getWidgetIcon() {
        if (apEnabled) {
            return R.drawable.ic_wifi_widget_on;
        } else {
            return R.drawable.ic_wifi_widget_off;
        }
    }

    private void log(String msg) {
        Log.i("rah", msg);
    }

    AppEventsLogger logger;

    @Override
    public void onReceive(Context context, Intent intent) {
        log("on recev");
        logger = AppEventsLogger.newLogger(FacebookSdk.getApplicationContext());
        HotspotManager hotspotManager = new HotspotManager(context);
        apEnabled = hotspotManager.isWifiApEnabled();
        log("state: " + apEnabled);
        // Every broadcast without the extra, including update and hotspot-state broadcasts, logs
        // the Showpass event.
        if (intent.getBooleanExtra("widget", false)) {
            logger.logEvent("Main_tabhotspot_selected");
        } else {
            logger.logEvent("Main_Showpass_selected");
        }
        if (ACTION_WIFI_AP_STATE_CHANGED.equals(intent.getAction())) {
            log("ap changed");
        }
        if (intent.getBooleanExtra("widget", false)) {
            // Flips the value read above instead of reading it again, so the icon shows the
            // requested state. For example, if the hotspot is off, apEnabled becomes true, the on
            // icon is drawn and setWifiApEnabled is asked to enable it.
            apEnabled = !apEnabled;
            hotspotManager.setWifiApEnabled(null, apEnabled);
            log("Widget button on");
        } else {
            log("Widget button off");
        }
        // The condition reduces to "widget extra or hotspot-state action". Other actions, such as
        // the update broadcast, are left to super.onReceive, which calls onUpdate itself.
        if ((intent.getBooleanExtra("widget", false)) ||
                ((ACTION_WIFI_AP_STATE_CHANGED.equals(intent.getAction()))) && (!intent.getBooleanExtra("widget", false))) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisWidget = new ComponentName(context, getClass());
            // Redraws every placed instance of this provider. With none placed, the array is empty
            // and onUpdate's loop does nothing.
            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(thisWidget));

        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        log("on update");
        log("Status: " + apEnabled);
        for (int i = 0; i < appWidgetIds.length; i++) {
            int widgetId = appWidgetIds[i];
            log("id: " + widgetId);
            Intent intent = new Intent(context, APWidget.class);
            intent.putExtra("widget", true);
            intent.putExtra("checking", true);
            // Every instance uses request code 0 and an equal intent, so they share one
            // PendingIntent and each button sends the same toggle broadcast.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
            remoteViews.setImageViewResource(R.id.widgetButton1, getWidgetIcon());
            remoteViews.setOnClickPendingIntent(R.id.widgetButton1, pendingIntent);
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
            log("Updated");
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
