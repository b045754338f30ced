/*
 * Provides navigation-drawer dependencies: it passes the IRxBinder up to BaseRxBinderModule, keeps
 * the view for getView, and builds a new InboxRepository, or a NavigationRepository from a Context
 * and an SDKLocationProvider, on each call.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.navigation.NavigationContract;
import com.zalnonia.passenger.navigation.NavigationRepository;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.notification.InboxRepository;
import com.zalnonia.passenger.rx.IRxBinder;

public class NavigationDrawerModule extends BaseRxBinderModule {
    private NavigationContract.View view;

    public NavigationDrawerModule( NavigationContract.View view, IRxBinder rxBinder) {
        // The binder is handed to the base class; this class keeps no reference of its own.
        super(rxBinder);
        this.view = view;
    }

    public NavigationContract.View getView() {
        return view;
    }

    public InboxContract.Repository provideInboxRepository() {
        return new InboxRepository();
    }

    public NavigationRepository provideNavigationRepository(Context context, SDKLocationProvider SDKLocationProvider) {
        return new NavigationRepository(context, SDKLocationProvider);
    }
}
