/*
 * Detail screen for one reward, acting as the view side of the RewardV3Details contract. onCreate
 * reads the parcelled RewardV3DetailsData from the launching intent, builds a Dagger component
 * that injects the presenter and helpers, then asks the presenter to load the reward near the last
 * known location. The presenter fills the screen through the show methods: header images, points
 * text, the HTML description, QR code, remaining-days label and footer button. It moves elsewhere
 * through the open methods. Taps on the footer button, the use-later label, the favourite checkbox
 * and the confirm dialog are passed back to the presenter. The business field selects the
 * destination activity for navigation.
 */
package com.zalnonia.passenger.loyalty.V3.details;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.loyalty.RewardDetailAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.rewards.PartnerRewardDetail;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.Steps;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.di.module.rewards.V3.RewardV3DetailsModule;
import com.zalnonia.passenger.loyalty.NavigationUtils;
import com.zalnonia.passenger.loyalty.RewardsNotEnoughPointsDialog;
import com.zalnonia.passenger.loyalty.details.PartnerGalleryActivity;
import com.zalnonia.passenger.loyalty.details.PartnerGalleryAdapter;
import com.zalnonia.passenger.loyalty.details.PartnerGalleryPagerActivity;
import com.zalnonia.passenger.loyalty.details.PartnerOutletsLocationActivity;
import com.zalnonia.passenger.loyalty.details.ReportRewardsIssueActivity;
import com.zalnonia.passenger.loyalty.details.RewardsTermsAndConditionsActivity;
import com.zalnonia.passenger.loyalty.details.views.RedeemSuccessfulDialog;
import com.zalnonia.passenger.loyalty.details.views.RewardDescriptionView;
import com.zalnonia.passenger.loyalty.points.RewardsConfirmDialog;
import com.zalnonia.passenger.loyalty.utils.PartnerRewardDescriptionData;
import com.zalnonia.passenger.loyalty.widget.LoadingView;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.wallet.main.GrabPayActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Serves four roles: favourite-checkbox listener, contract view, gallery click handler, and
 * confirm-dialog callback. The dialog's confirmation comes back through onRewardsConfirmed.
 */
