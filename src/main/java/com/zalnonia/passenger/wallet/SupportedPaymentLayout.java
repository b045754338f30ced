/*
 * Shows a grid of payment-method badges whose visibility callers switch on and off one at a time.
 * The constructor inflates the badge layout into this grid and binds the seven badge fields.
 * hideAllSupports clears every badge, so a caller can then turn on only the badges it needs
 * through the individual setters.
 */
package com.zalnonia.passenger.wallet;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zalnonia.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SupportedPaymentLayout extends GridLayout {
    /**
     * Each badge field is null until ButterKnife.bind in the constructor assigns it, so no setter
     * may be called from a super constructor.
     */
    @BindView(R.id.support_visa)
    View mSupportVisaView;
    @BindView(R.id.support_master)
    View mSupportMasterView;
    @BindView(R.id.support_amex)
    View mSupportAmexView;
    @BindView(R.id.support_alipay)
    View mSupportAlipayView;
    @BindView(R.id.support_mandiri)
    View mSupportMandiriView;
    @BindView(R.id.support_android_pay)
    View mSupportAndroidPayView;
    @BindView(R.id.support_china_union_pay)
    View mSupportChinaUnionPayView;

    /**
     * Each shorter constructor passes null attributes and style 0 down to the three-argument
     * constructor, so all of them inflate and bind.
     */
    public SupportedPaymentLayout(Context context) {
        this(context, null);
    }

    public SupportedPaymentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupportedPaymentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated badges become direct children of this grid.
        // Inflation must come before bind, because bind looks the badges up by id under this view.
        LayoutInflater.from(context).inflate(R.layout.layout_supported_payment, this, true);
        ButterKnife.bind(this);
    }

    /**
     * GONE rather than INVISIBLE, so hidden badges take no cell in the grid layout.
     */
    public void hideAllSupports() {
        mSupportVisaView.setVisibility(GONE);
        mSupportMasterView.setVisibility(GONE);
        mSupportAmexView.setVisibility(GONE);
        mSupportMandiriView.setVisibility(GONE);
        mSupportAlipayView.setVisibility(GONE);
        mSupportAndroidPayView.setVisibility(GONE);
        mSupportChinaUnionPayView.setVisibility(GONE);
    }

    /**
     * Each setter maps true to VISIBLE and false to GONE for exactly one badge and leaves the
     * others unchanged.
     */
    public void setVisaVisible(boolean visaVisible) {
        mSupportVisaView.setVisibility(visaVisible ? VISIBLE : GONE);
    }

    public void setMasterVisible(boolean masterVisible) {
        mSupportMasterView.setVisibility(masterVisible ? VISIBLE : GONE);
    }

    public void setAmexVisible(boolean amexVisible) {
        mSupportAmexView.setVisibility(amexVisible ? VISIBLE : GONE);
    }

    public void setAlipayVisible(boolean alipayVisible) {
        mSupportAlipayView.setVisibility(alipayVisible ? VISIBLE : GONE);
    }

    public void setMandiriVisible(boolean mandiriVisible) {
        mSupportMandiriView.setVisibility(mandiriVisible ? VISIBLE : GONE);
    }

    public void setAndroidPayVisible(boolean androidPayVisible) {
        mSupportAndroidPayView.setVisibility(androidPayVisible ? VISIBLE : GONE);
    }

    public void setChinaUnionPayVisible(boolean chinaUnionPayVisible) {
        mSupportChinaUnionPayView.setVisibility(chinaUnionPayVisible ? VISIBLE : GONE);
    }
}
