/*
 * Runs as a shortcut screen that enables the Wi-Fi hotspot and then shows a success state. On API
 * 23 and later it first checks the write-settings permission. Without that permission it asks for
 * it through PermissionHelper and a dialog, hides the progress, animation and ad views, and stops
 * there. Otherwise it plays a looping preloader and calls setWifiApEnabled(null, true) on
 * HotspotManager. Three seconds later it switches to a one-shot checkmark, reveals the content and
 * sets animationDone, which decides the analytics event names logged in onViewClicked. ButterKnife
 * binds the views in onCreate before any of them is touched.
 */
package com.obrinex.recovery.shortcuts;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.AppEventsLogger;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import unnamed.HotspotManager;
import unnamed.PermissionHelper;
import unnamed.SdkInitializer;

public class TurnOnHostPorstShortCut extends Activity {

    private final String appTag = "appotax";

    @BindView(R.id.imvCloseShortCutView)
    ImageView imvCloseShortCutView;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.layout_shortcut_turn_on_parent)
    LinearLayout layoutShortcutTurnOnParent;
    @BindView(R.id.layout_content_load)
    LinearLayout layoutContentLoad;
    @BindView(R.id.imgIconApp)
    ImageView iconApp;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOut1)
    TextView tvOut1;
    @BindView(R.id.tvOut2)
    TextView tvOut2;
    @BindView(R.id.AD)
    ImageView imAdRibbon;
    private String shortcutId;
    LinearLayout adsContainer;
    /**
     * Stays false until the delayed step in onCreate runs, so it marks whether the user is on the
     * first or the second screen state.
     */
    private boolean animationDone = false;
    /**
     * Created in onCreate, and onViewClicked assumes it is non-null.
     */
    AppEventsLogger logger;

    /**
     * The OK button opens the system write-settings screen for this package only when the
     * permission is still missing. The dialog is dismissed by either button, or by tapping outside
     * it because it is cancelable.
     */
    private void showPermissionDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A Dialog only accepts a window feature request before its content view is set, so this
        // call must stay above setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_permission);
        dialog.setCancelable(true);

        Button moveToSettings = dialog.findViewById(R.id.btn_ok);
        Button cancel = dialog.findViewById(R.id.btn_cancle);

        moveToSettings.setOnClickListener(view -> {
            // The permission is checked again at click time because the user may have granted it
            // while the dialog was open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean settingsCanWrite = Settings.System.canWrite(TurnOnHostPorstShortCut.this);
                if (!settingsCanWrite) {
                    Intent i = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(i, 200);
                }
            }
            dialog.dismiss();
        });
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * adsContainer stays null until the checkmark animation has ended, because this is only called
     * from that listener.
     */
    private void bindAdsContainer() {
        adsContainer = findViewById(R.id.adsContainer);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shortcut_turn_on_host);
        // Binding looks views up in the layout inflated just above, so it must follow
        // setContentView and precede every use of the bound fields.
        ButterKnife.bind(this);
        logger = AppEventsLogger.newLogger(this);
        SdkInitializer.initialize();

        Log.e("Duy", "id: " + shortcutId);
        // Below API 23 there is no runtime write-settings check, so the hotspot is requested
        // straight away in the outer else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean settingsCanWrite = Settings.System.canWrite(this);
            if (!settingsCanWrite) {
                PermissionHelper.requestPermission(this);
                showPermissionDialog();
                LinearLayout ll_Active = findViewById(R.id.ll_active);
                ll_Active.setVisibility(View.GONE);
                animationView.setVisibility(View.INVISIBLE);
                RelativeLayout layout = findViewById(R.id.layout_ads);
                layout.setVisibility(View.GONE);
                layoutContentLoad.setVisibility(View.VISIBLE);
                // Returning here skips the delayed step, so animationDone stays false and the
                // content and checkmark never appear in this activity instance.
                return;
            } else {
                animationView.setAnimation("preloader.json");
                animationView.loop(true);
                animationView.playAnimation();
                HotspotManager hotspotManager = new HotspotManager(TurnOnHostPorstShortCut.this);
                hotspotManager.setWifiApEnabled(null, true);
            }
        } else {
            animationView.setAnimation("preloader.json");
            animationView.loop(true);
            animationView.playAnimation();
            HotspotManager hotspotManager = new HotspotManager(TurnOnHostPorstShortCut.this);
            hotspotManager.setWifiApEnabled(null, true);
        }

        // After 3000 ms the looping preloader is replaced by a non-looping checkmark, and the
        // loading layout is swapped for the content layout.
        new Handler().postDelayed(() -> {
            animationView.setAnimation("CheckMarkSuccessData.json");
            animationView.loop(false);
            animationView.playAnimation();
            animationDone = true;
            layoutShortcutTurnOnParent.setVisibility(View.VISIBLE);
            layoutContentLoad.setVisibility(View.GONE);
            // The listener is attached right after playback starts. Because looping is off,
            // onAnimationEnd fires once when the checkmark finishes, and that is what shows the ad
            // ribbon.
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    imAdRibbon.setVisibility(View.VISIBLE);
                    bindAdsContainer();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }, 3000);
    }

    /**
     * Called through the binding's debounced listeners and dispatched on view id. For example,
     * tapping close at 1 s, before the delayed step has run, logs
     * shortcut_dialog_step1_close_clicked and then finishes. tvOut1 and tvOut2 log fixed names
     * whatever the state, and taps on the animation and on the parent layout do nothing.
     */
    @OnClick({R.id.imvCloseShortCutView, R.id.animation_view, R.id.layout_shortcut_turn_on_parent, R.id.imgIconApp, R.id.tvTitle, R.id.tvOut1, R.id.tvOut2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imvCloseShortCutView:
                if (!animationDone) {
                    logger.logEvent("shortcut_dialog_step1_close_clicked");
                } else {
                    logger.logEvent("shortcut_dialog_step2_close_clock");
                }
                finish();
                break;
            case R.id.animation_view:
                break;
            case R.id.layout_shortcut_turn_on_parent:
                break;
            case R.id.imgIconApp:
                if (!animationDone) {
                    logger.logEvent("shortcut_dialog_step1_icon_clicked");
                } else {
                    logger.logEvent("shortcut_dialog_step2_icon_clicked");
                }
                break;
            case R.id.tvTitle:
                if (!animationDone) {
                    logger.logEvent("shortcut_dialog_step1_title_clicked");
                } else {
                    logger.logEvent("shortcut_dialog_step2_title_clicked");
                }
                break;
            case R.id.tvOut1:
                logger.logEvent("shortcut_dialog_step1_out_clicked");
                break;
            case R.id.tvOut2:
                logger.logEvent("shortcut_dialog_step2_out_clicked");
                break;
        }
    }


}
