/*
 * Picks what the driver switching screen should show by trying three sources in turn: active
 * bookings, then the driver's valid plans, then bookings near the current location. Bookings and
 * plans are requested through GrabHitchAPI, and their responses come back as bus events to the
 * inner EventListener. Nearby bookings come from an Rx chain bound to the activity. The stage that
 * ends the chain stores its data, sets loaded and calls the Switcher's onUpdated; deliverResult
 * then picks one show method from the ready flags. Callers register before start so bus responses
 * are received, and reset before starting again.
 */
package com.zalnonia.passenger.hitch.dashboard;

import android.location.Location;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchBookingStateEnum;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingsResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchNearByBookingResponse;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.utils.LocationNotFoundException;
import com.zalnonia.passenger.utils.RxUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

final class HitchDriverSwitcher {

  private HitchSwitchingActivity activity;

  private GrabHitchBookingRepository bookingRepository;

  private GrabHitchCacheRepository cacheRepository;

  private SDKLocationProvider locationProvider;

  /**
   * Receives all notifications. While it is null, updates and results are dropped, though the
   * loaded data is kept.
   */
  private Switcher switcher;

  public HitchDriverSwitcher(
      HitchSwitchingActivity activity,
      GrabHitchBookingRepository hitchBookingRepository,
      GrabHitchCacheRepository hitchCacheRepository,
      SDKLocationProvider sdkLocationProvider) {
    this.activity = activity;
    this.bookingRepository = hitchBookingRepository;
    this.cacheRepository = hitchCacheRepository;
    this.locationProvider = sdkLocationProvider;
  }

  public void setSwitcher(Switcher switcher) {
    this.switcher = switcher;
  }

  /**
   * Registered with the bus in place of this object. The bus keeps the listener, and the listener
   * reaches the switcher only through a weak reference.
   */
  private Object eventListener = new EventListener(this);

  public void register() {
    EventBus.register(eventListener);
  }

  public void unregister() {
    EventBus.unregister(eventListener);
  }

  private static final class EventListener {

    /**
     * Weak, so the bus registration alone does not keep the switcher reachable. Once the reference
     * is cleared, events are ignored.
     */
    private final WeakReference<HitchDriverSwitcher> switcherRef;

    public EventListener(HitchDriverSwitcher listener) {
      switcherRef = new WeakReference<>(listener);
    }

    @Subscribe
    public void getBookings(HitchGetBookingsResponse response) {
      HitchDriverSwitcher switcher = this.switcherRef.get();
      // The event is ignored when the switcher is gone, the activity check fails or the response
      // is null. In that case nothing is loaded and the chain stops at this stage.
      if (switcher != null && switcher.activity.isSafe() && response != null) {
        if (response.isSuccess()) {
          switcher.onBookingsLoaded(filterActiveBookings(response.getBookings()));
        } else {
          switcher.onBookingsFailed();
        }
      }
    }

    // Keeps only bookings that are being picked up or dropped off.
    private ArrayList<HitchBooking> filterActiveBookings(ArrayList<HitchBooking> bookings) {
      // Returns null for a null or empty input, and otherwise a new list that may be empty. Null
      // entries are skipped; for example, a list holding a PICKING_UP booking, a null and a
      // booking with another status gives just the PICKING_UP one.
      ArrayList<HitchBooking> result = null;
      if (bookings != null && !bookings.isEmpty()) {
        result = new ArrayList<>();
        for (HitchBooking booking : bookings) {
          if (booking != null
              && (booking.getBookingStatus() == HitchBookingStateEnum.PICKING_UP
                  || booking.getBookingStatus() == HitchBookingStateEnum.DROPPING_OFF)) {
            result.add(booking);
          }
        }
      }
      return result;
    }

    @Subscribe
    public void getMyPlans(HitchGetPlanResponse response) {
      HitchDriverSwitcher switcher = this.switcherRef.get();
      if (switcher != null && switcher.activity.isSafe() && response != null) {
        if (response.isSuccess()) {
          switcher.onPlansLoaded(response.getPlans());
        } else {
          switcher.onPlansFailed();
        }
      }
    }
  }

  private ArrayList<HitchBooking> activeBookings;
  private ArrayList<HitchPlan> plans;
  private ArrayList<HitchBooking> nearbyBookings;
  private String inviteDaxBonus;

  /**
   * started guards against a second request chain, and loaded marks that some stage has stored its
   * result. deliverResult checks bookingsReady first, then plansReady, and treats neither as the
   * nearby branch.
   */
  private boolean started = false;
  private boolean loaded = false;
  private boolean bookingsReady = false;
  private boolean plansReady = false;

  /**
   * bookingsReady and plansReady are cleared too, so after a reset deliverResult follows only the
   * branch chosen by the new load.
   */
  public void reset() {
    bookingsReady = false;
    plansReady = false;
    nearbyBookings = null;
    activeBookings = null;
    plans = null;
    inviteDaxBonus = null;
    started = false;
    loaded = false;
  }

  public void start() {
    // Only the first call after construction or reset sends a request. started is set before the
    // request, so a repeated start does nothing.
    if (activity.isSafe() && !started) {
      started = true;
      requestBookings();
    }
  }

  private void notifyUpdated() {
    if (switcher != null) {
      switcher.onUpdated();
    }
  }

  /**
   * True only once start has run and some stage has finished, whether it succeeded or failed.
   */
  public boolean isReady() {
    return started && loaded;
  }

