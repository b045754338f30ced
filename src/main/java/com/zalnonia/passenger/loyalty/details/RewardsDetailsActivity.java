/*
 * Shows the details of one loyalty reward and serves as the view side of the RewardDetailsContract
 * presenter. onCreate reads the reward, business and ride flag from the launching intent and
 * builds the injection module from them. It then registers the injected presenter on the event bus
 * and asks it to refresh. The presenter calls back the show, set and hide methods to fill images,
 * texts, the HTML description and button states. Clicks, checkbox toggles and dialog confirmations
 * go back to the presenter. Leaving the screen either reopens the business-specific rewards screen
 * with the reward attached, or starts the wallet or bulk-upload success screen.
 */
package com.zalnonia.passenger.loyalty.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.solrazo.passenger.analytics.loyalty.RewardDetailAnalytics;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule;
import com.zalnonia.passenger.loyalty.NavigationUtils;
import com.zalnonia.passenger.loyalty.RewardsNotEnoughPointsDialog;
import com.zalnonia.passenger.loyalty.bulkUpload.BulkUploadRedeemSuccessActivity;
import com.zalnonia.passenger.loyalty.points.RewardsConfirmDialog;
import com.zalnonia.passenger.loyalty.widget.LoadingView;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.wallet.main.GrabPayActivity;
import com.squareup.picasso.Picasso;

import org.parceler.Parcels;

public class RewardsDetailsActivity extends ATrackedActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RewardDetailsContract.IView, RewardsConfirmDialog.Callback
{
	public static final String TAG = RewardsDetailsActivity.class.getSimpleName();
	private static final String EXTRA_TYPE = "EXTRA_TYPE";

	/**
	 * Only newIntent sets this extra; it carries the reward id and the hide-action-button flag
	 * that injectDependencies reads, and intents built by start lack it.
	 */
	private static final String EXTRA_REWARD_DATA = "EXTRA_REWARD_DATA";
	/**
	 * start wraps the reward with Parceler under this key and onCreate unwraps it.
	 */
	private static final String EXTRA_REWARD = "EXTRA_REWARD";
	private static final String EXTRA_RIDE_IN_TRANSIT = "EXTRA_RIDE_IN_TRANSIT";
	private static final String EXTRA_BUSINESS = "EXTRA_BUSINESS";

	@Inject RewardDetailsContract.IPresenter presenter;
	@Inject DeepLinkingHelper deepLinkingHelper;
	@Inject PassengerStorage passengerStorage;
	@Inject ColorUtils colorUtils;
	@Inject ToastWidget toastWidget;
	@Inject WatchTower watchTower;

	@BindView(R.id.ivBackgroundImg) ImageView mBackgroundImg;
	@BindView(R.id.ivRewardIcon) ImageView mRewardIcon;
	@BindView(R.id.tvRewardName) TextView mRewardNameTxt;
	@BindView(R.id.tvValidityDates) TextView mValidityDatesTxt;
	@BindView(R.id.tvPointsValue) TextView mRewardsPointValueTxt;
	@BindView(R.id.tvRedeemedTooltip) TextView mReedemedTooltipTxt;
	@BindView(R.id.tvRemainingDays) TextView mRemainingDaysTxt;
	@BindView(R.id.wvDescription) WebView mDescriptionWebView;
	@BindView(R.id.ivQRCode) ImageView mQRCodeImg;

	@BindView(R.id.tvPrimaryButton) TextView mButton;
	@BindView(R.id.tvSecondaryButton) TextView mUseLaterView;
	@BindView(R.id.tvTertiaryButton) TextView mTopupBtn;
	@BindView(R.id.lv_loading) LoadingView mLoadingView;
	@BindView(R.id.btn_bulkupload_redeem) Button mBulkUploadRedeemBtn;

    /**
     * Reward from EXTRA_REWARD; it is handed to the injection module and reused for favourite
     * toggles and the use-later navigation.
     */
    private UserReward reward;
    private boolean rideInTransit;

