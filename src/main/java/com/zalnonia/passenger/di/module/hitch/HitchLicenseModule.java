/*
 * Stores the license view and Rx binder given at construction; its package-private getters feed
 * the two license provider factories, which return these same objects every time.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.register.license.HitchLicenseContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchLicenseModule {
  private HitchLicenseContract.View view;
  private IRxBinder rxBinder;

  public HitchLicenseModule(HitchLicenseContract.View view, IRxBinder rxBinder) {
    this.view = view;
    this.rxBinder = rxBinder;
  }

  HitchLicenseContract.View getView() {
    return view;
  }

  IRxBinder getRxBinder() {
    return rxBinder;
  }
}
