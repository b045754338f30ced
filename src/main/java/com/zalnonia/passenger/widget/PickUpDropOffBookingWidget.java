/*
 * Compound view that shows a booking's pick-up, first drop-off and optional second drop-off,
 * reading the booking through the injected IBookingManagement's bundle. Each setter updates its
 * row's text, typeface and spoken description. The pick-up and first drop-off setters also cache
 * non-empty points through CacheUtils, and the setters report marker changes and updates to the
 * hosting context through CallBack. Row clicks record analytics and ask the host to start a point
 * selection with a request code for each row. The switch button swaps the two drop-offs in both
 * the bundle and the rows. The rows exist only after onFinishInflate, so refresh and the setters
 * must not run earlier.
 */
package com.zalnonia.passenger.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.di.component.booking.IBookingComponentProvider;
import com.zalnonia.passenger.utils.TypefaceUtils;

import java.util.Arrays;

public class PickUpDropOffBookingWidget extends RelativeLayout {

    @BindView(R.id.sub_view_booking_text_pickup) TextView mPickUpTextView;
    @BindView(R.id.sub_view_booking_text_dropoff) TextView mDropOffTextView;
    @BindView(R.id.sub_view_booking_text_second_dropoff) TextView mSecondDropOffTextView;
    @BindView(R.id.btn_add_dropoff) View mAddDropOffButton;
    @BindView(R.id.btn_switch_dropoff) View mSwitchDropOffButton;

    /**
     * Set only when the context provides the booking component; every method that reads the
     * booking goes through it.
     */
    IBookingManagement bookingManagement;
    WatchTower watchTower;

    /**
     * The hosting context itself, required when the widget is constructed.
     */
    private CallBack callBack;

    public PickUpDropOffBookingWidget(Context context) {
        this(context, null);
    }

