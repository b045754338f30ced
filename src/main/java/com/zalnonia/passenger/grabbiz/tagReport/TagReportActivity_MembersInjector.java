/*
 * Fills the activity's presenter field from a presenter provider. The constructor's non-null check
 * is an assert, so it only runs with assertions enabled. injectMembers throws NullPointerException
 * for a null activity and otherwise calls get() once per injection.
 */
package com.zalnonia.passenger.grabbiz.tagReport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagReportActivity_MembersInjector implements MembersInjector<TagReportActivity> {
  private final Provider<TagReportContract.IPresenter> mPresenterProvider;

  public TagReportActivity_MembersInjector(Provider<TagReportContract.IPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TagReportActivity> create(Provider<TagReportContract.IPresenter> mPresenterProvider) {  
      return new TagReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TagReportActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.mPresenter = mPresenterProvider.get();
  }
}
