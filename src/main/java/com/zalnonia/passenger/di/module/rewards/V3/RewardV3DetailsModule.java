/*
 * Holds the values the rewards-details screen is built with: its view, Rx binder, context,
 * activity, reward id and two flags. It hands them out through getters and provide methods. The
 * factory classes beside it call these methods from their get methods. No setter exists, so each
 * value stays as passed to the constructor and is read back unchanged.
 */
package com.zalnonia.passenger.di.module.rewards.V3;

import android.content.Context;

import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsContract;
import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.ToastWidget;

public class RewardV3DetailsModule {

    private RewardV3DetailsContract.IView view;
    private IRxBinder rxBinder;
    private RewardsV3DetailsActivity activity;
    private Context context;
    private boolean rideInTransit;
    private boolean hideActionButton;
    /**
     * Boxed, so it may be null, and the reward-id factory passes it on without a null check.
     */
    private Integer rewardId;

    public RewardV3DetailsModule(final RewardV3DetailsContract.IView view,
                                 final IRxBinder rxBinder,
                                 final Context context,
                                 Integer rewardId,
                                 boolean rideInTransit,
                                 boolean hideActionButton,
                                 final RewardsV3DetailsActivity activity) {
        this.view = view;
        this.rxBinder = rxBinder;
        this.context = context;
        this.rideInTransit = rideInTransit;
        this.rewardId = rewardId;
        this.hideActionButton = hideActionButton;
        this.activity = activity;
    }

    public RewardV3DetailsContract.IView getView() {
        return view;
    }

    public IRxBinder getRxBinder() {
        return rxBinder;
    }

    public boolean isRideInTransit() {
        return rideInTransit;
    }

    public boolean isHideActionButton() {
        return hideActionButton;
    }

    public Integer getRewardId() {
        return rewardId;
    }

    /**
     * Builds from the context argument, not the stored field, so the caller's Context provider
     * decides which context is used; each call returns a new ColorUtils.
     */
    ColorUtils provideColorUtils(final Context context) {
        return new ColorUtils(context);
    }

    ToastWidget provideToastWidget() {
        return new ToastWidget(context);
    }

    /**
     * Returns the activity itself as the resources provider; a null activity makes the matching
     * factory throw.
     */
    IResourcesProvider provideResourcesProvider() {
        return activity;
    }
}
