/*
 * Holds the partner outlet detail view passed to the constructor and returns it through a
 * package-private getter read by this package's view factory.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.details.PartnerOutletDetailContract;

public class PartnerOutletsDetailsModule {

    PartnerOutletDetailContract.View view;

    public PartnerOutletsDetailsModule(PartnerOutletDetailContract.View view) {
        this.view = view;
    }

    PartnerOutletDetailContract.View getView()
    {
        return view;
    }
}
