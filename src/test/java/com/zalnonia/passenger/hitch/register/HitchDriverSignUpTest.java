package com.zalnonia.passenger.hitch.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.hitch.HitchTestSupport;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity;
import com.zalnonia.passenger.hitch.register.tutorial.HitchTutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.json.JSONArray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing up as a Hitch driver on the onboarding screen: Facebook skipped, profile photo and
 * gender, the three licence photos, the vehicle (a plate with a special character is refused) and
 * its photo, a referral code (one no driver has is refused, the inviting driver's is taken),
 * the terms page from the last page's link, then Done sends the application and opens the driver
 * dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchDriverSignUpTest {

    private HitchTestSupport standIn;
    private HitchUserOnBoardingActivity screen;
    private String newcomer;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        CacheUtils.setTaxiTypeId(HitchTestSupport.TAXI_TYPE);
        CacheUtils.setServiceType("CAR");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** Taps a view, then lets the main looper run (the views' click debouncing resets there). */
    private void click(int view) {
        screen.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a photo from the gallery for the photo slot the view opens; waits for its upload. */
    private void pickPhoto(int view) throws Exception {
        final int stored = standIn.backend.getHitchStoredFileCount(newcomer);
        click(view);
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same start, in the list of all
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        HitchTestSupport.await(() -> standIn.backend.getHitchStoredFileCount(newcomer) > stored
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    private void next(final int page) throws Exception {
        HitchTestSupport.await(() -> screen.findViewById(R.id.btn_hitch_driver_next).isEnabled());
        click(R.id.btn_hitch_driver_next);
        HitchTestSupport.await(() -> screen.mViewPager.getCurrentItem() == page);
    }

    /** The slider events queued for the analytics service so far. */
    private static int sliderEvents() throws Exception {
        JSONArray requests = new JSONArray(RuntimeEnvironment.getApplication()
                .getSharedPreferences("__leanplum__", 0).getString("requests", "[]"));
        int count = 0;
        for (int i = 0; i < requests.length(); i++) {
            count += "SCREEN_SLIDER_EVENT".equals(requests.getJSONObject(i).optString("event")) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void signsUpAndOpensTheDashboard() throws Exception {
        newcomer = standIn.backend.signUp("+6591230005", "SG", "Eve Koh", "eve@example.com");
        standIn.signIn(newcomer);
        String inviteCode = standIn.backend.getHitchReferralCode(standIn.driver);
        // the booking screen with Hitch chosen where the server's rollout (in the app features the
        // splash stores) has launched it: its driver sign-up row shows, and loads the user's hitch
        // profile, then the tutorial
        BookingTaxiActivity host = Robolectric.buildActivity(BookingTaxiActivity.class).setup().get();
        new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(host))
                .setFeatureApiResponse(standIn.backend.getAppFeatures().toString());
        TaxiType hitch = new TaxiType(HitchTestSupport.TAXI_TYPE);
        hitch.setName("Hitch");
        host.setTaxiType(hitch, true);
        assertTrue(host.findViewById(R.id.ll_hitch_driver_sign_up).isShown());
        host.findViewById(R.id.ll_hitch_driver_sign_up).performClick();
        Intent tutorialPage = HitchTestSupport.next(host);
        assertEquals(HitchTutorialActivity.class.getName(), tutorialPage.getComponent().getClassName());
        HitchTutorialActivity tutorial = Robolectric.buildActivity(HitchTutorialActivity.class, tutorialPage).setup().get();
        // one swipe to the next page is one slider event, however many scroll frames it takes
        final int sliderEvents = sliderEvents();
        ViewPager pages = tutorial.findViewById(R.id.boarding_view_pager);
        pages.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            pages.fakeDragBy(-pages.getWidth() / 12f);
        }
        pages.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
        assertEquals(sliderEvents + 1, sliderEvents());
        tutorial.findViewById(R.id.btn_be_a_hitch_driver).performClick();
        screen = Robolectric.buildActivity(HitchUserOnBoardingActivity.class, HitchTestSupport.next(tutorial)).setup().get();
        shadowOf(screen).getNextStartedActivityForResult(); // the storage permission
        shadowOf(screen).getNextStartedActivity();

        click(R.id.tv_hitch_skip_facebook);
        click(R.id.grabhitch_user_info_female);
        pickPhoto(R.id.grabhitch_user_info_avatar_image);
        next(2);

        pickPhoto(R.id.hitch_front_license_add);
        pickPhoto(R.id.hitch_back_license_add);
        pickPhoto(R.id.hitch_holding_license_add);
        next(3);

        // a plate with a special character keeps Next off, also once the model is typed
        final EditText plate = ((TextInputLayout) screen.findViewById(R.id.input_layout_car_plate_number)).getEditText();
        plate.setText("SJA-1234");
        ((TextInputLayout) screen.findViewById(R.id.input_layout_car_model)).getEditText().setText("Corolla");
        assertFalse(screen.findViewById(R.id.btn_hitch_driver_next).isEnabled());
        plate.setText("SJA1234B");
        pickPhoto(R.id.image_view_vehicle_picture);
        next(4);

        // a code no driver has is refused on the page; the inviting driver's code is taken
        final EditText code = screen.findViewById(R.id.hitch_referral_code);
        final TextView alert = screen.findViewById(R.id.hitch_referral_code_alert);
        code.setText("NOBODY1");
        HitchTestSupport.await(() -> "This referral code is not valid".contentEquals(alert.getText()));
        assertFalse(screen.findViewById(R.id.btn_hitch_driver_next).isEnabled());
        code.setText(inviteCode);
        next(5);

        TextView terms = screen.findViewById(2131756195);
        Spannable links = (Spannable) terms.getText();
        links.getSpans(0, links.length(), ClickableSpan.class)[0].onClick(terms);
        Intent termsPage = shadowOf(screen).getNextStartedActivity();
        assertEquals(HitchTermsAndConditionsActivity.class.getName(), termsPage.getComponent().getClassName());
        HitchTermsAndConditionsActivity shown = Robolectric.buildActivity(HitchTermsAndConditionsActivity.class,
                termsPage).setup().get();
        assertEquals(screen.getString(2131232173), shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadedUrl());
        shown.finish();

        click(R.id.btn_hitch_driver_next);
        Intent dashboard = HitchTestSupport.next(screen);
        assertEquals(HitchDriverDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("from_type_first_sign_up", dashboard.getStringExtra("extra_from_type"));
        assertTrue(standIn.backend.getHitchDriverApplication(newcomer).endsWith(" Corolla SJA1234B"));
    }
}
