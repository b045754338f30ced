/*
 * Connects HitchPlanDateDialogFragment to its layout. The constructor finds each required view by
 * id, assigns the dialog's fields and routes clicks on the confirm and cancel buttons to
 * onConfirmClick and onCancelClick. unbind clears those fields and detaches both listeners, and it
 * may be called only once after construction.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchRouteWeekView;

public class HitchPlanDateDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; its null value is what makes a second unbind throw.
     */
    private HitchPlanDateDialogFragment target;

    /**
     * Only the two buttons keep references, since they alone carry listeners to remove.
     */
    private View confirmView;
    private View cancelView;

    public HitchPlanDateDialogFragment_ViewBinding(final HitchPlanDateDialogFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type fails here with an exception that cites the field
        // description.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'mViewPager'", ViewPager.class);
        target.mDateTitleTextView = Utils.findRequiredViewAsType(source, R.id.month_text_view, "field 'mDateTitleTextView'", TextView.class);
        target.mWeekView = Utils.findRequiredViewAsType(source, R.id.week_view, "field 'mWeekView'", HitchRouteWeekView.class);
        view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmTextView' and method 'onConfirmClick'");
        target.mConfirmTextView = Utils.castView(view, R.id.confirm_button, "field 'mConfirmTextView'", TextView.class);
        confirmView = view;
        // Debounced, so a rapid double tap on confirm reports the selection and dismisses the
        // dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelTextView' and method 'onCancelClick'");
        target.mCancelTextView = Utils.castView(view, R.id.cancel_button, "field 'mCancelTextView'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onCancelClick();
            }
        });
        target.mRepeatDescTextView = Utils.findRequiredViewAsType(source, R.id.repeat_desc_text_view, "field 'mRepeatDescTextView'", TextView.class);
        // The background view is bound as a plain View because the dialog only changes its
        // visibility.
        target.mDateSelectedBackgroundView = Utils.findRequiredView(source, R.id.date_selected_background_view, "field 'mDateSelectedBackgroundView'");
    }

    @Override
    public void unbind() {
        HitchPlanDateDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mDateTitleTextView = null;
        target.mWeekView = null;
        target.mConfirmTextView = null;
        target.mCancelTextView = null;
        target.mRepeatDescTextView = null;
        target.mDateSelectedBackgroundView = null;

        // Detaching the listeners stops the button views from keeping the dialog reachable through
        // the anonymous classes.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
