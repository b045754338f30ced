/*
 * Callbacks TierDetailsPresenter uses to render one tier: what to show or hide, and the title,
 * description and progress values.
 */
package com.zalnonia.passenger.loyalty.membership;

public interface TierDetailsContract
{
    interface View
    {
        void setProgress(int progress, int target);

        void setProgressVisible(boolean visible);

        void setWelcomeVisible(boolean visible);

        void setBenefitsListVisible(boolean visible);

        void setTierTitle(String title);

        void setTierDescription(String text);
    }
}
