/*
 * Plays a chained success animation, then lets the user finish the host activity. Each stage
 * starts the next one from its onAnimationEnd listener. The order is: background pop-in, then both
 * lock halves pop in together, then the top half moves up and down, then the halves slide, then
 * the text fades in, then the OK button fades in. Every listener first checks mRoot against null.
 * onDestroy calls unbind, which clears the bound views, so a chain still running at that point
 * stops at its next step and does not touch released views.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;

public class PinSetupSuccessfulFragment extends ASafeFragment {

    @BindView(R.id.ok_btn) Button mOkButton;
    @BindView(R.id.success_lock_top) ImageView mSuccessLockTop;
    @BindView(R.id.success_lock_bottom) ImageView mSuccessLockBottom;
    @BindView(R.id.success_background) ImageView mSuccessBackground;
    @BindView(R.id.root_cl) RelativeLayout mRoot;
    @BindView(R.id.success_tv) TextView mSuccessTv;
    private Unbinder unbinder;

    /**
     * An empty Bundle is attached so getArguments returns non-null.
     */
    public static PinSetupSuccessfulFragment newInstance() {
        Bundle args = new Bundle();
        PinSetupSuccessfulFragment fragment = new PinSetupSuccessfulFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_setup_successful, null, false);
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Started as soon as views are bound. The timed steps add up to about 600 + 300 + 600 +
        // 200 + 600 + 600 = 2900 ms.
        startBackgroundAnimation();
        return view;
    }

    private void startBackgroundAnimation() {
        // The four keyframes run at fractions 0, 1/3, 2/3 and 1, so the scale overshoots to 1.3,
        // settles back to 0.9 and ends at 1.
        mSuccessBackground.setVisibility(View.VISIBLE);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.5f, 0.8f, 1.0f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.3f, 0.9f, 1.0f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.3f, 0.9f, 1.0f);
        ObjectAnimator bgAnimator = ObjectAnimator.ofPropertyValuesHolder(mSuccessBackground, pvhAlpha, pvhScaleX, pvhScaleY);
        bgAnimator.setDuration(600);
        // With AccelerateInterpolator the fraction grows as t squared. The 1.3 keyframe at
        // fraction 1/3 is therefore reached at t of about 0.577, roughly 346 ms into the 600 ms,
        // not at 200 ms.
        bgAnimator.setInterpolator(new AccelerateInterpolator());
        bgAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Animator listeners still fire after unbind has nulled the views; returning here
                // stops the chain.
                if (mRoot == null) return;
                playLockBottomAnimation();
            }
        });
        bgAnimator.start();
    }

    /**
     * The view becomes visible when the animator is created, before it starts, and its first
     * keyframe sets alpha and scale to 0.
     */
    private ObjectAnimator createLockBottomAnimator() {
        mSuccessLockBottom.setVisibility(View.VISIBLE);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.5f, 0.8f, 1.0f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.3f, 0.9f, 1.0f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.3f, 0.9f, 1.0f);
        return ObjectAnimator.ofPropertyValuesHolder(mSuccessLockBottom, pvhAlpha, pvhScaleX, pvhScaleY);
    }

    private void playLockBottomAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Both create methods run here, so both lock halves become visible at the same moment.
        animatorSet.play(createLockTopAnimator()).with(createLockBottomAnimator()); //play together
        // The set's duration replaces each child's own, so both pop-ins take 300 ms.
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mRoot == null) return;
                playLockTopAnimation();
            }
        });
        animatorSet.start();
    }

    private ObjectAnimator createLockTopAnimator() {
        mSuccessLockTop.setVisibility(View.VISIBLE);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.5f, 0.8f, 1.0f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.3f, 0.9f, 1.0f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.3f, 0.9f, 1.0f);
        return ObjectAnimator.ofPropertyValuesHolder(mSuccessLockTop, pvhAlpha, pvhScaleX, pvhScaleY);
    }

    private void playLockTopAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators drive mSuccessLockTop's translationY, toward -20 and then toward 20, and
        // run one after the other for 300 ms each.
        animatorSet.play(createLockTopUpAnimator()).before(createLockTopDownAnimator()); //play in sequence
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mRoot == null) return;
                slideLocks();
            }
        });
        animatorSet.start();
    }

    private ObjectAnimator createLockTopUpAnimator() {
        // With a single value, the animator reads its start value when it begins, so the top half
        // moves from its current offset, 0 on the first run, to -20 pixels.
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -20f);
        return ObjectAnimator.ofPropertyValuesHolder(mSuccessLockTop, pvhAlpha);
    }

    private ObjectAnimator createLockTopDownAnimator() {
        // Because it starts after the up move, this goes from -20 to 20, a 40-pixel drop.
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 20f);
        return ObjectAnimator.ofPropertyValuesHolder(mSuccessLockTop, pvhAlpha);
    }

    private void animateSuccessText() {
        mSuccessTv.setVisibility(View.VISIBLE);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
        // setDuration returns the same animator, which lets the listener be added to it directly.
        ObjectAnimator okAnimator = ObjectAnimator.ofPropertyValuesHolder(mSuccessTv, pvhAlpha).setDuration(600);
        okAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mRoot == null) return;
                animateOkButton();
            }
        });
        okAnimator.start();
    }

    /**
     * This is the final stage, so there is no end listener and nothing further is chained.
     */
    private void animateOkButton() {
        mOkButton.setVisibility(View.VISIBLE);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator.ofPropertyValuesHolder(mOkButton, pvhAlpha).setDuration(600).start();
    }

    private ObjectAnimator createLockTopSlideAnimator() {
        // The top half is at 20 when this starts, so it moves down 20 more pixels to 40.
        PropertyValuesHolder pvhTransY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 40f);
        return ObjectAnimator.ofPropertyValuesHolder(mSuccessLockTop, pvhTransY);
    }

    private ObjectAnimator createLockBottomSlideAnimator() {
        // The bottom half has not moved yet, so it goes from 0 up to -40, meeting the top half as
        // it comes down.
        PropertyValuesHolder pvhTransY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -40f);
        return ObjectAnimator.ofPropertyValuesHolder(mSuccessLockBottom, pvhTransY);
    }

    private void slideLocks() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(createLockBottomSlideAnimator()).with(createLockTopSlideAnimator()); //play together
        // A 200 ms slide, the shortest stage, runs before the text fades in.
        animatorSet.setDuration(200);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mRoot == null) return;
                animateSuccessText();
            }
        });
        animatorSet.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls mRoot, which every pending stage's listener checks before it continues.
        unbinder.unbind();
    }

    @OnClick
    public void setUpCompleted() {
        // The OK button is only faded in at the end of the chain, and tapping it closes the host
        // activity.
        getActivity().finish();
    }
}
