/*
 * Displays a booking's tag as an icon and text, plus a second icon and a label, inside a
 * RelativeLayout filled from a layout resource. The constructors inflate the layout into this view
 * and look up the four child views once. setBookingTag then picks the icon and text from the tag
 * type, and the two show methods switch visibility between VISIBLE and GONE, so hidden views take
 * no space.
 */
package com.zalnonia.passenger.grabbiz;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalnonia.passenger.R;

public class BookingTagWidget extends RelativeLayout
{
    private ImageView mTagIcon;
    private TextView mTagText;
    private View mConcurIcon;
    private TextView mTagLabel;

    public BookingTagWidget(Context context)
    {
        this(context, null);
    }

    public BookingTagWidget(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BookingTagWidget(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the children directly, so the findViewById
        // lookups below must run after it or they find nothing and return null.
        inflater.inflate(R.layout.view_booking_tag_widget, this);
        mTagIcon = (ImageView) findViewById(2131690146);
        mTagText = (TextView) findViewById(2131690149);
        mConcurIcon = findViewById(2131690147);
        mTagLabel = (TextView) findViewById(2131690148);
    }

    public void setBookingTag(String tagType, int serviceType)
    {
        // Only a service type of 2 changes the label; for any other value the label keeps whatever
        // text it already had.
        if (serviceType == 2)
        {
            mTagLabel.setText(getContext().getString(2131099951));
        }
        // TextUtils.equals accepts null, so a null tag type reaches the PERSONAL branch through
        // isEmpty. Any other non-empty value, such as "TEAM", shows the first icon with the raw
        // tag string as its text.
        if (TextUtils.equals(tagType, "BUSINESS"))
        {
            mTagIcon.setImageResource(R.drawable.booking_tag_widget_tag_icon);
            mTagText.setText(getContext().getText(2131099784));
        }
        else if (TextUtils.equals(tagType, "PERSONAL") || TextUtils.isEmpty(tagType))
        {
            mTagIcon.setImageResource(R.drawable.booking_tag_widget_tag_icon_2);
            mTagText.setText(getContext().getText(2131100400));
        }
        else
        {
            mTagIcon.setImageResource(R.drawable.booking_tag_widget_tag_icon);
            mTagText.setText(tagType);
        }
    }

    public void showConcurIcon(boolean show)
    {
        mConcurIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showIcon(boolean show)
    {
        mTagIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
