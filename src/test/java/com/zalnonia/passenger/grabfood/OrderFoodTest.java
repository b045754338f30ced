package com.zalnonia.passenger.grabfood;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.EstimatedFareResponse;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.Manifest;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.rest.model.grabfood.menu.Menu;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.solrazo.passenger.rest.model.grabfood.restaurantOpen.RestaurantOpenResponse;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.grabfood.home.GrabFoodHomeContract;
import com.zalnonia.passenger.grabfood.home.presenter.GrabFoodHomePresenter;
import com.zalnonia.passenger.grabfood.restaurantMenu.presenter.GfMenuPresenter;
import com.zalnonia.passenger.grabfood.restaurantMenu.view.IGfMenuView;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J18, ordering food: the restaurants near the delivery address as the home screen asks for them,
 * a restaurant's menu and the order summary as the menu screen keeps it, and the order sent as
 * the confirm and locating screens send it; against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFoodTest {

    /** Near the middle of the stand-in's Singapore, where its restaurants deliver. */
    private static final PointOfInterest HOME = PointOfInterest.builder().setAddress("Home")
            .setFullAddress("1 Home Street, Singapore").setLatitude(1.3521).setLongitude(103.8198).build();

    private FoodTestSupport support;
    private final HomeView home = new HomeView();
    private final Answers answers = new Answers();

    @Before
    public void setUp() throws Exception {
        support = new FoodTestSupport(RuntimeEnvironment.getApplication());
        EventBus.register(answers);
    }

    @After
    public void tearDown() {
        EventBus.unregister(answers);
    }

    /** What the home screen is told. */
    static final class HomeView implements GrabFoodHomeContract.View {
        List<Restaurant> restaurants;
        Booking opened;
        boolean empty, error;

        @Override public void showRestaurants(List<Restaurant> restaurants, boolean filtered) { this.restaurants = restaurants; }
        @Override public void showEmptyState() { empty = true; }
        @Override public void showResults() { }
        @Override public void showError() { error = true; }
        @Override public void showSearchHint(boolean show) { }
        @Override public void clearSearchText() { }
        @Override public void openRestaurant(Restaurant restaurant, Booking booking) { opened = booking; }
        @Override public void trackSearchResults(List<Restaurant> restaurants, PointOfInterest location, String search) { }
        @Override public void setRateOurAppVisible(boolean visible) { }
    }

    /** What the menu screen is told; like the screen, it asks GrabFoodAPI for the menu. */
    static final class MenuView implements IGfMenuView {
        final Restaurant restaurant;
        final Booking booking;
        List<Menu> menus;
        int count;
        String total, currency;

        MenuView(Restaurant restaurant, Booking booking) {
            this.restaurant = restaurant;
            this.booking = booking;
        }

        @Override public void showErrorMessage(int count, String total, String currency) { this.count = count; this.total = total; this.currency = currency; }
        @Override public void showEstimatedFare(EstimatedFareResponse response) { }
        @Override public void setRestaurant(Restaurant restaurant) { }
        @Override public void setTitle(String restaurantId) { GrabFoodAPI.getInstance().getMenuRestaurant(restaurantId); }
        @Override public void setMenus(List<Menu> menus) { this.menus = menus; }
        @Override public List<Menu> getMenus() { return menus; }
        @Override public void refreshMenu() { count = 0; }
        @Override public Restaurant getRestaurant() { return restaurant; }
        @Override public Booking getBooking() { return booking; }
        @Override public void showEmptyState() { }
    }

    /**
     * The home repository's request (GrabFoodHomeRepository, which formats the point with
     * GfCommon, comes into the build with the app's start).
     */
    static final class NearbyRestaurants implements GrabFoodHomeContract.Repository {
        @Override
        public void loadNearbyRestaurants(PointOfInterest location, String name) {
            GrabFoodAPI.getInstance().getNearbyRestaurants(location.getLatitude() + "," + location.getLongitude(), name);
        }
    }

    public static final class Answers {
        final List<CreateBookingResponse> bookings = new ArrayList<>();
        final List<RestaurantOpenResponse> open = new ArrayList<>();

        @Subscribe public void onBooking(CreateBookingResponse response) { bookings.add(response); }
        @Subscribe public void onOpen(RestaurantOpenResponse response) { open.add(response); }
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        StandInServer.await(condition);
    }

    private GrabFoodHomePresenter homeAt(PointOfInterest location, Booking booking) throws Exception {
        GrabFoodHomePresenter presenter = new GrabFoodHomePresenter(home, booking, location, new NearbyRestaurants());
        EventBus.register(presenter);
        return presenter;
    }

    private Restaurant firstRestaurantNearHome(Booking booking) throws Exception {
        GrabFoodHomePresenter presenter = homeAt(HOME, booking);
        presenter.reload();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.restaurants != null;
            }
        });
        EventBus.unregister(presenter);
        Restaurant restaurant = home.restaurants.get(0);
        presenter.onRestaurantSelected(restaurant);
        return restaurant;
    }

    /** The order as the confirm screen builds it and the locating screen sends it. */
    private void order(Booking booking, Restaurant restaurant, Dish dish) {
        DeliveryData data = new DeliveryData();
        data.setRestaurantID(restaurant.getId());
        data.setRestaurantName(restaurant.getAddress().getName());
        Manifest manifest = dish.createManifest();
        manifest.setQuantity(dish.getQuantity());
        data.setManifest(Collections.singletonList(manifest));
        booking.setDeliveryDataGrabFood(data);
        GrabFoodAPI.getInstance().createGrabFoodBooking(booking);
    }

    private static Booking foodBooking() {
        Booking booking = new Booking();
        booking.setTaxiTypeId("21");
        booking.setDeliveryType(4);
        return booking;
    }

    @Test
    public void aRestaurantNearbyItsMenuAndTheOrderTheServerKeeps() throws Exception {
        Booking booking = foodBooking();
        Restaurant restaurant = firstRestaurantNearHome(booking);
        // Nearest first: the restaurant a few hundred metres from home.
        assertEquals("Noodle House", restaurant.getAddress().getName());
        assertTrue(restaurant.getRestaurantData().getServiceHours().isOpen());
        // Choosing it puts the pick-up at the restaurant and the drop-off at home.
        assertEquals("Noodle House", home.opened.getPickUp().getAddress());
        assertEquals("Home", home.opened.getDropOff().getAddress());

        final MenuView menu = new MenuView(restaurant, booking);
        GfMenuPresenter menuPresenter = new GfMenuPresenter(menu);
        menuPresenter.register();
        menuPresenter.requestMenu();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return menu.menus != null;
            }
        });
        menuPresenter.unregister();
        Dish soup = menu.menus.get(0).getDishes().get(0);
        assertEquals("Beef noodle soup", soup.getName());
        soup.setQuantity(2);
        menuPresenter.updateSummary();
        assertEquals(2, menu.count);
        assertEquals("SGD", menu.currency);
        assertEquals("17", menu.total);

        order(booking, restaurant, soup);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answers.bookings.isEmpty();
            }
        });
        CreateBookingResponse created = answers.bookings.get(0);
        assertTrue(created.isSuccess());
        String sent = support.backend.getFoodOrder(created.getBookingId());
        assertTrue(sent, sent.contains(soup.getId()) && sent.contains("\"quantity\":2"));
        // The app keeps the order as a booking waiting for a driver.
        Optional<Booking> stored = support.bookingDao.getBookingById(created.getBookingId()).blockingGet();
        assertTrue(stored.isPresent());
        assertEquals(RideStatus.ALLOCATING, stored.get().getState().getRideStatus());
    }

    @Test
    public void aClosedRestaurantIsReportedClosedAndItsOrderRefused() throws Exception {
        Booking booking = foodBooking();
        Restaurant restaurant = firstRestaurantNearHome(booking);
        support.backend.setRestaurantOpen(restaurant.getId(), false);

        GrabFoodAPI.getInstance().getRestaurantOpen(restaurant.getId(), "1.3521,103.8198");
        Dish dish = new Dish(restaurant.getId() + "-D1", "Beef noodle soup", "8.50", "SGD");
        dish.setQuantity(1);
        order(booking, restaurant, dish);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answers.open.isEmpty() && !answers.bookings.isEmpty();
            }
        });
        support.backend.setRestaurantOpen(restaurant.getId(), true);

        assertFalse(answers.open.get(0).isOpen());
        assertFalse(answers.bookings.get(0).isSuccess());
        assertNull(answers.bookings.get(0).getBookingId());
        assertTrue(support.bookingDao.getPendingBookings().blockingGet().isEmpty());
    }

    @Test
    public void aSearchWithNoMatchShowsTheErrorAndAnAddressFarFromAnyRestaurantTheEmptyList() throws Exception {
        GrabFoodHomePresenter search = homeAt(HOME, foodBooking());
        search.setSearchKeyword("pizza");
        search.reload();
        PointOfInterest farAway = PointOfInterest.builder().setAddress("Cape Town").setFullAddress("Cape Town")
                .setLatitude(-33.92).setLongitude(18.42).build();
        HomeView browse = new HomeView();
        GrabFoodHomePresenter far = new GrabFoodHomePresenter(browse, foodBooking(), farAway, new NearbyRestaurants());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.error;
            }
        });
        EventBus.unregister(search);
        EventBus.register(far);
        far.reload();
        final HomeView browseView = browse;
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return browseView.empty;
            }
        });
        EventBus.unregister(far);

        assertNull(home.restaurants);
        assertFalse(home.empty);
        assertNull(browse.restaurants);
    }
}
