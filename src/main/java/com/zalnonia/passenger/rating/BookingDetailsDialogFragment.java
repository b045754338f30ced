/*
 * Dialog that loads one booking by id and shows its details, with one layout for normal bookings
 * and another for food orders. showDialog puts the id into the arguments; onCreateView reads it
 * and looks up all views; onActivityCreated creates the presenter and starts loader 2. Because
 * onCreateView runs before onActivityCreated, bookingId is set before the loader is created.
 * onLoadFinished stores the booking, switches the visible section, asks the presenter for food
 * details when needed, and fills the shared fields. The presenter then calls back through the
 * IBookingDetailsView setters, each of which does nothing once isSafe() is false.
 */
package com.zalnonia.passenger.rating;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabfood.orderDetail.adapter.GfConfirmOrderAdapter;
import com.zalnonia.passenger.rating.presenter.BookingDetailsPresenterImpl;
import com.zalnonia.passenger.rating.presenter.IBookingDetailsPresenter;
import com.zalnonia.passenger.rating.view.IBookingDetailsView;
import com.zalnonia.passenger.utils.loader.BookingLoaderManager;
import com.zalnonia.passenger.widget.PickupDropoffWidget;

import java.util.ArrayList;
import java.util.List;

public class BookingDetailsDialogFragment extends ASafeDialogFragment implements LoaderManager.LoaderCallbacks<Booking>, IBookingDetailsView {

    /**
     * Also used as the fragment tag when the dialog is shown.
     */
    private static final String TAG = BookingDetailsDialogFragment.class.getSimpleName();

    private PickupDropoffWidget pickupDropoffWidget;
    private TextView tvRemarksLabel;
    private TextView tvRemarks;
    private TextView tvBookingId;

    private TextView tvReminder;
    private View reminderDivider;
    private View reminderContainer;

    private View normalBookingView;
    private View grabFoodView;

    private GfConfirmOrderAdapter dishAdapter;
    private TextView tvSubtotal;
    private TextView tvFees;
    private TextView tvTax;
    private View taxRow;
    private TextView tvTotal;
    private TextView tvOrderFrom;
    private TextView tvDeliveryLocation;
    private TextView tvDeliveryLocationDetails;

    private TextView tvCancelLabel;

    private String bookingId;
    /**
     * The adapter gets this list at creation; later updates go through dishAdapter.setDishes
     * instead.
     */
    private List<Dish> dishes = new ArrayList<>();

    private IBookingDetailsPresenter presenter;
    /**
     * Null until the loader delivers; the presenter reads it through getBooking().
     */
    private Booking booking;

    public static void showDialog(FragmentManager fm, String bookingId) {
        newInstance(bookingId).show(fm, TAG);
    }

    /**
     * Private, so a new dialog always carries its booking id in the arguments.
     */
    private static BookingDetailsDialogFragment newInstance(String bookingId) {
        BookingDetailsDialogFragment frag = new BookingDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putString("bookingId", bookingId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new BookingDetailsPresenterImpl(this);
        // Loader id 2 must match the cases in onCreateLoader and onLoadFinished, which throw on
        // any other id.
        getLoaderManager().initLoader(2, null, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog window exists by then; full width, height
            // wrapping the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog's content is set, so it is done
        // here, before the dialog is returned.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_booking_details, container, false);

        // Arguments are only present when the dialog was built through newInstance.
        bookingId = getArguments().getString("bookingId");

        tvBookingId = (TextView) view.findViewById(R.id.tv_booking_id);
        tvRemarksLabel = (TextView) view.findViewById(R.id.tv_remarks_label);
        tvRemarks = (TextView) view.findViewById(R.id.tv_remarks);

        pickupDropoffWidget = (PickupDropoffWidget) view.findViewById(R.id.pickup_dropoff_widget);

        view.findViewById(R.id.on_click_listener_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralAnalytics.trackClose();
                dismiss();
            }
        });

        tvReminder = (TextView)view.findViewById(R.id.tv_reminder);
        reminderContainer = view.findViewById(R.id.reminder_container);
        reminderDivider = view.findViewById(R.id.reminder_divider);

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        dishAdapter = new GfConfirmOrderAdapter(dishes);
        rv.setAdapter(dishAdapter);

        tvSubtotal = (TextView) view.findViewById(R.id.tv_subtotal);
        tvFees = (TextView) view.findViewById(R.id.tv_fees);
        tvTax = (TextView) view.findViewById(R.id.tv_tax);
        taxRow = view.findViewById(R.id.tax_row);
        View subTotalRow = view.findViewById(R.id.sub_total_row);
        // Only a local refers to this row, so nothing later in this class shows it again.
        subTotalRow.setVisibility(View.GONE);

        tvTotal = (TextView) view.findViewById(R.id.tv_total);

        tvOrderFrom = (TextView) view.findViewById(R.id.tv_order_from);
        tvDeliveryLocation = (TextView) view.findViewById(R.id.tv_delivery_location);
        tvDeliveryLocationDetails = (TextView) view.findViewById(R.id.tv_delivery_location_details);

        normalBookingView = view.findViewById(R.id.normal_booking_view);
        grabFoodView = view.findViewById(R.id.grab_food_view);

        tvCancelLabel = (TextView) view.findViewById(R.id.tv_cancel_label);
        return view;
    }

