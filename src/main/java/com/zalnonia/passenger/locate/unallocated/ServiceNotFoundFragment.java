/*
 * Shows a service-not-found screen after an unallocated booking, offering up to two alternative
 * services with their fare ranges and an optional surge notice. newInstance packs the pooling
 * response, the current service type and a fare signature into arguments. onCreateView binds views
 * and picks the message and the fare widget's visibility from the service type, then onViewCreated
 * fills the title, the button and the alternative rows. Button presses go to the Callback the host
 * context implements, while cancel finishes the activity with RESULT_CANCELED. The first display
 * and each press are reported to BookingAnalytics with the fare signature and whether the fare
 * widget is visible.
 */
package com.zalnonia.passenger.locate.unallocated;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.model.PooledTaxiType;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.TripFareWidget;

public class ServiceNotFoundFragment extends ASafeFragment implements View.OnClickListener {

    public static final String TAG = ServiceNotFoundFragment.class.getSimpleName();

    private TextView titleView;
    private TextView messageText;
    private Button primaryButton;
    private View firstTaxiLayout;
    private TextView firstTaxiName;
    private TextView firstTaxiFare;
    private View bottomLayout;
    private View secondTaxiLayout;
    private TextView secondTaxiName;
    private TextView secondTaxiFare;
    private TripFareWidget fareWidget;

    /**
     * Set in onAttach only when the host context implements Callback; if it stays null, the
     * primary and secondary buttons only log analytics.
     */
    private Callback listener;
    private SupplyPoolingResponse poolingResponse;
    /**
     * Read from the arguments in onViewCreated and sent again with every click event.
     */
    private String fareSignature;

