/*
 * Shows a quick-booking offer when a supply-pooling response has at least two pooled taxi types.
 * show() packs the booking and the response into the fragment arguments. onCreateView reads them
 * back, preferring saved state, and dismisses the dialog when anything is missing. Otherwise it
 * builds an SPPresenterImpl that fills the layout through the ISupplyPoolingView callbacks below.
 * The book button calls presenter.proceedWithBooking, and the presenter's later onBookingReady
 * call is forwarded to the host activity, which onAttach requires to implement
 * IOnClickBookNowListener.
 */
package com.zalnonia.passenger.booking;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.supplypooling.presenter.ISupplyPoolingPresenter;
import com.zalnonia.passenger.supplypooling.presenter.SPPresenterImpl;
import com.zalnonia.passenger.supplypooling.view.ISupplyPoolingView;
import com.zalnonia.passenger.widget.TripFareWidget;

public class ILikeItFastDialogFragment extends ASafeDialogFragment
    implements View.OnClickListener,
    ISupplyPoolingView {

  /**
   * Used as the fragment manager tag when show() adds the dialog.
   */
  private static final String tag = ILikeItFastDialogFragment.class.getSimpleName();

  /**
   * The host activity must implement this; onAttach casts the context to it, and onBookingReady
   * calls it.
   */
  public interface IOnClickBookNowListener {
    void onBookNow(Booking booking);
  }

  private SupplyPoolingResponse supplyPoolingResponse;
  private Booking booking;
  private ISupplyPoolingPresenter presenter;
  private IOnClickBookNowListener bookNowListener;

  private View promoView;
  private TripFareWidget tripFareWidget;
  private View primaryActionView;
  private TextView fareText;
  private TextView fareLabelText;
  private TextView etaText;
  private TextView etaLabelText;
  private View footerView;

  /**
   * Does nothing at all if any of the three arguments is null, so no dialog appears.
   */
  public static void show(ATrackedActivity activity, SupplyPoolingResponse supplyPooling, Booking booking) {
    if (supplyPooling != null && booking != null && activity != null) {
      newInstance(supplyPooling, booking).show(activity.getSupportFragmentManager(), tag);
    }
  }

  /**
   * The keys "BOOKING" and "EXTRA_SUPPLY_POOLING" must match the ones read in onCreateView and
   * written in onSaveInstanceState.
   */
  private static ILikeItFastDialogFragment newInstance(SupplyPoolingResponse supplyPooling, Booking booking) {
    ILikeItFastDialogFragment dialogFragment = new ILikeItFastDialogFragment();

    Bundle args = new Bundle();
    args.putParcelable("BOOKING", booking);
    args.putParcelable("EXTRA_SUPPLY_POOLING", supplyPooling);

    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Android only accepts requestFeature before content is set on the window, so the title bar is
    // removed here, before onCreateView runs.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Set in onStart, once the dialog window exists, so the dialog spans the full screen width
      // and its height follows the content.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  protected String getAnalyticsStateName() {
    return "FLASH_BOOKING";
  }

  @Override
  protected String getAnalyticsScreenName() {
    return "null";
  }

  @Override
  protected Object getEventListener() {
    return null;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A host that does not implement the interface fails at once with a ClassCastException that
      // names the context.
      bookNowListener = (IOnClickBookNowListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement IOnClickBookNowListener");
    }
  }

  @Override
  public void onDetach() {
    // Cleared so the fragment keeps no reference to the activity after it detaches.
    bookNowListener = null;
    super.onDetach();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    View view = null;

    // With no arguments, the dialog dismisses itself and returns a null view.
    if (null == bundle) {
      dismiss();
    } else {
      supplyPoolingResponse = bundle.getParcelable("EXTRA_SUPPLY_POOLING");
      booking = bundle.getParcelable("BOOKING");

      // restore
      if (null != savedInstanceState) {
        booking = savedInstanceState.getParcelable("BOOKING");
        supplyPoolingResponse = savedInstanceState.getParcelable("EXTRA_SUPPLY_POOLING");
      }

      // At least two pooled types are needed because the message uses both the first and the
      // second taxi; with a size of 1, for example, the dialog dismisses and returns null.
      if (booking == null || supplyPoolingResponse == null || supplyPoolingResponse.getPooledTypes().size() < 2) {
        dismiss();
      } else {
        presenter = new SPPresenterImpl(getContext(), this, supplyPoolingResponse, booking);
        view = inflater.inflate(R.layout.dialog_i_like_it_fast, container, false);

        TextView popupMessageText = (TextView) view.findViewById(R.id.popup_message_text);
        // The format string takes two placeholders, filled in order with the first taxi's name and
        // then the second taxi's name.
        String popupMessage = String.format(getContext().getString(R.string.i_like_it_fast_dialog_fragment_popup_message),
            supplyPoolingResponse.get1stTaxi().getName(),
            supplyPoolingResponse.get2ndTaxi().getName());
        popupMessageText.setText(popupMessage);

        view.findViewById(R.id.on_click_listener_7).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);

        primaryActionView = view.findViewById(R.id.primary_action_view);
        etaText = (TextView) view.findViewById(R.id.eta_text);
        etaLabelText = (TextView) view.findViewById(R.id.eta_label_text);

        footerView = view.findViewById(R.id.footer_view);
        promoView = view.findViewById(R.id.promo_view);
        fareText = (TextView) view.findViewById(R.id.fare_text);
        fareLabelText = (TextView) view.findViewById(R.id.fare_label_text);

        // surge
        tripFareWidget = (TripFareWidget) view.findViewById(R.id.mini_trip_fare_container);
        tripFareWidget.setMode(TripFareWidget.Mode.SURGE);

        // Must run after every view field above is assigned, because the presenter's callbacks
        // write into those fields.
        presenter.populateView();

        // The last flag reports whether the surge widget is still visible, which depends on
        // whether populateView called hideSurgeNotice, so this must come after populateView.
        BookingAnalytics.trackFlashBookingShown(getAnalyticsStateName(),
            booking.getFareSignature(),
            tripFareWidget.getVisibility() == View.VISIBLE);
      }
    }

    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putParcelable("BOOKING", booking);
    outState.putParcelable("EXTRA_SUPPLY_POOLING", supplyPoolingResponse);

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onClick(View view) {
    // Clicks are ignored unless isSafe() returns true.
    if (isSafe()) {
      switch (view.getId()) {
        case R.id.on_click_listener_7:
          BookingAnalytics.trackFlashBookingBookNow(getAnalyticsStateName(),
              booking.getFareSignature(),
              tripFareWidget.getVisibility() == View.VISIBLE);
          // The booking result comes back later through onBookingReady, not from this call.
          presenter.proceedWithBooking();
          break;

        case R.id.close:
          BookingAnalytics.trackFlashBookingDismissed(getAnalyticsStateName(),
              booking.getFareSignature(),
              tripFareWidget.getVisibility() == View.VISIBLE);


          dismiss();
          break;
        default:
          //ignore
          break;

      }
    }
  }


  @Override
  public void hideFirstTaxi() {
    // Hiding either taxi also hides the shared footer.
    promoView.setVisibility(View.GONE);
    footerView.setVisibility(View.GONE);

  }

  @Override
  public void hideSecondTaxi() {
    primaryActionView.setVisibility(View.GONE);
    footerView.setVisibility(View.GONE);
  }

  @Override
  public void setFirstTaxiName(String nameStr) {
    // The first taxi's name and price range go into the fare views; the second taxi's go into the
    // eta views.
    fareText.setText(nameStr);
  }

  @Override
  public void setFirstTaxiPriceRange(String priceRange) {
    fareLabelText.setText(priceRange);
  }

  @Override
  public void setSecondTaxiName(String nameStr) {
    etaText.setText(nameStr);
  }

  @Override
  public void setSecondTaxiPriceRange(String priceRange) {
    etaLabelText.setText(priceRange);
  }

  @Override
  public void setSurgeNotice(String surgeNotice) {
    tripFareWidget.setFareNoticeMessage(surgeNotice);
  }

  @Override
  public void hideSurgeNotice() {
    // Hiding the widget changes the visibility flag that the analytics calls report.
    tripFareWidget.setVisibility(View.GONE);
  }

  @Override
  public void dismissDialog() {
    this.dismiss();
  }

  @Override
  public void onBookingReady(Booking booking) {
    // Passes the booking the presenter prepared to the host activity's listener.
    bookNowListener.onBookNow(booking);
  }
}
