/*
 * Shows one loyalty tier: a progress bar toward the next tier, a title and description, a welcome
 * block and a list of benefits, with a loading indicator that swaps places with the content.
 * showTier hands the raw numbers to a TierDetailsPresenter, which is built in the three-argument
 * constructor and given this view as its TierDetailsContract.View; the overridden setters below
 * then write into the bound widgets. Child views are bound in onFinishInflate, so every setter
 * needs inflation to have finished first. The Learn more button logs an analytics click and opens
 * rewardsInfoUrl, which callers may replace.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.loyalty.MembershipAnalytics;
import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.SupportUtils;

import java.util.List;

public class TierDetailsView extends LinearLayout implements TierDetailsContract.View {

    @BindView(R.id.member_benefits_list)
    RecyclerView mBenefitsList;

    @BindView(R.id.welcome_view)
    View mWelcomeView;

    @BindView(R.id.tier_progress_bar)
    View mProgressView;

    @BindView(R.id.tier_progress)
    ImageView mTierProgress;

    @BindView(R.id.target_tier_image)
    ImageView mTargetTierImageView;

    @BindView(R.id.tier_description)
    TextView mTierDescriptionTextView;

    @BindView(R.id.tier_top_title)
    TextView mTierTitle;

    @BindView(R.id.loading_indicator)
    View mLoadingIndicatorView;

    @BindView(R.id.content_view)
    View mContentView;

    private TierBenefitsAdapter benefitsAdapter;
    private TierDetailsPresenter presenter;
    /**
     * Default target of the Learn more button; setRewardsInfoUrl overwrites it, so the last value
     * set before a click is the one opened.
     */
    private String rewardsInfoUrl = "http://www.loyalty.example/rewards";

    public TierDetailsView(Context context) {
        super(context, null);
    }

    /**
     * Only this constructor, also reached from the two-argument one, inflates the layout and
     * creates the presenter. attachToRoot true makes this LinearLayout the parent of the inflated
     * children. The cast requires the hosting Context to implement IResourcesProvider; otherwise
     * it throws ClassCastException.
     */
    public TierDetailsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_tier_details, this, true);
        presenter = new TierDetailsPresenter(this, (IResourcesProvider) getContext());
    }

    public TierDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until here because the children exist only after inflation; every bound
        // field is null before this runs.
        ButterKnife.bind(this);
        mBenefitsList.setLayoutManager(new LinearLayoutManager(getContext()));
        benefitsAdapter = new TierBenefitsAdapter();
        mBenefitsList.setAdapter(benefitsAdapter);
        // The list does not take focus, so focus stays with the views around it.
        mBenefitsList.setFocusable(false);
    }

    @OnClick(R.id.btn_learn_more)
    public void onClickLearnMore() {
        MembershipAnalytics.sendClickEvent("GRABREWARDS_MEMBERSHIP_INFO");
        SupportUtils.openUrl(getContext(), rewardsInfoUrl);
    }

    /**
     * Swaps the loading indicator and the content: true shows only the indicator and false shows
     * only the content. INVISIBLE rather than GONE keeps both in the layout, so nothing shifts
     * when they swap.
     */
    public void setProgressBar(boolean isVisible) {
        mLoadingIndicatorView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        mContentView.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
    }

    public void setRewardsInfoUrl(String url) {
        this.rewardsInfoUrl = url;
    }

    /**
     * Passes the tier data to the presenter and tints the progress for the target tier, if there is one.
     *
     * @param currentPoints points for the tier
     * @param currentTier tier to be displayed
     * @param totalPoints total points of the user
     * @param targetTierPoints points required to move to the target tier
     * @param targetTier tier above the current tier, may be null
     * @param expiryDate expiry date of the points
     */
    public void showTier(final int currentPoints, final String currentTier, final int totalPoints,
                         final int targetTierPoints, final String targetTier, final long expiryDate) {

        // The presenter is updated first. The tint below runs only when a higher tier exists, so
        // for a tier with no target the badge and bar colour are left unchanged.
        presenter.updateTierDetails(currentPoints, currentTier, totalPoints, targetTierPoints, targetTier, expiryDate);

        if (targetTier != null) {
            setTierColor(targetTier);
        }
    }

    public void setPrivileges(final List<TierPrivilege.Privilege> privileges) {
        benefitsAdapter.setPrivileges(privileges);
    }

    /**
     * Picks the target tier's badge and tints the progress image's background with that tier's
     * colour. SRC_ATOP keeps the drawable's shape and alpha and replaces only its colour. Any
     * value other than silver, gold or platinum changes nothing. getBackground() must return a
     * drawable, so the layout has to give the progress image a background.
     */
    private void setTierColor(final String targetTier) {

        switch (targetTier) {
            case "silver":
                mTargetTierImageView.setImageResource(R.drawable.ic_membership_silver);
                int silverColor = ContextCompat.getColor(getContext(), R.color.silver);
                mTierProgress.getBackground().setColorFilter(new PorterDuffColorFilter(silverColor, PorterDuff.Mode.SRC_ATOP));
                break;
            case "gold":
                mTargetTierImageView.setImageResource(R.drawable.ic_membership_gold);
                int goldColor = ContextCompat.getColor(getContext(), R.color.gold);
                mTierProgress.getBackground().setColorFilter(new PorterDuffColorFilter(goldColor, PorterDuff.Mode.SRC_ATOP));
                break;
            case "platinum":
                mTargetTierImageView.setImageResource(R.drawable.ic_membership_platinum);
                int platinumColor = ContextCompat.getColor(getContext(), R.color.platinum);
                mTierProgress.getBackground().setColorFilter(new PorterDuffColorFilter(platinumColor, PorterDuff.Mode.SRC_ATOP));
                break;
        }
    }

    @Override
    public void setProgress(int currentPoints, int targetTierPoints) {

        // show at least 1 point progress on the target tier
        if (currentPoints == 0) {
            currentPoints += 1;
        }

        // The ratio becomes the layout weight of the filled part. For example, 250 of 1000 points
        // gives 0.25, and with 0 of 500 points the bump above gives 1/500 = 0.002, leaving a
        // sliver visible. How much of the bar that weight covers depends on the weights of its
        // siblings in the layout.
        float progressRatio = currentPoints / (float) targetTierPoints;

        // The cast requires the progress image's parent to be a LinearLayout. setLayoutParams is
        // called again so the changed weight triggers a relayout.
        final LinearLayout.LayoutParams tierProgressLayoutParams = (LinearLayout.LayoutParams) mTierProgress.getLayoutParams();
        tierProgressLayoutParams.weight = progressRatio;
        mTierProgress.setLayoutParams(tierProgressLayoutParams);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // GONE, unlike the INVISIBLE used by setProgressBar, removes the section from the layout
        // so the views below move up.
        mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWelcomeVisible(boolean visible) {
        mWelcomeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBenefitsListVisible(boolean visible) {
        mBenefitsList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTierDescription(String tierDescription) {
        mTierDescriptionTextView.setText(tierDescription);
    }

    @Override
    public void setTierTitle(String tierTitle) {
        mTierTitle.setText(tierTitle);
    }
}
