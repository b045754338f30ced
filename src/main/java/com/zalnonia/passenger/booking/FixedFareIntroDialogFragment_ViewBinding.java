/*
 * Connects FixedFareIntroDialogFragment's close and try-fixed-fare views to its onClose and
 * onClickTryFixedFare methods. The constructor looks up both views, failing if either is missing,
 * and keeps them so unbind can detach the listeners later.
 */
package com.zalnonia.passenger.booking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

/**
 * View binding for {@link FixedFareIntroDialogFragment}
 */
public class FixedFareIntroDialogFragment_ViewBinding implements Unbinder {

    private FixedFareIntroDialogFragment target;

    private View closeButton;
    private View tryFixedFareButton;

    public FixedFareIntroDialogFragment_ViewBinding(final FixedFareIntroDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
        closeButton = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so rapid taps run the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });

        view = Utils.findRequiredView(source, R.id.click_try_fixed_fare, "method 'onClickTryFixedFare'");
        tryFixedFareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTryFixedFare();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops clicks from reaching a fragment whose views are gone.
        closeButton.setOnClickListener(null);
        closeButton = null;
        tryFixedFareButton.setOnClickListener(null);
        tryFixedFareButton = null;
    }
}
