package com.zalnonia.passenger.loyalty.catalouge;

import android.content.Intent;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.VerifyRewardResponse;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.RewardsRepository;
import com.zalnonia.passenger.booking.TripScreens;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.loyalty.RewardsStandIn;
import com.zalnonia.passenger.loyalty.wallet.SavedRewardsContract;
import com.zalnonia.passenger.loyalty.wallet.SavedRewardsPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.zalnonia.passenger.booking.TripScreens.pick;
import static com.zalnonia.passenger.booking.TripScreens.shows;
import static com.zalnonia.passenger.booking.TripScreens.started;
import static com.zalnonia.passenger.booking.TripScreens.tap;
import static com.zalnonia.passenger.booking.TripScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Browsing and redeeming rewards through the catalogue and saved-rewards presenters and the app's rewards repository,
 * against the stand-in backend: browse, search, save, redeem with points, and use on a booking.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BrowseAndRedeemRewardsTest {

    /**
     * Records only what the assertions read: the last list shown, the last value passed to
     * updateBalance, and whether hideProgress was called. The other callbacks do nothing.
     */
    static class CatalogueView implements AllRewardsContract.IView {
        List<UserReward> rewards;
        int pointsUsed;
        boolean retry;

        @Override public void showRewards(List<UserReward> rewards) { this.rewards = rewards; }
        @Override public void updateBalance(int pointsValue) { pointsUsed = pointsValue; }
        @Override public void showEmptyView() { }
        @Override public void showNoSearchResults() { }
        @Override public void showLoading() { }
        /**
         * The refused-redeem test waits on this flag, because a redeem that is refused delivers no
         * new list to wait for.
         */
        @Override public void hideProgress() { retry = true; }
        @Override public void showProgress() { }
        @Override public void showMembership(MembershipResponse response) { }
        @Override public void showOptedOutView() { }
        @Override public void showOptInError() { }
        @Override public void showRewardDetail(UserReward reward) { }
    }

    /**
     * Keeps only the list shown; when the test reads it, the first item is skipped as the header
     * cell.
     */
    static class SavedView implements SavedRewardsContract.IView {
        List<UserReward> rewards;

        @Override public void updateBalance(int balance) { }
        @Override public void showErrorMessage() { }
        @Override public void showErrorToast() { }
        @Override public void showRewards(List<UserReward> rewards) { this.rewards = rewards; }
        @Override public void showEmptyState() { }
        @Override public void showLoading() { }
        @Override public void onUseFreeReward(UserReward userReward) { }
        @Override public void showNetworkError() { }
    }

    private RewardsStandIn standIn;
    private final RewardsRepository repository = new RewardsRepository();
    private final CatalogueView catalogueView = new CatalogueView();
    private AllRewardsPresenter catalogue;

    @Before
    public void setUp() throws Exception {
        catalogue = new AllRewardsPresenter(catalogueView, repository);
        standIn = new RewardsStandIn();
        catalogue.updateLocation(RewardsStandIn.LAT, RewardsStandIn.LNG);
        catalogue.setUsingRewardId("-2");
        EventBus.register(catalogue);
    }

    @After
    public void tearDown() {
        EventBus.unregister(catalogue);
        if (standIn != null) {
            standIn.stop();
        }
    }

    /**
     * The list is cleared first so the wait below ends only on a list delivered after the action,
     * not on one left from an earlier call. The returned subList is a view over the shown list
     * without the header cell, whose reward ID is 0.
     */
    private List<UserReward> load(final Runnable action) throws Exception {
        catalogueView.rewards = null;
        action.run();
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return catalogueView.rewards != null;
            }
        });
        // the list starts with the header cell
        assertEquals(0, catalogueView.rewards.get(0).getRewardID());
        return catalogueView.rewards.subList(1, catalogueView.rewards.size());
    }

    /**
     * Returns the first reward whose name contains the text, with case matched exactly, or null
     * when none does. A missing reward therefore fails at the caller's assertion.
     */
    private static UserReward named(List<UserReward> rewards, String text) {
        for (UserReward r : rewards) {
            if (r.getName().contains(text)) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void browseSearchSaveRedeemAndUseOnABooking() throws Exception {
        List<UserReward> all = load(new Runnable() {
            @Override
            public void run() {
                catalogue.loadRewards();
            }
        });
        assertEquals(4, all.size());
        final UserReward coffee = named(all, "coffee");
        assertNotNull(coffee);
        assertEquals(250, coffee.getPointsValue());

        List<UserReward> found = load(new Runnable() {
            @Override
            public void run() {
                // The upper-case query still finds the one reward whose name contains lower-case
                // coffee, so the search does not depend on case.
                catalogue.searchRewards("COFFEE");
            }
        });
        assertEquals(1, found.size());
        assertEquals(coffee.getRewardID(), found.get(0).getRewardID());

        // saving marks it in the merged list
        List<UserReward> afterSave = load(new Runnable() {
            @Override
            public void run() {
                catalogue.favoriteReward(coffee);
            }
        });
        // The saved reward is expected first in the reloaded list.
        assertTrue(afterSave.get(0).isFavorite());

        // redeeming takes its points
        standIn.backend.awardPoints(standIn.session, 300);
        List<UserReward> afterRedeem = load(new Runnable() {
            @Override
            public void run() {
                catalogue.redeemReward(coffee);
            }
        });
        // 300 points are awarded and the coffee costs 250, so updateBalance receives 250, which
        // the view keeps as pointsUsed.
        assertEquals(250, catalogueView.pointsUsed);
        assertTrue(afterRedeem.get(0).isRedeemed());

        // the saved tab lists it, redeemed
        SavedView savedView = new SavedView();
        SavedRewardsPresenter saved = new SavedRewardsPresenter(savedView, repository);
        // The catalogue leaves the bus while the saved presenter loads. The finally block puts it
        // back so that tearDown unregisters a presenter that is really registered, even if the
        // wait fails.
        EventBus.unregister(catalogue);
        EventBus.register(saved);
        try {
            saved.updateLocation(RewardsStandIn.LAT, RewardsStandIn.LNG);
            saved.loadRewards();
            final SavedView view = savedView;
            RewardsStandIn.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return view.rewards != null;
                }
            });
        } finally {
            EventBus.unregister(saved);
            EventBus.register(catalogue);
        }
        // The header cell is skipped here too. The redeemed copy carries its own user reward ID
        // above 0.
        UserReward mine = named(savedView.rewards.subList(1, savedView.rewards.size()), "coffee");
        assertTrue(mine.isRedeemed() && mine.getUserRewardID() > 0);

        // a saved promo takes its share off the fare of a booking in Singapore
        UserReward promo = named(all, "15%");
        // A fare of 10 to 20 with 15% off gives 10 × 0.85 = 8.5 and 20 × 0.85 = 17, which the
        // assertions below expect.
        Booking booking = new Booking();
        booking.setPickUp(PointOfInterest.builder().setAddress("Home").setFullAddress("1 Home Street")
                .setLatitude(1.30).setLongitude(103.80).build());
        booking.setDropOff(PointOfInterest.builder().setAddress("Office").setFullAddress("2 Office Road")
                .setLatitude(1.35).setLongitude(103.85).build());
        booking.setLowerFare(10f);
        booking.setUpperFare(20f);
        VerifyRewardResponse verified = repository.verifyReward(promo, booking).blockingGet();
        assertTrue(verified.isValid());
        assertEquals(8.5f, verified.getUpdatedFare().getFareLowerBound(), 0.001f);
        assertEquals(17f, verified.getUpdatedFare().getFareUpperBound(), 0.001f);

        // a partner reward is not for rides
        assertFalse(repository.verifyReward(mine, booking).blockingGet().isValid());
    }

    @Test
    public void aSavedRewardIsUnsavedAgain() throws Exception {
        Runnable loadAll = new Runnable() {
            @Override
            public void run() {
                catalogue.loadRewards();
            }
        };
        UserReward coffee = named(load(loadAll), "coffee");
        assertTrue(repository.favoriteRewardRx(coffee.getRewardID(), coffee.promoCode()).blockingGet().isSuccessful());
        assertTrue(named(load(loadAll), "coffee").isFavorite());

        assertTrue(repository.unfavoriteRewardRx(coffee.getRewardID(), coffee.promoCode()).blockingGet().isSuccessful());
        assertFalse(named(load(loadAll), "coffee").isFavorite());
    }

    @Test
    public void aRedeemedFreeRideUsedOnABookingShowsItsFareAndIsBookedWithTheRide() throws Exception {
        // 520 points are awarded so the free ride can be redeemed.
        standIn.backend.awardPoints(standIn.session, 520);
        final UserReward ride = named(load(new Runnable() {
            @Override
            public void run() {
                catalogue.loadRewards();
            }
        }), "Free ride");
        // The list after redeeming holds the user's redeemed copy, and that copy is what the
        // booking screen receives.
        UserReward mine = named(load(new Runnable() {
            @Override
            public void run() {
                catalogue.redeemReward(ride);
            }
        }), "Free ride");

        // Use, as the rewards screen sends the redeemed ride to the booking screen
        TripScreens.holdFrames();
        // The reward is wrapped with Parceler so the activity can read it back from its intent
        // extra.
        final BookingTaxiActivity screen = Robolectric.buildActivity(BookingTaxiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookingTaxiActivity.class)
                        .putExtra("DATA_REWARD", Parcels.wrap(mine))).setup().get();
        pick(screen, R.id.sub_view_booking_text_pickup, "Raffles Place", 1.2840, 103.8510);
        pick(screen, R.id.sub_view_booking_text_dropoff, "City Hall", 1.2930, 103.8520);
        // With the free ride applied, the fare view is expected to read 0 - 0 once the route is
        // priced.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(screen.findViewById(R.id.booking_fragment_fare), "0 - 0");
            }
        });

        tap(screen, R.id.fab);
        tap(screen, R.id.button_book_now);
        // The locating screen is built from the intent the booking screen started. The test then
        // waits until the backend holds a ride code for the session.
        Robolectric.buildActivity(RidesLocatingActivity.class, started(screen, RidesLocatingActivity.class)).setup();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !standIn.backend.getRideCodes(standIn.session).isEmpty();
            }
        });
        // The booking stores the catalogue reward ID, not the ID of the user's redeemed copy.
        assertEquals(ride.getRewardID(), standIn.backend.getBookingRewardId(standIn.backend.getRideCodes(standIn.session).get(0)));
    }

    @Test
    public void aRewardThePointsDoNotCoverIsRefusedAndNothingIsTaken() throws Exception {
        List<UserReward> all = load(new Runnable() {
            @Override
            public void run() {
                catalogue.loadRewards();
            }
        });
        final UserReward ride = named(all, "Free ride");
        // 100 points do not cover the free ride, so the redeem is expected to be refused.
        standIn.backend.awardPoints(standIn.session, 100);
        catalogue.redeemReward(ride);
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return catalogueView.retry;
            }
        });
        // pointsUsed keeps its default of 0, so updateBalance was never called. The request log
        // shows the redeem request still reached the backend.
        assertEquals(0, catalogueView.pointsUsed);
        assertTrue(standIn.backend.getRequestLog().contains("POST /api/passenger/v2/loyalty/members/rewards"));
    }
}