    public PickUpDropOffBookingWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickUpDropOffBookingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies(context);
    }

    private void injectDependencies(Context context){

        if(context instanceof IBookingComponentProvider){
            ((IBookingComponentProvider)context).getBookingComponent().buildPickupDropBookingComponent().inject(this);
        }
        // Inflating this widget in a context that is not a CallBack fails at construction with a
        // ClassCastException.
        if(!(context instanceof CallBack)){
            throw new ClassCastException(context.toString() +
                    " needs to implement PickupDropoffBookingWidget.CallBack");
        }
        callBack = (CallBack)context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The address rows are inflated into this layout here, so they and their bindings exist
        // only after inflation finishes.
        LayoutInflater.from(getContext()).inflate(R.layout.sub_view_booking_address, this, true);
        ButterKnife.bind(this);
    }

    private BookingBundleUtil getBookingBundle(){
        return bookingManagement.getBookingBundleUtil();
    }

    private TaxiType getTaxiType(){
        return getBookingBundle().getSelectedTaxiType();
    }

    private Booking getBooking() {
        return getBookingBundle().getBooking();
    }

    /**
     * Pushes the stored booking into all three rows. The second drop-off runs last, so its show or
     * hide sets the first drop-off's final icon.
     */
    public void refresh(){
        setPickUp(getBooking().getPickUp());
        setDropOff(getBooking().getMultiDropOff().getPoi(0));
        setSecondDropOff(getBooking().getMultiDropOff().getPoi(1));
    }

    /**
     * Any non-empty point is cached, but the row shows the pick_up hint in the hint typeface when
     * the point is empty or lacks a latitude or longitude. Only a point with both moves marker 1
     * and shows its address. onPickUpUpdated fires in every case.
     */
    public void setPickUp(PointOfInterest pickup) {
        if (!PointOfInterest.isEmptyOrNull(pickup)) {
            //save as current pick up
            CacheUtils.setPickUp(pickup);
        }

        Typeface typeface = TypefaceUtils.getHintTypeface(getContext());
        if (PointOfInterest.isEmptyOrNull(pickup) || pickup.getLatitude() == null || pickup.getLongitude() == null) {
            mPickUpTextView.setText(R.string.pick_up);
        } else {
            typeface = TypefaceUtils.getValueTypeface(getContext());
            callBack.updateMarker(1, pickup.getSafeLatLng());
            mPickUpTextView.setText(pickup.getAddress());
        }

        // Reads as the label, a colon, then the row's current text, so an empty pick-up announces
        // the hint.
        mPickUpTextView.setContentDescription(
                String.format("%s: %s", getContext().getString(R.string.home_cd_pick_up),
                        mPickUpTextView.getText()));
        mPickUpTextView.setTypeface(typeface);

        callBack.onPickUpUpdated();
    }

    /**
     * A non-empty point is cached, moves marker 2 and shows its address with an untinted icon,
     * which is the end icon only while the second row is visible. An empty point shows the hint
     * with a pinkish_red tinted icon and removes marker 2, leaving the cache as it was.
     */
    public void setDropOff(PointOfInterest dropOff) {

        if (!PointOfInterest.isEmptyOrNull(dropOff)) {
            CacheUtils.setDropOff(dropOff);
            callBack.updateMarker(2, dropOff.getSafeLatLng());
            mDropOffTextView.setText(dropOff.getAddress());
            mDropOffTextView.setTypeface(TypefaceUtils.getValueTypeface(getContext()));
            Drawable dropOffDrawable = DrawableCompat.wrap(getContext().getResources().getDrawable(
                    mSecondDropOffTextView.getVisibility() == VISIBLE ? R.drawable.ic_point_dest_end : R.drawable.ic_point_dest));
            DrawableCompat.setTintList(dropOffDrawable, (ColorStateList) null);
            mDropOffTextView.setCompoundDrawablesWithIntrinsicBounds(dropOffDrawable, null, null, null);
        } else {
            mDropOffTextView.setText(getContext().getString(R.string.drop_off));
            mDropOffTextView.setTypeface(TypefaceUtils.getHintTypeface(getContext()));
            Drawable dropOffDrawable = DrawableCompat.wrap(getContext().getResources().getDrawable(R.drawable.ic_point_dest));
            DrawableCompat.setTint(dropOffDrawable, ContextCompat.getColor(getContext(), R.color.pinkish_red));
            mDropOffTextView.setCompoundDrawablesWithIntrinsicBounds(dropOffDrawable, null, null, null);

            callBack.removeMarker(2);
        }

        mDropOffTextView.setContentDescription(
                String.format("%s: %s", getContext().getString(R.string.booking_drop_off_hint),
                        mDropOffTextView.getText()));

        // Checked again after every drop-off change, because its rule depends on both drop-offs.
        updateAddDropOffButton();

        callBack.onDropOffUpdated();
    }

    /**
     * The second drop-off is not cached. A non-empty point shows the row, the separator and the
     * switch button and moves marker 3; otherwise these are hidden and marker 3 is removed.
     */
    public void setSecondDropOff(PointOfInterest dropOff) {

        if (!PointOfInterest.isEmptyOrNull(dropOff)) {
            showSecondDropOff();
            mSecondDropOffTextView.setTypeface(TypefaceUtils.getValueTypeface(getContext()));
            callBack.updateMarker(3, dropOff.getSafeLatLng());
            mSecondDropOffTextView.setText(dropOff.getAddress());

        } else {
            hideSecondDropOff();
            callBack.removeMarker(3);
        }

        updateAddDropOffButton();

        callBack.onDropOffUpdated();

    }

    private void showSecondDropOff() {
        mSecondDropOffTextView.setVisibility(VISIBLE);
        // The first row's icon becomes ic_point_dest_end while the second row is shown, and goes
        // back to ic_point_dest when it is hidden.
        mDropOffTextView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_point_dest_end), null, null, null);
        findViewById(R.id.view_address_separator).setVisibility(VISIBLE);
        mSwitchDropOffButton.setVisibility(VISIBLE);

        callBack.onSecondDropOffShown();
    }


    private void hideSecondDropOff() {
        mSecondDropOffTextView.setVisibility(GONE);
        mDropOffTextView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_point_dest), null, null, null);
        findViewById(R.id.view_address_separator).setVisibility(GONE);
        mSwitchDropOffButton.setVisibility(GONE);
    }

    /**
     * Visible only when the selected taxi type allows an additional drop-off, the first drop-off
     * is non-null and the second is null. It checks for null rather than isEmptyOrNull, and calls
     * onAddDropOffShown each time it makes the button visible.
     */
    public void updateAddDropOffButton() {
        // Show "Add-Drop-off" button if dropOff is set && second dropOff is not set && booking taxi type supports addDropOff
        if (getTaxiType() != null && getTaxiType().hasAdditionalDropOff()
                && getBooking().getMultiDropOff().getPoi(0) != null
                && getBooking().getMultiDropOff().getPoi(1) == null) {

            mAddDropOffButton.setVisibility(VISIBLE);
            callBack.onAddDropOffShown();
        } else {
            mAddDropOffButton.setVisibility(GONE);
        }
    }

    public View getAddDropOffTooltipTarget() {
        return mAddDropOffButton;
    }

    public View getSwitchDropOffTooltipTarget() {
        return mSwitchDropOffButton;
    }

    @OnClick(R.id.btn_add_dropoff)
    public void onAddDropOffClick() {
        // Request code 108 marks an added second drop-off. The host tells selections apart by
        // these codes: 106 is pick-up, 107 the first drop-off and 109 the second drop-off.
        BookingAnalytics.trackAddDropOffClick(callBack.getAnalyticsStateName());
        //prompt to set secondary dropOff
        callBack.startPoiSelection("dropoff", 108);
    }

    @OnClick(R.id.btn_switch_dropoff)
    public void onSwitchDropOffClick() {
        // Reachable only while the switch button shows, which happens only after setSecondDropOff
        // gets a non-empty point.
        PointOfInterest dropOff = getBooking().getMultiDropOff().getPoi(0);
        PointOfInterest dropOffEnd = getBooking().getMultiDropOff().getPoi(1);

        //switch drop off
        getBookingBundle().publishMultiDropOff(MultiPoi.builder()
                .setDropOffs(Arrays.asList(dropOffEnd, dropOff))
                .build());

        // Example: drop-offs [A, B] are published as [B, A], then the first row shows B and the
        // second shows A. The first row goes first so that the second row's show call sets the
        // final icon.
        setDropOff(dropOffEnd);
        setSecondDropOff(dropOff);

        callBack.onDropOffsSwitched();
        BookingAnalytics.trackSwitchDropOffClick(callBack.getAnalyticsStateName());
    }



    // ==================================================================================
    // Analytics Point Props Updates
    // ==================================================================================

    @OnClick(R.id.sub_view_booking_text_pickup)
    public void onBookingPickUpLayoutClick() {
        // A pick-up click sets the pick-up-changed flag, while a first drop-off click clears the
        // same flag.
        AnalyticsManager.getInstance().setPickUpChanged(true); // record change in pick up
        AnalyticsManager.getInstance().setPickUpFromSlidingPanel(getBookingBundle().isSlidingPanel());
        BookingAnalytics.trackPickUpClick(callBack.getAnalyticsStateName(), callBack.getCurrentPickUp(),
                callBack.getCurrentDropOff(), getTaxiType());
        callBack.startPoiSelection("pickup", 106);
    }

    @OnClick(R.id.sub_view_booking_text_dropoff)
    public void onBookingFirstDropOffLayoutClick() {
        AnalyticsManager.getInstance().setPickUpChanged(false);
        AnalyticsManager.getInstance().setDropOffFromSlidingPanel(getBookingBundle().isSlidingPanel());
        BookingAnalytics.trackDropOffClick(callBack.getAnalyticsStateName(), callBack.getCurrentPickUp(),
                callBack.getCurrentDropOff(), getTaxiType());
        callBack.startPoiSelection("dropoff", 107);
    }

    @OnClick(R.id.sub_view_booking_text_second_dropoff)
    public void onBookingSecondDropOffLayoutClick() {
        // Takes the booking straight from bookingManagement rather than through its bundle, and
        // passes both drop-offs to analytics.
        BookingAnalytics.trackSecondDropOffClick(callBack.getAnalyticsStateName(), callBack.getCurrentPickUp(),
                bookingManagement.getBooking().getMultiDropOff(), getTaxiType());
        callBack.startPoiSelection("dropoff", 109);
    }

    /**
     * Implemented by the hosting context. Markers are numbered 1 for pick-up, 2 for the first
     * drop-off and 3 for the second, and startPoiSelection receives the row name and the request
     * code.
     */
    public interface CallBack{

        void updateMarker(int markerType, LatLng start);
        void removeMarker(int variableType);
        void onDropOffUpdated();
        void onDropOffsSwitched();
        void onPickUpUpdated();
        void onSecondDropOffShown();
        void onAddDropOffShown();
        void startPoiSelection(String variableName, int reqCode);

        PointOfInterest getCurrentPickUp();
        PointOfInterest getCurrentDropOff();

        String getAnalyticsStateName();

    }
}
