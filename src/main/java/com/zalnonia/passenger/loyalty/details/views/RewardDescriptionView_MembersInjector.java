/*
 * Fills the three @Inject fields of RewardDescriptionView (toast widget, colour helper and
 * presenter) from providers given at construction. Each injectMembers call asks every provider
 * again, so whether instances are shared depends on the providers. The asserts check the providers
 * only when assertions are enabled. Injecting into null throws NullPointerException.
 */
package com.zalnonia.passenger.loyalty.details.views;

import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.ToastWidget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardDescriptionView_MembersInjector
    implements MembersInjector<RewardDescriptionView> {
  private final Provider<ToastWidget> toastWidgetProvider;
  private final Provider<ColorUtils> colorUtilsProvider;
  private final Provider<RewardDescriptionViewContract.IPresenter> presenterProvider;

  public RewardDescriptionView_MembersInjector(
      Provider<ToastWidget> mToastWidgetProvider,
      Provider<ColorUtils> mColorUtilsProvider,
      Provider<RewardDescriptionViewContract.IPresenter> mPresenterProvider) {
    assert mToastWidgetProvider != null;
    this.toastWidgetProvider = mToastWidgetProvider;
    assert mColorUtilsProvider != null;
    this.colorUtilsProvider = mColorUtilsProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that takes the same three providers as the constructor.
   */
  public static MembersInjector<RewardDescriptionView> create(
      Provider<ToastWidget> mToastWidgetProvider,
      Provider<ColorUtils> mColorUtilsProvider,
      Provider<RewardDescriptionViewContract.IPresenter> mPresenterProvider) {
    return new RewardDescriptionView_MembersInjector(
        mToastWidgetProvider, mColorUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RewardDescriptionView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay visible to this package in
    // RewardDescriptionView.
    instance.toastWidget = toastWidgetProvider.get();
    instance.colorUtils = colorUtilsProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
