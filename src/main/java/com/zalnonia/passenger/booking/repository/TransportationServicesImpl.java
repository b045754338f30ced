/*
 * Builds the list of bookable services for the current pickup and keeps fares and nearby-driver
 * data on it up to date. Pickup changes fetch the businesses near that point, select one business
 * and bucket its groups by order, then publish the result through groupsSubject. Drop-off changes
 * and fare-mode changes lead to a quote request once pickup, drop-offs and non-empty groups are
 * all known. Quote and nearby responses carry a max age that sets the TTL subjects and schedules
 * the next refresh. Those refresh timers only run while getPoolingStatus has at least one
 * subscriber, which the two CountSubscription instances track. Subclasses change the business kind
 * and the preference key through createBusinessMerger, saveServiceId and getSavedServiceId.
 */
package com.zalnonia.passenger.booking.repository;

import android.support.v4.util.Pair;
import android.support.v4.util.SparseArrayCompat;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.ResponseWrapper;
import com.solrazo.passenger.poi.PoiUtil;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.models.Nearby;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.requests.QuoteRequest;
import com.solrazo.passenger.utils.GrabServicesUtil;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.units.services.ServicesUtils;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.BookingUtils;
import com.zalnonia.passenger.booking.utils.GrabBusinessUtil;
import com.zalnonia.passenger.utils.RxUtils;
import com.zalnonia.passenger.utils.UIUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

/**
 * Implements TransportationServices
 */

