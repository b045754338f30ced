/*
 * Draws a pulsing sonar: two image views from an inflated layout each grow from nothing to the
 * width of a frame view while fading out, then loop. onFinishInflate adds the child layout.
 * onMeasure binds the two images, builds one animation set per image sized from the measured
 * widths, and starts them. startSonar and stopSonar toggle the shared animating flag, which each
 * animation's end listener checks before restarting. The second ring starts 150 ms after the first
 * and, since both last 1500 ms and restart at their own end, stays that far behind.
 */
package com.zalnonia.passenger.locate.locating;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;

public class SonarView extends RelativeLayout {
    /**
     * Shared by startSonar, stopSonar and both end listeners; clearing it lets each ring finish
     * its current cycle and then stay stopped.
     */
    private boolean animating;
    private AnimationSet animation1, animation2;

    @BindView(R.id.looking_iv_sonar1)
    ImageView ivSonar1;

    @BindView(R.id.looking_iv_sonar2)
    ImageView ivSonar2;

    public SonarView(Context context) {
        super(context);
    }

    public SonarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SonarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SonarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Binding happens here because the child views only exist after onFinishInflate has added
        // the layout.
        ButterKnife.bind(this);

        // The frame's width divided by each image's width is the final scale; for example, a 300
        // px frame and a 60 px image give 5.0, so the ring ends as wide as the frame.
        int width = this.findViewById(R.id.looking_frame_sonar).getMeasuredWidth();
        animation1 = createSonarAnimation(ivSonar1, width / (float) ivSonar1.getMeasuredWidth());
        animation2 = createSonarAnimation(ivSonar2, width / (float) ivSonar2.getMeasuredWidth());
        // This offset applies to the first run only, because the end listener resets it to 0
        // before restarting.
        animation2.setStartOffset(150);

        // Runs on every measure pass, but startSonar ignores calls while already animating, so
        // later passes only replace the stored sets.
        startSonar();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true for attachToRoot adds the contents of view_sonar directly as children of
        // this layout.
        inflater.inflate(R.layout.view_sonar, this, true);
    }

    private AnimationSet createSonarAnimation(final View view, float scaleRatio) {
        // The true argument makes the alpha and scale parts share this set's interpolator and 1500
        // ms duration.
        final AnimationSet animation = new AnimationSet(true);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(1500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the ring between cycles and clears the start offset so that each later run
                // starts at once; the ring restarts only while animating is still true.
                view.setAlpha(0);
                animation.setStartOffset(0);
                if (animating) {
                    view.startAnimation(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation alpha = new AlphaAnimation(1, 0);
        animation.addAnimation(alpha);

        // Scales from 0 to scaleRatio on both axes around the view's centre, using pivots of 0.5
        // of its own size.
        Animation scale = new ScaleAnimation(0, scaleRatio, 0, scaleRatio, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.addAnimation(scale);

        return animation;
    }

    public void stopSonar() {
        // Only clears the flag; rings already running play to the end of their cycle and are then
        // not restarted.
        animating = false;
    }

    public void startSonar() {
        // Does nothing until onMeasure has bound both images, and the animating check keeps a
        // running pair from being restarted mid-cycle.
        if (ivSonar1 != null && ivSonar2 != null) {
            if (! animating) {
                animating = true;
                ivSonar1.startAnimation(animation1);
                ivSonar2.startAnimation(animation2);
            }
        }
    }
}