public class RewardsV3DetailsActivity extends ATrackedActivity
    implements CompoundButton.OnCheckedChangeListener,
        RewardV3DetailsContract.IView,
        PartnerGalleryAdapter.ClickHandler,
        RewardsConfirmDialog.Callback {

  public static final String TAG = RewardsV3DetailsActivity.class.getSimpleName();

  /**
   * Injected fields stay null until initInjection runs in onCreate. Any presenter call made before
   * that point would fail.
   */
  @Inject RewardV3DetailsContract.IPresenter presenter;
  @Inject DeepLinkingHelper deepLinkingHelper;
  @Inject PassengerStorage passengerStorage;
  @Inject ColorUtils colorUtils;
  @Inject ToastWidget toastWidget;
  @Inject SDKLocationProvider locationProvider;

  @BindView(R.id.title) TextView mTitle;
  @BindView(R.id.tv_rewards_v3_use_later) TextView mUseLaterView;
  @BindView(R.id.rewards_v3_details_rl) LinearLayout mRewardV3DetailsView;
  @BindView(R.id.footerButton) TextView mButton;
  @BindView(R.id.btnLayout) FrameLayout mButtonLayouts;
  @BindView(R.id.detailimage) ImageView mBackgroundImg;
  @BindView(R.id.img_qr_code) ImageView mQRCodeImg;
  @BindView(R.id.tv_redeemed_tooltip) TextView mReedemedTooltipTxt;
  @BindView(R.id.iv_reward_icon) ImageView mRewardIcon;
  @BindView(R.id.tv_reward_name) TextView mRewardNameTxt;
  @BindView(R.id.tv_reward_validity) TextView mValidityDatesTxt;
  @BindView(R.id.rewards_point_value) TextView mRewardsPointValueTxt;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.loading_view) LoadingView mLoadingView;
  @BindView(R.id.offerRemainingDaysTxt) TextView mRemainingDaysTxt;
  @BindView(R.id.web_view) WebView mDescriptionWebView;
  @BindView(R.id.app_bar_layout) AppBarLayout mAppBarLayout;
  @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbarLayout;
  @BindView(R.id.checkbox_favorite) AppCompatCheckBox mFavoriteChecBox;
  /**
   * Placeholder for the partner description layout. After its first inflate it is detached from
   * its parent, which showDescriptionView uses to tell the first call from later ones.
   */
  @BindView(R.id.view_stub) ViewStub mViewStub;

  /**
   * Read from the intent extra in onCreate and handed to the Dagger module in initInjection.
   */
  private boolean isRideInTransit;
  /**
   * Snapshot of the membership opt-out flag taken at creation. Only showPromoState reads it.
   */
  private boolean hideFavorite;
  /**
   * Passed to NavigationUtils.getActivityClass by both the use-later and the drop-off navigation
   * paths.
   */
  private Business business;

  /**
   * Stores the reward data under the same extra key that onCreate and initInjection read back. The
   * key string must match on both sides.
   */
  public static Intent createIntent(Activity activity, RewardV3DetailsData rewardData) {
    Intent intent = new Intent(activity, RewardsV3DetailsActivity.class);
    intent.putExtra("EXTRA_REWARD_DATA", rewardData);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reward_v3_details);

    setupToolbar();

    // Yields null when the activity was started without the extra. The lines after this fall back
    // to defaults in that case.
    RewardV3DetailsData rewardData =
        (RewardV3DetailsData) (getIntent().getParcelableExtra("EXTRA_REWARD_DATA"));
    // Must be set before initInjection, because the module is built from this field. Missing data
    // gives false.
    isRideInTransit = rewardData == null ? false : rewardData.isRideInTransit();

    // Injection has to come before setupListeners and loadRewardNear, since both reach the
    // presenter.
    initInjection();
    setupListeners();

    // The embedded loading view starts hidden. showLoading uses a progress dialog instead of this
    // view.
    mLoadingView.setLoading(false);
    mLoadingView.setMessage("");
    mLoadingView.setVisibility(View.GONE);

    // Matches the utf-8 charset that loadDescription passes when it loads HTML.
    mDescriptionWebView.getSettings().setDefaultTextEncodingName("utf-8");
    hideFavorite = PassengerStorage.getInstance().isMembershipOptedOut();
    // The presenter is asked to load the reward for the last known coordinates. The location
    // provider is queried once for each coordinate.
    presenter.loadRewardNear(
        locationProvider.getLastLocation().getLatitude(),
        locationProvider.getLastLocation().getLongitude());
  }

  @Override
  protected String getAnalyticsScreenName() {
    return null;
  }

  @Override
  public String getAnalyticsStateName() {
    // This state name is also the analytics key in favourite tracking, the use-later CTA tracking
    // and onActionClicked.
    return "GRABREWARDS_REWARD_DETAILS";
  }

  @Override
  protected Object getEventListener() {
    return null;
  }

  private void setupToolbar() {
    // getSupportActionBar returns the toolbar just set here, so the calls after it work on that
    // toolbar.
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowCustomEnabled(true);
  }

  private void setupListeners() {

    mFavoriteChecBox.setOnCheckedChangeListener(this);

    // Shows the reward name in the toolbar only while the app bar is fully collapsed
    mAppBarLayout.addOnOffsetChangedListener(
        new AppBarLayout.OnOffsetChangedListener() {
          // Sentinel -1 means the range is not read yet. It is taken on the first offset callback,
          // once the app bar has been laid out.
          int scrollRange = -1;
          boolean titleVisible = false;

          @Override
          public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (scrollRange == -1) {
              scrollRange = appBarLayout.getTotalScrollRange();
            }
            // verticalOffset runs from 0 when expanded to minus the total range when collapsed.
            // With a range of 300, an offset of -300 sums to 0 and shows the name. An offset of
            // -299 clears it if it was shown. titleVisible prevents repeated setText calls while
            // scrolling.
            if (scrollRange + verticalOffset == 0) {
              mTitle.setText(presenter.getRewardName());
              titleVisible = true;
            } else if (titleVisible) {
              mTitle.setText("");
              titleVisible = false;
            }
          }
        });
  }

  /**
   * isPressed separates user taps from setChecked calls in showRewardHeader and setFavorite, so
   * showing an existing favourite does not add it again. Unchecking calls removeFavorite whether
   * or not the box was pressed. The analytics event fires on every change.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked && buttonView.isPressed()) {
      presenter.addFavorite();
    } else if (!isChecked) {
      presenter.removeFavorite();
    }
    RewardDetailAnalytics.trackFavourite(getAnalyticsStateName(), isChecked);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void showRewardHeader(
      boolean isFavorite,
      String rewardBackgroundUrl,
      String rewardIconUrl,
      String rewardName,
      long startDate,
      long endDate) {
    // Empty URLs become null, because Picasso rejects an empty path and shows only the placeholder
    // for a null one.
    ImageDownloader.getPicasso(this)
        .load(TextUtils.isEmpty(rewardBackgroundUrl) ? null : rewardBackgroundUrl)
        .fit()
        .placeholder(R.drawable.exclusivity_empty_background)
        .into(mBackgroundImg);

    ImageDownloader.getPicasso(this)
        .load(TextUtils.isEmpty(rewardIconUrl) ? null : rewardIconUrl)
        .fit()
        .centerCrop()
        .placeholder(R.drawable.rp_placeholder_logo)
        .into(mRewardIcon);

    mRewardNameTxt.setText(rewardName);
    mValidityDatesTxt.setText(
        getString(
            R.string.lps_validity_dates,
            DateTimeUtils.formatMillis(startDate, "dd MMM yyyy"),
            DateTimeUtils.formatMillis(endDate, "dd MMM yyyy")));
    // Calls onCheckedChanged. With false this reaches removeFavorite. With true nothing is added,
    // because the box is not pressed.
    mFavoriteChecBox.setChecked(isFavorite);
  }

  /**
   * The footer reads "redeem" when useNow is set or the requirement is met, and "continue"
   * otherwise. The success tooltip shows only when the requirement is met and useNow is false.
   */
  @Override
  public void showRedeemedDetails(
      String rewardsPoints,
      String description,
      boolean isUserMeetRequirement,
      boolean useNow,
      boolean showFixedRemaining,
      long endDate,
      boolean hasEntrustedService) {
    // Blank when the reward is used at once, so no points cost is shown.
    mRewardsPointValueTxt.setText(
        useNow ? "" : getString(R.string.lps_rewards_points_pts, rewardsPoints));

    loadDescription(description);

    if (useNow || isUserMeetRequirement) {
      mButton.setText(getString(R.string.lps_redeem_button_text));
    } else {
      mButton.setText(getString(R.string.lps_continue));
    }

    mReedemedTooltipTxt.setText(R.string.lps_reward_details_redeem_success_txt);
    mReedemedTooltipTxt.setVisibility(isUserMeetRequirement && !useNow ? View.VISIBLE : View.GONE);
    // A fixed-remaining reward shows the no-expiry label in place of the day count.
    if (showFixedRemaining) {
      mRemainingDaysTxt.setVisibility(View.VISIBLE);
      mRemainingDaysTxt.setText(R.string.lps_no_expiry);
    } else {
      updateRemainingDays(endDate);
    }
  }

  /**
   * Same points and tooltip rules as showRedeemedDetails. In addition it always shows the QR code,
   * and it swaps the footer for the use-later label when hasEntrustedService is set.
   */
  @Override
  public void showRewardDetails(
      String rewardsPoints,
      String description,
      boolean isUserMeetRequirement,
      boolean useNow,
      String qrCodeLink,
      boolean showFixedRemaining,
      long endDate,
      boolean hasEntrustedService) {

    mRewardsPointValueTxt.setText(
        useNow ? "" : getString(R.string.lps_rewards_points_pts, rewardsPoints));

    loadDescription(description);
    mButton.setText(getString(R.string.lps_redeem_button_text));
    mQRCodeImg.setVisibility(View.VISIBLE);
    Picasso.with(this).load(qrCodeLink).fit().into(mQRCodeImg);

    mReedemedTooltipTxt.setText(R.string.lps_reward_details_redeem_success_txt);
    mReedemedTooltipTxt.setVisibility(isUserMeetRequirement && !useNow ? View.VISIBLE : View.GONE);

    if (showFixedRemaining) {
      mRemainingDaysTxt.setVisibility(View.VISIBLE);
      mRemainingDaysTxt.setText(R.string.lps_no_expiry);
    } else {
      updateRemainingDays(endDate);
    }
    if (hasEntrustedService) {
      showUseLaterButton();
    }
  }

  /**
   * Partner variant. It uses the toolbar title and replaces the web description with the inflated
   * RewardDescriptionView.
   */
  @Override
  public void showPartnerReward(
      String rewardsPoints,
      boolean isUserMeetRequirement,
      boolean useNow,
      String qrCodeLink,
      boolean showFixedRemaining,
      long endDate,
      String title,
      boolean isPaymentPromo,
      PartnerRewardDetail detail,
      PartnerRewardDescriptionData partnerRewardDescriptionData,
      Steps steps) {

    getSupportActionBar().setTitle(TextUtils.isEmpty(title) ? null : title);

    // The ternary evaluates only one branch, so Integer.parseInt runs only when useNow is false. A
    // non-numeric points string then throws NumberFormatException.
    mRewardsPointValueTxt.setText(
        useNow ? "" : presenter.getOfferText(detail, Integer.parseInt(rewardsPoints)));
    mRewardsPointValueTxt.setVisibility(useNow ? View.GONE : View.VISIBLE);
    hideDescription();

    // No footer when the reward can be used now or the requirement is met. Otherwise an enabled
    // "continue" button is shown.
    if (useNow || isUserMeetRequirement) {
      hideButton();
    } else {
      mButton.setEnabled(true);
      mButton.setText(getString(R.string.lps_continue));
    }

    Picasso.with(this).load(qrCodeLink).fit().into(mQRCodeImg);

    // When useNow is true the success text is set, but the visibility rule below hides the tooltip
    // anyway. So only the points message can actually appear.
    mReedemedTooltipTxt.setText(
        useNow
            ? getString(R.string.lps_reward_details_redeem_success_txt)
            : getString(R.string.lps_reward_details_redeem_message, rewardsPoints));
    mReedemedTooltipTxt.setVisibility(isUserMeetRequirement && !useNow ? View.VISIBLE : View.GONE);

    if (showFixedRemaining) {
      mRemainingDaysTxt.setVisibility(View.VISIBLE);
      mRemainingDaysTxt.setText(R.string.lps_no_expiry);
    } else {
      updateRemainingDays(endDate);
    }

    // Overwrites the start–end range written by showRewardHeader with an end date only.
    mValidityDatesTxt.setText(
        getString(R.string.valid_upto, DateTimeUtils.formatMillis(endDate, "dd MMM yyyy")));

    showDescriptionView(detail, partnerRewardDescriptionData, steps);
  }

  @Override
  public void showRewardSummary(String outletName, long date, String paymentPromoTxt) {
    RedeemSuccessfulDialog.newInstance(
        getSupportFragmentManager(),
        outletName,
        DateTimeUtils.formatMillis(date, "dd MMM yyyy"),
        paymentPromoTxt);
  }

  /**
   * Examples: 7 days hides the label. 3 days shows the plural text for 3. 0 days shows the time of
   * day. A negative count leaves the label visible with whatever text it already had.
   */
  private void updateRemainingDays(long endDate) {
    int days = DateTimeUtils.daysUntil(endDate);
    mRemainingDaysTxt.setVisibility(days > 5 ? View.GONE : View.VISIBLE);
    if (days <= 5 && days > 0) {
      mRemainingDaysTxt.setText(
          getResources().getQuantityString(R.plurals.lps_remaining_days, days, days));
    } else if (days == 0) {
      // Expires today: show the expiry time (endDate is in seconds)
      mRemainingDaysTxt.setText(
          DateUtils.formatDateTime(this, endDate * 1000L, DateUtils.FORMAT_SHOW_TIME));
    }
  }

  /**
   * Sets the tooltip text without changing its visibility. The favourite box is hidden only for
   * members who opted out.
   */
  @Override
  public void showPromoState(
      String description, long endDate, boolean showFixedRemaining, boolean hasEntrustedService) {
    loadDescription(description);
    mButton.setText(getString(R.string.lps_redeem_button_text));
    mReedemedTooltipTxt.setText(getString(R.string.lps_reward_details_info_message));
    if (hideFavorite) {
      mFavoriteChecBox.setVisibility(View.GONE);
    }
    if (showFixedRemaining) {
      mRemainingDaysTxt.setVisibility(View.VISIBLE);
      mRemainingDaysTxt.setText(R.string.lps_no_expiry);
    } else {
      updateRemainingDays(endDate);
    }
    if (hasEntrustedService) {
      showUseLaterButton();
    }
  }

  /**
   * Called by RewardsConfirmDialog once the user confirms spending points.
   */
  @Override
  public void onRewardsConfirmed() {
    presenter.loadUserReward();
  }

  /**
   * CLEAR_TOP brings an existing BookingTaxiActivity forward and drops the activities above it.
   * finish also removes this screen if it was started another way.
   */
  @Override
  public void showReward(Reward userReward) {
    Intent intent = new Intent(this, BookingTaxiActivity.class);
    // Parceler wraps the reward, so the receiver must unwrap it with Parcels.unwrap under the same
    // key.
    intent.putExtra("DATA_REWARD", Parcels.wrap(userReward));
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @OnClick(R.id.footerButton)
  void onClickButton() {
    presenter.onActionClicked(getAnalyticsStateName());
  }

  @OnClick(R.id.tv_rewards_v3_use_later)
  void onClickUseLaterButton() {
    // The presenter's current user reward is both tracked and forwarded to the destination.
    UserReward reward = presenter.getUserReward();
    RewardDetailAnalytics.trackCtaButton(
        getAnalyticsStateName(), reward.getRewardID(), "USE_LATER", reward.isFavorite());
    // Stored in-use rewards are cleared before leaving with this reward.
    PassengerStorage.getInstance().clearUsingRewards();
    Class<?> destinationActivityClass = NavigationUtils.getActivityClass(business);
    Intent intent = new Intent(this, destinationActivityClass);
    intent.putExtra("DATA_REWARD", Parcels.wrap(reward));
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @Override
  public void showRedeemPoints(String points) {
    FragmentManager fm = getSupportFragmentManager();
    Bundle args = new Bundle();
    // The confirm dialog reads the points value back from this argument key.
    args.putString("POINTS", points);
    RewardsConfirmDialog.showDialog(fm, args);
  }

  /**
   * Shows the use-later label in the footer's place. The footer button is hidden, not disabled.
   */
  public void showUseLaterButton() {
    mUseLaterView.setVisibility(View.VISIBLE);
    mButton.setVisibility(View.GONE);
  }

  @Override
  public void showUsingState() {
    mUseLaterView.setText(R.string.using_now);
    mUseLaterView.setEnabled(false);
    mUseLaterView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_light));
    mUseLaterView.setBackgroundColor(
        ContextCompat.getColor(getApplicationContext(), R.color.disabled_button_background));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean itemSelected;
    switch (item.getItemId()) {
      case android.R.id.home:
        // Finishes with a reversed shared-element transition where one applies, instead of a plain
        // finish.
        supportFinishAfterTransition();
        itemSelected = true;
        break;
      default:
        itemSelected = super.onOptionsItemSelected(item);
    }
    return itemSelected;
  }

  @Override
  public void showLoading() {
    // Uses the base activity's progress dialog, not mLoadingView.
    showProgressDialog("Loading...", false);
  }

  @Override
  public void hideLoading() {
    hideProgressDialog();
  }

  @Override
  public void showError() {
    mLoadingView.setVisibility(View.GONE);
    toastWidget.showDefault(
        getString(R.string.lps_try_again),
        colorUtils.getColor(R.color.colorError),
        colorUtils.getColor(R.color.white));
    // The footer is hidden after an error, so no action can be started from a failed load.
    mButton.setVisibility(View.GONE);
  }

  @Override
  public void setFavorite(boolean isFavorite) {
    // Calls onCheckedChanged. See the isPressed rule there.
    mFavoriteChecBox.setChecked(isFavorite);
  }

  @Override
  public void showInsufficientPoints() {
    RewardsNotEnoughPointsDialog.show(getSupportFragmentManager());
  }

  public void hideFavoriteCheckBox() {
    mFavoriteChecBox.setVisibility(View.GONE);
  }

  private void loadDescription(String description) {
    String data = "<link rel=\"stylesheet\" type=\"text/css\" href=\"loyalty.css\" />" + description;
    mDescriptionWebView.loadDataWithBaseURL(
        "file:///android_asset/", data, "text/html; charset=utf-8", "utf-8", null);
  }

  @Override
  public void disableButton() {
    // Only the button is disabled here. enableButton enables it again.
    mButton.setEnabled(false);
  }

  @Override
  public void showUseAction() {
    // Disables the footer and greys it out. enableButton re-enables it but leaves these colours
    // unchanged.
    mButton.setEnabled(false);
    mButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_light));
    mButton.setBackgroundColor(
        ContextCompat.getColor(getApplicationContext(), R.color.disabled_button_background));
  }

  @Override
  public void hideButton() {
    mButton.setVisibility(View.GONE);
  }

  /**
   * Applies showPromoState first, then overrides it. The later setText replaces the redeem text,
   * the favourite box is always hidden, and the button shows only when the requirement is met.
   */
  @Override
  public void showRewardState(
      String description,
      long endDate,
      boolean showFixedRemaining,
      boolean isMetRequirement,
      boolean hasEntrustedService) {
    showPromoState(description, endDate, showFixedRemaining, hasEntrustedService);
    hideFavoriteCheckBox();
    mButton.setVisibility(isMetRequirement ? View.VISIBLE : View.GONE);
    mButton.setText(R.string.lps_reward_details_change_drop_off_point);
  }

  @Override
  public void enableButton() {
    mButton.setEnabled(true);
  }

  @Override
  public void showLocationLoading() {
    toastWidget.showDefault(
        getString(R.string.location_searching_txt),
        colorUtils.getColor(R.color.google_blue),
        colorUtils.getColor(R.color.white));
  }

  @Override
  public void showFavoriteAdded() {
    toastWidget.showForSeconds(
        getString(R.string.rewards_details_txt_favorite_select),
        colorUtils.getColor(R.color.google_blue),
        colorUtils.getColor(R.color.white),
        3);
  }

  @Override
  public void finishScreen() {
    finish();
  }

  /**
   * resolveActivity returns null when no installed app handles the URI. Checking this before
   * openExternal avoids ActivityNotFoundException.
   */
  @Override
  public boolean canOpenApp(String data) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(data));
    return intent.resolveActivity(getPackageManager()) != null;
  }

  @Override
  public void openExternal(String data) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(data));
    startActivity(intent);
  }

  @Override
  public void showRideNow() {
    mButton.setText(R.string.lps_ride_now);
  }

  @Override
  public void showBrand(String brandName) {
    // The footer area is hidden and emptied. The brand title view must already exist in the layout
    // under brand_title_txt.
    mButtonLayouts.setVisibility(View.GONE);
    mButtonLayouts.removeAllViews();

    TextView titleTextView = (TextView) findViewById(R.id.brand_title_txt);
    titleTextView.setVisibility(View.VISIBLE);
    titleTextView.setEnabled(true);
    titleTextView.setText(getString(R.string.lps_see_items_from, brandName));
  }

  private void initInjection() {
    // Reads the same extra again. A missing extra gives a null reward id and shows the action
    // button.
    RewardV3DetailsData rewardData =
        (RewardV3DetailsData) (getIntent().getParcelableExtra("EXTRA_REWARD_DATA"));
    Integer rewardId = rewardData == null ? null : rewardData.getRewardId();
    boolean isHideActionButton = rewardData != null && rewardData.isHideActionButton();

    // The activity is passed as several module arguments. The component then injects every @Inject
    // field above.
    PassengerApplication.from(this)
        .getComponent()
        .createRewardV3DetailsComponent(
            new RewardV3DetailsModule(
                this,
                this,
                this,
                rewardId,
                isRideInTransit,
                isHideActionButton,
                RewardsV3DetailsActivity.this))
        .inject(this);
  }

  @Override
  public void openGrabPay() {
    GrabPayActivity.start(this);
  }

  public void hideDescription() {
    mDescriptionWebView.setVisibility(View.GONE);
  }

  public void showDescriptionView(
      PartnerRewardDetail rewardDetail,
      PartnerRewardDescriptionData partnerRewardDescriptionData,
      Steps steps) {

    // On the first call the stub still has a parent and is inflated. Later calls find the already
    // inflated view by description_view and bind it again.
    if (mViewStub.getParent() != null) {
      mViewStub.setLayoutResource(R.layout.partner_v3_details_description_layout);
      RewardDescriptionView rewardDescriptionView = (RewardDescriptionView) mViewStub.inflate();
      rewardDescriptionView.bindReward(rewardDetail, partnerRewardDescriptionData, steps);
    } else {
      RewardDescriptionView rewardDescriptionView =
          (RewardDescriptionView) findViewById(R.id.description_view);
      rewardDescriptionView.bindReward(rewardDetail, partnerRewardDescriptionData, steps);
    }
  }

  public void openTermsAndConditions(
      List<String> termList, String tnCHeaderText, String tncBodyText) {
    startActivity(
        RewardsTermsAndConditionsActivity.newIntent(this, termList, tnCHeaderText, tncBodyText));
  }

  public void openOutletsLocation(Reward.Eligibility eligibility, String outletName) {
    int rewardId = presenter.getUserReward().getRewardID();
    PartnerOutletsLocationActivity.createIntent(this, eligibility, rewardId, outletName);
  }

  public void openGalleryPagerAt(int imgAtPos, List<RewardImage> images) {
    startActivity(PartnerGalleryPagerActivity.createIntent(this, images, imgAtPos));
  }

  public void openGallery(List<RewardImage> images) {
    startActivity(PartnerGalleryActivity.createIntent(this, images));
  }

  public void openReportIssue() {
    startActivity(ReportRewardsIssueActivity.createIntent(this));
  }

  @Override
  public void onImageClicked(List<RewardImage> images, int imgAtPosition) {
    startActivity(PartnerGalleryPagerActivity.createIntent(this, images, imgAtPosition));
  }

  public void contactSupport(String contactSupportUrl) {
    SupportUtils.openUrl(this, contactSupportUrl);
  }

  /**
   * Same CLEAR_TOP-and-finish pattern as the use-later path, carrying the drop-off POI as a
   * parcelable extra.
   */
  public void openNavigation(PointOfInterest pointOfInterest) {
    Class<?> destinationActivityClass = NavigationUtils.getActivityClass(business);
    Intent intent = new Intent(this, destinationActivityClass);
    intent.putExtra("EXTRA_DROP_OFF_PARCELABLE_POI", pointOfInterest);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  public void openCta() {
    // The presenter decides what the CTA does.
    presenter.onCtaClicked();
  }
}
