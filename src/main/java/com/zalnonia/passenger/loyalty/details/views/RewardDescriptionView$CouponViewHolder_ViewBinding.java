/*
 * Links a CouponViewHolder to its layout. The constructor finds the coupon code TextView in the
 * item view and stores it on the holder, and unbind releases it. Calling unbind a second time
 * throws, because the first call clears the holder reference.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class RewardDescriptionView$CouponViewHolder_ViewBinding implements Unbinder {
    private RewardDescriptionView.CouponViewHolder target;

    public RewardDescriptionView$CouponViewHolder_ViewBinding(RewardDescriptionView.CouponViewHolder target, View source) {
        this.target = target;
        // Throws at once, with a message naming the field, if the item view has no view with this
        // id or that view is not a TextView.
        target.mCouponCode = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'mCouponCode'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardDescriptionView.CouponViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mCouponCode = null;
        }
    }
}
