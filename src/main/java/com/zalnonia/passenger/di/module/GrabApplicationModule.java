/*
 * Holds the Application instance and supplies app-wide objects. It returns the application itself
 * and two objects obtained from static getInstance calls. It also builds three objects fresh on
 * each call, either around a Context or with no arguments.
 */
package com.zalnonia.passenger.di.module;

import android.app.Application;
import android.content.Context;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.rest.PassengerAPI;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.ToastUtils;
import com.zalnonia.passenger.wallet.CashlessManager;

public class GrabApplicationModule {
    private Application application;

    public GrabApplicationModule(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Casts the stored Application; if it is not a PassengerApplication, this throws
     * ClassCastException when called.
     */
    PassengerApplication getPassengerApplication() {
        return (PassengerApplication) application;
    }

    /**
     * Creates nothing; it returns whatever CashlessManager.getInstance() yields.
     */
    public CashlessManager getCashlessManager() {
        return CashlessManager.getInstance();
    }

    public PassengerAPI getPassengerAPI() {
        return PassengerAPI.getInstance();
    }

    public WatchTower createWatchTower(Context context) {
        return new WatchTower(context);
    }

    public ClientInfo createClientInfo() {
        return new ClientInfo();
    }

    public ToastUtils createToastUtils(Context context) {
        return new ToastUtils(context);
    }
}
