package com.zalnonia.passenger.loyalty.bulkUpload;

import com.solrazo.passenger.model.rewards.BulkUploadRewardResponse;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.zalnonia.passenger.booking.RewardsRepository;
import com.zalnonia.passenger.loyalty.RewardsStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * A wallet (bulk-upload) reward turned into credits through the app's rewards repository, once;
 * the credits screen's wallet info then holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRewardTest {

    private RewardsStandIn standIn;
    private final RewardsRepository repository = new RewardsRepository();

    @Before
    public void setUp() throws Exception {
        standIn = new RewardsStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The credits balance in Singapore, as the credits screen asks the wallet for it. */
    private static float credits() {
        return ProdGrabWalletAPI.getInstance().getWalletInfoRx("SG", "credits", "GTPaxFunding").blockingGet()
                .getCredit().getBalance("SG");
    }

    @Test
    public void aWalletRewardBecomesCreditsOnlyOnce() throws Exception {
        int userRewardId = standIn.backend.grantWalletReward(standIn.session, 5f);
        BulkUploadRewardResponse credited = repository.uploadBulkRewards(userRewardId, "use-1").blockingGet();
        assertEquals(5f, credited.bonusAmount(), 0.001f);
        assertEquals("SGD", credited.currency());
        assertEquals(5f, credits(), 0.001f);

        // the same request again is answered the same way; a new one is refused
        assertEquals(5f, repository.uploadBulkRewards(userRewardId, "use-1").blockingGet().accountBalance(), 0.001f);
        try {
            repository.uploadBulkRewards(userRewardId, "use-2").blockingGet();
            fail("used twice");
        } catch (HttpException e) {
            assertEquals(409, e.code());
        }
        assertEquals(5f, credits(), 0.001f);

        // a second reward adds to the same balance
        int more = standIn.backend.grantWalletReward(standIn.session, 7.5f);
        assertEquals(12.5f, repository.uploadBulkRewards(more, "use-3").blockingGet().accountBalance(), 0.001f);
        assertEquals(12.5f, credits(), 0.001f);
    }
}
