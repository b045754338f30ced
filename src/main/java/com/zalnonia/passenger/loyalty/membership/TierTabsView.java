/*
 * Four tabs, member, silver, gold and platinum, each paired with its own TierDetailsView.
 * Selecting a tab shows only that tab's details view and marks only that tab as selected. Callers
 * store the shared totals with setCumulativePoints and setPointsExpiryDate before calling the
 * showXTier methods, which send those stored values along with each tier's own points; in the
 * reverse order the old totals are sent. The loading state and the info URL fan out to all four
 * details views. Once inflation finishes, the member tab is selected.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.zalnonia.passenger.R;

import java.util.List;

public class TierTabsView extends LinearLayout {

    @BindView(R.id.tab_member)
    View mMemberTab;

    @BindView(R.id.tab_silver)
    View mSilverTab;

    @BindView(R.id.tab_gold)
    View mGoldTab;

    @BindView(R.id.tab_platinum)
    View mPlatinumTab;

    @BindView(R.id.member_details)
    TierDetailsView mMemberDetailsView;

    @BindView(R.id.silver_details)
    TierDetailsView mSilverDetailsView;

    @BindView(R.id.gold_details)
    TierDetailsView mGoldDetailsView;

    @BindView(R.id.platinum_details)
    TierDetailsView mPlatinumDetailsView;

    @BindView(R.id.silver_icon)
    TextView mSilverIcon;

    @BindView(R.id.gold_icon)
    TextView mGoldIcon;

    @BindView(R.id.platinum_icon)
    TextView mPlatinumIcon;

    /**
     * Read by every showXTier call; it is 0 until setCumulativePoints is called.
     */
    private int cumulativePoints;
    /**
     * Milliseconds value exactly as received by setPointsExpiryDate, forwarded unchanged to each
     * tier.
     */
    private long pointsExpiryDate;

    public TierTabsView(Context context) {
        this(context, null);
        ButterKnife.bind(this);
        onClickMember();
    }

    public TierTabsView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TierTabsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the tabs layout as children of this view. Binding and the first
        // selection wait for onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.view_tier_tabs, this, true);
    }

    public void setProgressBar(boolean visible) {
        mMemberDetailsView.setProgressBar(visible);
        mSilverDetailsView.setProgressBar(visible);
        mGoldDetailsView.setProgressBar(visible);
        mPlatinumDetailsView.setProgressBar(visible);
    }

    /**
     * For example, gold runs the gold and silver cases and leaves platinum as it was. member, or
     * any other value, matches no case and changes nothing. Icons are never switched back from
     * green here.
     */
    public void setTabIcon(final String currentTier) {
        // falls through so that every tier up to the current one gets its icon
        switch (currentTier) {
            case "platinum":
                mPlatinumIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_platinum_green, 0, 0);
            case "gold":
                mGoldIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_gold_green, 0, 0);
            case "silver":
                mSilverIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_silver_green, 0, 0);
        }
    }

    public void setRewardsInfoUrl(String url) {
        mMemberDetailsView.setRewardsInfoUrl(url);
        mSilverDetailsView.setRewardsInfoUrl(url);
        mGoldDetailsView.setRewardsInfoUrl(url);
        mPlatinumDetailsView.setRewardsInfoUrl(url);
    }

    public void setCumulativePoints(int points) {
        cumulativePoints = points;
    }

    public void setPointsExpiryDate(long millis) {
        pointsExpiryDate = millis;
    }

    public void showMemberTier(final int currentPoints, final int targetPoints, final String targetTier) {
        // member is the name of the shown tier, and the totals come from the earlier setters.
        mMemberDetailsView.showTier(currentPoints, "member", cumulativePoints, targetPoints, targetTier, pointsExpiryDate);
    }

    public void showSilverTier(final int currentPoints, final int targetPoints, final String targetTier) {
        mSilverDetailsView.showTier(currentPoints, "silver", cumulativePoints, targetPoints, targetTier, pointsExpiryDate);
    }

    public void showGoldTier(final int currentPoints, final int targetPoints, final String targetTier) {
        mGoldDetailsView.showTier(currentPoints, "gold", cumulativePoints, targetPoints, targetTier, pointsExpiryDate);
    }

    public void showPlatinumTier(final int currentPoints, final int targetPoints, final String targetTier) {
        mPlatinumDetailsView.showTier(currentPoints, "platinum", cumulativePoints, targetPoints, targetTier, pointsExpiryDate);
    }

    public void setSilverPrivileges(final List<TierPrivilege.Privilege> privileges) {
        mSilverDetailsView.setPrivileges(privileges);
    }

    public void setGoldPrivileges(final List<TierPrivilege.Privilege> privileges) {
        mGoldDetailsView.setPrivileges(privileges);
    }

    public void setPlatinumPrivileges(final List<TierPrivilege.Privilege> privileges) {
        mPlatinumDetailsView.setPrivileges(privileges);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The tabs are bound only here, so the default selection must come after binding. It
        // leaves member selected and the other three details views GONE.
        onClickMember();
    }

    @OnClick(R.id.tab_member)
    public void onClickMember() {
        selectTab("member");
    }

    @OnClick(R.id.tab_silver)
    public void onClickSilver() {
        selectTab("silver");
    }

    @OnClick(R.id.tab_gold)
    public void onClickGold() {
        selectTab("gold");
    }

    @OnClick(R.id.tab_platinum)
    public void onClickPlatinum() {
        selectTab("platinum");
    }

    private void selectTab(final String tier) {
        // Every tab and details view is reset first, so at most one stays selected and visible. An
        // unknown tier matches no case and leaves all four hidden and unselected.
        mMemberTab.setSelected(false);
        mSilverTab.setSelected(false);
        mGoldTab.setSelected(false);
        mPlatinumTab.setSelected(false);

        mMemberDetailsView.setVisibility(GONE);
        mSilverDetailsView.setVisibility(GONE);
        mGoldDetailsView.setVisibility(GONE);
        mPlatinumDetailsView.setVisibility(GONE);

        switch (tier) {
            case "member":
                mMemberDetailsView.setVisibility(VISIBLE);
                mMemberTab.setSelected(true);
                break;
            case "silver":
                mSilverDetailsView.setVisibility(VISIBLE);
                mSilverTab.setSelected(true);
                break;
            case "gold":
                mGoldDetailsView.setVisibility(VISIBLE);
                mGoldTab.setSelected(true);
                break;
            case "platinum":
                mPlatinumDetailsView.setVisibility(VISIBLE);
                mPlatinumTab.setSelected(true);
                break;
        }
    }
}
