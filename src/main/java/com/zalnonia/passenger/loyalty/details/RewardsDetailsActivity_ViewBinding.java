/*
 * Looks up the views of RewardsDetailsActivity by id into its fields, wires the bulk-upload
 * button's click to onClickRedeemBulkUpload, and undoes both in unbind. The one-argument
 * constructor uses the window's decor view as the root; the two-argument one takes any root. Each
 * lookup uses ButterKnife's required form, so a layout missing one of these ids throws while
 * binding. unbind may run once per binding.
 */
package com.zalnonia.passenger.loyalty.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.loyalty.widget.LoadingView;

public class RewardsDetailsActivity_ViewBinding implements Unbinder
{
	private RewardsDetailsActivity target;

	private View bulkUploadView;

	@UiThread
	public RewardsDetailsActivity_ViewBinding(RewardsDetailsActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RewardsDetailsActivity_ViewBinding(final RewardsDetailsActivity target, View source)
	{
		this.target = target;

		View view;
		target.mBackgroundImg = Utils.findRequiredViewAsType(source, R.id.ivBackgroundImg, "field 'mBackgroundImg'", ImageView.class);
		target.mRewardIcon = Utils.findRequiredViewAsType(source, R.id.ivRewardIcon, "field 'mRewardIcon'", ImageView.class);
		target.mRewardNameTxt = Utils.findRequiredViewAsType(source, R.id.tvRewardName, "field 'mRewardNameTxt'", TextView.class);
		target.mValidityDatesTxt = Utils.findRequiredViewAsType(source, R.id.tvValidityDates, "field 'mValidityDatesTxt'", TextView.class);
		target.mRewardsPointValueTxt = Utils.findRequiredViewAsType(source, R.id.tvPointsValue, "field 'mRewardsPointValueTxt'", TextView.class);
		target.mReedemedTooltipTxt = Utils.findRequiredViewAsType(source, R.id.tvRedeemedTooltip, "field 'mReedemedTooltipTxt'", TextView.class);
		target.mRemainingDaysTxt = Utils.findRequiredViewAsType(source, R.id.tvRemainingDays, "field 'mRemainingDaysTxt'", TextView.class);
		target.mDescriptionWebView = Utils.findRequiredViewAsType(source, R.id.wvDescription, "field 'mDescriptionWebView'", WebView.class);
		target.mQRCodeImg = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'mQRCodeImg'", ImageView.class);
		target.mButton = Utils.findRequiredViewAsType(source, R.id.tvPrimaryButton, "field 'mButton'", TextView.class);
		target.mUseLaterView = Utils.findRequiredViewAsType(source, R.id.tvSecondaryButton, "field 'mUseLaterView'", TextView.class);
		target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'mLoadingView'", LoadingView.class);
		target.mTopupBtn = Utils.findRequiredViewAsType(source, R.id.tvTertiaryButton, "field 'mTopupBtn'", TextView.class);
		// The bulk-upload button is found and cast in two steps so the raw view can be kept in
		// bulkUploadView for unbind.
		view = Utils.findRequiredView(source, R.id.btn_bulkupload_redeem, "field 'mBulkUploadRedeemBtn'");
		target.mBulkUploadRedeemBtn = Utils.castView(view, R.id.btn_bulkupload_redeem, "field 'mBulkUploadRedeemBtn'", Button.class);
		bulkUploadView = view;
		// ButterKnife's debouncing listener drops rapid repeat taps, so one tap leads to one
		// redeem request.
		view.setOnClickListener(
			new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onClickRedeemBulkUpload();
				}
			}
		);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		RewardsDetailsActivity target = this.target;
		// target is nulled before the fields are cleared, so a second unbind hits this check and
		// throws.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mBackgroundImg = null;
		target.mRewardIcon = null;
		target.mRewardNameTxt = null;
		target.mValidityDatesTxt = null;
		target.mRewardsPointValueTxt = null;
		target.mReedemedTooltipTxt = null;
		target.mRemainingDaysTxt = null;
		target.mDescriptionWebView = null;
		target.mQRCodeImg = null;
		target.mButton = null;
		target.mUseLaterView = null;
		target.mLoadingView = null;
		target.mTopupBtn = null;
		target.mBulkUploadRedeemBtn = null;

		// Detaches the click listener, which holds a reference to the activity, before dropping
		// the view.
		bulkUploadView.setOnClickListener(null);
		bulkUploadView = null;
	}
}
