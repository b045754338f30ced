/*
 * Defines the presenter and view roles of the tier-upgrade dialog: the presenter has only start,
 * and TierUpgradeDialogFragment implements the view's setters, loading toggles and dismissal.
 */
package com.zalnonia.passenger.loyalty.membership;

import com.solrazo.passenger.model.rewards.TierPrivilege;

import java.util.List;

public class TierUpgradeDialogFragmentContract {

    public interface Presenter {
        void start();
    }

    public interface View {

        void showLoading();

        void hideLoading();

        void hideDialogFragment();

        void setHeading(String heading);

        void setSubHeading(String subHeading);

        void setInfoMessage(String infoMessage);

        void setPrivileges(List<TierPrivilege.Privilege> privilege);

        void setTierBackgroundColor(int color);
    }

}
