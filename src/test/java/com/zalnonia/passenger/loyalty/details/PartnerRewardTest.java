package com.zalnonia.passenger.loyalty.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.rewards.OutletLocation;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.model.rewards.RewardType;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.RewardsRepository;
import com.zalnonia.passenger.loyalty.RewardsStandIn;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsData;
import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity;
import com.zalnonia.passenger.wallet.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A partner's reward as the V3 details screen loads it through the app's rewards repository:
 * its outlets and dates, the outlets nearest first, and redeeming it into a code; the screen
 * itself shows its validity and its partner controls act.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerRewardTest {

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

    @Test
    public void outletsNearestFirstAndRedeemingGivesACode() throws Exception {
        int dinner = standIn.rewardId("PARTNERV2");
        UserReward reward = repository.fetchUserReward(RewardsStandIn.LAT, RewardsStandIn.LNG, dinner).blockingGet();
        assertEquals(RewardType.PARTNER_REWARD_V2, reward.getType());
        assertEquals(3, reward.getEligibility().poi().size());
        assertEquals(System.currentTimeMillis() / 1000.0 + TimeUnit.DAYS.toSeconds(90), reward.getEndTime(), 60); // seconds
        assertNotNull(reward.getPartnerReward());

        // from a point by the eastern outlet, that one comes first
        List<OutletLocation> outlets = repository.fetchOutlets(dinner, RewardsStandIn.LAT - 0.02, RewardsStandIn.LNG + 0.04, 1, 10).blockingGet();
        assertEquals(3, outlets.size());
        assertEquals("Harbour Kitchen East", outlets.get(0).poi().address().name());

        // 600 points: refused with fewer, a code with enough
        try {
            repository.purchaseRewardV3(RewardsStandIn.LAT, RewardsStandIn.LNG, "key-1", dinner).blockingGet();
            fail("redeemed without the points");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
        standIn.backend.awardPoints(standIn.session, 600);
        UserReward mine = repository.purchaseRewardV3(RewardsStandIn.LAT, RewardsStandIn.LNG, "key-2", dinner).blockingGet();
        assertTrue(mine.isRedeemed());
        assertTrue(mine.getUserRewardID() > 0);
        assertNotNull(mine.getUniqueCode().code());
        assertEquals(3, mine.getSteps().getSteps().size());
    }

    /** A reward's V3 details screen, as the splash's reward link opens it when the V3 rewards are on. */
    private static RewardsV3DetailsActivity details(final int rewardId) throws Exception {
        return Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                caller.startActivity(RewardsV3DetailsActivity.createIntent(caller, RewardV3DetailsData.builder().rewardId(rewardId).build()));
            }
        });
    }

    /** The details screen of a second-kind partner reward, once its description view is in. */
    private static RewardsV3DetailsActivity secondKindDetails(int rewardId) throws Exception {
        final RewardsV3DetailsActivity screen = details(rewardId);
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.description_view) != null;
            }
        });
        return screen;
    }

    @Test
    public void theDetailsScreenShowsTheValidityAndItsControlsAct() throws Exception {
        final int dinner = standIn.rewardId("PARTNERV2");
        RewardsStandIn.phoneIsAt(RewardsStandIn.LAT, RewardsStandIn.LNG);
        final RewardsV3DetailsActivity screen = secondKindDetails(dinner);
        SimpleDateFormat day = new SimpleDateFormat("dd MMM yyyy");
        day.setTimeZone(TimeZone.getTimeZone("UTC")); // the server's ISO time, read as it stands
        assertEquals("Valid until " + day.format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(90))),
                ((TextView) screen.findViewById(R.id.rewards_validity_txt)).getText().toString());
        // the nearest outlet (Quayside), 1.3 km from the phone
        assertEquals("1.3", ((TextView) screen.findViewById(R.id.distance)).getText().toString());

        // the partner's phone is dialled, agreeing to the terms is confirmed, a ride goes to the outlet
        TextView phone = (TextView) screen.findViewById(R.id.partner_reward_phone);
        phone.performClick();
        assertEquals("tel:" + phone.getText(), shadowOf(screen).getNextStartedActivity().getDataString());
        ((CheckBox) screen.findViewById(R.id.agree_cb)).setChecked(true);
        assertTrue(ShadowToast.shownToastCount() > 0);
        shadowOf(Looper.getMainLooper()).idle(); // the controls take one click at a time
        screen.findViewById(R.id.book_a_ride).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken again (in later tests too)
        Intent ride = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingTaxiActivity.class.getName(), ride.getComponent().getClassName());
        assertEquals("Harbour Kitchen Quayside",
                ((PointOfInterest) ride.getParcelableExtra("EXTRA_DROP_OFF_PARCELABLE_POI")).getAddress());
    }

    @Test
    public void aFirstKindPartnerRewardShowsItsDescriptionAndRedeemButton() throws Exception {
        final int coffee = standIn.rewardId("PARTNER");
        RewardsStandIn.phoneIsAt(RewardsStandIn.LAT, RewardsStandIn.LNG);
        final RewardsV3DetailsActivity screen = details(coffee);
        final TextView name = (TextView) screen.findViewById(R.id.rewards_name_txt);
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getText().length() > 0;
            }
        });
        // its description and redeem button, not the second kind's views
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rewards_details_layout).getVisibility());
        assertEquals("Redeem", ((TextView) screen.findViewById(R.id.button)).getText().toString());
    }

    @Test
    public void tappingThePartnersEmailWritesToThatAddress() throws Exception {
        final int dinner = standIn.rewardId("PARTNERV2");
        final RewardsV3DetailsActivity screen = secondKindDetails(dinner);
        TextView email = (TextView) screen.findViewById(R.id.partner_reward_email);
        assertEquals("hello@harbourkitchen.example.com", email.getText().toString());
        email.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken again
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"hello@harbourkitchen.example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void theFullTermsListTheConditionsAndTheirLinkOpensThePage() throws Exception {
        final RewardsV3DetailsActivity screen = secondKindDetails(standIn.rewardId("PARTNERV2"));
        screen.findViewById(R.id.view_all_terms).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken again
        Activity terms = Robolectric.buildActivity(RewardsTermsAndConditionsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(3, ((RecyclerView) terms.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        terms.findViewById(R.id.tv_conditionsURL).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken again
        assertTrue(shadowOf(terms).getNextStartedActivity().getDataString().endsWith("/terms"));
    }

    @Test
    public void theGalleryKeepsTheRewardsPhotosWhenItIsBuiltAgainFromItsIntent() throws Exception {
        final int dinner = standIn.rewardId("PARTNERV2");
        final RewardsV3DetailsActivity screen = secondKindDetails(dinner);
        screen.findViewById(R.id.rl_view_all_photos).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken again
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        // another gallery is opened before this one is built again (as after the process was gone)
        PartnerGalleryActivity.createIntent(screen, new ArrayList<RewardImage>());
        PartnerGalleryActivity shown = Robolectric.buildActivity(PartnerGalleryActivity.class, gallery).setup().get();
        assertEquals(3, ((RecyclerView) shown.findViewById(R.id.gc_partner_gallery_list)).getAdapter().getItemCount());
    }
}
