/*
 * Holds the reward details view, a reward, a reward id, a context and two flags, all fixed in the
 * constructor, with the Rx binder passed on to BaseRxBinderModule. Plain getters return those
 * values, while the two factory methods create new ColorUtils and ToastWidget objects on each
 * call.
 */
package com.zalnonia.passenger.di.module.rewards;

import android.content.Context;

import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.loyalty.details.RewardDetailsContract;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.ToastWidget;

public class RewardDetailsModule extends BaseRxBinderModule
{
    private RewardDetailsContract.IView view;
    private UserReward reward;
    private Context context;
    private boolean rideInTransit;
    private boolean hideActionButton;
    private Integer rewardId;

    public RewardDetailsModule(RewardDetailsContract.IView view, IRxBinder rxBinder, Context context, UserReward reward, Integer rewardId, boolean isRideInTransit, boolean hideActionButton)
    {
        super(rxBinder);
        this.view = view;
        this.reward = reward;
        this.context = context;
        this.rideInTransit = isRideInTransit;
        this.rewardId = rewardId;
        this.hideActionButton = hideActionButton;
    }

    public RewardDetailsContract.IView getView()
    {
        return view;
    }

    public UserReward getReward()
    {
        return reward;
    }

    public boolean getRideInTransit()
    {
        return rideInTransit;
    }

    public boolean getHideActionButton()
    {
        return hideActionButton;
    }

    /**
     * Returns the boxed id as stored, so it is null if the constructor got null; unboxing it into
     * an int would then throw NullPointerException.
     */
    public Integer getRewardId()
    {
        return rewardId;
    }

    ColorUtils createColorUtils(Context context)
    {
        // Builds ColorUtils from the context argument, which the factory takes from its own
        // provider rather than from the stored field.
        return new ColorUtils(context);
    }

    // Uses the context handed to the module, not the injected one
    ToastWidget createToastWidget()
    {
        return new ToastWidget(context);
    }
}
