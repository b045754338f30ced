package com.zalnonia.passenger.loyalty.membership;

import android.support.annotation.Nullable;

import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.loyalty.RewardsImgResUtils;

/**
 * Fills a tier details view for one tier. updateTierDetails sets the title from getTierTitle and
 * shows the welcome block for "member" or the benefits list otherwise. It then chooses the
 * description and progress display by state. States 1 and 2 format the point shortfall, a date and
 * the next tier name and show a progress bar, each with its own format string. State 3 hides the
 * bar and shows a fixed message, and state 4 matches state 2 without the bar. States 1, 2 and 4
 * throw IllegalStateException when nextTier is null, and any other state sets only the title and
 * visibility.
 */
public class TierDetailsPresenter
{
    private IResourcesProvider resourcesProvider;
    private TierDetailsContract.View view;

    public TierDetailsPresenter(TierDetailsContract.View view, IResourcesProvider resourcesProvider)
    {
        this.resourcesProvider = resourcesProvider;
        this.view = view;
    }

    /**
     * daysToExpiryMillis is handled as a millisecond instant: it is turned into a calendar and
     * formatted as a short date for the description.
     */
    public void updateTierDetails(int state, String tier, int unlockedPoints, int tierPoints, @Nullable String nextTier, long daysToExpiryMillis)
    {
        view.setTierTitle(getTierTitle(tier));
        boolean isMember = "member".equals(tier);
        view.setWelcomeVisible(isMember);
        view.setBenefitsListVisible(!isMember);

        switch (state)
        {
            case 1:
            {
                if (nextTier == null)
                {
                    throw new IllegalStateException("targetTier cannot be null for this mode");
                }

                // The shortfall is tierPoints minus unlockedPoints: 1000 and 800 give 200 before
                // formatting. If unlockedPoints exceeds tierPoints the value is negative.
                String pointsDiff = CurrencyUtils.formatWholeNumber(tierPoints - unlockedPoints);
                String descriptionFormatString = resourcesProvider.getString(R.string.iconic_msg_tier_demotion_alert);
                String nextTierName = resourcesProvider.getString(RewardsImgResUtils.getTierNameRes(nextTier));

                String demotionDateFormatted = DateTimeUtils.formatShortDate(DateTimeUtils.calendarFromMillis(daysToExpiryMillis));
                // The format string must take its three arguments in this order: shortfall, date,
                // tier name.
                String description = String.format(descriptionFormatString, pointsDiff, demotionDateFormatted, nextTierName);
                view.setTierDescription(description);

                view.setProgressVisible(true);
                // The bar is filled to unlockedPoints out of tierPoints.
                view.setProgress(unlockedPoints, tierPoints);
                break;
            }
            case 2:
            {
                if (nextTier == null)
                {
                    throw new IllegalStateException("targetTier cannot be null for this mode");
                }

                view.setProgressVisible(true);
                String demotionDateFormatted = DateTimeUtils.formatShortDate(DateTimeUtils.calendarFromMillis(daysToExpiryMillis));
                String descriptionFormatString = resourcesProvider.getString(R.string.tier_details_presenter_description_format_string);
                String description = String.format(descriptionFormatString, CurrencyUtils.formatWholeNumber(tierPoints - unlockedPoints), demotionDateFormatted, resourcesProvider.getString(RewardsImgResUtils.getTierNameRes(nextTier)));
                view.setTierDescription(description);
                view.setProgress(unlockedPoints, tierPoints);
                break;
            }
            case 3:
            {
                view.setProgressVisible(false);

                view.setTierDescription(resourcesProvider.getString(R.string.view_donation_tab_details_message));
                break;
            }
            case 4:
            {
                if (nextTier == null)
                {
                    throw new IllegalStateException("targetTier cannot be null for this mode");
                }

                // Same description as state 2, but the bar is hidden and setProgress is not
                // called.
                view.setProgressVisible(false);
                String demotionDateFormatted = DateTimeUtils.formatShortDate(DateTimeUtils.calendarFromMillis(daysToExpiryMillis));
                String descriptionFormatString = resourcesProvider.getString(R.string.tier_details_presenter_description_format_string);
                String description = String.format(descriptionFormatString, CurrencyUtils.formatWholeNumber(tierPoints - unlockedPoints), demotionDateFormatted, resourcesProvider.getString(RewardsImgResUtils.getTierNameRes(nextTier)));
                view.setTierDescription(description);
                break;
            }
        }
    }

    /**
     * "member" gets its own title string. Any other tier's display name is inserted into the tier
     * title format.
     */
    public String getTierTitle(String tier)
    {
        String title;
        if ("member".equals(tier))
        {
            title = resourcesProvider.getString(R.string.grab_membership);
        }
        else
        {
            String rewardsTierName = resourcesProvider.getString(RewardsImgResUtils.getTierNameRes(tier));
            title = String.format(resourcesProvider.getString(R.string.tier_title_format), rewardsTierName);
        }
        return title;
    }
}
