/*
 * Presents the supply-pooling choice and, on confirmation, turns the pending booking into a pooled
 * one. The constructor captures the context, response and booking; populateView later reads the
 * response to fill up to two taxi slots and a surge notice. proceedWithBooking dismisses the view,
 * rewrites the booking through SupplyPoolingUtils and hands it back. Both public methods first
 * fetch the view from a weak reference and do nothing once it has been collected.
 */
package com.zalnonia.passenger.supplypooling.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.supplypooling.SupplyPoolingUtils;
import com.zalnonia.passenger.supplypooling.view.ISupplyPoolingView;
import com.zalnonia.passenger.utils.UIUtils;

import java.lang.ref.WeakReference;

public class SPPresenterImpl implements ISupplyPoolingPresenter {

    private Context context;
    /**
     * Held weakly so this presenter does not keep the view alive; get() returns null after the
     * view is collected, which the public methods treat as "stop".
     */
    private WeakReference<ISupplyPoolingView> viewRef;
    private SupplyPoolingResponse supplyPoolingResponse;
    private Booking booking;


    public SPPresenterImpl(Context context, ISupplyPoolingView view, SupplyPoolingResponse supplyPoolingResponse,
                           Booking booking) {
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.supplyPoolingResponse = supplyPoolingResponse;
        this.booking = booking;
    }

    @Override
    public void populateView() {
        ISupplyPoolingView view = viewRef.get();
        // A missing response is handled the same way as a missing view: no slot is filled or
        // hidden.
        if (view == null || supplyPoolingResponse == null) {
            return;
        }
        TaxiType taxiType1st = supplyPoolingResponse.get1stTaxi();
        if (taxiType1st == null) {
            view.hideFirstTaxi();
        } else {
            String priceRangeOne = UIUtils.getPriceRangeText(context, taxiType1st);
            view.setFirstTaxiPriceRange(priceRangeOne);
            // Strips the " (Economy)" suffix wherever it occurs, so a name like "Car (Economy)" is
            // shown as "Car"; names without it pass through unchanged.
            String nameOneFull = taxiType1st.getName().replace(" (Economy)", "");
            view.setFirstTaxiName(nameOneFull);
        }
        TaxiType taxiType2nd = supplyPoolingResponse.get2ndTaxi();
        if (taxiType2nd == null) {
            view.hideSecondTaxi();
        } else {
            String nameTwoFull = taxiType2nd.getName().replace(" (Economy)", "");
            view.setSecondTaxiName(nameTwoFull);
            String priceRangeTwo = UIUtils.getPriceRangeText(context, taxiType2nd);
            view.setSecondTaxiPriceRange(priceRangeTwo);
        }
        // Only whether some pooled type is marked as surge matters here; the notice text comes
        // from LeanplumSyncedVariables, given the label_surge_notice_default_text resource, and
        // not from the found type.
        TaxiType surgeType = findSurgePooledType();
        if (surgeType == null) {
            view.hideSurgeNotice();
        } else {
            String text = LeanplumSyncedVariables.getLpSurgeNoticeString(context.getResources()
                                                                                 .getString(R.string.label_surge_notice_default_text));
            text = text.replace(" (Economy)", "");
            view.setSurgeNotice(text);
        }
    }

    /**
     * Returns the first pooled type, in list order, whose fare notice type reports surge. It
     * returns null when the response, its pooled list or that list is empty, or when no entry is
     * marked surge.
     */
    private
    @Nullable
    TaxiType findSurgePooledType() {
        if (supplyPoolingResponse == null || supplyPoolingResponse.getPooledTypes() == null || supplyPoolingResponse
                .getPooledTypes()
                .isEmpty()) {
            return null;
        } else {
            for (TaxiType type : supplyPoolingResponse.getPooledTypes()) {
                if (type.getFareNoticeType().isSurge()) {
                    return type;
                }
            }
        }
        return null;
    }

    @Override
    public void proceedWithBooking() {
        ISupplyPoolingView view = viewRef.get();
        if(view != null){
            // The dialog is dismissed before the booking is rewritten with pooling fares and handed
            // back to the view.
            view.dismissDialog();
            // The booking passed to the constructor is mutated in place, so onBookingReady
            // receives that same object carrying the pooled fare range.
            SupplyPoolingUtils.applyPoolingFares(booking, supplyPoolingResponse);
            view.onBookingReady(booking);
        }
    }
}
