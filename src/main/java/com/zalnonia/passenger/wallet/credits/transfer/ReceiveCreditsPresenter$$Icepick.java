/*
 * Icepick helper that saves the presenter's mTransactionId into a Bundle and restores it, under a
 * key prefixed with this class's fully qualified name.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ReceiveCreditsPresenter$$Icepick<T extends ReceiveCreditsPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves mTransactionId as it was.
    if (state == null) return;
    target.mTransactionId = H.getString(state, "mTransactionId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mTransactionId", target.mTransactionId);
  }
}