	private AppCompatCheckBox checkBox;
    private Business business;
	/**
	 * Membership opt-out flag, read once in onCreate; of the methods here, only showExpiry acts on
	 * it.
	 */
	private boolean hideCheckBox;

	/**
	 * Entry point that carries a RewardDetailsData instead of the reward, business and ride
	 * extras, so onCreate finds those absent and rideInTransit falls back to false.
	 */
	public static Intent newIntent(Context context, RewardDetailsData data){
		Intent intent = new Intent(context,RewardsDetailsActivity.class);
		intent.putExtra(EXTRA_REWARD_DATA,data);
		return intent;
	}

	/**
	 * Starts for a result, so the caller gets control back under requestCode; the reward goes in
	 * through Parcels.wrap while the business is a Serializable extra, matching how onCreate reads
	 * each one.
	 */
	public static void start(Activity activity, UserReward reward, int requestCode, int type, boolean ridingInTransit, Business business)
	{
		Intent intent = new Intent(activity, RewardsDetailsActivity.class);
		intent.putExtra(EXTRA_REWARD, Parcels.wrap(reward));
		intent.putExtra(EXTRA_TYPE, type);
		intent.putExtra(EXTRA_RIDE_IN_TRANSIT, ridingInTransit);
		intent.putExtra(EXTRA_BUSINESS, business);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_redeem);

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		setActionBarTitle(null);

