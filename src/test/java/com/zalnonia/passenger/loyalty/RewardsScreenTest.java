/*
 * Opens the loyalty screens on Robolectric against the backend that RewardsStandIn sets up, made
 * anew for each test. The catalogue test fetches the membership first, because the screen's data
 * is built from what that call stores. It then finds the catalogue fragment and waits for its list
 * to fill. The other tests open their screen through Phone.open. Every wait goes through
 * RewardsStandIn.await, which idles the main looper until the condition holds or ten seconds pass.
 */
package com.zalnonia.passenger.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.loyalty.catalouge.AllRewardsFragment;
import com.zalnonia.passenger.loyalty.membership.HowToEarnPointActivity;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.loyalty.utils.RewardsActivityData;
import com.zalnonia.passenger.wallet.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * From the drawer's points header: the rewards screen opens on the catalogue of the
 * passenger's country, loaded from the server. From the drawer's tier row: the membership
 * screen lists each tier's privileges.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsScreenTest {

    /**
     * Built for each test: it starts the backend, signs a passenger up in Singapore, points the
     * app at the backend and stores the session.
     */
    private RewardsStandIn standIn;
    /**
     * Set only by the catalogue test; the other tests leave it null.
     */
    private ActivityController<RewardsActivity> controller;

    @Before
    public void setUp() throws Exception {
        standIn = new RewardsStandIn();
    }

    @After
    public void tearDown() {
        // Destroyed only if a test built it, and before the backend stops.
        if (controller != null) {
            controller.destroy();
        }
        standIn.stop();
    }

    @Test
    public void theRewardsScreenListsTheCatalogue() throws Exception {
        // the membership, which the app asks for at start and keeps
        Location here = new Location("gps");
        here.setLatitude(RewardsStandIn.LAT);
        here.setLongitude(RewardsStandIn.LNG);
        // Asks the server for the membership at the reference point; the app stores the answer.
        RewardsAPI.getInstance().getMembership(here);
        // The data built below reads the opt-out flag and reward ids from storage, so the test
        // waits until the membership is stored.
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PassengerStorage.getInstance().getMembership() != null;
            }
        });
        // as NavigationDrawerFragment.openRewards builds it
        RewardsActivityData data = RewardsActivityData.builder()
                .requestCode(-22)
                .setReferencePoint(new LatLng(RewardsStandIn.LAT, RewardsStandIn.LNG))
                .setSelectedTab(1)
                .setOutedOut(PassengerStorage.getInstance().isMembershipOptedOut())
                .setUsingRewardId(PassengerStorage.getInstance().getUsingRewardId())
                .setUsingUserRewardId(PassengerStorage.getInstance().getUsingUserRewardId())
                .setInTransit(false)
                .setFromPromoField(false)
                .build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardsActivity.class)
                .putExtra("extra_data", data);
        controller = Robolectric.buildActivity(RewardsActivity.class, intent).setup();
        AllRewardsFragment all = null;
        // Searches the attached fragments for the catalogue; if none is there, all stays null and
        // reading its view throws.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AllRewardsFragment) {
                all = (AllRewardsFragment) f;
            }
        }
        final RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.recycler_view);
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The header is one item, so a count above one means rewards have loaded.
                return list.getAdapter().getItemCount() > 1;
            }
        });
        assertEquals(5, list.getAdapter().getItemCount()); // the header and the four rewards
    }

    @Test
    public void theMembershipScreenListsEachTiersPrivileges() throws Exception {
        MembershipInfoActivity screen = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                MembershipInfoActivity.startWithCurrentBooking(caller, false);
            }
        });
        // Uses the gold section's own benefits list, not another tier's.
        final RecyclerView gold = (RecyclerView) screen.findViewById(R.id.gold_details).findViewById(R.id.member_benefits_list);
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return gold.getAdapter().getItemCount() > 0;
            }
        });
        // Waits until any privilege is shown, then expects exactly three.
        assertEquals(3, gold.getAdapter().getItemCount());
    }

    @Test
    public void howToEarnPointsLeavesItsSpinnerWhenTheRatesCannotBeLoaded() throws Exception {
        // Feeds the location to the provider before the screen opens.
        RewardsStandIn.phoneIsAt(RewardsStandIn.LAT, RewardsStandIn.LNG);
        standIn.stop(); // the server cannot be reached
        final Activity screen = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                HowToEarnPointActivity.start(caller, null);
            }
        });
        // The loading layout must turn GONE once the failed request ends; if it never does, await
        // throws AssertionError after ten seconds.
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.how_to_earn_point_loading_layout).getVisibility() == View.GONE;
            }
        });
    }
}