  public void deliverResult() {
    // Calling this before ready does nothing. After that it can be called repeatedly and
    // dispatches the same stored data each time. A failed bookings or plans load sets its ready
    // flag without storing data, so after a reset showBookings or showPlans receives null.
    if (isReady()) {
      if (bookingsReady) {
        dispatchBookings(activeBookings);
      } else if (plansReady) {
        dispatchPlans(plans);
      } else {
        dispatchNearbyBookings(nearbyBookings, inviteDaxBonus);
      }
    }
  }

  private void requestBookings() {
    // The return value is not used; the outcome is handled by EventListener.getBookings when a
    // HitchGetBookingsResponse is posted on the bus.
    GrabHitchAPI.getInstance()
        .getBookings(System.currentTimeMillis(), cacheRepository.getTaxiTypeId(), "driver", false, null, null);
  }

  private void requestPlans() {
    // Same pattern as requestBookings, with the result handled by EventListener.getMyPlans.
    GrabHitchAPI.getInstance().getMyPlans("VALID", cacheRepository.getTaxiTypeId());
  }

  private void requestNearbyBookings() {
    // The location is wrapped in an Optional so the function can handle an absent one. An absent,
    // null or invalid location becomes a LocationNotFoundException instead of a request.
    RxUtils.toOptional(locationProvider.getLocationSingle())
        .flatMap(new Function<Optional<Location>, SingleSource<HitchNearByBookingResponse>>() {
          @Override
          public SingleSource<HitchNearByBookingResponse> apply(Optional<Location> optional) throws Exception {
            if (optional.isPresent()) {
              Location location = optional.get();
              if (location != null
                  && LatLngUtils.isValidLatLng(location.getLatitude(), location.getLongitude())) {
                return bookingRepository.getNearbyBookings(
                    location.getLatitude(), location.getLongitude(), cacheRepository.getTaxiTypeId(), null, 20);
              }
            }
            return Single.error(new LocationNotFoundException());
          }
        }).compose(activity.asyncCallWithinLifecycle())
        .subscribe(new Consumer<HitchNearByBookingResponse>() {
          @Override
          public void accept(HitchNearByBookingResponse response) throws Exception {
            onNearbyBookingsLoaded(response.getBookings(), response.getInviteDaxBonus());
          }
        }, new CancellationConsumer() {
          // An error handled here is treated as an empty result, so the chain still finishes with
          // loaded set, an empty list and no bonus.
          @Override
          public void onError(Exception e) throws Exception {
            onNearbyBookingsLoaded(new ArrayList<HitchBooking>(), null);
          }
        });
  }

  // Without an active booking, falls back to the driver's valid plans.
  private void onBookingsLoaded(ArrayList<HitchBooking> bookings) {
    // A null or empty list moves on to the plans request without setting loaded.
    // filterActiveBookings returns one when no booking is picking up or dropping off.
    if (bookings != null && bookings.size() > 0) {
      this.activeBookings = bookings;
      this.bookingsReady = true;
      this.loaded = true;
      this.notifyUpdated();
    } else {
      requestPlans();
    }
  }

  private void onBookingsFailed() {
    // A failed request still ends the chain. It marks the bookings branch ready without storing a
    // list, so deliverResult passes whatever activeBookings holds.
    this.bookingsReady = true;
    this.loaded = true;
    this.notifyUpdated();
  }

  // Without a valid plan, falls back to nearby bookings.
  private void onPlansLoaded(ArrayList<HitchPlan> plans) {
    // Same shape as onBookingsLoaded: a null or empty plan list moves on to nearby bookings
    // without setting loaded.
    if (plans != null && plans.size() > 0) {
      this.plans = plans;
      this.plansReady = true;
      this.loaded = true;
      this.notifyUpdated();
    } else {
      requestNearbyBookings();
    }
  }

  private void onPlansFailed() {
    // Ends the chain on the plans branch without storing a plan list.
    this.plansReady = true;
    this.loaded = true;
    this.notifyUpdated();
  }

  private void onNearbyBookingsLoaded(ArrayList<HitchBooking> bookings, String inviteDaxBonus) {
    // Copies the list, so later changes to the response's list do not reach the stored one. A null
    // list leaves nearbyBookings as it was, which is null after a reset. Neither ready flag is set
    // here, and that is what routes deliverResult to the nearby branch.
    if (bookings != null) {
      nearbyBookings = new ArrayList<HitchBooking>(bookings);
    }
    this.inviteDaxBonus = inviteDaxBonus;
    this.loaded = true;
    this.notifyUpdated();
  }

  private void dispatchBookings(ArrayList<HitchBooking> bookings) {
    if (this.switcher != null) {
      this.switcher.showBookings(bookings);
    }
  }

  private void dispatchPlans(ArrayList<HitchPlan> plans) {
    if (this.switcher != null) {
      this.switcher.showPlans(plans);
    }
  }

  private void dispatchNearbyBookings(ArrayList<HitchBooking> bookings, String inviteDaxBonus) {
    if (this.switcher != null) {
      this.switcher.showNearbyBookings(bookings, inviteDaxBonus);
    }
  }

  /**
   * onUpdated carries no data; results reach the implementer only through the show method that
   * deliverResult calls.
   */
  interface Switcher {

    void onUpdated();

    void showBookings(ArrayList<HitchBooking> bookings);

    void showPlans(ArrayList<HitchPlan> plans);

    void showNearbyBookings(ArrayList<HitchBooking> bookings, String inviteDaxBonus);
  }
}