		// These extras must be read before injectDependencies, because the module is built from
		// reward and rideInTransit.
		business = (Business) getIntent().getExtras()
			.getSerializable(EXTRA_BUSINESS);
		reward = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_REWARD));
		rideInTransit = getIntent().getBooleanExtra(EXTRA_RIDE_IN_TRANSIT, false);

		// The favourite checkbox sits inside the toolbar layout, so it is looked up from the
		// toolbar rather than bound with the other views.
		checkBox = (AppCompatCheckBox) toolbar.findViewById(R.id.cb_favourite);

		// The presenter and the other @Inject fields stay null until this returns, so the
		// event-bus registration and presenter calls below must stay after it.
		injectDependencies();

		EventBus.register(presenter);

		mButton.setOnClickListener(this);
		mUseLaterView.setOnClickListener(this);
		mTopupBtn.setOnClickListener(this);
		checkBox.setOnCheckedChangeListener(this);
		// The loading view starts hidden; showProgress reveals it and setRedeemEnabled or
		// hideProgress hides it again.
		mLoadingView.setLoading(false);
		mLoadingView.setMessage("");
		mLoadingView.setVisibility(View.GONE);
		mDescriptionWebView.getSettings().setDefaultTextEncodingName("utf-8");
		// Reads the storage singleton directly rather than the injected passengerStorage field.
		hideCheckBox = PassengerStorage.getInstance().isMembershipOptedOut();
		// Starts the presenter's first load, which in turn drives the show callbacks below.
		presenter.refresh();
	}

	/**
	 * This also fires when setChecked changes the state from code, as in showOutletSummary and
	 * setFavoriteChecked. Those paths therefore reach the presenter and the analytics too. Checked
	 * calls favoriteReward; unchecked calls unfavoriteReward.
	 */
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
	{
		if(checked)
		{
			presenter.favoriteReward(reward);
		}
        else
        {
            presenter.unfavoriteReward(reward);
        }

        RewardDetailAnalytics.trackFavourite(getAnalyticsStateName(),checked);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with the register call in onCreate so the presenter stops getting events once the
		// screen is gone.
		EventBus.unregister(presenter);
	}


    @Override
    public void showOutletSummary(boolean selected,String outletImgUrl, String iconUrl, String storeName, long validFrom, long validTo)
    {
        // Empty URLs become null so Picasso shows the placeholder; Picasso rejects an empty path
        // string.
        Picasso.with(this)
        .load(TextUtils.isEmpty(outletImgUrl)?null:outletImgUrl)
                .fit()
                .placeholder(R.drawable.bg_grey)
                .into(mBackgroundImg);

        ImageDownloader.getPicasso(this)
                .load(TextUtils.isEmpty(iconUrl)?null:iconUrl)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder_item)
                .into(mRewardIcon);

		mRewardNameTxt.setText(storeName);
		mValidityDatesTxt.setText(getString(R.string.expiry_date_template, DateTimeUtils.formatMillis(validFrom, "dd MMM yyyy"), DateTimeUtils.formatMillis(validTo, "dd MMM yyyy")));

        checkBox.setChecked(selected);

    }

	@Override
	public void showRewardDetails(String points, String descr, boolean isRedeemed, boolean hidePoints, boolean hidePrimaryButton, long expiresOnMillis)
	{
		// With hidePoints the points text is blanked, but the view itself stays visible.
		mRewardsPointValueTxt.setText(hidePoints? "":getString(R.string.points_template, points));
		loadDescription(descr);
		// The redeem label appears only when points are shown and the reward is not yet redeemed;
		// for example hidePoints=false with isRedeemed=true gives the use label plus the redeemed
		// tooltip.
		if(!hidePoints && !isRedeemed){
            mButton.setText(getString(R.string.rewards_redeem_txt));
        }
        else
        {
            mButton.setText(getString(R.string.rewards_use));
        }

		mReedemedTooltipTxt.setText(R.string.tooltip_redeemed);
        mReedemedTooltipTxt.setVisibility(isRedeemed && !hidePoints ? View.VISIBLE : View.GONE);

		// When hidePrimaryButton is set, the fixed valid tooltip replaces the countdown; this
		// method does not hide the button itself.
		if(hidePrimaryButton){
			mRemainingDaysTxt.setVisibility(View.VISIBLE);
			mRemainingDaysTxt.setText(R.string.tooltip_valid);
		}
		else{
			showRemainingDays(expiresOnMillis);
		}

	}

	/**
	 * Same as showRewardDetails, except the button always reads use and the QR artwork is shown,
	 * with an empty URL again falling back to null.
	 */
	@Override
	public void showRewardInfo(String points, String descr, boolean isRedeemed, boolean hidePoints, String qrArtworkImageUrl, boolean hidePrimaryButton, long expiresOnMillis)
	{
		mRewardsPointValueTxt.setText(hidePoints? "":getString(R.string.points_template, points));
		loadDescription(descr);
		mButton.setText(getString(R.string.rewards_use));
		mQRCodeImg.setVisibility(View.VISIBLE);
		Picasso.with(this).load(TextUtils.isEmpty(qrArtworkImageUrl)?null:qrArtworkImageUrl).fit().into(mQRCodeImg);
		mReedemedTooltipTxt.setText(R.string.tooltip_redeemed);
        mReedemedTooltipTxt.setVisibility(isRedeemed && !hidePoints ? View.VISIBLE : View.GONE);

		if(hidePrimaryButton){
			mRemainingDaysTxt.setVisibility(View.VISIBLE);
			mRemainingDaysTxt.setText(R.string.tooltip_valid);
		}
		else{
			showRemainingDays(expiresOnMillis);
		}
	}

	/**
	 * Shows an expiry hint only in the last five days: 6 or more days hides the view; 1 to 5 shows
	 * the plural string, so 3 selects the quantity form for 3 and substitutes 3; 0 shows the
	 * expiry time of day. A negative count leaves the view visible with whatever text it had
	 * before.
	 */
	private void showRemainingDays(long expiresOnMillis)
	{
		int daysUntil = DateTimeUtils.daysUntil(expiresOnMillis);
		mRemainingDaysTxt.setVisibility(daysUntil > 5 ? View.GONE : View.VISIBLE);
		if (daysUntil <= 5 && daysUntil > 0)
		{
			String remainingDaysTxt = getResources().getQuantityString(R.plurals.reward_txt_hero_second_line, daysUntil, daysUntil);
			mRemainingDaysTxt.setText(remainingDaysTxt);
		}
		else if (daysUntil == 0)
		{
			mRemainingDaysTxt.setText(DateUtils.formatDateTime(this, expiresOnMillis * 1000L, DateUtils.FORMAT_SHOW_TIME));
		}
	}

	@Override
	public void showExpiry(String desc, long expiresOnMillis, boolean userRewardItem)
	{
		loadDescription(desc);
		mButton.setText(getString(R.string.rewards_use));
		mReedemedTooltipTxt.setText(getString(R.string.tooltip_selected));
		if(hideCheckBox)
		{
			checkBox.setVisibility(View.GONE);
		}
		if(userRewardItem){
			mRemainingDaysTxt.setVisibility(View.VISIBLE);
			mRemainingDaysTxt.setText(R.string.tooltip_valid);
		}
		else{
			showRemainingDays(expiresOnMillis);
		}
	}

	@Override
	public void showMessage(String message)
	{
		loadDescription(message);
		hidePrimaryButton();
		checkBox.setVisibility(View.GONE);
        mBulkUploadRedeemBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRewardsConfirmed()
	{
		presenter.purchaseReward();
	}

	@Override
	public void setRedeemEnabled(final boolean enabled)
	{
		mLoadingView.setLoading(false);
		mLoadingView.setMessage("");
		mButton.setEnabled(enabled);
		mLoadingView.setVisibility(View.GONE);
	}

	@Override
	public void setCountdownVisible(boolean selected, long expiresOnMillis)
	{
		mButton.setText(getString(R.string.rewards_use));
		mReedemedTooltipTxt.setText(getString(R.string.tooltip_redeemed));
		mReedemedTooltipTxt.setVisibility(selected?View.GONE:View.VISIBLE);
		showRemainingDays(expiresOnMillis);
	}

	@Override
	public void showReward(UserReward reward)
	{
		Class clz = NavigationUtils.getActivityClass(business);
		Intent intent = new Intent(this, clz);
		final Parcelable p = Parcels.wrap(reward);
		intent.putExtra("DATA_REWARD", p);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(final View v)
	{
		switch (v.getId()){
			case R.id.tvPrimaryButton:
				presenter.onPrimaryButtonClicked(getAnalyticsStateName());
				break;
			case R.id.tvSecondaryButton:
			    // Analytics run only when a reward is present, but the navigation below still runs
			    // and wraps whatever reward holds.
			    if (reward != null)
			    {
			        RewardDetailAnalytics.trackCtaButton(getAnalyticsStateName(),reward.getRewardID(),"USE_LATER",reward.isFavorite());
			    }
				// Stored using rewards are cleared before leaving for the business-specific
				// rewards screen.
				PassengerStorage.getInstance().clearUsingRewards();
				Class clz = NavigationUtils.getActivityClass(business);
				Intent intent = new Intent(this, clz);
				final Parcelable p = Parcels.wrap(reward);
				intent.putExtra("DATA_REWARD", p);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				break;
			case R.id.tvTertiaryButton:
				GrabPayActivity.start(this);
				break;
		}
	}

	/**
	 * Reached through the view binding's debounced listener on the bulk-upload button; the
	 * redemption logic lives in the presenter.
	 */
	@Optional
	@OnClick(R.id.btn_bulkupload_redeem)
	public void onClickRedeemBulkUpload()
	{
		presenter.redeemBulkUploadReward();
	}

	@Override
	public void showConfirmDialog(String points)
	{
		FragmentManager fm = getSupportFragmentManager();
		Bundle args = new Bundle();
		args.putString("POINTS", points);
		RewardsConfirmDialog.showDialog(fm, args);
	}

	@Override
	public void showEmptyState()
	{
		mUseLaterView.setVisibility(View.VISIBLE);
		mButton.setVisibility(View.GONE);
	}

	@Override
	public void showRedeemSuccess()
	{
		mUseLaterView.setText(R.string.done);
		mUseLaterView.setEnabled(false);
		mUseLaterView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_gainsboro));
		mUseLaterView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_whitesmoke));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean ret;
		switch (item.getItemId())
		{
			case android.R.id.home:
				// Up navigation finishes with the shared-element transition rather than plain
				// finish.
				supportFinishAfterTransition();
				ret = true;
				break;
			default:
				ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

	@Override
	public void showProgress()
	{
		mLoadingView.setVisibility(View.VISIBLE);
		mLoadingView.setLoading(true);
		mLoadingView.setMessage("");
	}

	@Override
	public void hideProgress()
	{
		mLoadingView.setVisibility(View.GONE);
		mLoadingView.setLoading(false);
	}

	@Override
	public void showRewardUnavailable()
	{
		mLoadingView.setVisibility(View.GONE);
		toastWidget.showDefault(getString(R.string.reward_no_longer_available), colorUtils.getColor(R.color.text_light_grey), colorUtils.getColor(R.color.text_light_red));
		mButton.setVisibility(View.GONE);
	}

	@Override
	public void setFavoriteChecked(boolean checked)
	{
		checkBox.setChecked(checked);
	}

	@Override
	public void showTerms()
	{
		RewardsNotEnoughPointsDialog.show(getSupportFragmentManager());
	}

	@Override
	public void hideFavoriteCheckBox()
	{
		checkBox.setVisibility(View.GONE);
	}

	// Prepends the bundled loyalty stylesheet to the description HTML.
	private void loadDescription(String desc)
	{
		// The relative href resolves against the assets base URL passed below; a null desc turns
		// into the text null through string concatenation.
		String styleStr = "<link rel=\"stylesheet\" type=\"text/css\" href=\"loyalty.css\" />";
		String finalDesc = styleStr + desc;
		mDescriptionWebView.loadDataWithBaseURL("file:///android_asset/", finalDesc, "text/html; charset=utf-8", "utf-8", null);
	}

	@Override
	public void disableButton()
	{
		mButton.setEnabled(false);
	}

	@Override
	public void showRedeemFailure()
	{
		mButton.setEnabled(false);
		mButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_gainsboro));
		mButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_whitesmoke));
	}

	@Override
	public void hidePrimaryButton()
	{
		mButton.setVisibility(View.GONE);
	}

	@Override
	public void showTimer(final String descr, final long expiresOnMillis, final boolean hidePrimaryButton, final boolean showTopUpButton)
	{
		showExpiry(descr, expiresOnMillis, hidePrimaryButton);
		hideFavoriteCheckBox();
		hidePrimaryButton();
		mTopupBtn.setVisibility(showTopUpButton ? View.VISIBLE : View.GONE);
	}

	@Override
	public void enableButton()
	{
		mButton.setEnabled(true);
	}

	@Override
	public void showErrorToast()
	{
		toastWidget.showDefault(getString(R.string.generic_something_went_wrong), colorUtils.getColor(R.color.text_grey),colorUtils.getColor( R.color.text_light_red));
	}

	@Override
	public void finishScreen()
	{
		finish();
	}

	@Override
	public boolean canOpenUrl(String url)
	{
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		return intent.resolveActivity(getPackageManager()) != null;
	}

	@Override
	public void openUrl(String url)
	{
		SupportUtils.openUrl(this, url);
	}

	@Override
	public void setViewStoreText()
	{
		mButton.setText(R.string.redeem_view_store);
	}

	@Override
	public void showBulkUploadSuccess(float bonusAmount, String currency)
	{
		BulkUploadRedeemSuccessActivity.startWithBonus(this, bonusAmount, currency);
		finish();
	}

	private void injectDependencies()
	{
		RewardDetailsData data = getIntent().getParcelableExtra(EXTRA_REWARD_DATA);
		// On the start path there is no RewardDetailsData, so the id is null and fromDeepLink is
		// false.
		Integer value = data == null ? null : data.getRewardId();
		boolean fromDeepLink = data == null ? false : data.getHideActionButton();

		// inject(this) fills the @Inject fields, the presenter among them, from a component built
		// around this module.
		PassengerApplication.from(this)
			.getComponent()
			.createRewardDetailsComponent(
				new RewardDetailsModule(
					this,
					this,
					this,
					reward,
					value,
					rideInTransit,
					fromDeepLink
				)
			).inject(this);
	}

	@Override
	protected String getAnalyticsScreenName()
	{
		return null;
	}

	@Override
	public String getAnalyticsStateName()
	{
		return "GRABREWARDS_REWARD_DETAILS";
	}

	@Override
	protected Object getEventListener()
	{
		return null;
	}
}
