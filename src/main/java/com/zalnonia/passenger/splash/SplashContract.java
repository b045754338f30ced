/*
 * Contract between the splash screen and its presenter. View lists what the presenter may ask of
 * the screen: dialogs, error states, intent factories, launching a task stack and finishing.
 * Presenter lists what the screen reports: animation steps, launch and deep-link data, server
 * responses, dismissals and clicks. SplashActivity implements View, and the int arguments it sends
 * are always 2.
 */
package com.zalnonia.passenger.splash;

import android.content.Intent;
import android.net.Uri;

import com.solrazo.passenger.rest.model.GetBookingHistoryResponse;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsData;
import com.zalnonia.passenger.loyalty.details.RewardDetailsData;
import com.zalnonia.passenger.loyalty.utils.RewardsActivityData;

import java.util.List;

public interface SplashContract {
  interface View {
    void showAnnouncement(String title, String desc);

    /**
     * The list order becomes the back-stack order, with the last intent shown on top.
     */
    void startIntents(List<Intent> taskStack);

    Intent getRewardsActivityIntent(RewardsActivityData data);

    Intent getRewardDetailsIntent(RewardDetailsData data);

    Intent getRewardV3DetailsIntent(RewardV3DetailsData data);

    Intent getGrabPayIntent();

    Intent getLaunchIntent();

    Intent getInboxIntent();

    void navigate();

    void showUpdateDialog(boolean isForce);

    void showErrorToast();

    void openLocationSettings();

    void showErrorWithAction();

    void showErrorWithoutAction();

    void finishWithTransition();

    void showTasks(List<String> taskStack);
  }

  interface Presenter {
    /**
     * SplashActivity calls navigateToStep(2) right before proceed(), from both the animation-end
     * and the existing-session paths.
     */
    void navigateToStep(int step);

    void proceed();

    void handleDeepLink(Uri uri);

    void handleLaunchIntent(Uri uri, String dataString);

    void handleBookingHistory(GetBookingHistoryResponse response);

    void handleMembership(MembershipResponse response);

    void onActionClicked();

    void onActionDismissed(int type);

    void onInitialised();

    void onAnnouncementDismissed(int type);

    void onRetryClicked();
  }
}
