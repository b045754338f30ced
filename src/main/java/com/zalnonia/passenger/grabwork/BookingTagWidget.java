/*
 * Displays a booking's tag as an icon and a text line inflated from view_booking_tag, with an
 * optional concur icon and tag icon. The constructors chain to the three-argument one. That
 * constructor inflates the layout into this view and binds the four fields, so they are usable as
 * soon as construction returns.
 */
package com.zalnonia.passenger.grabwork;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;

/**
 * Custom view to display booking tag
 */
public class BookingTagWidget extends RelativeLayout {

    public BookingTagWidget(Context context) {
        this(context, null);
    }

    public BookingTagWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookingTagWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_booking_tag, this);
        ButterKnife.bind(this);
    }

    @BindView(R.id.tag_icon) ImageView mTagIcon;
    @BindView(R.id.tag_text) TextView mTagText;
    @BindView(R.id.concur_icon) View mConcurIcon;
    @BindView(R.id.tag_label) TextView mTagLabel;

    public void bindTag(String tagCode, int tagId) {

        // Only tagId 2 changes the label; for any other id the label keeps whatever text it had.
        if (tagId == 2) {
            mTagLabel.setText(getContext().getString(R.string.pass_status_tagging));
        }

        if (TextUtils.equals(tagCode, "BUSINESS")) {
            mTagIcon.setImageResource(R.drawable.widget_icon_ride_type_business);
            mTagText.setText(getContext().getText(R.string.tag_business));
        } else if (TextUtils.equals(tagCode, "PERSONAL") || TextUtils.isEmpty(tagCode)) {
            mTagIcon.setImageResource(R.drawable.ic_user_tag_pin);
            mTagText.setText(getContext().getText(R.string.tag_personal));
        } else {
            mTagIcon.setImageResource(R.drawable.widget_icon_ride_type_business);
            mTagText.setText(tagCode);
        }
    }

    public void setConcurIconVisible(boolean visible) {
        mConcurIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTagIconVisible(boolean visible) {
        mTagIcon.setVisibility(visible ? VISIBLE : GONE);
    }
}
