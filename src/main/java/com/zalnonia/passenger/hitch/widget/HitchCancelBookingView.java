/*
 * Builds a cancel-booking panel with a vertical list of tappable reasons, a free-text field and
 * cancel and confirm buttons, and reports the outcome to an OnBookingCancelListener. setupReasons
 * must run first, because it inflates the layout, binds the fields and creates one text row per
 * reason. Tapping a row stores its 1-based index in selectedReasonIndex and moves the green
 * highlight to that row. Choosing the last reason enables the text field. Confirm passes the index
 * and the typed text to the listener, but shows a toast instead when the last reason is chosen and
 * the field is empty.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverCancelBookingAnalytics;

public class HitchCancelBookingView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.reason_layout)
    LinearLayout mReasonLayout;

    @BindView(R.id.other_reason_edittext)
    EditText mReasonEditText;

    /**
     * 1-based, so it matches the first row, which setupReasons highlights by default.
     */
    private int selectedReasonIndex = 1;

    private String[] reasons;
    private OnBookingCancelListener listener;

    public HitchCancelBookingView(Context context, String[] reasons, OnBookingCancelListener listener) {
        super(context);
        this.reasons = reasons;
        this.listener = listener;
    }

    public void setupReasons() {
        // Without a listener or at least one reason, nothing is inflated or bound, so the view
        // stays empty and the bound fields stay null.
        if (listener != null && reasons != null && reasons.length > 0) {
            LayoutInflater.from(getContext())
                .inflate(R.layout.hitch_cancel_booking_viewgroup, this, true);
            ButterKnife.bind(this);

            int reasonCount = reasons.length;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
            LinearLayout.LayoutParams reasonLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.activity_small_height));
            for (int i = 0; i < reasonCount; i++) {
                // A 1 px full-width separator goes before each row, so the list holds 2 *
                // reasons.length children, and onClick's tag check skips the separators.
                View separatorView = new View(getContext());
                separatorView.setBackgroundColor(ContextCompat
                    .getColor(getContext(), R.color.passenger_white_8));
                separatorView.setLayoutParams(layoutParams);

                mReasonLayout.addView(separatorView);

                TextView reasonTextView = new TextView(getContext());
                reasonTextView.setGravity(Gravity.CENTER);
                reasonTextView.setTextColor(ContextCompat
                    .getColor(getContext(), R.color.passenger_g200_4));
                reasonTextView.setLayoutParams(reasonLayoutParams);
                // ids start at 10001 so that id - 10000 gives the 1-based reason index
                reasonTextView.setId(10000 + i + 1);
                // The tag marks a view as a reason row; onClick uses it both to accept the clicked
                // view and to find the rows to reset.
                reasonTextView.setTag("reason_view");
                reasonTextView.setText(reasons[i]);
                reasonTextView.setOnClickListener(this);
                mReasonLayout.addView(reasonTextView);
                // The first row starts in the selected colours to match the initial
                // selectedReasonIndex of 1.
                if (i == 0) {
                    reasonTextView.setBackgroundColor(ContextCompat
                        .getColor(getContext(), R.color.passenger_primary_green));
                    reasonTextView.setTextColor(ContextCompat
                        .getColor(getContext(), R.color.passenger_white));
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.cancel_booking_textview)
    public void onCancelClick() {
        listener.onCancel();
        HitchDriverCancelBookingAnalytics.cancelBooking();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.confirm_cancel_textview)
    public void onConfirmClick() {
        // Example: with three reasons, choosing the third sets the index to 3, which equals
        // reasons.length, so an empty text field shows the toast and the listener is not called.
        if (selectedReasonIndex == reasons.length
            && TextUtils.isEmpty(mReasonEditText.getText().toString())) {
            Toast.makeText(getContext(), getContext().getString(R.string.hitch_please_specified_reason_msg), Toast.LENGTH_SHORT).show();
        } else {
            listener.onConfirm(selectedReasonIndex,
                mReasonEditText.getText().toString());
        }
        // Runs on both paths, including when the toast blocks the confirmation.
        HitchDriverCancelBookingAnalytics.confirmCancel();
    }

    @Override
    public void onClick(View v) {
        if ("reason_view".equals(v.getTag().toString())) {
            // Example: row id 10002 gives index 2, the second reason.
            selectedReasonIndex = v.getId() - 10000;

            // Resets every reason row to a white background and grey text, so that only the
            // clicked row ends up highlighted below.
            int childCount = mReasonLayout.getChildCount();

            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View child = mReasonLayout.getChildAt(i);
                    Object tag = child.getTag();
                    if (tag != null && "reason_view".equals(tag.toString())) {
                        child.setBackgroundColor(Color.WHITE);
                        if (child instanceof TextView) {
                            ((TextView) child).setTextColor(ContextCompat
                                .getColor(getContext(), R.color.passenger_g200_4));
                        }
                    }
                }
            }

            // the last reason lets the user type their own
            boolean specify = selectedReasonIndex == reasons.length;

            // The text field is enabled only for the last reason and is disabled again when any
            // other reason is chosen.
            mReasonEditText.setEnabled(specify);

            if (specify) {
                HitchDriverCancelBookingAnalytics.otherReasons();
            } else {
                HitchDriverCancelBookingAnalytics.cancelReasons();
            }

            v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.passenger_primary_green));
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(ContextCompat.getColor(getContext(), R.color.passenger_white));
            }
        }
    }

    /**
     * onConfirm receives the 1-based reason index and the current contents of the text field,
     * which may be empty for any reason other than the last.
     */
    public interface OnBookingCancelListener {
        void onConfirm(int selectedReason, String otherReason);

        void onCancel();
    }
}
