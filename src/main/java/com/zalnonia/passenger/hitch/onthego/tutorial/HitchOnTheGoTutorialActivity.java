/*
 * Declares the on-the-go tutorial screen. It is an activity whose onCreate only inflates its
 * layout. Its fields cover a switch, a pager, five point images, a next label, a start button and
 * several images, and Butter Knife fills them through the companion binding class.
 */
package com.zalnonia.passenger.hitch.onthego.tutorial;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class HitchOnTheGoTutorialActivity extends ATrackedActivity {

    @BindView(R.id.activity_hitch_on_the_go_tutorial_switch)
    SwitchCompat mSwitchCompat;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_point_1)
    ImageView mFirstPointImageView;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_point_2)
    ImageView mSecondPointImageView;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_point_3)
    ImageView mThirdPointImageView;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_point_4)
    ImageView mFourthPointImageView;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_point_5)
    ImageView mFifthPointImageView;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_next_text)
    TextView mNextTextView;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_start_button)
    Button mStartButton;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_switch_imageview)
    ImageView mSwitchImageView;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_switch_animal_layout)
    FrameLayout mSwitchAnimalLayout;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_close_layout)
    FrameLayout mCloseLayout;
    @BindView(R.id.activity_hitch_on_the_go_tutorial_pickup_dropoff_imageview)
    ImageView mPickUpDropOffImageView;
    @BindView(R.id.activity_hitch_on_the_go_drivers_profile_imageview)
    ImageView mProfileImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any binding looks up these ids, since the lookups search
        // the views already attached to the window.
        setContentView(R.layout.activity_hitch_on_the_go_tutorial);
    }
}
