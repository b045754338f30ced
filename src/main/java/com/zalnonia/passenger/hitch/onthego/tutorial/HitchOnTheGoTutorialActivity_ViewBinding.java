/*
 * Connects HitchOnTheGoTutorialActivity's annotated fields to views in an inflated hierarchy and
 * later disconnects them. The constructor looks up each id once and writes the view straight into
 * the matching field. unbind drops the link to the activity and clears every field, and it may run
 * only once per binding. Construction must follow setContentView, because the lookups happen
 * immediately.
 */
package com.zalnonia.passenger.hitch.onthego.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchOnTheGoTutorialActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a second call.
     */
    private HitchOnTheGoTutorialActivity target;

    @UiThread
    public HitchOnTheGoTutorialActivity_ViewBinding(HitchOnTheGoTutorialActivity target) {
        // With no explicit root, the search covers the activity window's decor view, which
        // contains the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HitchOnTheGoTutorialActivity_ViewBinding(HitchOnTheGoTutorialActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is absent or the view
        // is not of the requested class. A layout change that drops or retypes a view therefore
        // fails here rather than as a later null.
        target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_switch, "field 'mSwitchCompat'", SwitchCompat.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mFirstPointImageView = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_point_1, "field 'mFirstPointImageView'", ImageView.class);
        target.mSecondPointImageView = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_point_2, "field 'mSecondPointImageView'", ImageView.class);
        target.mThirdPointImageView = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_point_3, "field 'mThirdPointImageView'", ImageView.class);
        target.mFourthPointImageView = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_point_4, "field 'mFourthPointImageView'", ImageView.class);
        target.mFifthPointImageView = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_point_5, "field 'mFifthPointImageView'", ImageView.class);
        target.mNextTextView = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_next_text, "field 'mNextTextView'", TextView.class);
        target.mStartButton = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_start_button, "field 'mStartButton'", Button.class);
        target.mSwitchImageView = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_switch_imageview, "field 'mSwitchImageView'", ImageView.class);
        target.mSwitchAnimalLayout = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_switch_animal_layout, "field 'mSwitchAnimalLayout'", FrameLayout.class);
        target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_close_layout, "field 'mCloseLayout'", FrameLayout.class);
        target.mPickUpDropOffImageView = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_tutorial_pickup_dropoff_imageview, "field 'mPickUpDropOffImageView'", ImageView.class);
        target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.activity_hitch_on_the_go_drivers_profile_imageview, "field 'mProfileImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HitchOnTheGoTutorialActivity target = this.target;
        // A second unbind fails loudly instead of passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the activity.
        this.target = null;

        // Nulling every field releases the view references held by the activity. Any code touching
        // these fields afterwards sees null.
        target.mSwitchCompat = null;
        target.mViewPager = null;
        target.mFirstPointImageView = null;
        target.mSecondPointImageView = null;
        target.mThirdPointImageView = null;
        target.mFourthPointImageView = null;
        target.mFifthPointImageView = null;
        target.mNextTextView = null;
        target.mStartButton = null;
        target.mSwitchImageView = null;
        target.mSwitchAnimalLayout = null;
        target.mCloseLayout = null;
        target.mPickUpDropOffImageView = null;
        target.mProfileImageView = null;
    }
}
