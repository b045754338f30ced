package com.zalnonia.passenger.history;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.PassengerRepositoryImpl;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.Manifest;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.rest.service.IPassengerAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.grabfood.FoodTestSupport;
import com.zalnonia.passenger.history.booking.HistoryContract;
import com.zalnonia.passenger.history.booking.HistoryPresenter;
import com.zalnonia.passenger.history.details.HistoryDetailsContract;
import com.zalnonia.passenger.history.details.presenter.HistoryDetailsPresenterImpl;
import com.zalnonia.passenger.history.details.view.IHistoryDetailsView;
import com.zalnonia.passenger.history.food.HistoryGrabFoodContract;
import com.zalnonia.passenger.history.food.HistoryGrabFoodPresenter;
import com.zalnonia.passenger.rx.AsyncCallTransformer;
import com.zalnonia.passenger.rx.CompositeTransformer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle2.LifecycleTransformer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J14, the history: past rides and food orders come down from the server into the rides and food
 * tabs as their presenters list them; a past booking can be rated only within three days.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private FoodTestSupport support;
    private PassengerRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        support = new FoodTestSupport(context);
        repository = new PassengerRepositoryImpl(support.retrofit.create(IPassengerAPI.class),
                PassengerStorage.getInstance(), support.bookingDao,
                new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(context)));
    }

    static final class Binder implements IRxBinder {
        @Override public <T> CompositeTransformer<T> bindUntilEvent(Object event) { return AsyncCallTransformer.create(); }
        @Override public <T> LifecycleTransformer<T> withinLifecycle() { throw new UnsupportedOperationException(); }
        @Override public <T> CompositeTransformer<T> asyncCallWithinLifecycle() { return AsyncCallTransformer.create(); }
        @Override public <T> CompositeTransformer<T> asyncCall() { return AsyncCallTransformer.create(); }
    }

    /** A history tab: what its presenter shows. */
    static final class Tab implements HistoryContract.View, HistoryGrabFoodContract.View {
        List<Booking> bookings;
        boolean empty;

        @Override public void showEmpty() { empty = true; }
        @Override public void showBookings(List<Booking> bookings) { this.bookings = bookings; }
    }

    public static final class Created {
        final List<CreateBookingResponse> responses = new ArrayList<>();

        @Subscribe public void on(CreateBookingResponse response) { responses.add(response); }
    }

    /** A food order placed as the app places it, then delivered. */
    private String deliveredFoodOrder() throws Exception {
        String restaurant = support.backend.getRestaurantIds("SG").get(0);
        Booking booking = new Booking();
        booking.setTaxiTypeId("21");
        booking.setDeliveryType(4);
        booking.setPickUp(place("Noodle House", 1.3561, 103.8228));
        booking.setDropOff(place("Home", 1.3521, 103.8198));
        Dish dish = new Dish(restaurant + "-D1", "Beef noodle soup", "8.50", "SGD");
        Manifest manifest = dish.createManifest();
        manifest.setQuantity(1);
        DeliveryData data = new DeliveryData();
        data.setRestaurantID(restaurant);
        data.setManifest(Collections.singletonList(manifest));
        booking.setDeliveryDataGrabFood(data);
        final Created created = new Created();
        EventBus.register(created);
        GrabFoodAPI.getInstance().createGrabFoodBooking(booking);
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !created.responses.isEmpty();
            }
        });
        EventBus.unregister(created);
        String code = created.responses.get(0).getBookingId();
        support.backend.assignDriver(code);
        support.backend.setBookingState(code, "COMPLETED");
        return code;
    }

    private static PointOfInterest place(String name, double latitude, double longitude) {
        return PointOfInterest.builder().setAddress(name).setFullAddress(name + ", Singapore")
                .setLatitude(latitude).setLongitude(longitude).build();
    }

    private static void await(final Tab tab) throws Exception {
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.bookings != null || tab.empty;
            }
        });
    }

    @Test
    public void pastRidesAndFoodOrdersComeDownIntoTheirTabs() throws Exception {
        String ride = support.backend.bookRide(support.session, "Raffles Place", 1.2840, 103.8510,
                "City Hall", 1.2930, 103.8520, 1);
        support.backend.assignDriver(ride);
        support.backend.setBookingState(ride, "COMPLETED");
        String unserved = support.backend.bookRide(support.session, "Raffles Place", 1.2840, 103.8510,
                "Airport", 1.3644, 103.9915, 2);
        support.backend.setBookingState(unserved, "CANCELLED_PASSENGER");
        String food = deliveredFoodOrder();
        // Only what the history download brings is on the phone.
        RuntimeEnvironment.getApplication().getContentResolver()
                .delete(com.solrazo.passenger.db.providers.BookingContentProvider.getContentUri(), null, null);

        Binder binder = new Binder();
        Tab rides = new Tab();
        Tab foodTab = new Tab();
        new HistoryPresenter(binder, rides, repository, support.bookingDao).loadBookings(0);
        new HistoryGrabFoodPresenter(binder, foodTab, repository, support.bookingDao).loadHistory(3);
        new HistoryActivityPresenter(binder, PassengerStorage.getInstance(), repository).loadHistory();
        await(rides);
        await(foodTab);

        // The ride a passenger cancelled before any driver took it is left out.
        assertEquals(1, rides.bookings.size());
        assertEquals(ride, rides.bookings.get(0).getBookingId());
        assertEquals("Raffles Place", rides.bookings.get(0).getPickUp().getAddress());
        assertEquals(1, foodTab.bookings.size());
        Booking order = foodTab.bookings.get(0);
        assertEquals(food, order.getBookingId());
        assertTrue(order.isGrabFood());
        assertTrue(order.getDeliveryData().contains("Beef noodle soup"));
    }

    @Test
    public void aFailedDownloadLeavesTheTabsEmpty() throws Exception {
        PassengerStorage.getInstance().saveSessionId("expired");
        Binder binder = new Binder();
        Tab rides = new Tab();
        new HistoryPresenter(binder, rides, repository, support.bookingDao).loadBookings(0);
        new HistoryActivityPresenter(binder, PassengerStorage.getInstance(), repository).loadHistory();
        await(rides);

        assertTrue(rides.empty);
        assertNull(rides.bookings);
    }

    /** The details screen's rating part. */
    static final class Details implements IHistoryDetailsView {
        final Booking booking;
        Float defaultRating, rating;
        boolean ratingShown = true, editable, ratingSet;

        Details(Booking booking) {
            this.booking = booking;
        }

        @Override public Booking getBooking() { return booking; }
        @Override public void setDefaultRating(float rating) { defaultRating = rating; }
        @Override public void setRatingVisibility(int visibility) { ratingShown = visibility == View.VISIBLE; }
        @Override public void setRating(Float rating) { this.rating = rating; ratingSet = true; }
        @Override public void setDeliveryMessage(String deliveryMessage) { }
        @Override public void showDishes(List<Dish> dishes) { }
        @Override public void showDeliveryDetails() { }
        @Override public void setRestaurantName(String restaurantName) { }
        @Override public void setDropOffAddress(String address) { }
        @Override public void setLocationDetail(String locationDetail) { }
        @Override public void setDriverImageUrl(String driverImageUrl) { }
        @Override public void setRestaurantIconUrl(String restaurantIconUrl) { }
    }

    private static Details detailsOf(BookingStateEnum state, long pickedUpAgoMillis) {
        Booking booking = new Booking();
        booking.setState(state);
        booking.setPickUpTime(System.currentTimeMillis() - pickedUpAgoMillis);
        Details view = new Details(booking);
        HistoryDetailsPresenterImpl presenter = new HistoryDetailsPresenterImpl(view,
                new HistoryDetailsContract.IRepository() {
                    @Override
                    public void submitRating(String bookingId, float rating, List<String> tags, String comments) {
                    }
                }, null);
        presenter.displayRating(0f);
        view.editable = !presenter.canRateBooking();
        return view;
    }

    @Test
    public void aPastBookingCanBeRatedOnlyWithinThreeDaysOfPickUpAndACancelledOneNever() {
        Details recent = detailsOf(BookingStateEnum.COMPLETED, TimeUnit.HOURS.toMillis(2));
        assertEquals(Float.valueOf(0f), recent.defaultRating);
        assertTrue(recent.editable);

        // Past the window an unrated booking shows no rating and cannot be rated.
        Details old = detailsOf(BookingStateEnum.COMPLETED, TimeUnit.DAYS.toMillis(4));
        assertNull(old.defaultRating);
        assertTrue(old.ratingSet);
        assertNull(old.rating);
        assertFalse(old.editable);

        Details cancelled = detailsOf(BookingStateEnum.CANCELLED_PASSENGER, TimeUnit.HOURS.toMillis(2));
        assertFalse(cancelled.ratingShown);
        assertFalse(cancelled.editable);
    }
}
