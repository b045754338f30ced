/*
 * Delivery booking screen built on the taxi booking activity: it reports the DELIVERY business,
 * keeps the map overlay enabled and holds the bottom panel collapsed.
 */
package com.zalnonia.passenger.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrazo.passenger.rest.v3.models.Business;

public class DeliveryActivity extends BookingTaxiActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, DeliveryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the parent method directly because this class's override ignores every request, so
        // the panel is collapsed once here and later calls through this class change nothing.
        super.setPanelExpanded(false);
    }

    @Override
    public void setPanelExpanded(boolean expanded) {
        // do nothing
    }

    @Override
    protected Business getServiceBusiness() {
        return Business.DELIVERY;
    }

    @Override
    public boolean isMapOverlayEnabled() {
        return true;
    }
}
