/*
 * Stores the prelaunch view and Rx binder given at construction; the package-private getters feed
 * the two prelaunch provider factories, which return these same objects every time.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchPrelaunchModule {

  private HitchPrelaunchContract.View view;
  private IRxBinder rxBinder;

  public HitchPrelaunchModule(HitchPrelaunchContract.View view, IRxBinder rxBinder) {
    this.view = view;
    this.rxBinder = rxBinder;
  }

  HitchPrelaunchContract.View getView() {
    return view;
  }

  IRxBinder getRxBinder() {
    return rxBinder;
  }
}
