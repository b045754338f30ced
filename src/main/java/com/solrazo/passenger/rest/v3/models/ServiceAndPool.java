/*
 * Presents either a single service or a pool of services as one IService. Every descriptive call
 * is delegated to whichever of the two is present, preferring service. Alongside the JSON-backed
 * properties, it caches transient, mutable display state: nearby data, per-service fares, pool
 * member services and the quote to show. AutoValue's equals and hashCode ignore these fields, and
 * Gson skips them because they are transient.
 */
package com.solrazo.passenger.rest.v3.models;

import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.rest.model.AdvanceMeta;
import com.solrazo.passenger.rest.model.DropOff;
import com.solrazo.passenger.utils.GrabServicesUtil;

import java.util.List;

@AutoValue
public abstract class ServiceAndPool implements IService {
    /**
     * Created lazily with capacity 2 on the first putService and keyed by service ID, so a
     * repeated ID replaces the earlier entry. It stays null until then.
     */
    private transient SparseArrayCompat<GrabService> poolServices;
    // Nearby information set for this option
    private transient Nearby displayNearby;
    // Fare to display; set directly for a non-pool service, derived from the fares for a pool
    private transient Quote displayQuote;
    // Fares of a pool, keyed by service ID
    private transient SparseArrayCompat<Quote> fares;

    @Nullable
    public abstract GrabService service();

    @Nullable
    public abstract GrabPool pool();

    public void putService(GrabService service) {
        if (poolServices == null) {
            poolServices = new SparseArrayCompat<>(2);
        }
        this.poolServices.put(service.id(), service);
    }

    public @Nullable SparseArrayCompat<GrabService> getPoolServices() {
        return poolServices;
    }

    public void setNearby(Nearby nearby) {
        this.displayNearby = nearby;
    }

    /**
     * Empties the existing fares array instead of dropping it, and clears the cached display quote
     * so the next displayFare recomputes it.
     */
    public void clearFares() {
        displayQuote = null;
        if (fares != null) {
            fares.clear();
        }
    }

    @Override
    public Nearby nearby() {
        return this.displayNearby;
    }

    /**
     * For a pool, each fare is stored under its service ID and the cached display quote is
     * discarded so displayFare rebuilds it. For a single service, the fare simply replaces the
     * display quote and fares is left untouched.
     */
    public void putFare(Quote fare) {
        if (isPool()) {
            displayQuote = null;
            if (fares == null) {
                fares = new SparseArrayCompat<>(2);
            }
            fares.put(fare.serviceID(), fare);
        } else {
            displayQuote = fare;
        }
    }

    @Override
    public Quote displayFare() {
        // Computed lazily from fares and the pool, then cached until the next putFare or
        // clearFares. If no fare was ever put, fares is still null when passed.
        if (isPool() && displayQuote == null) {
            displayQuote = GrabServicesUtil.getQuoteForPool(fares, pool());
        }
        return this.displayQuote;
    }

    public @Nullable SparseArrayCompat<Quote> getFares() {
        return this.fares;
    }

    /**
     * Returns the service if present, otherwise the pool, so both can be handled with the same
     * code.
     */
    private IService getService() {
        // With both service and pool null this returns null, and every delegating method below
        // then throws NullPointerException.
        IService s = service();
        if (s == null) {
            s = pool();
        }
        return s;
    }

    @Override
    public Display display() {
        return getService().display();
    }

    @Override
    public String uniqueId() {
        return getService().uniqueId();
    }

    @Override
    public String name() {
        return getService().name();
    }

    @Override
    public AdvanceMeta advanceMeta() {
        return getService().advanceMeta();
    }

    @Override
    public List<String> paymentMethods() {
        return getService().paymentMethods();
    }

    @Override
    public DropOff dropoff() {
        return getService().dropoff();
    }

    @Override
    public List<Integer> serviceIds() {
        return getService().serviceIds();
    }

    @Override
    public boolean isPool() {
        // Depends only on pool being set, so an object holding both counts as a pool for fares
        // while the delegating methods still read service.
        return pool() != null;
    }

    public static TypeAdapter<ServiceAndPool> typeAdapter(Gson gson) {
        return new AutoValue_ServiceAndPool.GsonTypeAdapter(gson);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean isSupportHailing() {
        // Hailing comes only from service, so a pool-only option never reports hailing support.
        return service() != null && service().hailingOptions() != null;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public HailingOptions hailingOptions() {
        // Dereferences service() directly, so call it only after isSupportHailing returned true.
        return service().hailingOptions();
    }
}
