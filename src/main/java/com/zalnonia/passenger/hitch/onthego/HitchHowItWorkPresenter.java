/*
 * Picks the illustration for the how-it-works screen from the cached service type, showing the car
 * image for the car type and the other image for anything else.
 */
package com.zalnonia.passenger.hitch.onthego;

import com.solrazo.passenger.model.ServiceTypeConstant;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchHowItWorkPresenter extends RxPresenter implements HitchHowItWorkContract.Presenter {

    final HitchHowItWorkContract.View view;
    final GrabHitchCacheRepository cacheRepository;

    public HitchHowItWorkPresenter(HitchHowItWorkContract.View view, GrabHitchCacheRepository cacheRepository, IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
        this.cacheRepository = cacheRepository;
    }

    @Override
    public void loadIllustration() {
        String serviceType = cacheRepository.getServiceType();

        // Calling equals on the constant means a null service type falls to the other illustration
        // instead of throwing.
        if (ServiceTypeConstant.SERVICE_TYPE_CAR.equals(serviceType)) {
            view.showCarIllustration();
        } else {
            view.showOtherIllustration();
        }
    }
}