    public static ServiceNotFoundFragment newInstance(SupplyPoolingResponse poolingResponse,
                                                      TaxiType serviceType,
                                                      String fareSignature) {

        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView and onViewCreated.
        args.putParcelable("spServices", poolingResponse);
        args.putParcelable("currentServiceType", serviceType);
        args.putString("fare_signature", fareSignature);

        ServiceNotFoundFragment fragment = new ServiceNotFoundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_service_not_found, container, false);
        ImageButton cancelButton = (ImageButton) view.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);

        titleView = (TextView) view.findViewById(R.id.text_title);
        messageText = (TextView) view.findViewById(R.id.text_message);

        Button secondaryButton = (Button) view.findViewById(R.id.btn_secondary_action);
        secondaryButton.setOnClickListener(this);

        primaryButton = (Button) view.findViewById(R.id.btn_primary_action);
        primaryButton.setOnClickListener(this);

        secondTaxiLayout = view.findViewById(R.id.layout_second_alternative);
        secondTaxiName = (TextView) view.findViewById(R.id.text_second_alternative_name);
        secondTaxiFare = (TextView) view.findViewById(R.id.text_second_alternative_fare);

        bottomLayout = view.findViewById(R.id.layout_bottom);

        firstTaxiLayout = view.findViewById(R.id.layout_first_alternative);
        firstTaxiName = (TextView) view.findViewById(R.id.text_first_alternative_name);
        firstTaxiFare = (TextView) view.findViewById(R.id.text_first_alternative_fare);

        fareWidget = (TripFareWidget) view.findViewById(R.id.fare_widget);
        // Set before any visibility change; updateTaxiViews may later hide the widget when no
        // pooled type carries a surge notice.
        fareWidget.setMode(TripFareWidget.Mode.SURGE);

        TaxiType taxiType = getArguments().getParcelable("currentServiceType");
        // A null type counts as non-share here, so the fare widget shows and the plain message is
        // used.
        fareWidget.setVisibility(
                taxiType == null || !taxiType.isGrabShare() ? View.VISIBLE : View.GONE);

        messageText.setText(taxiType != null && taxiType.isGrabShare() ?
                R.string.booking_flow_not_found_message_shared :
                R.string.booking_flow_not_found_message);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle extras = getArguments();
        if (extras == null) {
            Logger.error(TAG, "extra bundle is null");
            finishWithCancel();
            return;
        }

        fareSignature = extras.getString("fare_signature");
        // Visibility is sampled before updateTaxiViews runs, so this event reflects only the
        // choice made in onCreateView.
        final boolean isSurgeFareVisible = fareWidget.getVisibility() == View.VISIBLE;
        BookingAnalytics.trackServiceNotFoundShown(getAnalyticsStateName(), fareSignature, isSurgeFareVisible);

        poolingResponse = extras.getParcelable("spServices");

        TaxiType serviceType = extras.getParcelable("currentServiceType");
        // Without a service type no title can be built, so the screen closes with a cancel result.
        if (serviceType == null) {
            finishWithCancel();
            return;
        }

        boolean isCarCategory = serviceType.isGrabCar();
        boolean isShareCategory = serviceType.isGrabShare();

        String localeDefaultTitle = getString(R.string.booking_flow_not_found_title);
        String localeTaxiTitle = getString(R.string.taxi_nearby);
        String localeCarTitle = getString(R.string.car_nearby);
        // Example: a non-share car type fills the title's format slot with car_nearby, any other
        // non-share type with taxi_nearby, and a share type with its own name.
        String localeTitleToUse = isCarCategory ? localeCarTitle : localeTaxiTitle;
        String formattedTitle = String.format(localeDefaultTitle,
                isShareCategory ? serviceType.getName() : localeTitleToUse);
        titleView.setText(formattedTitle);

        // btn_try is a format string with one slot, filled with the service name.
        String primaryButtonText = String.format(getString(R.string.btn_try), serviceType.getName());
        primaryButton.setText(primaryButtonText);

        updateTaxiViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Callback) {
            listener = (Callback) context;
        }
    }

    /**
     * Does nothing when no pooling response was passed, leaving every row and the fare widget as
     * inflated and set in onCreateView.
     */
    private void updateTaxiViews() {
        if (poolingResponse != null) {

            TaxiType firstTaxiType = poolingResponse.get1stTaxi();
            if (firstTaxiType == null) {
                // A missing first or second alternative hides its own row and the whole bottom
                // layout; the other row can still show.
                firstTaxiLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            } else {
                // The " (Economy)" suffix is removed from both names and from the notice text, so
                // "X (Economy)" is shown as "X".
                firstTaxiName.setText(firstTaxiType.getName().replace(" (Economy)", ""));
                firstTaxiFare.setText(formatFareRange(firstTaxiType));
            }

            TaxiType secondTaxiType = poolingResponse.get2ndTaxi();
            if (secondTaxiType == null) {
                secondTaxiLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            } else {
                secondTaxiName.setText(secondTaxiType.getName().replace(" (Economy)", ""));
                secondTaxiFare.setText(formatFareRange(secondTaxiType));
            }

            // Only whether a surge type exists matters here; the notice text comes from
            // getLpSurgeNoticeString with the local surge_notice_middle_part_1 string, not from
            // the type that was found.
            TaxiType surgeTaxiType = findSurgeTaxi();
            if (surgeTaxiType != null) {
                String noticeMessage = LeanplumSyncedVariables.getLpSurgeNoticeString(getString(R.string.surge_notice_middle_part_1));
                fareWidget.setFareNoticeMessage(noticeMessage.replace(" (Economy)", ""));
            } else {
                fareWidget.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the first pooled type whose fare notice is a surge, or null for a missing or empty
     * list or when none matches.
     */
    private TaxiType findSurgeTaxi() {
        if (poolingResponse == null || poolingResponse.getPooledTypes() == null ||
                poolingResponse.getPooledTypes().isEmpty()) {
            return null;
        }

        for (PooledTaxiType taxiType : poolingResponse.getPooledTypes()) {
            if (taxiType.getFareNoticeType().isSurge()) {
                return taxiType;
            }
        }

        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return "FAILED_BOOKING";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each branch acts first and then reads the widget's visibility for its event.
        boolean isSurgeFareVisible;
        switch (v.getId()) {
            case R.id.btnCancel:
                finishWithCancel();
                isSurgeFareVisible = fareWidget.getVisibility() == View.VISIBLE;
                BookingAnalytics.trackServiceNotFoundCancelled(getAnalyticsStateName(), fareSignature, isSurgeFareVisible);
                break;
            case R.id.btn_secondary_action:
                onSecondaryClicked();
                isSurgeFareVisible = fareWidget.getVisibility() == View.VISIBLE;
                BookingAnalytics.trackAlternativeServiceClicked(getAnalyticsStateName(), fareSignature, isSurgeFareVisible);
                break;
            case R.id.btn_primary_action:
                onPrimaryClicked();
                isSurgeFareVisible = fareWidget.getVisibility() == View.VISIBLE;
                BookingAnalytics.trackRetryServiceClicked(getAnalyticsStateName(), fareSignature, isSurgeFareVisible);
                break;
        }
    }

    /**
     * Returns unless isSafe() holds and a listener is attached.
     */
    private void onPrimaryClicked() {
        if (!isSafe() || listener == null) {
            return;
        }

        listener.onPrimaryAction();
    }

    private void onSecondaryClicked() {
        if (!isSafe() || listener == null) {
            return;
        }

        listener.onSecondaryAction();
    }

    /**
     * Only the cancel path sets a result in this class; the primary and secondary paths leave the
     * result to the host's callback.
     */
    private void finishWithCancel() {
        if (!isSafe()) {
            return;
        }

        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    /**
     * Example: bounds 12.5 and 12.5 give the exact format with formatFloat(12.5); bounds 10 and 15
     * give the range format with both values as whole numbers; a missing bound gives the symbol
     * followed by " ---".
     */
    private String formatFareRange(TaxiType taxiType) {
        String currencySymbol = taxiType.getCurrencySymbol();
        Float fareLower = taxiType.getLowerBound();
        Float fareUpper = taxiType.getUpperBound();

        if (fareLower == null || fareUpper == null) {
            return currencySymbol + " ---";
        } else if (fareLower.compareTo(fareUpper) == 0) {
            return getResources().getString(R.string.format_estimated_fare_exact, currencySymbol,
                    CurrencyUtils.formatFloat(fareLower));
        } else {
            return getResources().getString(R.string.format_estimated_fare_range, currencySymbol,
                    CurrencyUtils.formatWholeNumber(fareLower), CurrencyUtils.formatWholeNumber(fareUpper));
        }
    }

    /**
     * The host must be the Context passed to onAttach for the listener to be picked up;
     * UnallocatedActivity implements it.
     */
    interface Callback {

        void onSecondaryAction();

        void onPrimaryAction();

    }

}
