package com.zalnonia.passenger.tracking;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabwork.BookingTagWidget;

/**
 * Trip summary of a booking: pickup and drop-off addresses, the fare, the payment type and the
 * expense tag. Its rows are inflated in onFinishInflate, so the widget is used from XML. A tap on
 * the tag row goes to the OnItemClickListener, which opens the tag screen.
 */
public class FareAddressWidget extends LinearLayout implements View.OnClickListener {

    public interface OnItemClickListener {
        void onTagBookingClick();
    }

    private TextView pickUpText;
    private TextView dropOffText;
    private TextView secondDropOffText;
    private TextView fareLabelText;
    private TextView fareText;
    private TextView paymentText;
    private TextView notesText;
    private BookingTagWidget tagWidget;
    private OnItemClickListener onItemClickListener;

    public FareAddressWidget(Context context) {
        super(context);
    }

    public FareAddressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FareAddressWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_fare_address_widget, this, true);
        pickUpText = (TextView) findViewById(R.id.fare_address_pick_up);
        dropOffText = (TextView) findViewById(R.id.fare_address_drop_off);
        secondDropOffText = (TextView) findViewById(R.id.fare_address_second_drop_off);
        fareLabelText = (TextView) findViewById(R.id.fare_address_fare_label);
        fareText = (TextView) findViewById(R.id.fare_address_fare);
        paymentText = (TextView) findViewById(R.id.fare_address_payment);
        notesText = (TextView) findViewById(R.id.fare_address_notes);
        tagWidget = (BookingTagWidget) findViewById(R.id.fare_address_tag);
        tagWidget.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Empty state before a booking is known: no fare, no second drop-off, no notes, no tag.
     */
    public void initView() {
        fareText.setText(R.string.fare_address_fare_unknown);
        fareLabelText.setText(R.string.fare_address_fare_label);
        secondDropOffText.setVisibility(GONE);
        notesText.setVisibility(GONE);
        tagWidget.setVisibility(GONE);
    }

    public void setupView(Booking booking) {
        if (booking == null) {
            return;
        }
        pickUpText.setText(address(booking.getPickUp()));
        dropOffText.setText(address(booking.getDropOff()));
        PointOfInterest secondDropOff = booking.getMultiDropOff() == null ? null : booking.getMultiDropOff().getPoi(1);
        secondDropOffText.setVisibility(secondDropOff == null ? GONE : VISIBLE);
        secondDropOffText.setText(address(secondDropOff));

        fareText.setText(formatFare(booking));

        String notes = booking.getNotes();
        notesText.setVisibility(TextUtils.isEmpty(notes) ? GONE : VISIBLE);
        notesText.setText(notes);

        // The tag row shows only for bookings made in a work group.
        if (booking.getUserGroupId() > 0) {
            tagWidget.setVisibility(VISIBLE);
            tagWidget.bindTag(booking.getExpenseTag(), booking.getUserGroupId());
            tagWidget.setConcurIconVisible(booking.isSendReceiptToConcur());
        } else {
            tagWidget.setVisibility(GONE);
        }
    }

    /**
     * A fixed fare shows one amount, otherwise the range, for example "S$ 12 - 15".
     */
    private String formatFare(Booking booking) {
        Float lower = booking.getActualLowerFare();
        Float upper = booking.getActualUpperFare();
        if (lower == null && upper == null) {
            return getContext().getString(R.string.fare_address_fare_unknown);
        }
        String currency = booking.getCurrencySymbol() == null ? "" : booking.getCurrencySymbol();
        if (lower == null || upper == null || lower.equals(upper) || booking.isFixedFare()) {
            float fare = upper != null ? upper : lower;
            return getContext().getString(R.string.fare_address_fare_fixed, currency, CurrencyUtils.formatFloat(fare));
        }
        return getContext().getString(R.string.fare_address_fare_range, currency,
                CurrencyUtils.formatFloat(lower), CurrencyUtils.formatFloat(upper));
    }

    private static String address(PointOfInterest poi) {
        if (poi == null) {
            return "";
        }
        return TextUtils.isEmpty(poi.getAddress()) ? poi.getFullAddress() : poi.getAddress();
    }

    public void setPaymentType(String paymentType) {
        paymentText.setText(TextUtils.isEmpty(paymentType) ? getContext().getString(R.string.fare_address_payment_cash) : paymentType);
    }

    /**
     * The fare text as the caller formatted it (a food order's total, for example).
     */
    public void setFixedFare(String fare) {
        fareText.setText(fare);
    }

    /**
     * Once the trip is over the fare is the final one and the tag can no longer be changed.
     */
    public void setCompleted() {
        fareLabelText.setText(R.string.fare_address_fare_label_final);
        tagWidget.setOnClickListener(null);
        tagWidget.setClickable(false);
    }

    public void markCompleted() {
        setCompleted();
    }

    /**
     * Food orders are delivered to one place: the drop-off row names the restaurant's customer
     * address and the fare row is the order total.
     */
    public void setupGrabFoodView() {
        secondDropOffText.setVisibility(GONE);
        fareLabelText.setText(R.string.fare_address_fare_label_food);
        tagWidget.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == tagWidget && onItemClickListener != null) {
            onItemClickListener.onTagBookingClick();
        }
    }
}
