/*
 * Keeps the how-it-works view for injection and forwards the Rx binder to BaseRxBinderModule
 * through super, so this class itself stores only the view.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchHowItWorkModule extends BaseRxBinderModule {
    private HitchHowItWorkContract.View view;

    public HitchHowItWorkModule(HitchHowItWorkContract.View view, IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
    }

    HitchHowItWorkContract.View getView() {
        return view;
    }
}
