package com.zalnonia.passenger.loyalty.points;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrazo.passenger.rest.model.rewards.PointUsage;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.RewardsRepository;
import com.zalnonia.passenger.loyalty.RewardsStandIn;
import com.zalnonia.passenger.wallet.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Points history: what rides earned and what rewards spent, split the way the history tabs
 * show them, and shown there as points gained and taken.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest {

    /**
     * Because it is named View, this class hides android.view.View inside the test. usages stays
     * null until showHistory is called, and the error test relies on that.
     */
    static class View implements PointsHistoryContract.IView {
        HashMap<String, List<PointUsage>> usages;
        boolean error;

        @Override public void showLoading() { }
        @Override public void showHistory(HashMap<String, List<PointUsage>> usages) { this.usages = usages; }
        @Override public void showError() { error = true; }
    }

    private RewardsStandIn standIn;
    private final View view = new View();
    private final RewardsRepository repository = new RewardsRepository();
    private PointsHistoryPresenter presenter;

    @Before
    public void setUp() throws Exception {
        presenter = new PointsHistoryPresenter(view, repository);
        standIn = new RewardsStandIn();
        EventBus.register(presenter);
    }

    @After
    public void tearDown() {
        EventBus.unregister(presenter);
        if (standIn != null) {
            standIn.stop();
        }
    }

    @Test
    public void aFinishedRideEarnsAndARedeemedRewardSpends() throws Exception {
        // Booking the ride, assigning a driver and completing it earns the single Earned_Points
        // entry checked below, whose description names the drop-off.
        String code = standIn.backend.bookRide(standIn.session, "Home", 1.30, 103.80, "Office", 1.35, 103.85, 2);
        standIn.backend.assignDriver(code);
        standIn.backend.setBookingState(code, "COMPLETED");
        // 400 points cover the 250 that the coffee reward costs.
        standIn.backend.awardPoints(standIn.session, 400);
        UserReward coffee = new UserReward();
        coffee.setRewardID(standIn.rewardId("PARTNER"));
        assertEquals(250, repository.purchaseReward(coffee, "k1").blockingGet().getPointsValue());

        presenter.start();
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.usages != null;
            }
        });
        assertFalse(view.error);
        List<PointUsage> earned = view.usages.get("Earned_Points");
        assertEquals(1, earned.size());
        assertTrue(earned.get(0).getDescription().contains("Office"));
        List<PointUsage> spent = view.usages.get("Spent_Points");
        assertEquals(1, spent.size());
        assertEquals(250, spent.get(0).getAmount());

        // the history screen, as the membership screen opens it: each tab's first row
        final PointsHistoryActivity screen = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                PointsHistoryActivity.start(caller);
            }
        });
        final List<String> amounts = new ArrayList<>();
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                amounts.clear();
                // Each tab fragment's list is read for the amount in its first row. The wait ends
                // only when both tabs show a row, because rows appear only after loading.
                for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
                    RecyclerView rows = (RecyclerView) tab.getView().findViewById(R.id.recyclerview);
                    if (rows.getChildCount() > 0) {
                        amounts.add(((TextView) rows.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());
                    }
                }
                return amounts.size() == 2;
            }
        });
        // Earned amounts show with a plus sign and spent amounts with a minus, for example -250
        // points for the coffee.
        assertEquals(Arrays.asList("+" + earned.get(0).getAmount() + " points", "-250 points"), amounts);
    }

    @Test
    public void theSameRedeemRequestSentTwiceIsChargedOnce() throws Exception {
        standIn.backend.awardPoints(standIn.session, 300);
        UserReward coffee = new UserReward();
        coffee.setRewardID(standIn.rewardId("PARTNER"));
        // Sending the same key twice returns the same user reward ID, and the history then holds a
        // single spend.
        int first = repository.purchaseReward(coffee, "same-key").blockingGet().getUserRewardID();
        int again = repository.purchaseReward(coffee, "same-key").blockingGet().getUserRewardID();
        assertEquals(first, again);

        presenter.start();
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.usages != null;
            }
        });
        assertEquals(1, view.usages.get("Spent_Points").size());
    }

    @Test
    public void aHistoryThatCannotBeLoadedShowsTheErrorNotAnEmptyHistory() throws Exception {
        standIn.stop(); // the server cannot be reached
        standIn = null;

        presenter.start();
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.error;
            }
        });
        // No map was shown at all, so a failed load is not displayed as an empty history.
        assertNull(view.usages);
    }
}
