/*
 * Fills the six view fields of a PaymentViewHolder from its row view by resource id, and unbind
 * clears them again. The constructor does all the lookups in one pass. unbind nulls target first,
 * so a second call throws rather than clearing an already cleared holder.
 */
package com.zalnonia.passenger.wallet.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class GrabPayRecyclerAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
    private GrabPayRecyclerAdapter.PaymentViewHolder target;

    public GrabPayRecyclerAdapter$PaymentViewHolder_ViewBinding(GrabPayRecyclerAdapter.PaymentViewHolder paymentViewHolder, View view) {
        this.target = paymentViewHolder;
        // findRequiredViewAsType also casts the found view to the given class and fails if the id
        // is missing or the view is of another type.
        paymentViewHolder.mCardImage = Utils.findRequiredViewAsType(view, R.id.grabpay_card_img, "field 'mCardImage'", ImageView.class);
        paymentViewHolder.mPrimaryCardTag = Utils.findRequiredViewAsType(view, R.id.grabpay_primary_card_tag, "field 'mPrimaryCardTag'", TextView.class);
        paymentViewHolder.mCardNumHeader = Utils.findRequiredViewAsType(view, R.id.grabpay_card_number, "field 'mCardNumHeader'", TextView.class);
        paymentViewHolder.mECashBalance = Utils.findRequiredViewAsType(view, R.id.grabpay_ecash_balance, "field 'mECashBalance'", TextView.class);
        // The triangle is kept as a plain View because the holder only changes its visibility.
        paymentViewHolder.mTriangleIndicator = Utils.findRequiredView(view, R.id.first_group_triangle, "field 'mTriangleIndicator'");
        paymentViewHolder.mCreditRewardSummary = Utils.findRequiredViewAsType(view, R.id.first_group_header, "field 'mCreditRewardSummary'", TextView.class);
    }

    @Override
    public void unbind() {
        GrabPayRecyclerAdapter.PaymentViewHolder paymentViewHolder = this.target;
        if (paymentViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling every field drops the holder's references to the row views.
        this.target = null;
        paymentViewHolder.mCardImage = null;
        paymentViewHolder.mPrimaryCardTag = null;
        paymentViewHolder.mCardNumHeader = null;
        paymentViewHolder.mECashBalance = null;
        paymentViewHolder.mTriangleIndicator = null;
        paymentViewHolder.mCreditRewardSummary = null;
    }
}
