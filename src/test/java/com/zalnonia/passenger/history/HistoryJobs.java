/*
 * Checks the history screens under Robolectric against the backend behind Phone. Rides and a food
 * order are created on the server first, partly through the app's own API clients, so that the
 * history tabs can load them from there. A ride's details screen is then opened from the list, and
 * its tag is changed by feeding a picker result back in. A failed download has to show the empty
 * placeholder. Rating eligibility is tested apart from any screen: HistoryDetailsPresenterImpl
 * drives a recording fake view, and the test reads back what the presenter set.
 */
package com.zalnonia.passenger.history;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.Manifest;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.squareup.otto.Subscribe;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.history.booking.HistoryBookingAdapter;
import com.zalnonia.passenger.history.booking.HistoryFragment;
import com.zalnonia.passenger.history.details.HistoryDetailsContract;
import com.zalnonia.passenger.history.details.presenter.HistoryDetailsPresenterImpl;
import com.zalnonia.passenger.history.details.view.IHistoryDetailsView;
import com.zalnonia.passenger.history.food.HistoryGrabFoodFragment;
import com.zalnonia.passenger.profile.BookingDetailsActivity;
import com.zalnonia.passenger.wallet.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The history: past rides and food orders come down from the server into the history
 * screen's rides and food tabs, as the drawer opens it; a finished ride's tag is changed from its
 * details; a past booking can be rated only within three days.
 *
 * Named *Jobs, so it runs in its own JVM: its screens fill the app's location singleton
 * (SDKLocationProvider), which later tests in a shared JVM expect empty.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobs {

    /**
     * Bus subscriber that collects booking-creation responses; it is read only after an await has
     * seen the list become non-empty.
     */
    public static final class Created {
        final List<CreateBookingResponse> responses = new ArrayList<>();

        @Subscribe public void on(CreateBookingResponse response) { responses.add(response); }
    }

    /** A food order placed through the app's food client, then delivered. */
    private static String deliveredFoodOrder(Backend backend) throws Exception {
        // Uses the first restaurant listed for SG, so an empty list fails here.
        String restaurant = backend.getRestaurantIds("SG").get(0);
        Booking booking = new Booking();
        booking.setTaxiTypeId("21");
        booking.setDeliveryType(4);
        booking.setPickUp(place("Noodle House", 1.3561, 103.8228));
        booking.setDropOff(place("Home", 1.3521, 103.8198));
        // The dish id is the restaurant id with "-D1" appended; for a restaurant "R1" it would be
        // "R1-D1".
        Dish dish = new Dish(restaurant + "-D1", "Beef noodle soup", "8.50", "SGD");
        Manifest manifest = dish.createManifest();
        manifest.setQuantity(1);
        DeliveryData data = new DeliveryData();
        data.setRestaurantID(restaurant);
        data.setManifest(Collections.singletonList(manifest));
        booking.setDeliveryDataGrabFood(data);
        final Created created = new Created();
        // Registered before the create call so the response cannot be posted before anyone
        // listens, then unregistered so later events are not collected.
        EventBus.register(created);
        GrabFoodAPI.getInstance().createGrabFoodBooking(booking);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !created.responses.isEmpty();
            }
        });
        EventBus.unregister(created);
        String code = created.responses.get(0).getBookingId();
        // A driver is assigned before completion so the order counts as served and appears in the
        // food tab.
        backend.assignDriver(code);
        backend.setBookingState(code, "COMPLETED");
        return code;
    }

    private static PointOfInterest place(String name, double latitude, double longitude) {
        return PointOfInterest.builder().setAddress(name).setFullAddress(name + ", Singapore")
                .setLatitude(latitude).setLongitude(longitude).build();
    }

    /**
     * Kept so tearDown can destroy the screen. It stays null in tests that never open history.
     */
    private ActivityController<HistoryActivity> history;

    /** The history screen as the drawer opens it, with the food tab. */
    private HistoryActivity openHistory() throws Exception {
        history = Phone.control(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                HistoryActivity.start(caller, false, true);
            }
        });
        return history.get();
    }

    /** Closed after the test: its pages listen on the app-wide bus. */
    @After
    public void tearDown() {
        if (history != null) {
            history.pause().stop().destroy();
        }
    }

    /**
     * Returns the first attached fragment of the given type, and fails with the type's simple name
     * when there is none.
     */
    private static <T extends Fragment> T tab(HistoryActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Waits for the adapter to be set and to hold exactly count rows. An extra row keeps the
     * condition false, like a missing one.
     */
    private static HistoryBookingAdapter listed(final Fragment tab, final int id, final int count) throws Exception {
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) tab.getView().findViewById(id);
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        return (HistoryBookingAdapter) ((RecyclerView) tab.getView().findViewById(id)).getAdapter();
    }

    @Test
    public void pastRidesAndFoodOrdersComeDownIntoTheirTabsAndARidesTagIsChangedFromItsDetails() throws Exception {
        String session = Phone.signIn();
        final Backend backend = Phone.backend();
        String ride = backend.bookRide(session, "Raffles Place", 1.2840, 103.8510,
                "City Hall", 1.2930, 103.8520, 1);
        backend.assignDriver(ride);
        // During the trip the passenger tagged it to the company, as the tracking screen does.
        Booking trip = new Booking();
        trip.setBookingId(ride);
        trip.setState(BookingStateEnum.CONFIRMED);
        trip.setPickUp(place("Raffles Place", 1.2840, 103.8510));
        trip.setDropOff(place("City Hall", 1.2930, 103.8520));
        trip.setUserGroupId(backend.addUserGroup(session, "Acme Pte Ltd"));
        trip.setExpenseTag("BUSINESS");
        PassengerAPI.getInstance().editBookingTag(trip);
        // The tag edit must reach the server before the ride is completed, so the test waits for
        // the PUT in the request log.
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.getRequestLog().contains("PUT /api/passenger/v2/bookings/edit_tags");
            }
        });
        backend.setBookingState(ride, "COMPLETED");
        // Cancelled with no driver ever assigned, so it must be left out of the rides tab.
        String unserved = backend.bookRide(session, "Raffles Place", 1.2840, 103.8510,
                "Airport", 1.3644, 103.9915, 2);
        backend.setBookingState(unserved, "CANCELLED_PASSENGER");
        String food = deliveredFoodOrder(backend);

        HistoryActivity screen = openHistory();
        // The ride a passenger cancelled before any driver took it is left out.
        HistoryBookingAdapter rides = listed(tab(screen, HistoryFragment.class), R.id.recycler_view, 1);
        assertEquals(ride, rides.getBooking(0).getBookingId());
        assertEquals("Raffles Place", rides.getBooking(0).getPickUp().getAddress());
        HistoryBookingAdapter orders = listed(tab(screen, HistoryGrabFoodFragment.class), R.id.history_rv, 1);
        Booking order = orders.getBooking(0);
        assertEquals(food, order.getBookingId());
        assertTrue(order.isGrabFood());
        assertTrue(order.getDeliveryData().contains("Beef noodle soup"));

        // The finished ride's details: its tag row, changed to Personal.
        ((RecyclerView) tab(screen, HistoryFragment.class).getView().findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_history_item).performClick();
        ActivityController<BookingDetailsActivity> details = Robolectric.buildActivity(BookingDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        final BookingDetailsActivity shown = details.get();
        // The tag row only shows once the details have loaded, so the click waits for it.
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown.findViewById(R.id.fare_address_tag).isShown();
            }
        });
        shown.findViewById(R.id.fare_address_tag).performClick();
        // The tag picker answers with the passenger's choice.
        shadowOf(shown).receiveResult(shadowOf(shown).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_GROUP_ID", 0).putExtra("EXTRA_TAG", "PERSONAL"));
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "PERSONAL".equals(shown.getBooking().getExpenseTag());
            }
        });
        // Destroyed here because tearDown only closes the history screen.
        details.pause().stop().destroy();
    }

    @Test
    public void aFailedDownloadShowsTheEmptyHistory() throws Exception {
        Phone.signIn();
        // The expired session makes the history request fail, which should leave the empty
        // placeholder.
        PassengerStorage.getInstance().saveSessionId("expired");
        HistoryActivity screen = openHistory();
        final View placeholder = tab(screen, HistoryFragment.class).getView().findViewById(R.id.place_holder_view);
        final String none = screen.getString(R.string.no_history);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(placeholder, none);
            }
        });
        // The list itself must also end up with no rows, not just show the placeholder.
        assertEquals(0, listed(tab(screen, HistoryFragment.class), R.id.recycler_view, 0).getItemCount());
    }

    /**
     * Depth-first search for a shown TextView with the exact text. contentEquals compares a styled
     * CharSequence by its characters. Views that are neither TextViews nor groups never match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return view.isShown() && text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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

    /**
     * Pick-up time is set relative to now, so the window checks depend on the elapsed time passed
     * in. The presenter gets a repository that ignores submissions, and the view fields hold
     * everything it set during displayRating.
     */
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
        // Two hours after pick-up is inside the three-day window, so the default rating is set to
        // 0.
        Details recent = detailsOf(BookingStateEnum.COMPLETED, TimeUnit.HOURS.toMillis(2));
        assertEquals(Float.valueOf(0f), recent.defaultRating);
        assertTrue(recent.editable);

        // Past the window an unrated booking shows no rating and cannot be rated.
        Details old = detailsOf(BookingStateEnum.COMPLETED, TimeUnit.DAYS.toMillis(4));
        assertNull(old.defaultRating);
        assertTrue(old.ratingSet);
        assertNull(old.rating);
        assertFalse(old.editable);

        // A passenger-cancelled booking hides the rating even inside the window.
        Details cancelled = detailsOf(BookingStateEnum.CANCELLED_PASSENGER, TimeUnit.HOURS.toMillis(2));
        assertFalse(cancelled.ratingShown);
        assertFalse(cancelled.editable);
    }
}
