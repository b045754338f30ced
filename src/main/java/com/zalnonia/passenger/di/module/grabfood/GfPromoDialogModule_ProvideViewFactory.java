/*
 * Exposes the promo dialog fragment as a PromoDialogView through a Dagger Factory; get delegates
 * to provideView, which calls the module's getPromoDialogView.
 */
package com.zalnonia.passenger.di.module.grabfood;

import com.zalnonia.passenger.booking.PromoDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GfPromoDialogModule_ProvideViewFactory implements Factory {
  private final GfPromoDialogModule module;

  public GfPromoDialogModule_ProvideViewFactory(GfPromoDialogModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideView();
  }

  public static Factory<PromoDialogView> create(GfPromoDialogModule module) {  
    return new GfPromoDialogModule_ProvideViewFactory(module);
  }

  /**
   * If the module holds a null fragment, this throws NullPointerException instead of returning
   * null.
   */
  public PromoDialogView provideView() {  
    return Preconditions.checkNotNull(
            module.getPromoDialogView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
