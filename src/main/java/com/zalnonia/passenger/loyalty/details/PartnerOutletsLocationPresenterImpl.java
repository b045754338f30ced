/*
 * Loads the partner outlets near the device for one reward and drives the screen's view through
 * its progress, list and empty states. loadOutlets sets the title at once, then chains a single
 * location read into an outlet fetch and runs it through the rx binder's lifecycle transformer
 * before subscribing. Progress shows on subscription. Success shows the list and then hides
 * progress, while a failure in either step hides progress and shows the empty state.
 */
package com.zalnonia.passenger.loyalty.details;

import android.location.Location;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.rewards.OutletLocation;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class PartnerOutletsLocationPresenterImpl implements PartnerOutletsLocationActivityContract.Presenter {

    /**
     * All four collaborators are set once in the constructor and never replaced.
     */
    private PartnerOutletsLocationActivityContract.View view;
    private SDKLocationProvider locationProvider;
    private IRewardsRepository rewardsRepository;
    private IRxBinder rxBinder;

    PartnerOutletsLocationPresenterImpl(PartnerOutletsLocationActivityContract.View view, IRxBinder rxBinder,
                                        SDKLocationProvider locationProvider, IRewardsRepository rewardsRepository) {
        this.view = view;
        this.locationProvider = locationProvider;
        this.rewardsRepository = rewardsRepository;
        this.rxBinder = rxBinder;
    }

    @Override
    public void loadOutlets(final int rewardId, String rewardTitle) {
        view.showTitle(rewardTitle);
        // Nothing is requested until the subscribe call below, and the title is shown even if the
        // chain later fails.
        locationProvider.getLocationSingle()
                .flatMap(new Function<Location, SingleSource<List<OutletLocation>>>() {
                    @Override
                    public SingleSource<List<OutletLocation>> apply(final Location location) throws Exception {
                        // The fetch uses the coordinates of the location just read plus the fixed
                        // arguments 1 and 10. If the location read fails, this function never runs
                        // and the error goes straight to onError.
                        return rewardsRepository.fetchOutlets(rewardId, location.getLatitude(),
                                location.getLongitude(), 1, 10);
                    }
                })
                .compose(rxBinder.<List<OutletLocation>>asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgress();
                    }
                })
                .subscribe(new Consumer<List<OutletLocation>>() {
                    @Override
                    public void accept(List<OutletLocation> outlets) throws Exception {
                        // An empty list still takes this path, so showEmptyState is reached only
                        // on error.
                        view.showOutlets(outlets);
                        view.hideProgress();
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        // Failures of both the location read and the fetch end here, through
                        // CancellationConsumer's onError.
                        view.hideProgress();
                        view.showEmptyState();
                    }
                });
    }
}
