/*
 * Shows a booking's pick-up and drop-off addresses, fare, notes, expense tag and payment icon
 * inside a vertical LinearLayout. The widget inflates its own child layout in onFinishInflate and
 * binds its fields there, so it must be inflated from XML before bindBooking is used. bindBooking
 * reads a HitchBooking and sets text, visibility and images; it can be called again for each
 * booking update. Clicks on the tag view are passed to a single optional listener.
 */
package com.zalnonia.passenger.hitch.tracking;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabwork.BookingTagWidget;

public class HitchFareAddressWidget extends LinearLayout
{
    private static final String logTag = HitchFareAddressWidget.class.getSimpleName();

    /**
     * These fields are filled by ButterKnife.bind in onFinishInflate and stay null before that.
     */
    @BindView(R.id.hitch_fare_address_widget_view_8)
    LinearLayout mLlNotesContainer;
    @BindView(R.id.tv_remarks)
    TextView     mTvNote;
    @BindView(R.id.hitch_fare_address_widget_view_5)
    View         mNoteSeparator;
    @BindView(R.id.hitch_fare_address_widget_view_6)
    TextView     mTvFare;
    @BindView(R.id.hitch_fare_address_widget_view_2)
    TextView     mTvPickUpPoint;
    @BindView(R.id.hitch_fare_address_widget_view_3)
    TextView     mTvDropOffPoint;
    @BindView(R.id.hitch_fare_address_widget_view_4)
    TextView     mTvFareType;
    @BindView(R.id.hitch_fare_address_widget_view)
    BookingTagWidget mTagWidget;
    @BindView(R.id.hitch_fare_address_widget_view_7)
    ImageView            mIvPaymentType;

    /**
     * Callback for taps on the tag widget.
     */
    public interface OnTagClickListener
    {
        void onTagClicked();
    }

    /**
     * Only one listener is kept; a later set replaces it, and null makes tag taps do nothing.
     */
    private OnTagClickListener tagClickListener;

    /**
     * The constructors only forward to LinearLayout; children appear later in onFinishInflate.
     */
    public HitchFareAddressWidget(Context context)
    {
        super(context);
    }

    public HitchFareAddressWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HitchFareAddressWidget(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HitchFareAddressWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // Children from the inflated layout stack top to bottom.
        setOrientation(VERTICAL);

        // Attaching to this makes the layout's views direct children of the widget, which the
        // binding below searches.
        LayoutInflater.from(getContext()).inflate(R.layout.view_hitch_fare_address_widget, this, true);

        // Must follow inflation, since the bound ids only exist once the child layout is added.
        ButterKnife.bind(this);

        mTagWidget.setTagIconVisible(false);
    }

    /**
     * isFinalFare chooses the original fare over the booking fare and also hides the tag.
     */
    public void bindBooking(HitchBooking booking, boolean isFinalFare)
    {
        // A null booking is logged and leaves every view showing what it had before.
        if (booking == null) {
            Logger.debug(logTag, "HitchBooking object shouldn't be null!");
            return;
        }

        PointOfInterest pickUpPoi = booking.getPickUp();
        PointOfInterest dropOffPoi = booking.getDropOff();
        // A missing pick-up or drop-off point shows an empty address.
        String pickUpPointAddress = pickUpPoi != null ? pickUpPoi.getAddress() : "";
        String dropOffPointAddress = dropOffPoi != null ? dropOffPoi.getAddress() : "";

        String pickUpCityCode = pickUpPoi != null ? pickUpPoi.getCityCode() : "";
        String dropOffCityCode = dropOffPoi != null ? dropOffPoi.getCityCode() : "";

        // Intercity bookings prefix each address with its city code
        if (!TextUtils.isEmpty(pickUpCityCode) && !TextUtils.isEmpty(dropOffCityCode) && booking.isIntercity())
        {
            // Only when both city codes are non-empty and the booking is intercity does each
            // address get its city code and a resource string in front; otherwise the plain
            // addresses are shown.
            pickUpPointAddress = pickUpCityCode + getResources().getString(R.string.hitch_my_routes_holder_start_addr)
                    + pickUpPointAddress;
            dropOffPointAddress = dropOffCityCode + getResources().getString(R.string.hitch_my_routes_holder_start_addr)
                    + dropOffPointAddress;
        }

        mTvPickUpPoint.setText(pickUpPointAddress);
        mTvDropOffPoint.setText(dropOffPointAddress);

        // Currency symbol
        String currencySymbol = booking.getBookingCurrencySymbol();

        // Fare (Original or Booking)
        String fare;
        // The raw fare value decides between the formatted and the zero display below.
        double fareCost = isFinalFare ? booking.getOriginalFare() : booking.getBookingFare();

        // An exact zero skips formatting and shows the symbol followed by 0.00, for example "$"
        // gives "$0.00"; any other value uses the matching formatted amount in the fare resource
        // string.
        if (fareCost != 0)
        {
            String amount = isFinalFare ? booking.getFormattedOriginalFare() : booking.getFormattedBookingFare();
            fare = getResources().getString(R.string.hitch_fare_address_widget_fare,
                    currencySymbol,
                    amount);
        }
        else
        {
            fare = currencySymbol + "0.00";
        }

        // Display fare type
        mTvFareType.setText(getResources().getString(R.string.hitch_fare_address_widget_tv_fare_type_text));
        // Adding the char to the String concatenates, so the fare text starts with one space.
        mTvFare.setText(' ' + fare);

        // Display notes
        String notes = booking.getBookingNotes();
        // Null or empty notes hide both the notes container and its separator; otherwise both are
        // shown.
        mLlNotesContainer.setVisibility(TextUtils.isEmpty(notes) ? GONE : VISIBLE);
        mNoteSeparator.setVisibility(TextUtils.isEmpty(notes) ? GONE : VISIBLE);
        mTvNote.setText(notes);

        // Tag is hidden for final fares and cancelled bookings
        mTagWidget.bindTag(booking.getExpenseTag(), 1);
        // The tag is bound in every case but is only visible for a non-final fare on a booking
        // that is not cancelled.
        mTagWidget.setVisibility(isFinalFare || booking.isCancelled() ? GONE : VISIBLE);

        mTagWidget.setConcurIconVisible(booking.isSendReceiptToConcur());

        String paymentType = booking.getBookingPaymentType();
        // Only exact, case-sensitive "Cash" or "Cashless" changes the icon; any other value leaves
        // the previous image.
        if ("Cash".equals(paymentType))
        {
            mIvPaymentType.setImageResource(R.drawable.hitch_fare_address_widget_iv_payment_type);
        }
        else if ("Cashless".equals(paymentType))
        {
            mIvPaymentType.setImageResource(R.drawable.hitch_fare_address_widget_iv_payment_type_2);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener)
    {
        tagClickListener = listener;
    }

    /**
     * Runs through the binding's click listener on the tag widget and forwards to the listener if
     * one is set.
     */
    @OnClick(R.id.hitch_fare_address_widget_view)
    public void onTagClick()
    {
        if (tagClickListener != null)
        {
            tagClickListener.onTagClicked();
        }
    }
}
