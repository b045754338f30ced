/*
 * Stores the membership view and passes the Rx binder up to BaseRxBinderModule, then assembles a
 * MembershipPresenter from a view, rewards repository, SDK location provider and binder supplied
 * by the caller. The presenter factory pulls those four values from its providers, so
 * providePresenter reads none of the module's own fields.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.membership.MembershipContract;
import com.zalnonia.passenger.loyalty.membership.MembershipPresenter;
import com.zalnonia.passenger.rx.IRxBinder;

public class MembershipModule extends BaseRxBinderModule {
  private MembershipContract.IView view;

  public MembershipModule(MembershipContract.IView view, IRxBinder rxBinder) {
    super(rxBinder);
    this.view = view;
  }

  public MembershipContract.IView getView() {
    return view;
  }

  /**
   * Creates a new presenter on each call.
   */
  public MembershipContract.IPresenter providePresenter(MembershipContract.IView view,
                                                        IRewardsRepository iRewardsRepository,
                                                        SDKLocationProvider sdkLocationProvider,
                                                        IRxBinder rxBinder) {
    return new MembershipPresenter(view, iRewardsRepository, sdkLocationProvider, rxBinder);
  }
}