public class TransportationServicesImpl extends AbstractGrabServicesImpl
        implements AvailableBusinessService, ITransportationServices {

    /**
     * Holds the latest grouped services so that getGroups subscribers get the current value at
     * once. Fares and nearby data are attached by emitting modified copies from GrabServicesUtil.
     */
    private BehaviorSubject<List<List<Group>>> groupsSubject = BehaviorSubject.create();
    private BehaviorSubject<List<Business>> businessesSubject = BehaviorSubject.create();
    /**
     * Both TTL subjects start at 0 so the combineLatest in getPoolingStatus emits (0, 0) right
     * away, and no refresh is scheduled until a response sets a positive value.
     */
    private BehaviorSubject<Integer> nearbyTtlSubject = BehaviorSubject.createDefault(0);
    private BehaviorSubject<Integer> quoteTtlSubject = BehaviorSubject.createDefault(0);
    private IGrabServicesRepository repository;
    private BookingBundleUtil bookingBundleUtil;
    private BehaviorSubject<IService> serviceSubject;
    private PreferenceUtils preferenceUtils;
    /**
     * Last value seen from fareChanges. It is null until the first emission.
     */
    private Boolean advanceBooking;
    /**
     * Stays null while a business fetch for a new pickup is in flight, which keeps tryRequestQuote
     * and refreshNearbyIfReady from acting on groups of an earlier pickup.
     */
    private List<List<Group>> groupedBusinesses;
    private PointOfInterest pickup;
    private GrabBusiness selectedBusiness;
    private MultiPoi dropOffs;
    /**
     * Both disposables hold only the pending refresh timers, not the network calls. Disposing them
     * cancels the next scheduled refresh.
     */
    private Disposable nearbyDisposable;
    private Disposable quoteDisposable;

    /**
     * Sorts ascending by order inside a bucket. Orders reaching it are non-negative because
     * getOrderBucket rejects negatives first.
     */
    private static final Comparator<Group> groupOrderComparator = new Comparator<Group>() {
        @Override
        public int compare(Group o1, Group o2) {
            return o1.order() - o2.order();
        }
    };

    /**
     * Count the subscribers of each TTL stream. The listeners below start polling on the first
     * subscriber and stop it when the last one cancels.
     */
    final CountSubscription nearbyCounter;
    final CountSubscription quoteCounter;

    public TransportationServicesImpl(IGrabServicesRepository grabServicesRepository,
                               BookingBundleUtil bookingBundleUtil,
                               PreferenceUtils preferenceUtils,
                               WatchTower watchTower) {
        // Construction fails outright when UIUtils.isWatchTowerEnabled returns false, so the
        // factories propagate this exception from get().
        if (!UIUtils.isWatchTowerEnabled(watchTower)) {
            throw new IllegalStateException("TransportationServices can be instantiated only for new navigation");
        }

        repository = grabServicesRepository;
        this.bookingBundleUtil = bookingBundleUtil;
        serviceSubject = BehaviorSubject.create();
        this.preferenceUtils = preferenceUtils;

        // These subscriptions start at construction time. The object begins reacting to pickup,
        // drop-off and fare changes as soon as it exists.
        subscribePickup(bookingBundleUtil);
        subscribeMultiDropOffs(bookingBundleUtil);
        observeServiceChanges();
        observeAdvanceBooking();

        nearbyCounter = new CountSubscription(new CountSubscription.OnCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                // Only the 0→1 and 1→0 transitions act. A second subscriber (count 2) neither
                // triggers another refresh nor cancels the timer.
                if (count == 1) {
                    scheduleNearbyRefresh();
                } else if (count == 0) {
                    RxUtils.dispose(nearbyDisposable);
                }
            }
        });

        quoteCounter = new CountSubscription(new CountSubscription.OnCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                if (count == 1) {
                    tryRequestQuote();
                } else if (count == 0) {
                    RxUtils.dispose(quoteDisposable);
                }
            }
        });
    }

    private void observeAdvanceBooking() {
        bookingBundleUtil.fareChanges().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean advance) throws Exception {
                // The quote is re-requested before the new value is stored. tryRequestQuote reads
                // the mode from bookingBundleUtil.getAdvanced(), not from this field.
                if (advanceBooking != advance) {
                    tryRequestQuote();
                    advanceBooking = advance;
                }
            }
        });
    }

    private void observeServiceChanges() {
        serviceSubject.subscribe(new Consumer<IService>() {
            @Override
            public void accept(IService grabService) throws Exception {
                // Every service emitted on serviceSubject is persisted through the overridable
                // hook. Because setService emits only when groups exist, nothing is saved before
                // the first group list arrives.
                saveServiceId(grabService);
            }
        }, RxUtils.<Throwable>errorConsumer());
    }

    protected void saveServiceId(IService service) {
        preferenceUtils.setLastUsedTaxiTypeId(service.uniqueId());
    }

    private void subscribeMultiDropOffs(BookingBundleUtil bookingBundleUtil) {
        // An empty drop-off list is handled before the validity filter, which would otherwise drop
        // it. It clears dropOffs and the fares shown, without requesting a quote.
        bookingBundleUtil.multiDropOffUpdates()
                .doOnNext(new Consumer<MultiPoi>() {
                    @Override
                    public void accept(MultiPoi multiPoi) throws Exception {
                        if (multiPoi.isEmpty()) {
                            dropOffs = null;
                            clearSelection();
                        }
                    }
                })
                .filter(PoiUtil.validMultiDropOffPoiPredicate())
                .filter(new Predicate<MultiPoi>() {
                    @Override
                    public boolean test(MultiPoi multiPoi) throws Exception {
                        // Skips repeats of the current drop-offs, so an unchanged list neither
                        // clears fares nor triggers a new quote.
                        return !multiPoi.equals(dropOffs);
                    }
                })
                .doOnNext(new Consumer<MultiPoi>() {
                    @Override
                    public void accept(MultiPoi multiPoi) throws Exception {
                        // Old fares are cleared before dropOffs is replaced, so prices for the
                        // previous route are not shown while the new quote loads.
                        clearSelection();
                    }
                })
                .subscribe(new Consumer<MultiPoi>() {
                    @Override
                    public void accept(MultiPoi multiPoi) throws Exception {
                        dropOffs = multiPoi;
                        tryRequestQuote();
                    }
                }, RxUtils.<Throwable>errorConsumer());
    }

    private void subscribePickup(final BookingBundleUtil bookingBundleUtil) {
        // Pipeline order: validate, deduplicate, record the pickup, fetch businesses, publish the
        // raw business list, pick one business, link services to pools, remember it, then group
        // it.
        bookingBundleUtil.pickUpUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(PoiUtil.validPoiPredicate())
                .filter(new Predicate<PointOfInterest>() {
                    @Override
                    public boolean test(PointOfInterest pointOfInterest) throws Exception {
                        return !pointOfInterest.equals(pickup);
                    }
                })
                .doOnNext(new Consumer<PointOfInterest>() {
                    @Override
                    public void accept(PointOfInterest pointOfInterest) throws Exception {
                        pickup = pointOfInterest;
                    }
                })
                .switchMap(createNearbyBusinessFetcher())
                .filter(new Predicate<List<GrabBusiness>>() {
                    @Override
                    public boolean test(List<GrabBusiness> grabBusinesses) throws Exception {
                        return grabBusinesses != null;
                    }
                })
                .doOnNext(new Consumer<List<GrabBusiness>>() {
                    @Override
                    public void accept(List<GrabBusiness> grabBusinesses) throws Exception {
                        // Publishes every fetched business to getAvailableBusinesses before the
                        // merger narrows the list to one kind.
                        businessesSubject.onNext(GrabBusinessUtil.toBusinessList(grabBusinesses));
                    }
                })
                .map(createBusinessMerger())
                .map(createBusinessConverter())
                .doOnNext(new Consumer<GrabBusiness>() {
                    @Override
                    public void accept(GrabBusiness grabBusiness) throws Exception {
                        selectedBusiness = grabBusiness;
                    }
                })
                .map(createGroupMapper())
                .onErrorReturn(new Function<Throwable, List<List<Group>>>() {
                    @Override
                    public List<List<Group>> apply(Throwable throwable) throws Exception {
                        // Rx: re-subscribe otherwise we won't receive any updates after first error
                        subscribePickup(bookingBundleUtil);
                        // After an error the pipeline ends, so a fresh subscription is attached
                        // and an empty list is emitted. The consumer then clears
                        // groupedBusinesses, and the quote and nearby requests skip.
                        return Collections.emptyList();
                    }
                })
                .subscribe(new Consumer<List<List<Group>>>() {
                    @Override
                    public void accept(List<List<Group>> groups) throws Exception {
                        // Assigned first because refreshNearbyIfReady and tryRequestQuote read
                        // this field instead of the argument.
                        groupedBusinesses = groups;
                        refreshNearbyIfReady();
                        tryRequestQuote();
                        groupsSubject.onNext(groups);
                        // Runs after the groups are published so that setService's hasGroups check
                        // passes for a non-empty list.
                        refreshServiceSelection();
                    }
                }, RxUtils.<Throwable>errorConsumer());
    }

    private void refreshServiceSelection() {
        // Restores the previously saved service within the newly selected business. The saved id
        // comes from the overridable getSavedServiceId.
        IService service = GrabServicesUtil.findServiceByUniqueId(selectedBusiness, getSavedServiceId());
        setService(service);
    }

    protected String getSavedServiceId() {
        return preferenceUtils.getLastUsedTaxiTypeId();
    }

    @Override
    public Flowable<List<Business>> getAvailableBusinesses() {
        // With LATEST backpressure, a slow subscriber sees only the most recent business list.
        return businessesSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    private io.reactivex.functions.Function<GrabBusiness, GrabBusiness> createBusinessConverter() {
        return new io.reactivex.functions.Function<GrabBusiness, GrabBusiness>() {
            @Override
            public GrabBusiness apply(GrabBusiness grabBusiness) throws Exception {
                // Runs on every fetched business before grouping, so groups and selection always
                // see the linked form.
                return GrabServicesUtil.linkServicesToPools(grabBusiness);
            }
        };
    }

    protected io.reactivex.functions.Function<List<GrabBusiness>, GrabBusiness> createBusinessMerger() {
        return new io.reactivex.functions.Function<List<GrabBusiness>, GrabBusiness>() {
            @Override
            public GrabBusiness apply(List<GrabBusiness> grabBusinesses) throws Exception {
                // Overridden by the delivery subclass to select a different business kind from the
                // same list.
                return findGrabBusiness(grabBusinesses, Business.TRANSPORTATION);
            }
        };
    }

    private io.reactivex.functions.Function<GrabBusiness, List<List<Group>>> createGroupMapper() {
        return new io.reactivex.functions.Function<GrabBusiness, List<List<Group>>>() {
            @Override
            public List<List<Group>> apply(GrabBusiness grabBusiness) throws Exception {
                return groupByOrder(grabBusiness);
            }
        };
    }

    private io.reactivex.functions.Function<PointOfInterest, Flowable<List<GrabBusiness>>> createNearbyBusinessFetcher() {
        return new io.reactivex.functions.Function<PointOfInterest, Flowable<List<GrabBusiness>>>() {
            @Override
            public Flowable<List<GrabBusiness>> apply(PointOfInterest poi) throws Exception {
                // Clearing these before the network call makes the readiness checks fail until the
                // new pickup's groups are stored.
                groupedBusinesses = null;
                selectedBusiness = null;
                return repository.getServices(poi.getLatitude(), poi.getLongitude()).toFlowable();
            }
        };
    }

    private void refreshNearbyIfReady() {
        // The nearby call needs non-empty groups and a non-empty pickup. Drop-offs are not
        // required, unlike for quotes.
        if (groupedBusinesses != null && !groupedBusinesses.isEmpty() && pickup != null && !pickup.isEmpty()) {
            fetchNearbyBusinesses(groupedBusinesses);
        }
    }

    private void clearSelection() {
        // Emits copies with fares removed for both the groups and the current service. It is a
        // no-op for either one that is not set yet.
        if (groupedBusinesses != null)
            groupsSubject.onNext(GrabServicesUtil.clearAllFares(groupedBusinesses));
        IService service = serviceSubject.getValue();
        if (service != null) {
            setService(GrabServicesUtil.clearFares(service));
        }
    }

    /**
     * Synchronized because it is reached from the pickup stream, the drop-off stream, fare changes
     * and refresh timers, which may run on different threads.
     */
    private synchronized void tryRequestQuote() {
        if (groupedBusinesses != null && !groupedBusinesses.isEmpty() &&
                pickup != null && !pickup.isEmpty() && dropOffs != null && !dropOffs.isEmpty()) {
            requestQuote(groupedBusinesses, pickup, dropOffs);
        }
    }

    @Override
    public Flowable<List<List<Group>>> getGroups() {
        return groupsSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<IService> getServiceStream() {
        return serviceSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public void setService(IService service) {
        // A null service is logged and dropped. A non-null one is emitted only while non-empty
        // groups exist, so selections made before groups load are ignored.
        if (service == null) {
            Logger.logCrash(new RuntimeException("grabService can't be empty"));
        } else if (hasGroups()) {
            serviceSubject.onNext(service);
        }
    }

    private boolean hasGroups() {
        return groupedBusinesses != null && !groupedBusinesses.isEmpty();
    }

    @Override
    public void setServiceId(String serviceId) {
        List<List<Group>> groups = groupsSubject.getValue();
        // Searches the current groups for a service matching the service id. If none matches, the
        // selection stays as it is.
        IService service = ServicesUtils.findService(groups, serviceId);
        if (service != null)
            setService(service);
    }

    private void requestQuote(List<List<Group>> groupsOfServices, PointOfInterest pickup, MultiPoi multiDropOffs) {
        QuoteRequest.Builder builder = QuoteRequest.builder();
        builder.setAdvance(bookingBundleUtil.getAdvanced());
        // The itinerary starts with the pickup at index 0, followed by the drop-offs in their
        // given order.
        List<Place> waypoints = PoiUtil.getPlacesItinerary(multiDropOffs.dropOffs());
        waypoints.add(0, Place.createFrom(pickup));
        builder.setItinerary(waypoints)
                .setServices(BookingUtils.isAdvancedPickupInFuture(bookingBundleUtil.getAdvanced())
                        ? GrabServicesUtil.collectServiceIdsWithMinInterval(groupsOfServices)
                        : GrabServicesUtil.collectAllServiceIds(groupsOfServices))
                .build();

        // Cancels a pending quote refresh timer so that it does not fire alongside this request.
        RxUtils.dispose(quoteDisposable);
        repository.getQuote(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseWrapper<SparseArrayCompat<Quote>>>() {
                    @Override
                    public void accept(ResponseWrapper<SparseArrayCompat<Quote>> sparseArrayCompatResponseWrapper) throws Exception {
                        // The quote TTL is the response max age minus 30 seconds. For example, a
                        // max age of 90 schedules the next quote after 60 s, while a max age of 30
                        // or less gives a TTL of 0 or below, so no refresh is scheduled.
                        quoteTtlSubject.onNext(sparseArrayCompatResponseWrapper.maxAge() - 30);
                        scheduleQuoteRefresh();

                        IService curService = serviceSubject.getValue();

                        if (groupedBusinesses != null) {
                            // Fares are attached to copies of the groups. The current service is
                            // passed along so the copies can reflect it, and it is then
                            // re-emitted.
                            groupsSubject.onNext(GrabServicesUtil.attachFares(groupedBusinesses, curService, sparseArrayCompatResponseWrapper.data()));
                        }
                        setService(curService);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, fares are removed from the groups and the current service so
                        // prices from an earlier request are not shown.
                        if (groupedBusinesses != null) {
                            groupsSubject.onNext(GrabServicesUtil.clearAllFares(groupedBusinesses));
                        }
                        IService service = serviceSubject.getValue();
                        if (service != null) {
                            service = GrabServicesUtil.clearFares(service);
                            setService(service);
                        }
                    }
                });
    }

    private void fetchNearbyBusinesses(List<List<Group>> groupsOfServices) {
        // Cancels a pending nearby refresh timer before starting the request. The timer's own
        // callback also ends up here.
        RxUtils.dispose(nearbyDisposable);
        // Queries nearby drivers and ETA at the pickup for every service id in the groups.
        repository.getNearbyDriversAndEta(pickup.getLatitude(),
                pickup.getLongitude(),
                GrabServicesUtil.collectAllServiceIds(groupsOfServices)
        ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseWrapper<Map<String, Nearby>>>() {
                    @Override
                    public void accept(ResponseWrapper<Map<String, Nearby>> mapResponseWrapper) throws Exception {

                        // The nearby TTL is the raw max age. For example, 45 schedules the next
                        // nearby refresh after 45 s, and this loop continues while a subscriber
                        // exists.
                        nearbyTtlSubject.onNext(mapResponseWrapper.maxAge());
                        scheduleNearbyRefresh();

                        IService curService = serviceSubject.getValue();

                        if (groupedBusinesses != null) {
                            groupsSubject.onNext(GrabServicesUtil.attachNearby(groupedBusinesses, curService, mapResponseWrapper.data()));
                        }
                        setService(curService);
                    }
                }, RxUtils.<Throwable>errorConsumer());
    }

    List<List<Group>> groupByOrder(GrabBusiness business) {
        // TreeMap keeps bucket keys ascending, so bucket 1 (orders below 200) always comes first.
        // For example, orders 250, 10 and 199 give [[10, 199], [250]]. A business with null groups
        // gives an empty list.
        final Map<Integer, List<Group>> unsorted = new TreeMap<>();

        List<Group> groups = business.groups();
        if (groups != null) {
            for (Group group : groups) {
                int position = getOrderBucket(group.order());
                List<Group> bucket = unsorted.get(position);
                if (bucket == null) {
                    bucket = new ArrayList<>();
                    unsorted.put(position, bucket);
                }
                bucket.add(group);
            }
        }

        List<List<Group>> sorted = new ArrayList<>();
        for (Map.Entry<Integer, List<Group>> entry : unsorted.entrySet()) {
            //noinspection ConstantConditions
            Collections.sort(entry.getValue(), groupOrderComparator);
            sorted.add(entry.getValue());
        }

        return sorted;
    }

    private Flowable<Integer> observeNearbyTtl() {
        // Subscribing counts up through doOnSubscribe, and cancelling counts down through
        // doOnCancel. The cast selects CountSubscription's Action role for the cancel hook.
        return nearbyTtlSubject.toFlowable(BackpressureStrategy.LATEST)
                .doOnSubscribe(nearbyCounter)
                .doOnCancel((Action) nearbyCounter);
    }

    private Flowable<Integer> observeQuoteTtl() {
        return quoteTtlSubject.toFlowable(BackpressureStrategy.LATEST)
                .doOnSubscribe(quoteCounter)
                .doOnCancel((Action) quoteCounter);
    }

    @Override
    public Flowable<Pair<Integer, Integer>> getPoolingStatus() {
        // Emits pairs of (nearby TTL, quote TTL). Subscribing also subscribes both TTL streams,
        // which starts the refresh polling for the first subscriber.
        return Flowable.combineLatest(observeNearbyTtl(), observeQuoteTtl(),
                        new BiFunction<Integer, Integer, Pair<Integer, Integer>>() {
                            @Override
                            public Pair<Integer, Integer> apply(Integer nearbyTtl, Integer quoteTtl) throws Exception {
                                return new Pair<>(nearbyTtl, quoteTtl);
                            }
                        }
                );
    }

    private void scheduleNearbyRefresh() {
        // Polling is scheduled only while getPoolingStatus has a subscriber and the last response
        // gave a positive TTL in seconds.
        if (nearbyCounter.hasSubscribers()) {
            int nearbyTtl = nearbyTtlSubject.getValue();
            if (nearbyTtl > 0) {
                nearbyDisposable = Single.timer(nearbyTtl, TimeUnit.SECONDS)
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Fetching again reschedules this timer in the response handler,
                                // which forms the polling loop.
                                refreshNearbyIfReady();
                            }
                        }, RxUtils.<Throwable>errorConsumer());
            }
        }
    }

    private void scheduleQuoteRefresh() {
        if (quoteCounter.hasSubscribers()) {
            int quoteTtl = quoteTtlSubject.getValue();
            if (quoteTtl > 0) {
                quoteDisposable = Single.timer(quoteTtl, TimeUnit.SECONDS)
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // tryRequestQuote rechecks readiness first, so a timer firing
                                // after drop-offs were cleared does nothing.
                                tryRequestQuote();
                            }
                        }, RxUtils.<Throwable>errorConsumer());
            }
        }
    }

    /**
     * Serves as both the doOnSubscribe consumer and the doOnCancel action. It keeps an atomic
     * count and reports each new value to the listener.
     */
    static class CountSubscription implements Action, Consumer<Subscription> {
        interface OnCountChangeListener {
            void onCountChanged(int count);
        }

        private AtomicInteger count = new AtomicInteger();
        private OnCountChangeListener listener;

        @Override
        public void accept(Subscription o) throws Exception {
            onSubscribe(o);
        }

        CountSubscription(OnCountChangeListener listener) {
            this.listener = listener;
        }

        boolean hasSubscribers() {
            return getCount() > 0;
        }

        int getCount() {
            return count.get();
        }

        @Override
        public void run() throws Exception {
            // Reports the value after decrementing, so the last cancel reports 0.
            listener.onCountChanged(count.decrementAndGet());
        }

        public void onSubscribe(Subscription s) throws Exception {
            listener.onCountChanged(count.incrementAndGet());
        }
    }

    /**
     * Orders below 200 fall into bucket 1, orders of 200 and above into bucket 2;
     * negative orders are rejected.
     */
    int getOrderBucket(int order) {
        // The exception thrown here propagates through groupByOrder into the pickup pipeline.
        // There, onErrorReturn turns it into an empty group list and resubscribes.
        if (order < 0) {
            throw new RuntimeException("Order can't be negative" + order);
        }

        return order >= 200 ? 2 : 1;
    }
}
