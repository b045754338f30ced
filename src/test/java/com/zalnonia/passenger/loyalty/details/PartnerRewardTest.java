package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.model.rewards.OutletLocation;
import com.solrazo.passenger.model.rewards.RewardType;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.zalnonia.passenger.booking.RewardsRepository;
import com.zalnonia.passenger.loyalty.RewardsStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * J26, a partner's reward as the V3 details screen loads it through the app's rewards repository:
 * its outlets and dates, the outlets nearest first, and redeeming it into a code.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerRewardTest {

    private RewardsStandIn standIn;
    private final RewardsRepository repository = new RewardsRepository();

    @Before
    public void setUp() throws Exception {
        standIn = new RewardsStandIn(com.zalnonia.passenger.wallet.Phone.signIn());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void outletsNearestFirstAndRedeemingGivesACode() throws Exception {
        int dinner = standIn.rewardId("PARTNERV2");
        UserReward reward = repository.fetchUserReward(RewardsStandIn.LAT, RewardsStandIn.LNG, dinner).blockingGet();
        assertEquals(RewardType.PARTNER_REWARD_V2, reward.getType());
        assertEquals(3, reward.getEligibility().poi().size());
        assertTrue(reward.getEndTime() > System.currentTimeMillis());
        assertNotNull(reward.getPartnerReward());

        // from a point by the eastern outlet, that one comes first
        List<OutletLocation> outlets = repository.fetchOutlets(dinner, RewardsStandIn.LAT - 0.02, RewardsStandIn.LNG + 0.04, 1, 10).blockingGet();
        assertEquals(3, outlets.size());
        assertEquals("Harbour Kitchen East", outlets.get(0).poi().address().name());

        // 600 points: refused with fewer, a code with enough
        try {
            repository.fetchUserRewardWithCode(RewardsStandIn.LAT, RewardsStandIn.LNG, "key-1", dinner).blockingGet();
            fail("redeemed without the points");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
        standIn.backend.awardPoints(standIn.session, 600);
        UserReward mine = repository.fetchUserRewardWithCode(RewardsStandIn.LAT, RewardsStandIn.LNG, "key-2", dinner).blockingGet();
        assertTrue(mine.isRedeemed());
        assertTrue(mine.getUserRewardID() > 0);
        assertNotNull(mine.getUniqueCode().code());
        assertEquals(3, mine.getSteps().getSteps().size());
    }
}
