/*
 * Shows how points are earned: a sentence with the point rate, and a table of per-service
 * multipliers laid out as a fixed column of row labels next to a ViewPager of service columns.
 * onCreate injects the presenter and starts it. The presenter then drives the screen only through
 * the HowToEarnPointContract.View methods implemented here. updateChevrons keeps currentPage and
 * the left/right arrows matched to the selected page. The learn-more URL travels in the launching
 * Intent and is read back when its button is tapped.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.loyalty.MembershipAnalytics;
import com.solrazo.passenger.model.rewards.ServicePointEarnRate;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.rewards.HowToEarnPointModule;
import com.zalnonia.passenger.utils.SupportUtils;

import java.util.List;

import javax.inject.Inject;

public class HowToEarnPointActivity extends ATrackedActivity implements HowToEarnPointContract.View {

    /**
     * Intent extra key that start writes the learn-more URL under and onClickLearnMore reads it
     * from.
     */
    private static final String EXTRA_LEARN_MORE = "EXTRA_LEARN_MORE";

    @BindView(R.id.how_to_earn_point_pager)
    ViewPager mMultiplierPager;

    @BindView(R.id.how_to_earn_point_table)
    View mMultiplierTable;

    /**
     * Receives one inflated TextView per label in addMultiplierViews, appended after any children
     * already present.
     */
    @BindView(R.id.how_to_earn_point_service_layout)
    LinearLayout mMultiplierList;

    @BindView(R.id.left)
    ImageView mLeftChevronView;

    @BindView(R.id.right)
    ImageView mRightChevronView;

    @BindView(R.id.how_to_earn_point_loading_layout)
    View mLoadingView;

    @BindView(R.id.how_to_earn_point_content_layout)
    View mContentView;

    @BindView(R.id.how_to_earn_point_rate_info)
    TextView mContextTextView;

    /**
     * Null until injectDependencies runs, so nothing may call it earlier in onCreate.
     */
    @Inject
    HowToEarnPointContract.Presenter presenter;

    /**
     * Created in showMultipliers, and updateChevrons reads its page count, so chevrons can only be
     * updated after that call.
     */
    private PointMultiplierPagerAdapter pagerAdapter;
    /**
     * Index of the selected page, written by updateChevrons and used by the chevron handlers to
     * step one page either way.
     */
    private int currentPage;

    /**
     * If the caller passes null, getStringExtra later yields null for onClickLearnMore.
     */
    public static void start(Activity activity, String learnMoreUrl) {
        Intent intent = new Intent(activity, HowToEarnPointActivity.class);
        intent.putExtra(EXTRA_LEARN_MORE, learnMoreUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before injection and start because start leads to view calls that
        // touch these views.
        setContentView(R.layout.activity_how_to_earn_point);
        injectDependencies();
        presenter.start();
    }

    private void injectDependencies() {
        // This activity is passed three times to HowToEarnPointModule, then the component fills
        // every @Inject field, including presenter.
        PassengerApplication.from(this).getComponent()
                .createHowToEarnPointComponent(new HowToEarnPointModule(this, this, this))
                .inject(this);
    }

    @OnClick(R.id.how_to_earn_point_close_button)
    public void onClickClose() {
        GeneralAnalytics.trackBack();
        finish();
    }

    @OnClick(R.id.left)
    public void onClickLeft() {
        // On page 0 the left chevron is disabled by updateChevrons, so this click does not arrive
        // from there.
        mMultiplierPager.setCurrentItem(currentPage - 1);
    }

    @OnClick(R.id.right)
    public void onClickRight() {
        mMultiplierPager.setCurrentItem(currentPage + 1);
    }

    /**
     * Inflating with attachToRoot false uses the list's layout params without attaching, so
     * addView attaches each label once, in list order.
     */
    private void addMultiplierViews(List<String> serviceNames) {
        for (String name : serviceNames) {
            TextView nameView = (TextView) LayoutInflater.from(this).inflate(R.layout.activity_how_to_earn_point_name_view, mMultiplierList, false);
            nameView.setText(name);
            mMultiplierList.addView(nameView);
        }
    }

    /**
     * With a count of 0 or 1 both arrows are hidden. Otherwise the edge arrow is disabled and
     * tinted with the opt-out color, and enabled arrows get the right-chevron color. Example with
     * 3 pages: 0 disables left, 2 disables right, 1 enables both.
     */
    private void updateChevrons(int position) {
        currentPage = position;

        if (pagerAdapter.getCount() <= 1) {
            //only one service - hide chevrons
            mLeftChevronView.setVisibility(View.GONE);
            mRightChevronView.setVisibility(View.GONE);
        } else if (position == 0) {
            //first page - disable left chevron
            mLeftChevronView.setColorFilter(ContextCompat.getColor(this, R.color.loyalty_membership_opt_out_confirm_dialog_left_chevron_view_color));
            mRightChevronView.setColorFilter(ContextCompat.getColor(this, R.color.how_to_earn_point_activity_right_chevron_view_color));
            mLeftChevronView.setEnabled(false);
            mRightChevronView.setEnabled(true);
        } else if (position == pagerAdapter.getCount() - 1) {
            //last page - disable right chevron
            mLeftChevronView.setColorFilter(ContextCompat.getColor(this, R.color.how_to_earn_point_activity_right_chevron_view_color));
            mRightChevronView.setColorFilter(ContextCompat.getColor(this, R.color.loyalty_membership_opt_out_confirm_dialog_left_chevron_view_color));
            mLeftChevronView.setEnabled(true);
            mRightChevronView.setEnabled(false);
        } else {
            //anywhere in between - enable both chevrons
            mLeftChevronView.setColorFilter(ContextCompat.getColor(this, R.color.how_to_earn_point_activity_right_chevron_view_color));
            mRightChevronView.setColorFilter(ContextCompat.getColor(this, R.color.how_to_earn_point_activity_right_chevron_view_color));
            mLeftChevronView.setEnabled(true);
            mRightChevronView.setEnabled(true);
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "GRABREWARDS_EARN_POINTS_INFO_STATE";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected boolean isHandleDisconnection() {
        return false;
    }

    @OnClick(R.id.how_to_earn_point_learn_more_button)
    public void onClickLearnMore() {
        // Tracks the tap under this screen's state name, then opens the URL stored by start.
        MembershipAnalytics.trackRewardTierDetails(getAnalyticsStateName());
        SupportUtils.openUrl(this, getIntent().getStringExtra(EXTRA_LEARN_MORE));
    }

    @Override
    public void showContextText(String rateDisplay, String serverSpecifiedCurrencyUnit) {
        // The format receives the unit argument first and the rate second. The presenter passes
        // the response's pointToCurrencyExchangeRate as the unit and the output of formatPointRate
        // as rateDisplay.
        String mainText = String.format(getString(R.string.how_to_earn_point_activity_main_text),
                serverSpecifiedCurrencyUnit, rateDisplay);
        mContextTextView.setText(mainText);
    }

    @Override
    public void showMultipliers(List<String> serviceNames,
                                List<ServicePointEarnRate> serviceRates) {

        addMultiplierViews(serviceNames);

        pagerAdapter = new PointMultiplierPagerAdapter();
        pagerAdapter.setServiceRates(serviceRates);
        mMultiplierPager.setAdapter(pagerAdapter);
        // Runs after a layout pass, when the table has a measured height. It sizes the pager to
        // exactly that height and then unregisters itself so it runs once. The two remove calls
        // follow the method rename at API 16.
        mMultiplierTable.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = mMultiplierPager.getLayoutParams();
                params.height = mMultiplierTable.getHeight();
                mMultiplierPager.setLayoutParams(params);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mMultiplierTable.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mMultiplierTable.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // The page listener is added only below, so page 0's chevron state is set directly here.
        updateChevrons(0);
        mMultiplierPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for chevron-driven setCurrentItem alike, keeping
                // currentPage current.
                updateChevrons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setContentVisible(boolean visible) {
        // INVISIBLE keeps the content's space in the layout, while the loading view uses GONE.
        mContentView.setVisibility(visible? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        mLoadingView.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }
}
