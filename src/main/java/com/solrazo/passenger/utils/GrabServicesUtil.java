/*
 * Walks the nested group lists of a service catalogue to collect service ids, build id keys, merge
 * fare quotes for pooled services, and copy nearby data and fares onto each ServiceAndPool entry.
 * The attach and clear methods change the entries in place and return the same outer list they
 * received, so callers can chain them or ignore the return value. When a selected service is
 * passed, it gets the same update if its uniqueId matches an entry, since it may be a separate
 * object from the one inside the groups. Lookups by id fall back to the entry with the smallest
 * priority value when no id matches.
 */
package com.solrazo.passenger.utils;

import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.AdvanceMeta;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.v3.models.Currency;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.rest.v3.models.GrabPool;
import com.solrazo.passenger.rest.v3.models.GrabService;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.models.Nearby;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.ServiceAndPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GrabServicesUtil {

    /**
     * Sorts the pool's id list before joining, so the same set of ids yields the same key in any
     * order: ids 7 and 3 give "3#7".
     */
    public static String joinServiceIds(GrabPool pool) {
        Collections.sort(pool.serviceIds());
        return TextUtils.join("#", pool.serviceIds());
    }

    /**
     * The caller's list is sorted in place as a side effect.
     */
    public static String joinIds(List<Integer> serviceIds) {
        Collections.sort(serviceIds);
        return TextUtils.join("#", serviceIds);
    }

    /**
     * Only entries whose advanceMeta has a positive minInterval contribute. The HashSet drops ids
     * shared between entries, and the resulting list has no defined order.
     */
    public static List<Integer> collectServiceIdsWithMinInterval(List<List<Group>> iGroup) {
        Set<Integer> serviceIds = new HashSet<>();

        for (List<Group> groups : iGroup) {
            for (Group group : groups) {
                List<ServiceAndPool> serviceAndPools = group.serviceAndPool();
                if (serviceAndPools == null) {
                    continue;
                }
                for (ServiceAndPool serviceAndPool : serviceAndPools) {
                    AdvanceMeta advanceMeta = serviceAndPool.advanceMeta();
                    if (advanceMeta != null && advanceMeta.minInterval() > 0) {
                        serviceIds.addAll(serviceAndPool.serviceIds());
                    }
                }
            }
        }
        return new ArrayList<>(serviceIds);
    }

    /**
     * Same walk without the minInterval filter, so every id of every entry is returned once.
     */
    public static List<Integer> collectAllServiceIds(List<List<Group>> iGroup) {
        Set<Integer> serviceIds = new HashSet<>();
        for (List<Group> groups : iGroup) {
            for (Group group : groups) {
                List<ServiceAndPool> serviceAndPools = group.serviceAndPool();
                if (serviceAndPools == null) {
                    continue;
                }
                for (ServiceAndPool serviceAndPool : serviceAndPools) {
                    serviceIds.addAll(serviceAndPool.serviceIds());
                }
            }
        }
        return new ArrayList<>(serviceIds);
    }

    /**
     * Returns null for a null or empty map. A single quote is returned as it stands without
     * checking that it belongs to the pool; two or more are merged across the pool's ids.
     */
    public static Quote getQuoteForPool(SparseArrayCompat<Quote> quotes, GrabPool serviceAndPool) {
        if (quotes != null && quotes.size() > 0) {
            final int size = quotes.size();
            if (size == 1) {
                return quotes.valueAt(0);
            } else if (serviceAndPool != null) {
                return mergeQuotes(quotes, serviceAndPool);
            }
        }
        return null;
    }

    /**
     * Combines the quotes of the pool's services into one range: lowest lower bound, highest upper
     * bound, and highest of each fee. The result is fixed only if every quote is fixed. For
     * example, quotes 10 to 15 and 12 to 20 merge into 10 to 20.
     */
    private static Quote mergeQuotes(SparseArrayCompat<Quote> quotes, GrabPool serviceAndPool) {
        float mLowerBound = Float.MAX_VALUE;
        float mUpperBound = 0;
        double mAdditionalBookingFee = 0;
        float mAdvanceBookingFee = 0;
        // Ends as the currency of the last quote found, in the pool's id order.
        Currency mCurrency = null;
        boolean mFixed = true;
        FareSurgeType mFareSurgeType = FareSurgeType.NONE;

        for (Integer serviceId : serviceAndPool.serviceIds()) {
            // Ids with no quote are skipped. If none of the pool's ids has one, the result keeps
            // Float.MAX_VALUE as lower bound, 0 as upper bound and a null currency.
            if (quotes.get(serviceId) == null) {
                continue;
            }
            Quote quote = quotes.get(serviceId);

            float lowerBound = quote.lowerBound();
            if (lowerBound < mLowerBound) {
                mLowerBound = lowerBound;
            }

            float upperBound = quote.upperBound();
            if (upperBound > mUpperBound) {
                mUpperBound = upperBound;
            }

            double additionalBookingFee = quote.additionalBookingFee();
            if (additionalBookingFee > mAdditionalBookingFee) {
                mAdditionalBookingFee = additionalBookingFee;
            }

            float advanceBookingFee = quote.advanceBookingFee();
            if (advanceBookingFee > mAdvanceBookingFee) {
                mAdvanceBookingFee = advanceBookingFee;
            }

            mCurrency = quote.currency();
            mFixed &= quote.fixed();

            // upshift fare surge type, might encounter surge type from other type besides
            // fare surge type because of ordering of service ids
            FareSurgeType surgeType = quote.noticeType();
            // A non-surge quote never resets an earlier surge, while a later surging quote
            // overrides an earlier one.
            if (surgeType.isSurge()) {
                mFareSurgeType = surgeType;
            }
        }

        // The merged quote is given service ID 0 and an empty signature instead of values from any
        // one input quote.
        return Quote.builder().setAdditionalBookingFee(mAdditionalBookingFee)
                .setLowerBound(mLowerBound).setServiceID(0).setAdvanceBookingFee(mAdvanceBookingFee)
                .setUpperBound(mUpperBound).setFixed(mFixed).setSignature("").setNoticeType(mFareSurgeType)
                .setCurrency(mCurrency).build();
    }

    public static List<List<Group>> attachNearby(List<List<Group>> iGroup, final IService selectedService,
                                                 Map<String, Nearby> nearbies) {
        for (List<Group> groups : iGroup) {
            for (Group group : groups) {
                List<ServiceAndPool> serviceAndPools = group.serviceAndPool();
                if (serviceAndPools == null) {
                    continue;
                }
                for (ServiceAndPool serviceAndPool : serviceAndPools) {
                    // An entry whose uniqueId is not in the map receives null.
                    serviceAndPool.setNearby(nearbies.get(serviceAndPool.uniqueId()));
                    // The selected service receives the same Nearby as its matching entry. A
                    // selected service that is not a ServiceAndPool is left untouched.
                    if (selectedService != null && serviceAndPool.uniqueId().equals(selectedService.uniqueId())) {
                        if (selectedService instanceof ServiceAndPool) {
                            ((ServiceAndPool) selectedService).setNearby(nearbies.get(serviceAndPool.uniqueId()));
                        }
                    }
                }
            }
        }
        return iGroup;
    }

    public static List<List<Group>> attachFares(List<List<Group>> iGroup, IService selectedService,
                                                SparseArrayCompat<Quote> quotes) {
        for (List<Group> groups : iGroup) {
            for (Group group : groups) {
                List<ServiceAndPool> serviceAndPools = group.serviceAndPool();
                if (serviceAndPools == null) {
                    continue;
                }
                for (ServiceAndPool serviceAndPool : serviceAndPools) {
                    attachFaresToPool(quotes, serviceAndPool);
                    // Uses the same matching rule as attachNearby: only a selected ServiceAndPool
                    // with an equal uniqueId gets the fares too.
                    if (selectedService != null && serviceAndPool.uniqueId().equals(selectedService.uniqueId())) {
                        if (selectedService instanceof ServiceAndPool) {
                            attachFaresToPool(quotes, (ServiceAndPool) selectedService);
                        }
                    }
                }
            }
        }
        return iGroup;
    }

    private static void attachFaresToPool(SparseArrayCompat<Quote> quotes, ServiceAndPool serviceAndPool){
        for (Integer serviceId : serviceAndPool.serviceIds()) {
            Quote q = quotes.get(serviceId);
            // Ids without a quote are skipped, so only quoted services reach putFare.
            if (q != null) {
                serviceAndPool.putFare(q);
            }
        }

    }

    public static List<List<Group>> clearAllFares(List<List<Group>> iGroup) {
        for (List<Group> groups : iGroup) {
            for (Group group : groups) {
                List<ServiceAndPool> serviceAndPools = group.serviceAndPool();
                if (serviceAndPools == null) {
                    continue;
                }
                for (ServiceAndPool serviceAndPool : serviceAndPools) {
                    serviceAndPool.clearFares();
                }
            }
        }
        return iGroup;
    }


    /**
     * Only a ServiceAndPool has fares to clear; any other IService is returned unchanged.
     */
    public static IService clearFares(IService service) {
        if(service instanceof ServiceAndPool){
            ServiceAndPool serviceAndPool=(ServiceAndPool) service;
            serviceAndPool.clearFares();
        }
        return service;
    }


    /**
     * Returns the entry with an exact uniqueId match as soon as it is seen. Otherwise, after the
     * full scan, it returns the entry with the smallest display priority value, or null when no
     * group has entries.
     */
    public static IService findServiceByUniqueId(GrabBusiness grabBusiness, String uniqueId) {
        List<Group> groups = grabBusiness.groups();
        ServiceAndPool selectedService = null;
        for (Group group : groups) {
            List<ServiceAndPool> serviceAndPools = group.serviceAndPool();
            if (serviceAndPools == null) {
                continue;
            }
            for (ServiceAndPool pool : serviceAndPools) {
                if (pool.uniqueId().equals(uniqueId)) {
                    return pool;
                }

                //fall back to "higher priority" service
                if (selectedService == null || selectedService.display().priority() > pool.display().priority()) {
                    selectedService = pool;
                }
            }
        }
        return selectedService;
    }

    public static TaxiType findTaxiTypeById(List<TaxiType> taxiTypeList, String id) {
        TaxiType selectedTaxiType = null;  //Just take the one with lowest priority
        for (TaxiType taxiType : taxiTypeList) {
            if (taxiType.getId().equals(id)) {
                return taxiType;
            }
            // With priorities 2 then 0 and no id match, the second type is returned; on a tie the
            // earlier one stays. An empty list gives null.
            if (selectedTaxiType == null || taxiType.getPriority() < selectedTaxiType.getPriority()) {
                selectedTaxiType = taxiType;
            }
        }
        return selectedTaxiType;
    }

    /**
     * Runs in two passes because a pool may come before the services it lists. The first pass
     * indexes non-pool services by id and gathers the pools; the second gives each pool the
     * service for each of its ids.
     */
    public static GrabBusiness linkServicesToPools(GrabBusiness grabBusiness) {
        SparseArrayCompat<GrabService> services = new SparseArrayCompat<>();
        List<ServiceAndPool> pools = new ArrayList<>(1);
        for (Group group : grabBusiness.groups()) {
            List<ServiceAndPool> serviceAndPools = group.serviceAndPool();
            if(serviceAndPools == null){
                continue;
            }
            for (ServiceAndPool serviceAndPool : serviceAndPools) {
                if(serviceAndPool.isPool()){
                    pools.add(serviceAndPool);
                }else {
                    GrabService grabService= serviceAndPool.service();
                    if(grabService !=null){
                        // A later service with the same id replaces an earlier one in the index.
                        services.put(grabService.id(), grabService);
                    }

                }

            }
        }

        for(ServiceAndPool pool : pools){
            for (Integer serviceId : pool.serviceIds()) {
                // An id with no indexed service passes null to putService.
                pool.putService(services.get(serviceId));
            }

        }
        // The business is changed in place and returned for chaining.
        return grabBusiness;
    }



}
