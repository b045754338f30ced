/*
 * A LinearLayout row for one referral share option; after setupView binds its children, a tap
 * anywhere on the row is passed to the listener with the row's share type.
 */
package com.zalnonia.passenger.referral.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.referral.ReferralEnum;

public class ReferralShareItemView extends LinearLayout {

    public ImageView itemImageView;
    public TextView itemTextView;
    public ReferralEnum shareType;

    public IReferralShareItemViewInterface referralShareItemViewInterface;

    public ReferralShareItemView(Context context) {
        super(context);
    }

    public ReferralShareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReferralShareItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call once the child views exist, since findViewById yields null for ids it cannot find; taps
     * do nothing until this runs.
     */
    public void setupView(){
        this.itemImageView = (ImageView) findViewById(R.id.referral_share_item_imageview);
        this.itemTextView = (TextView) findViewById(R.id.referral_share_item_textview);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener and shareType are read on each click, so either may be set after
                // setupView; without a listener the tap is dropped.
                if(referralShareItemViewInterface != null){
                    referralShareItemViewInterface.onItemClicked(shareType);
                }
            }
        });

    }
}
