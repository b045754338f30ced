/*
 * Loads the services near the last known location, then the point earn rates for their type IDs,
 * and hands both to the view as a rate sentence and a per-service multiplier table. fetchEarnRates
 * chains the two repository calls in one Rx stream, and the name mapper stores an ID-to-name map
 * in serviceNames for showEarnRates to read later. buildMultiplierNames and buildMultiplierMap
 * produce aligned lists: index 0 holds the base point rate and index i+1 belongs to the i-th
 * multiplier name.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.location.Location;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.rewards.ServicePointEarnRate;
import com.solrazo.passenger.rest.model.rewards.EarnPointRateResponse;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.units.services.ServicesUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.PaymentsErrorHelper;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class HowToEarnPointPresenter extends RxPresenter implements HowToEarnPointContract.Presenter {

    // Input
    private HowToEarnPointContract.View view;
    /**
     * Queried twice per fetch: once for the services call and again inside the rate fetcher.
     */
    private SDKLocationProvider locationProvider;
    private IRewardsRepository rewardsRepository;
    private IGrabServicesRepository grabServicesRepository;
    private IResourcesProvider resourcesProvider;
    /**
     * Maps service type ID to display name in insertion order. It is null until the mapper runs,
     * which is why showEarnRates checks it.
     */
    private LinkedHashMap<String, String> serviceNames;

    @Inject
    public HowToEarnPointPresenter(IRxBinder rxBinder,
                                   SDKLocationProvider locationProvider,
                                   HowToEarnPointContract.View view,
                                   IRewardsRepository rewardsRepository,
                                   IGrabServicesRepository grabServicesRepository,
                                   IResourcesProvider resourcesProvider) {
        super(rxBinder);
        this.view = view;
        this.locationProvider = locationProvider;
        this.rewardsRepository = rewardsRepository;
        this.grabServicesRepository = grabServicesRepository;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void start() {
        fetchEarnRates();
    }

    private void fetchEarnRates() {
        final Location lastLocation = locationProvider.getLastLocation();

        // A null or empty service list makes the mapper throw, which ends in the error consumer.
        // Otherwise the IDs flow into the rate request through flatMap, and
        // asyncCallWithinLifecycle from RxPresenter is applied before subscribing.
        grabServicesRepository.getServices(lastLocation.getLatitude(), lastLocation.getLongitude())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Switches to the loading state before any data is shown. The success path
                        // below switches it back, and the error path clears the loading.
                        view.setLoadingVisible(true);
                        view.setContentVisible(false);
                    }
                })
                .map(createServiceNameMapper())
                .flatMap(createRateFetcher())
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<EarnPointRateResponse>() {

                    @Override
                    public void accept(EarnPointRateResponse earnPointRateResponse) throws Exception {
                        // Visibility is switched before the text and table are filled in.
                        view.setLoadingVisible(false);
                        view.setContentVisible(true);

                        view.showContextText(formatPointRate(earnPointRateResponse.pointToPointExchangeRate()),
                                earnPointRateResponse.pointToCurrencyExchangeRate());
                        showEarnRates(earnPointRateResponse.pointEarnInfo(),
                                earnPointRateResponse.pointToCurrencyExchangeRate(),
                                earnPointRateResponse.pointToPointExchangeRate());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors reach the user as a message, and the loading state is cleared.
                        view.setLoadingVisible(false);
                        view.showMessage(PaymentsErrorHelper.getErrorMessage(throwable, resourcesProvider));
                    }

                });
    }

    private Function<List<GrabBusiness>, List<String>> createServiceNameMapper() {
        return new Function<List<GrabBusiness>, List<String>>() {
            @Override
            public List<String> apply(List<GrabBusiness> grabBusinesses) throws Exception {
                if (grabBusinesses == null || grabBusinesses.isEmpty()) {
                    throw new IllegalStateException("Empty response");
                } else {
                    // Side effect shared with showEarnRates. The LinkedHashMap's key order fixes
                    // the order of the IDs sent to the rate request.
                    serviceNames = ServicesUtils.getServiceNames(grabBusinesses);
                    List<String> serviceTypeIds = new ArrayList<>();
                    serviceTypeIds.addAll(serviceNames.keySet());
                    return serviceTypeIds;
                }
            }
        };
    }

    private Function<List<String>, SingleSource<EarnPointRateResponse>> createRateFetcher() {
        return new Function<List<String>, SingleSource<EarnPointRateResponse>>() {
            @Override
            public SingleSource<EarnPointRateResponse> apply(List<String> serviceTypeIdsList) throws Exception {
                // Reads the location again rather than reusing the one captured in fetchEarnRates.
                Location lastLocation = locationProvider.getLastLocation();
                return rewardsRepository.fetchEarnPointRate(lastLocation.getLatitude(),
                        lastLocation.getLongitude(),
                        serviceTypeIdsList);
            }
        };
    }

    public String formatPointRate(double rate) {

        // rate % 1 is zero only for whole values: 3.0 % 1 is 0, while 2.5 % 1 is 0.5.
        boolean isRateWholeNumber = rate % 1 == 0;
        if (isRateWholeNumber) {
            //show rate as an integer if it's a whole number
            return CurrencyUtils.formatWholeNumber((float) rate);
        } else {
            // Example: 2.5 returns "2.5", while 3.0 goes to formatWholeNumber as 3f.
            return String.valueOf(rate);
        }

    }

    /**
     * One ServicePointEarnRate is built per detail of the first EarnPointInfo, so that entry
     * decides which services appear and in what order. Each one gets its name from serviceNames
     * and its values from the multiplier map.
     */
    public void showEarnRates(List<EarnPointRateResponse.EarnPointInfo> multiplierInfoList,
                              String serverSpecifiedCurrencyUnit,
                              double pointToPointExchangeRate) {

        HashMap<String, List<Double>> multiplierMap = buildMultiplierMap(multiplierInfoList, pointToPointExchangeRate);
        List<String> multiplierName = buildMultiplierNames(multiplierInfoList, serverSpecifiedCurrencyUnit);
        List<ServicePointEarnRate> serviceEarnRates = new ArrayList<>();
        List<EarnPointRateResponse.MultiplierDetail> multiplierDetailList = multiplierInfoList.get(0).multiplierDetails();

        // When serviceNames was never set, the view still receives the labels but with an empty
        // rate list.
        if (serviceNames != null) {
            for (EarnPointRateResponse.MultiplierDetail detail : multiplierDetailList) {
                serviceEarnRates.add(ServicePointEarnRate.builder()
                        .setServiceName(serviceNames.get(detail.taxiTypeID()))
                        .setMultipliers(multiplierMap.get(detail.taxiTypeID()))
                        .build());
            }
        }

        view.showMultipliers(multiplierName, serviceEarnRates);
    }

    /**
     * Returns one label per table row: first the base-rate label formatted with the currency unit,
     * then each info's multiplierName in list order. Example: infos named X and Y give [base
     * label, X, Y].
     */
    public List<String> buildMultiplierNames(List<EarnPointRateResponse.EarnPointInfo> multiplierInfoList, String serverSpecifiedCurrencyUnit) {
        List<String> multiplierNameList = new ArrayList<>();
        String multiplierNameBase = resourcesProvider.getString(R.string.how_to_earn_point_presenter_multiplier_name_base);
        multiplierNameList.add(String.format(multiplierNameBase, serverSpecifiedCurrencyUnit));

        for (EarnPointRateResponse.EarnPointInfo info : multiplierInfoList) {
            multiplierNameList.add(info.multiplierName());
        }

        return multiplierNameList;
    }

    /**
     * Groups values by service type ID across all infos, in list order, then puts the base rate
     * first. Example: details {A:1.5, B:2} and {A:3, B:4} with rate 1.0 give A=[1.0, 1.5, 3.0] and
     * B=[1.0, 2.0, 4.0], matching three labels.
     */
    public HashMap<String, List<Double>> buildMultiplierMap(List<EarnPointRateResponse.EarnPointInfo> multiplierInfoList, double pointToPointExchangeRate) {
        //Service Type ID -> multiplier values
        HashMap<String, List<Double>> multiplierTypeMap = new HashMap<>();

        for (EarnPointRateResponse.EarnPointInfo info : multiplierInfoList) {

            for (EarnPointRateResponse.MultiplierDetail multiplier : info.multiplierDetails()) {

                // The first value for an ID creates its list and later ones append, so a repeated
                // ID within one info adds two entries.
                if (!multiplierTypeMap.containsKey(multiplier.taxiTypeID())) {
                    List<Double> multipliers = new ArrayList<>();
                    multipliers.add(multiplier.value());
                    multiplierTypeMap.put(multiplier.taxiTypeID(), multipliers);
                } else {
                    multiplierTypeMap.get(multiplier.taxiTypeID()).add(multiplier.value());
                }
            }
        }

        // Inserting at index 0 after grouping shifts every multiplier right by one, aligning with
        // the base label.
        for (String key : multiplierTypeMap.keySet()) {
            //add service point earn rate to each service
            multiplierTypeMap.get(key).add(0, pointToPointExchangeRate);
        }

        return multiplierTypeMap;
    }
}
