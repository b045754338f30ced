/*
 * Shows a three-page pre-launch tutorial for a given taxi type and hands the user's choice back to
 * the caller. launch starts the activity for a result with the taxi type id as an extra. onCreate
 * reads that id, gets the presenter by injection and asks it to load tutorials, and the presenter
 * calls back into showTutorials with a service type. showTutorials builds one page per tutorial
 * with bike or car icons, wires the pager and keeps three dots in step. Sign up returns the id
 * with RESULT_OK, and learn more opens a country-specific page.
 */
package com.zalnonia.passenger.hitch.prelaunch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.solrazo.passenger.rest.model.hitch.HitchPrelaunchTutorial;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchPrelaunchModule;
import com.zalnonia.passenger.hitch.HitchViewPagerAdapter;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HitchPrelaunchActivity extends ATrackedActivity implements HitchPrelaunchContract.View {
    @BindView(R.id.activity_hitch_prelaunch_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.activity_hitch_prelaunch_tutorial_view_pager)
    ViewPager mPrelaunchTutorialViewPager;
    @BindView(R.id.activity_hitch_prelaunch_view_pager_point_1)
    ImageView mViewPagerPointFirst;
    @BindView(R.id.activity_hitch_prelaunch_view_pager_point_2)
    ImageView mViewPagerPointSecond;
    @BindView(R.id.activity_hitch_prelaunch_view_pager_point_3)
    ImageView mViewPagerPointThird;

    /**
     * Read from the launch extras in onCreate and stays null if the intent carries no such extra.
     * It is passed as is to the rollout helpers and back in the result.
     */
    private String taxiTypeId;

    /**
     * Filled by injection in onCreate and null before that, so nothing may use it earlier.
     */
    @Inject HitchPrelaunchContract.Presenter presenter;

    /**
     * The extra key here must match the one read in onCreate and written in onClickSignUp. The
     * caller receives the sign-up result under the same requestCode.
     */
    public static void launch(Activity activity, String taxiTypeId, int requestCode) {
        Intent intent = new Intent(activity, HitchPrelaunchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("extra_taxi_type_id", taxiTypeId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_prelaunch);
        setupToolbar();

        // DI
        PassengerApplication.from(this).getComponent()
                .createHitchPrelaunchComponent(new HitchPrelaunchModule(this, this))
                .inject(this);

        // load data
        Intent intent = getIntent();
        // A missing intent or extra leaves taxiTypeId null rather than failing.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("extra_taxi_type_id")) {
                taxiTypeId = bundle.getString("extra_taxi_type_id");
            }
        }
        // Must run last. The presenter is set only once injection has finished, and it calls
        // showTutorials synchronously, which needs the taxi type id just read.
        presenter.loadTutorials();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle(R.string.hitch_prelaunch_toolbar_title);
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showTutorials(String serviceType) {
        final ArrayList<View> pages = new ArrayList<>();

        @DrawableRes int[] carIconArray = {R.drawable.hitch_prelaunch_activity_car_icon_array, R.drawable.hitch_prelaunch_activity_car_icon_array_2, R.drawable.hitch_prelaunch_activity_car_icon_array_3};
        @DrawableRes int[] bikeIconArray = {R.drawable.hitch_prelaunch_activity_bike_icon_array, R.drawable.hitch_prelaunch_activity_bike_icon_array_2, R.drawable.hitch_prelaunch_activity_car_icon_array_3};

        // getTutorials yields exactly three entries, either the helper's three-item list or the
        // fallback. Indexing the three-element icon arrays with i therefore stays in bounds.
        List<HitchPrelaunchTutorial> tutorials = getTutorials();
        int size = tutorials.size();

        for (int i = 0; i < size; i++) {
            HitchPrelaunchTutorial tutorial = tutorials.get(i);
            // Any service type other than the bike constant, including null, picks the car icon.
            // For example, with the bike type, page two (i = 1) uses the second bike drawable.
            @DrawableRes int icon = ServiceTypeConstant.SERVICE_TYPE_BIKE.equals(serviceType) ? bikeIconArray[i] : carIconArray[i];
            View page = createPage(tutorial.title(), tutorial.content(), icon);
            pages.add(page);
        }

        HitchViewPagerAdapter pagerAdapter = new HitchViewPagerAdapter(pages);
        mPrelaunchTutorialViewPager.setAdapter(pagerAdapter);
        mPrelaunchTutorialViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one dot is on for positions 0 to 2. Selecting position 1 turns the
                // second dot on and the first and third off.
                mViewPagerPointFirst.setImageResource(position == 0 ? R.drawable.welcome_tour_dot_on : R.drawable.welcome_tour_dot_off);
                mViewPagerPointSecond.setImageResource(position == 1 ? R.drawable.welcome_tour_dot_on : R.drawable.welcome_tour_dot_off);
                mViewPagerPointThird.setImageResource(position == 2 ? R.drawable.welcome_tour_dot_on : R.drawable.welcome_tour_dot_off);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private View createPage(String titleString, String contentString, @DrawableRes int icon) {
        // The view is inflated without a parent, so the root layout parameters from the item
        // layout are not applied at inflation.
        View item = LayoutInflater.from(this).inflate(R.layout.item_hitch_prelaunch_tutorial, null);

        TextView titleTextView = (TextView) item.findViewById(R.id.item_hitch_prelaunch_tutorial_title);
        titleTextView.setText(titleString);

        TextView contentTextView = (TextView) item.findViewById(R.id.item_hitch_prelaunch_tutorial_content);
        contentTextView.setText(contentString);

        ImageView iconImageView = (ImageView) item.findViewById(R.id.item_hitch_prelaunch_tutorial_icon);
        iconImageView.setImageResource(icon);

        return item;
    }

    private List<HitchPrelaunchTutorial> getTutorials() {
        List<HitchPrelaunchTutorial> tutorials = HitchRolloutUtils.getPrelaunchTutorial(taxiTypeId, this);
        // A null list or any count other than three is replaced whole, so a two- or four-item list
        // from the helper is discarded rather than padded or trimmed. The three fallback entries
        // share one title and differ only in content.
        if (tutorials == null || tutorials.size() != 3) {
            tutorials = new ArrayList<>();
            HitchPrelaunchTutorial tutorial = HitchPrelaunchTutorial.builder()
                    .setTitle(getString(R.string.hitch_earn_extra_money_title))
                    .setContent(getString(R.string.hitch_earn_extra_money_content))
                    .build();
            tutorials.add(tutorial);
            tutorial = HitchPrelaunchTutorial.builder()
                    .setTitle(getString(R.string.hitch_earn_extra_money_title))
                    .setContent(getString(R.string.hitch_earn_rewards_content))
                    .build();
            tutorials.add(tutorial);
            tutorial = HitchPrelaunchTutorial.builder()
                    .setTitle(getString(R.string.hitch_earn_extra_money_title))
                    .setContent(getString(R.string.hitch_earn_covered_content))
                    .build();
            tutorials.add(tutorial);
        }
        return tutorials;
    }

    @OnClick(R.id.activity_hitch_prelaunch_sign_up_button)
    public void onClickSignUp() {
        // The result uses the same extra key as launch, so the caller can read back the taxi type
        // that was confirmed.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("extra_taxi_type_id", taxiTypeId);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @OnClick(R.id.activity_hitch_prelaunch_learn_more_button)
    public void onClickLearnMore() {
        String learnMoreUrl = null;
        CountryEnum country = HitchRolloutUtils.getCountry(taxiTypeId, this);
        // Only four countries map to a URL. Any other value leaves learnMoreUrl null, and the
        // emptiness check below then decides whether to launch.
        switch (country) {
            case SINGAPORE:
                learnMoreUrl = getString(R.string.hitch_drivers_singapore_learn_more_url);
                break;
            case MALAYSIA:
                learnMoreUrl = getString(R.string.hitch_drivers_malaysia_learn_more_url);
                break;
            case INDONESIA:
                learnMoreUrl = getString(R.string.hitch_drivers_indonesia_learn_more_url);
                break;
            case THAILAND:
                learnMoreUrl = getString(R.string.hitch_drivers_thailand_learn_more_url);
                break;
        }
        // The tap is recorded before the URL check, so it is tracked even when no page opens.
        AnalyticsManager.getInstance().trackHitchPrelaunchLearnMore(System.currentTimeMillis());
        if (!StringUtils.isEmpty(learnMoreUrl)) {
            HitchPrelaunchLearnMoreActivity.launch(this, learnMoreUrl);
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }
}
