/*
 * Shows a discounted fare as an optional fare-type label, a currency, the original amount struck
 * through and the discounted amount. Unlike PickupDropoffWidget, it inflates and binds in every
 * constructor, so its fields are usable right after construction. setFareDetails fills the texts,
 * and setSurgeStyle recolours all four for a surge or normal background.
 */
package com.zalnonia.passenger.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;

public class RewardFareView extends FrameLayout {

    @BindView(R.id.type)
    TextView mFareType;

    @BindView(R.id.currency)
    TextView mCurrency;

    @BindView(R.id.original_value)
    TextView mOriginalFare;

    @BindView(R.id.discounted_value)
    TextView mDiscountedFare;


    public RewardFareView(Context context) {
        super(context);
        initView();
    }

    public RewardFareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RewardFareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Passing this as root attaches the layout's children to this FrameLayout before binding looks
     * them up.
     */
    private void initView(){
        inflate(getContext(), R.layout.layout_reward_fare, this);
        ButterKnife.bind(this);
    }

    public void setFareDetails(String fareType, String currency, String originalFare, String discountedFare){
        mFareType.setText(fareType);
        // The text is set first either way; an empty or null type then hides the label so it takes
        // no space.
        if (TextUtils.isEmpty(fareType)){
            mFareType.setVisibility(View.GONE);
        } else {
            mFareType.setVisibility(View.VISIBLE);
        }
        mCurrency.setText(currency);
        // The padding spaces make the strike-through run past the digits, e.g. "12.50" is shown as
        // " 12.50 ".
        mOriginalFare.setText(" "+ originalFare+" ");
        // OR-ing keeps the view's other paint flags, and repeating it on every call just sets the
        // same bit again.
        mOriginalFare.setPaintFlags(mOriginalFare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mDiscountedFare.setText(discountedFare);
    }

    public void setSurgeStyle(boolean isSurge){
        // White for a surge background and grey otherwise; each resource id is resolved to a
        // colour per view.
        int color = isSurge ? R.color.white : R.color.grey;
        mFareType.setTextColor(ContextCompat.getColor(getContext(), color));
        mCurrency.setTextColor(ContextCompat.getColor(getContext(), color));
        mOriginalFare.setTextColor(ContextCompat.getColor(getContext(), color));
        mDiscountedFare.setTextColor(ContextCompat.getColor(getContext(), color));
    }
}
