/*
 * Decides whether a service can be picked from the latest multi drop-off state, which is kept from
 * the bundle's update stream. Until the first update arrives every service is enabled. After that
 * a service is enabled only while the drop-off count fits its maximum.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.rest.v3.models.IService;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;

import io.reactivex.functions.Consumer;

public class ServicesStateProviderImpl implements ServicesStateProvider {
    private MultiPoi multiPoi;

    public ServicesStateProviderImpl(BookingBundleUtil bookingBundleUtil) {
        bookingBundleUtil.multiDropOffUpdates()
                .subscribe(new Consumer<MultiPoi>() {
                    @Override
                    public void accept(MultiPoi multiPoi) throws Exception {
                        storeMultiPoi(multiPoi);
                    }

                    public void storeMultiPoi(MultiPoi multiPoi) throws Exception {
                        // Only the latest update is kept and replaces the previous one.
                        ServicesStateProviderImpl.this.multiPoi = multiPoi;
                    }
                });
    }

    @Override
    public boolean isEnabledFor(IService model) {
        // For example, 3 drop-offs and a maximum of 2 disable the service, while 2 and 2 enable
        // it.
        return multiPoi == null
                || (multiPoi.dropOffs().size() <= model.dropoff().max());
    }
}
