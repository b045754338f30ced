package com.zalnonia.passenger.grabfood;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.squareup.otto.Subscribe;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.TripScreens;
import com.zalnonia.passenger.grabfood.dialog.GfConfirmOrderTimeoutDialog;
import com.zalnonia.passenger.grabfood.home.GrabFoodHomeContract;
import com.zalnonia.passenger.grabfood.home.GrabFoodHomeRepository;
import com.zalnonia.passenger.grabfood.home.presenter.GrabFoodHomePresenter;
import com.zalnonia.passenger.grabfood.orderDetail.GfConfirmOrderFragment;
import com.zalnonia.passenger.grabfood.restaurantMenu.GfMenuFragment;
import com.zalnonia.passenger.locate.locating.LocatingActivity;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.Phone;
import com.zalnonia.passenger.wallet.paymentmethod.PaymentMethodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ordering food through the food screen as the booking screen opens it: the restaurants near
 * the delivery address, a restaurant's menu, a dish added, the order confirmed and sent by the
 * locating screen; against the stand-in backend.
 *
 * Named *Jobs, so it runs in its own JVM: its screens fill the app's location singleton
 * (SDKLocationProvider), which later tests in a shared JVM expect empty.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFoodJobs {

    /** Near the middle of the stand-in's Singapore, where its restaurants deliver. */
    private static final PointOfInterest HOME = PointOfInterest.builder().setAddress("Home")
            .setFullAddress("1 Home Street, Singapore").setLatitude(1.3521).setLongitude(103.8198).build();

    private final Answers answers = new Answers();
    /** The screens a test opened, closed after it: they listen on the app-wide bus. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private String session;

    @Before
    public void setUp() throws Exception {
        session = Phone.signIn();
        EventBus.register(answers);
    }

    @After
    public void tearDown() {
        EventBus.unregister(answers);
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    public static final class Answers {
        final List<CreateBookingResponse> bookings = new ArrayList<>();

        @Subscribe public void onBooking(CreateBookingResponse response) { bookings.add(response); }
    }

    /** The food service the server offers at home, as the booking screen holds it once Food is picked. */
    private static TaxiType foodService() throws Exception {
        Request request = new Request.Builder()
                .url(Phone.backend().getBaseUrl() + "api/passenger/v3/services?latitude=1.3521&longitude=103.8198")
                .header("x-mts-ssid", PassengerStorage.getInstance().getSessionId())
                .build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        List<GrabBusiness> businesses = GsonUtils.getAutoValueGson().fromJson(body,
                new TypeToken<List<GrabBusiness>>() { }.getType());
        for (GrabBusiness business : businesses) {
            if (business.name() == Business.FOOD) {
                return TaxiType.create(business.groups().get(0).serviceAndPool().get(0), TaxiType.SERVICE_TYPE_GRAB_FOOD);
            }
        }
        throw new AssertionError("no food service");
    }

    private static Fragment current(GrabFoodActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A view inside the current fragment once it is shown. */
    private static View await(final GrabFoodActivity screen, final Class<?> fragment, final int id) throws Exception {
        final View[] found = new View[1];
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment f = current(screen);
                found[0] = fragment.isInstance(f) && f.getView() != null ? f.getView().findViewById(id) : null;
                return found[0] != null && found[0].isShown();
            }
        });
        return found[0];
    }

    /** The food screen opened at home, as the booking screen opens it. */
    private ActivityController<GrabFoodActivity> open() throws Exception {
        final Booking booking = new Booking();
        booking.setPickUp(HOME);
        booking.setTaxiType(foodService());
        ActivityController<GrabFoodActivity> food = Phone.control(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                GrabFoodActivity.start(caller, HOME, booking, booking.getTaxiType());
            }
        });
        opened.add(food);
        return food;
    }

    /** The food screen opened at home, on the order of one bowl of the nearest restaurant's first dish. */
    private GrabFoodActivity order() throws Exception {
        final GrabFoodActivity screen = open().get();

        final RecyclerView restaurants = (RecyclerView) await(screen, com.zalnonia.passenger.grabfood.home.GrabFoodHomeFragment.class, R.id.recycler_view);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return restaurants.getChildCount() > 0;
            }
        });
        restaurants.getChildAt(0).performClick();

        // The menu: one bowl of the first dish, then on to the order.
        final View add = await(screen, GfMenuFragment.class, R.id.gfRmChildRow_add);
        add.performClick();
        current(screen).getView().findViewById(R.id.selectionCountView).performClick();
        return screen;
    }

    @Test
    public void aDishFromTheNearestRestaurantIsOrderedAndTheServerGetsTheOrder() throws Exception {
        final GrabFoodActivity screen = order();
        await(screen, GfConfirmOrderFragment.class, R.id.gf_confirm_continue).performClick();
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivityForResult() != null;
            }
        });
        Intent locating = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LocatingActivity.class.getName(), locating.getComponent().getClassName());

        // The locating screen sends the order. Its search animation runs for ever, which idling the
        // main looper (as making it visible does) cannot get through; the frames run in await.
        opened.add(Robolectric.buildActivity(LocatingActivity.class, locating).create().start().postCreate(null).resume());
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answers.bookings.isEmpty();
            }
        });
        CreateBookingResponse created = answers.bookings.get(0);
        assertTrue(created.isSuccess());
        String sent = Phone.backend().getFoodOrder(created.getBookingId());
        assertTrue(sent, sent.contains("Noodle House") && sent.contains("\"quantity\":1"));
    }

    /** A passenger owing a ride's fare who taps the order's payment row is offered to pay the debt. */
    @Test
    public void theOrdersPaymentRowOffersToPayAFailedRidePayment() throws Exception {
        Phone.backend().rideWithACard(session, "Raffles Place", 1.2840, 103.8510, "National Museum", 1.2900, 103.8470, 2);
        CashlessManager.getInstance().refreshCashlessState(); // as the booking screen the food screen opens from
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CashlessManager.getInstance().hasFailedPayments();
            }
        });
        GrabFoodActivity screen = order();
        await(screen, GfConfirmOrderFragment.class, R.id.gf_confirm_promo_wrapper);
        TripScreens.tap(screen, R.id.gf_confirm_promo_wrapper);
        DialogFragment owed = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FailedPaymentDialogFragment");
        owed.getDialog().findViewById(R.id.primaryButton).performClick();
        Intent debt = TripScreens.started(screen, PaymentMethodActivity.class);
        assertTrue("the payment screen opens to pay the debt", debt.getBooleanExtra("paying_debt", false));
    }

    /** The closed-restaurant notice, shown again after the screen is recreated, still closes on OK. */
    @Test
    public void theClosedNoticeClosesOnOkAfterTheScreenIsRecreated() throws Exception {
        ActivityController<GrabFoodActivity> food = open();
        GfConfirmOrderTimeoutDialog.show(food.get(), "Open 10:00 - 22:00", new GfConfirmOrderTimeoutDialog.IDialogCallback() {
            @Override public void onConfirm() { }
        });
        food.get().getSupportFragmentManager().executePendingTransactions();
        food.recreate();
        FragmentManager fragments = food.get().getSupportFragmentManager();
        DialogFragment notice = (DialogFragment) fragments.findFragmentByTag(GfConfirmOrderTimeoutDialog.TAG);
        notice.getDialog().findViewById(R.id.okay).performClick();
        fragments.executePendingTransactions();
        assertNull(fragments.findFragmentByTag(GfConfirmOrderTimeoutDialog.TAG));
    }

    /** A suggestion answered after the user has left its form leaves the food screen running. */
    @Test
    public void aSuggestionAnsweredAfterItsFormIsLeftLeavesTheScreenRunning() throws Exception {
        PassengerStorage.getInstance().saveProfile("ann@example.com", "Ann Tan", "SG", 65, "91234567");
        GrabFoodActivity screen = open().get();
        screen.onSuggestRestaurantRequested();
        screen.getSupportFragmentManager().executePendingTransactions();
        Fragment form = current(screen);
        ((EditText) form.getView().findViewById(R.id.nameEditText)).setText("Kopi Corner");
        form.getView().findViewById(R.id.submitButton).performClick();
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle(); // the help desk answers
        assertFalse(form.isAdded());
        assertFalse(screen.isFinishing());
    }

    /** What the home screen is told. */
    static final class HomeView implements GrabFoodHomeContract.View {
        List<Restaurant> restaurants;
        boolean empty, error;

        @Override public void showRestaurants(List<Restaurant> restaurants, boolean filtered) { this.restaurants = restaurants; }
        @Override public void showEmptyState() { empty = true; }
        @Override public void showResults() { }
        @Override public void showError() { error = true; }
        @Override public void showSearchHint(boolean show) { }
        @Override public void clearSearchText() { }
        @Override public void openRestaurant(Restaurant restaurant, Booking booking) { }
        @Override public void trackSearchResults(List<Restaurant> restaurants, PointOfInterest location, String search) { }
        @Override public void setProgressVisible(boolean visible) { }
    }

    @Test
    public void aSearchWithNoMatchShowsTheErrorAndAnAddressFarFromAnyRestaurantTheEmptyList() throws Exception {
        final HomeView home = new HomeView();
        GrabFoodHomePresenter search = new GrabFoodHomePresenter(home, new Booking(), HOME, new GrabFoodHomeRepository());
        EventBus.register(search);
        search.setSearchKeyword("pizza");
        search.reload();
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.error;
            }
        });
        EventBus.unregister(search);

        PointOfInterest farAway = PointOfInterest.builder().setAddress("Cape Town").setFullAddress("Cape Town")
                .setLatitude(-33.92).setLongitude(18.42).build();
        final HomeView browse = new HomeView();
        GrabFoodHomePresenter far = new GrabFoodHomePresenter(browse, new Booking(), farAway, new GrabFoodHomeRepository());
        EventBus.register(far);
        far.reload();
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return browse.empty;
            }
        });
        EventBus.unregister(far);

        assertNull(home.restaurants);
        assertFalse(home.empty);
        assertNull(browse.restaurants);
    }
}
