/*
 * Holds the Context and view handed in by the caller and exposes them: the view directly, and the
 * Context through a new ToastWidget or ColorUtils built on every request. The presenter is built
 * from whatever view is resolved for it, which in the matching factory is the one getView()
 * returns.
 */
package com.zalnonia.passenger.di.module.rewards;

import android.content.Context;

import com.zalnonia.passenger.loyalty.details.views.RewardDescriptionViewContract;
import com.zalnonia.passenger.loyalty.details.views.RewardDescriptionViewPresenter;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.ToastWidget;

import dagger.Module;
import dagger.Provides;

@Module
public class RewardsDescriptionViewModule {
    private RewardDescriptionViewContract.IView view;

    private Context context;

    public RewardsDescriptionViewModule(Context context, RewardDescriptionViewContract.IView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Uses the view passed in as a parameter, not the stored field, so the presenter gets whatever
     * IView binding is resolved.
     */
    @Provides
    public RewardDescriptionViewContract.IPresenter createPresenter(RewardDescriptionViewContract.IView view) {
        return new RewardDescriptionViewPresenter(view);
    }

    @Provides
    RewardDescriptionViewContract.IView getView() {
        return view;
    }

    @Provides
    ToastWidget createToastWidget() {
        return new ToastWidget(context);
    }

    @Provides
    ColorUtils createColorUtils() {
        return new ColorUtils(context);
    }
}
