/*
 * Connects the shortcut activity's views to its fields and forwards clicks to its handler, and is
 * created when the activity calls ButterKnife.bind. Each view is looked up in the given root, cast
 * to the field's type and stored into the activity. The seven clickable views also keep a local
 * reference and get a listener that calls onViewClicked. unbind undoes all of this: it nulls the
 * activity fields, detaches every listener, and throws if it is called a second time.
 */
package com.obrinex.recovery.shortcuts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of the {@link TurnOnHostPorstShortCut} activity.
 */
public class TurnOnHostPorstShortCut_ViewBinding implements Unbinder {
    /**
     * The activity whose views are bound.
     */
    private TurnOnHostPorstShortCut target;

    /**
     * A private {@link View} member holding click event.
     */
    private View closeView;

    /**
     * A private {@link View} member holding click event.
     */
    private View animationClickView;

    /**
     * A private {@link View} member holding click event.
     */
    private View parentClickView;

    /**
     * A private {@link View} member holding click event.
     */
    private View iconClickView;

    /**
     * A private {@link View} member holding click event.
     */
    private View titleClickView;

    /**
     * A private {@link View} member holding click event.
     */
    private View tvOut1ClickView;

    /**
     * A private {@link View} member holding click event.
     */
    private View tvOut2ClickView;

    /**
     * Constructor for {@code TurnOnHostPorstShortCut_ViewBinding} class.
     * @param target {@link TurnOnHostPorstShortCut}
     * @param view {@link View} on which view id to be registered.
     */
    public TurnOnHostPorstShortCut_ViewBinding(final TurnOnHostPorstShortCut target, View view) {
        // Kept so that unbind can clear the activity's fields, and doubles as the marker that
        // binding is still active.
        this.target = target;

        // Fails with an exception whose message includes this description if the layout has no
        // such id, so a missing view shows up at bind time rather than as a later null.
        View view_ = Utils.findRequiredView(view, R.id.imvCloseShortCutView, "field 'imvCloseShortCutView' and method 'onViewClicked'");
        target.imvCloseShortCutView = Utils.castView(view_, R.id.imvCloseShortCutView, "field 'imvCloseShortCutView'", ImageView.class);
        // Kept so that unbind can remove the listener from this exact view.
        closeView = view_;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap reaches onViewClicked only once.
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view_ = Utils.findRequiredView(view, R.id.animation_view, "field 'animationView' and method 'onViewClicked'");
        target.animationView = Utils.castView(view_, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        animationClickView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view_ = Utils.findRequiredView(view, R.id.layout_shortcut_turn_on_parent, "field 'layoutShortcutTurnOnParent' and method 'onViewClicked'");
        target.layoutShortcutTurnOnParent = Utils.castView(view_, R.id.layout_shortcut_turn_on_parent, "field 'layoutShortcutTurnOnParent'", LinearLayout.class);
        parentClickView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This view has no click handler, so the lookup and the cast happen in one step and no
        // reference is kept. imAdRibbon below is bound the same way.
        target.layoutContentLoad = Utils.findRequiredViewAsType(view, R.id.layout_content_load, "field 'layoutContentLoad'", LinearLayout.class);

        view_ = Utils.findRequiredView(view, R.id.imgIconApp, "field 'iconApp' and method 'onViewClicked'");
        target.iconApp = Utils.castView(view_, R.id.imgIconApp, "field 'iconApp'", ImageView.class);
        iconClickView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view_ = Utils.findRequiredView(view, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view_, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        titleClickView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view_ = Utils.findRequiredView(view, R.id.tvOut1, "field 'tvOut1' and method 'onViewClicked'");
        target.tvOut1 = Utils.castView(view_, R.id.tvOut1, "field 'tvOut1'", TextView.class);
        tvOut1ClickView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view_ = Utils.findRequiredView(view, R.id.tvOut2, "field 'tvOut2' and method 'onViewClicked'");
        target.tvOut2 = Utils.castView(view_, R.id.tvOut2, "field 'tvOut2'", TextView.class);
        tvOut2ClickView = view_;
        view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.imAdRibbon = Utils.findRequiredViewAsType(view, R.id.AD, "field 'imAdRibbon'", ImageView.class);
    }

    /**
     * Clears the bound views and removes their click listeners.
     */
    @Override
    public void unbind() {
        TurnOnHostPorstShortCut target = this.target;
        // Because target is nulled just below, a second unbind lands here instead of touching
        // fields that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.imvCloseShortCutView = null;
        target.animationView = null;
        target.layoutShortcutTurnOnParent = null;
        target.layoutContentLoad = null;
        target.iconApp = null;
        target.tvTitle = null;
        target.tvOut1 = null;
        target.tvOut2 = null;
        target.imAdRibbon = null;

        // The anonymous listeners capture target, so clearing them drops the views' last
        // references to the activity, even though its fields are already null.
        closeView.setOnClickListener(null);
        closeView = null;
        animationClickView.setOnClickListener(null);
        animationClickView = null;
        parentClickView.setOnClickListener(null);
        parentClickView = null;
        iconClickView.setOnClickListener(null);
        iconClickView = null;
        titleClickView.setOnClickListener(null);
        titleClickView = null;
        tvOut1ClickView.setOnClickListener(null);
        tvOut1ClickView = null;
        tvOut2ClickView.setOnClickListener(null);
        tvOut2ClickView = null;
    }
}
