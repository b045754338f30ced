/*
 * Dagger members injector for the invite dialog. Each injectMembers call takes a fresh value from
 * the repository provider and stores it in mRepository. The fragment calls it from onCreate
 * through the invite component. A null target is rejected with a NullPointerException before any
 * field is touched.
 */
package com.zalnonia.passenger.referral;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteDialogFragment_MembersInjector implements MembersInjector<InviteDialogFragment> {
  private final Provider<IPrfRepository> mRepositoryProvider;

  public InviteDialogFragment_MembersInjector(Provider<IPrfRepository> mRepositoryProvider) {
    // Java assert statements run only when assertions are enabled, so this check does not always
    // apply.
    assert mRepositoryProvider != null;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<InviteDialogFragment> create(Provider<IPrfRepository> mRepositoryProvider) {
      return new InviteDialogFragment_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(InviteDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }
}
