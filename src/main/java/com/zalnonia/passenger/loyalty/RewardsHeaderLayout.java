/*
 * Shows the user's loyalty tier, point balance and reward count in a header view. Each constructor
 * inflates view_rewards_header_layout into this view, binds the children and fills them from the
 * membership that PassengerStorage holds. refresh() can be called again later to reread that
 * membership. setBalance, showMyRewardsView and hideDetails let the host change single parts
 * afterwards.
 */
package com.zalnonia.passenger.loyalty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;

public class RewardsHeaderLayout extends RelativeLayout {
    @BindView(R.id.crown_view)
    ImageView mCrownView;
    @BindView(R.id.tier_view)
    TextView mTierView;
    @BindView(R.id.available_points_view)
    TextView mAvailablePointsView;
    @BindView(R.id.my_rewards_view)
    TextView mMyRewardsView;
    @BindView(R.id.details_view)
    TextView mDetailsView;

    public RewardsHeaderLayout(Context context) {
        super(context);
        initView();
    }

    public RewardsHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RewardsHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_rewards_header_layout, this);
        // Binding must follow inflate, because the bound views are the children that inflate adds.
        ButterKnife.bind(this);

        refresh();
    }

    public void refresh() {
        MembershipResponse userTier = PassengerStorage.getInstance().getMembership();
        // With no membership or no current tier, nothing is set, and the views keep their layout
        // defaults or earlier values.
        if (userTier != null && userTier.getCurrentTier() != null) {
            int availableBalance = userTier.getBalance();
            // A zero balance uses the plain text. Any other value, for example 1500, is passed
            // through CurrencyUtils.formatWholeNumber and inserted into the second string.
            mAvailablePointsView.setText((availableBalance == 0) ? getContext().getString(R.string.rewards_header_layout_available_points_view_text) : getContext().getString(R.string.rewards_header_layout_available_points_view_text_2, CurrencyUtils.formatWholeNumber(availableBalance)));

            int myRewardsSize = userTier.getMyRewardCount();
            mMyRewardsView.setText(getContext().getString(R.string.rewards_header_layout_my_rewards_view_text, String.valueOf(myRewardsSize)));

            // Any exception from the tier lookups is logged under GET_TIER, and the balance and
            // count already set stay shown. An unrecognised tier name falls back to the member
            // resources.
            try {
                String tierName = userTier.getCurrentTier().getTier();
                mTierView.setText(RewardsImgResUtils.getTierNameRes(tierName));
                mCrownView.setImageResource(RewardsImgResUtils.getTierIconRes(tierName));
            } catch (Exception e) {
                Logger.logException("GET_TIER", e);
            }
        }
    }

    public void showMyRewardsView() {
        mMyRewardsView.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the same zero and non-zero formatting as refresh to a balance the caller passes in,
     * without rereading storage.
     */
    public void setBalance(int balance) {
        mAvailablePointsView.setText((balance == 0) ? getContext().getString(R.string.rewards_header_layout_available_points_view_text) : getContext().getString(R.string.rewards_header_layout_available_points_view_text_2, CurrencyUtils.formatWholeNumber(balance)));

    }

    public void hideDetails() {
        mDetailsView.setVisibility(View.GONE);
    }
}
