/*
 * Helpers that measure views, animate their height open or shut, and find the activity behind a
 * view. The expand and collapse animations work by rewriting the view's layout height on every
 * frame and asking for a new layout. When the caller passes a duration of 0, they derive one from
 * the height so the edge moves at about 1 dp per millisecond. Nothing is stored between calls.
 */
package com.zalnonia.passenger.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewUtils {

    /**
     * Returns 0 for a null view or one that is INVISIBLE or GONE. A view that has not been laid
     * out yet reports a height of 0, so it is measured without constraints instead; this
     * overwrites its measured size.
     */
    public static int getVisibleHeight(View v) {
        if (v != null && v.getVisibility() == View.VISIBLE) {
            int measuredHeight = v.getHeight();
            if (measuredHeight == 0) {
                v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                return v.getMeasuredHeight();
            } else {
                return measuredHeight;
            }
        } else {
            return 0;
        }
    }

    /**
     * Expand a view with a duration derived from its height.
     *
     * @param v view to expand
     */
    public static void expandView(final View v) {
        expandViewAnimated(v, 0);
    }

    /**
     * Passing 0 makes the duration come from the view's last measured height.
     */
    public static void collapseView(final View v) {
        collapseViewAnimated(v, 0);
    }

    /**
     * Expand a view, with custom animation duration; the height is set to -2 (wrap_content)
     * at the last step of the animation. A duration of 0 derives it from the view's height.
     */
    public static void expandViewAnimated(final View v, int duration) {
        // The parent must be a View that has already been laid out. Its width minus its horizontal
        // padding is used as an exact width, so wrapping text measures to the height it will
        // really take.
        final View parent = (View) v.getParent();
        v.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // The view starts at 1 pixel tall before it is made visible, so it grows from almost
        // nothing instead of jumping to full size.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);

        Animation expandAnim = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                // Between frames the height is scaled linearly; for a target of 300 at time 0.5 it
                // is 150. On the last frame it becomes WRAP_CONTENT, so later changes to the
                // content still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        expandAnim.setDuration(duration == 0 ? (int) (targetHeight / v.getContext()
                .getResources()
                .getDisplayMetrics().density) : duration);
        // Duration set above: a 300 px target at density 2.0 gives 150 ms, and a view that
        // measures 0 gives 0 ms.
        v.startAnimation(expandAnim);

    }

    /**
     * Collapse a view, with custom animation duration
     */
    public static void collapseViewAnimated(final View v, int duration) {
        // Relies on an earlier measure; an unmeasured view gives 0 and a 0 ms derived duration.
        final int initialHeight = v.getMeasuredHeight();

        Animation collapseAnim = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                // On the last frame the view is hidden instead of being set to height 0. Its
                // layout height stays at the last value computed, which expandViewAnimated later
                // sets back to 1.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // For an initial height of 200 at time 0.25 this gives 200 - 50 = 150.
                    v.getLayoutParams().height = initialHeight
                            - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        collapseAnim.setDuration(duration == 0 ? (int) (initialHeight / v.getContext()
                .getResources()
                .getDisplayMetrics().density) : duration);
        v.startAnimation(collapseAnim);

    }

    /**
     * Unwraps base contexts until it finds an Activity. It returns null when the chain ends in a
     * context that is not a wrapper, which is the case for an Application context.
     */
    public static Activity getActivityFromView(View view) {
        Activity activity;
        Context context = view.getContext();

        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                return activity;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        activity = null;
        return activity;
    }

}
