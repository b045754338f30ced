/*
 * Shows a terminal driver-not-found screen whose cancel and retry buttons each log an analytics
 * event and then finish the host activity. A boolean argument given to newInstance switches the
 * title, message and retry label to the grabfood_ strings; otherwise the layout's own texts stay.
 * No result is set before finishing, so the caller gets whatever result the activity already
 * holds.
 */
package com.zalnonia.passenger.locate.unallocated;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;

public class DriverNotFoundFragment extends ASafeFragment implements View.OnClickListener {

    public static final String TAG = DriverNotFoundFragment.class.getSimpleName();
    /**
     * Read from the arguments in onCreateView; stays false when no arguments were set.
     */
    boolean isGrabFood;

    /**
     * Stores the flag under the same key that onCreateView reads back; arguments in a Bundle
     * survive fragment re-creation, unlike a constructor parameter.
     */
    public static DriverNotFoundFragment newInstance(boolean isGrabFood) {
        DriverNotFoundFragment fragment = new DriverNotFoundFragment();
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_GRAB_FOOD", isGrabFood);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_unallocated, container, false);
        ImageButton cancelButton = (ImageButton) view.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);

        TextView btnRetry = (TextView) view.findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(this);

        if (getArguments() != null) {
            isGrabFood = getArguments().getBoolean("EXTRA_IS_GRAB_FOOD");
            if (isGrabFood) {
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                TextView message = (TextView) view.findViewById(R.id.tv_message);
                title.setText(getString(R.string.grabfood_driver_not_found_title));
                message.setText(getString(R.string.grabfood_driver_not_found_message));
                btnRetry.setText(getString(R.string.grabfood_button_back_to_booking));
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "ALLOCATION_FAIL_BOOKING_RETRY";
    }

    @Override
    protected String getAnalyticsStateName() {
        return "FAILED_BOOKING_MULTIPLE_TIMES";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the screen and differ only in the tracked event; any other id closes
        // it with no event.
        switch (v.getId()) {
            case R.id.btnCancel:
                BookingAnalytics.trackCancel(getAnalyticsStateName());
                closeScreen();
                break;
            case R.id.btn_retry:
                BookingAnalytics.trackDriverNotFoundRetryClicked(getAnalyticsStateName());
                closeScreen();
                break;
            default:
                closeScreen();
                break;
        }
    }

    /**
     * Returns early when isSafe() is false, so getActivity() is only dereferenced after that
     * check.
     */
    private void closeScreen() {
        if (!isSafe()) {
            return;
        }

        getActivity().finish();
    }
}
