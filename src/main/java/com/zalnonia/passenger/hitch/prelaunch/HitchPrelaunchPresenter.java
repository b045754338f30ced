package com.zalnonia.passenger.hitch.prelaunch;

import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

/**
 * Presents pre-launch tutorials by reading the service type from the cache repository and passing
 * it straight to the view. The binder goes only to RxPresenter.
 */
public class HitchPrelaunchPresenter extends RxPresenter implements HitchPrelaunchContract.Presenter {
    private HitchPrelaunchContract.View view;
    private GrabHitchCacheRepository repository;

    public HitchPrelaunchPresenter(HitchPrelaunchContract.View view,
                                   GrabHitchCacheRepository repository,
                                   IRxBinder binder) {
        super(binder);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadTutorials() {
        // Runs synchronously, so showTutorials completes before loadTutorials returns.
        view.showTutorials(repository.getServiceType());
    }
}