    /**
     * Fills the fields common to both layouts; skipped until a booking is loaded and while the
     * fragment is not safe to touch.
     */
    private void bindBookingDetails() {
        if (isSafe() && booking != null) {
            tvBookingId.setText(bookingId);


            PointOfInterest dropOff = booking.getDropOff();
            // No drop-off point shows a fixed resource string instead of an address.
            String address = dropOff == null ? getString(R.string.booking_details_dialog_fragment_text) : dropOff.getAddress();
            // The second address is the multi drop-off entry at index 1, or null when that entry
            // is missing.
            String add2 = getBooking().getMultiDropOff().getPoi(1) == null ? null :getBooking().getMultiDropOff().getPoi(1).getAddress();
            pickupDropoffWidget.setPickupDropoffLocalized(booking.getPickUp().getAddress(),address, add2);

            String remarks = booking.getRemarks();
            boolean emptyRemarks = TextUtils.isEmpty(remarks);
            tvRemarksLabel.setVisibility(emptyRemarks ? View.GONE : View.VISIBLE);
            tvRemarks.setVisibility(emptyRemarks ? View.GONE : View.VISIBLE);
            // With empty remarks both label and text are hidden and the text is cleared, so
            // remarks from an earlier bind don't remain.
            tvRemarks.setText(emptyRemarks ? "" : remarks);
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    protected String getAnalyticsStateName() {
        return "MORE_DETAIL";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public Loader<Booking> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 2: {
                // Builds the loader for this dialog's booking id; it is called only for id 2.
                return BookingLoaderManager.create(getActivity(), bookingId, true);
            }
            default:
                throw new IllegalArgumentException("Wrong loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader<Booking> loader, Booking data) {
        // A result that arrives while unsafe is dropped without being stored, so booking stays as
        // it was.
        if (!isSafe()) {
            return;
        }

        int loaderId = loader.getId();
        switch (loaderId) {
            case 2: {
                // Stored before the presenter call so loadDetails() can read it through
                // getBooking().
                booking = data;
                // The food flag selects which of the two sections is visible; only food bookings
                // trigger the presenter's detail load.
                if(booking.isGrabFood()) {
                    normalBookingView.setVisibility(View.GONE);
                    grabFoodView.setVisibility(View.VISIBLE);
                    presenter.loadDetails();
                } else {
                    normalBookingView.setVisibility(View.VISIBLE);
                    grabFoodView.setVisibility(View.GONE);
                }
                // Runs for both kinds, after the section switch.
                bindBookingDetails();
                break;
            }
            default:
                throw new IllegalArgumentException("Wrong loader id: " + loaderId);
        }
    }

    @Override
    public void onLoaderReset(Loader<Booking> loader) {
        // Nothing to do
    }

    @Override
    public Booking getBooking() {
        return booking;
    }

    /**
     * Like every setter below, this one returns at once when isSafe() is false, so late presenter
     * calls after the dialog closes touch no views.
     */
    @Override
    public void setDishes(List<Dish> dishes) {
        if(!isSafe()) {
            return;
        }
        dishAdapter.setDishes(dishes);
    }

    @Override
    public void setSubTotal(String subTotal) {
        if(!isSafe()) {
            return;
        }
        tvSubtotal.setText(subTotal);
    }

    @Override
    public void setFare(String fare) {
        if(!isSafe()) {
            return;
        }
        tvFees.setText(fare);
    }

    @Override
    public void setTax(String tax) {
        if(!isSafe()) {
            return;
        }
        tvTax.setText(tax);
        // The tax row is hidden only for an empty string or exactly "0"; a value like "0.00" is a
        // different string and keeps the row visible.
        taxRow.setVisibility(TextUtils.isEmpty(tax) || "0".equals(tax) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRestaurantName(String name) {
        if(!isSafe()) {
            return;
        }
        tvOrderFrom.setText(name);
    }

    @Override
    public void setDropOffAddress(String address) {
        if(!isSafe()) {
            return;
        }
        tvDeliveryLocation.setText(address);
    }

    @Override
    public void setLocationDetail(String llocationDetail) {
       if(!isSafe()) {
            return;
        }
        tvDeliveryLocationDetails.setText(llocationDetail);
    }

    @Override
    public void setTotal(String total) {
        if(!isSafe()) {
            return;
        }
        tvTotal.setText(total);
    }

    @Override
    public void showFoodOrder() {
        if(!isSafe()){
            return;
        }
        // Replaces the cancel label with the food-order wording.
        tvCancelLabel.setText(getString(R.string.booking_details_dialog_fragment_tv_cancel_label_text));
    }

    @Override
    public void setRemarks(String remarks) {
        if(!isSafe()){
            return;
        }

        // Empty remarks leave the reminder views untouched, so they keep whatever visibility the
        // layout gave them.
        if(!TextUtils.isEmpty(remarks)){
            reminderContainer.setVisibility(View.VISIBLE);
            reminderDivider.setVisibility(View.VISIBLE);
            tvReminder.setText(remarks);
        }
    }
}
