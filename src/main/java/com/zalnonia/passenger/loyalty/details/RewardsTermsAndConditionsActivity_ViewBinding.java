/*
 * Binds the terms-and-conditions screen's list and link text to the activity's fields, and sends a
 * debounced click on the link text to the activity's onConditionsURLOnClick; unbind reverses all
 * of this. The one-argument constructor searches from the window's decor view, so it must run
 * after the activity has set its content view, or the required-view lookups throw.
 */
package com.zalnonia.passenger.loyalty.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class RewardsTermsAndConditionsActivity_ViewBinding implements Unbinder {
    private RewardsTermsAndConditionsActivity target;

    /**
     * Kept so unbind can still remove the click listener after the activity's own field has been
     * nulled.
     */
    private View conditionsUrlView;

    public RewardsTermsAndConditionsActivity_ViewBinding(RewardsTermsAndConditionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RewardsTermsAndConditionsActivity_ViewBinding(final RewardsTermsAndConditionsActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_conditionsURL, "field 'mConditionsURL' and method 'onConditionsURLOnClick'");
        target.mConditionsURL = Utils.castView(view, R.id.tv_conditionsURL, "field 'mConditionsURL'", TextView.class);
        conditionsUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConditionsURLOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        RewardsTermsAndConditionsActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mConditionsURL = null;

        conditionsUrlView.setOnClickListener(null);
        conditionsUrlView = null;
    }
}
