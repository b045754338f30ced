/*
 * Extends the grab-now view contract with the bottom-navigation operations. These cover attaching
 * a container, showing the fare range, fare breakdown and surge state, button visibility and peek
 * height, the taxi picker, and the selected service.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import com.solrazo.passenger.rest.v3.models.IService;
import com.zalnonia.passenger.widget.TripFareWidget;

public interface INewBottomNavView extends NewBottomNavGrabNowView {

    void attachContainer(ViewGroup container);

    /**
     * The bounds are boxed Floats, so either one may be null.
     */
    void setFareRange(Float fareMin, Float fareMax);

    /**
     * Like the range, each fare part is a nullable Float.
     */
    void setFareDetails(Float baseFare, Float surgeFare, Float promoFare, Float totalFare);

    void setSurgeState(boolean surgeEnabled, String currency, boolean isEstimate, boolean hasPromo);

    void setNavEnabled(boolean enabled);

    void setButtonsVisible(boolean mainButtonsVisible, boolean animated);

    void setPeekHeight(float height);

    void showFareBreakdown();

    void hideFareBreakdown();

    void showTaxiPicker();

    boolean isTaxiPickerVisible();

    void hideTaxiPicker();

    void resetLayout();

    void setCanOpenTaxiPicker(boolean canOpenTaxiPicker);

    void setFare(SpannableStringBuilder fare);

    void setMode(TripFareWidget.Mode mode);

    void setSelectedTaxiType(IService serviceType);

    /**
     * This overload selects the taxi type by a service-type string instead of an IService.
     */
    void setSelectedTaxiType(String serviceType);

    void setTransportationServicesListHeight(int height);
}
