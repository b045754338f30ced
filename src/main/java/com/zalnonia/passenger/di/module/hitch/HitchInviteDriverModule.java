/*
 * Pairs the invite-driver view with an Rx binder: the binder goes to BaseRxBinderModule through
 * super, and only the view is kept in this class for the view factory to read.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchInviteDriverModule extends BaseRxBinderModule {
    private HitchInviteDriverContract.View view;

    public HitchInviteDriverModule(HitchInviteDriverContract.View view, IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
    }

    HitchInviteDriverContract.View getView() {
        return view;
    }
}
