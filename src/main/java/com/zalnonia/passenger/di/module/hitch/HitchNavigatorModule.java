/*
 * Keeps the navigation view and Rx binder handed in at construction and supplies an inbox
 * repository. Unlike the getters, provideInBoxRepository builds a new InboxRepository on each
 * call, so each call yields a distinct instance.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.navigation.HitchNavigationContract;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.notification.InboxRepository;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchNavigatorModule{
    private HitchNavigationContract.View view;
    private IRxBinder rxBinder;
    public HitchNavigatorModule(HitchNavigationContract.View view,IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    HitchNavigationContract.View getView() {
        return view;
    }

    InboxContract.Repository provideInBoxRepository(){ return new InboxRepository();}

    IRxBinder getRxBinder()  {
      return rxBinder;
    }

}
