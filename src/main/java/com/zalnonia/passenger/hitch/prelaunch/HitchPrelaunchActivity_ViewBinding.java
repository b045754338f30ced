/*
 * Binds HitchPrelaunchActivity's toolbar, pager and three dot images to views. It also routes taps
 * on the sign-up and learn-more buttons to the activity's click methods. The button views are kept
 * so that unbind can detach their listeners, which would otherwise keep referencing the activity.
 */
package com.zalnonia.passenger.hitch.prelaunch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchPrelaunchActivity_ViewBinding implements Unbinder {
    private HitchPrelaunchActivity target;

    /**
     * Held only so unbind can remove the listeners, since the activity has no fields for these
     * buttons.
     */
    private View signUpView;
    private View learnMoreView;

    @UiThread
    public HitchPrelaunchActivity_ViewBinding(HitchPrelaunchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HitchPrelaunchActivity_ViewBinding(final HitchPrelaunchActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.activity_hitch_prelaunch_tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mPrelaunchTutorialViewPager = Utils.findRequiredViewAsType(source, R.id.activity_hitch_prelaunch_tutorial_view_pager, "field 'mPrelaunchTutorialViewPager'", ViewPager.class);
        target.mViewPagerPointFirst = Utils.findRequiredViewAsType(source, R.id.activity_hitch_prelaunch_view_pager_point_1, "field 'mViewPagerPointFirst'", ImageView.class);
        target.mViewPagerPointSecond = Utils.findRequiredViewAsType(source, R.id.activity_hitch_prelaunch_view_pager_point_2, "field 'mViewPagerPointSecond'", ImageView.class);
        target.mViewPagerPointThird = Utils.findRequiredViewAsType(source, R.id.activity_hitch_prelaunch_view_pager_point_3, "field 'mViewPagerPointThird'", ImageView.class);

        View view;
        // Button lookups fail with a message naming the click method when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.activity_hitch_prelaunch_sign_up_button, "method 'onClickSignUp'");
        signUpView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches
        // onClickSignUp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSignUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_hitch_prelaunch_learn_more_button, "method 'onClickLearnMore'");
        learnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLearnMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HitchPrelaunchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mPrelaunchTutorialViewPager = null;
        target.mViewPagerPointFirst = null;
        target.mViewPagerPointSecond = null;
        target.mViewPagerPointThird = null;

        // Removing the listeners breaks the path from the button views back to the activity
        // captured inside them.
        signUpView.setOnClickListener(null);
        signUpView = null;
        learnMoreView.setOnClickListener(null);
        learnMoreView = null;
    }
}
