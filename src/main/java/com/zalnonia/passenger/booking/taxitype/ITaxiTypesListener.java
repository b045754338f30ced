/*
 * Callback contract used by the taxi type list and its adapter: they report selections, retries
 * and repeat taps, and read the available, selected and default taxi types back from the
 * implementer.
 */
package com.zalnonia.passenger.booking.taxitype;

import com.solrazo.passenger.model.TaxiType;

import java.util.List;

public interface ITaxiTypesListener {

    void onTaxiTypeSelected(final TaxiType taxiType, boolean fromUser);

    void onTaxiTypesLoaded(String serviceId, List<TaxiType> taxiTypes);

    void onRetryClicked();

    void onSameTaxiTypeClicked();

    void onTaxiTypeChanged(final TaxiType taxiType, boolean fromUser);

    List<TaxiType> getTaxiTypes();

    TaxiType getSelectedTaxiType();

    TaxiType getDefaultTaxiType();

}
