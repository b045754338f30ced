/*
 * Copies SendCreditsPresenter's four @State strings into and out of a Bundle for Icepick. Each key
 * is prefixed with the helper's class-name string. save writes the parent state first and then
 * these fields; restore reads these fields first and then delegates to the parent. The fields are
 * read and written directly, so they must not become private.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SendCreditsPresenter$$Icepick<T extends SendCreditsPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnonia.passenger.wallet.credits.transfer.SendCreditsPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves the target's fields untouched.
    if (state == null) return;
    target.mTransactionId = H.getString(state, "mTransactionId");
    target.mReceiverName = H.getString(state, "mReceiverName");
    target.mReceiverPhoneNumber = H.getString(state, "mReceiverPhoneNumber");
    target.mReceiverEmail = H.getString(state, "mReceiverEmail");
    super.restore(target,  state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target,  state);
    H.putString(state, "mTransactionId", target.mTransactionId);
    H.putString(state, "mReceiverName", target.mReceiverName);
    H.putString(state, "mReceiverPhoneNumber", target.mReceiverPhoneNumber);
    H.putString(state, "mReceiverEmail", target.mReceiverEmail);
  }
}
