/*
 * Supplies the splash screen's view, launching Intent, booking loader manager, toast widget and Rx
 * binder, derived from the activity, view and binder given to the constructor. Most values come
 * straight from stored fields. The intent and loader manager are obtained from the activity each
 * time they are requested.
 */
package com.zalnonia.passenger.di.module.splash;

import android.content.Context;
import android.content.Intent;

import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.splash.SplashActivity;
import com.zalnonia.passenger.splash.SplashContract;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;

public class SplashModule {
    private SplashContract.View view;
    private SplashActivity activity;
    private final IRxBinder rxBinder;

    public SplashModule(final SplashActivity activity, final SplashContract.View view, final IRxBinder rxBinder) {
        this.activity = activity;
        this.view = view;
        this.rxBinder = rxBinder;
    }

    SplashContract.View getView() {
        return view;
    }

    /**
     * Reads the activity's intent at call time, so the result is whatever intent the activity
     * holds when the factory asks.
     */
    Intent getIntent() {
        return activity.getIntent();
    }

    /**
     * Creates a new loader manager bound to the activity on every call.
     */
    CurrentBookingLoaderManager getLoaderManager() {
        return CurrentBookingLoaderManager.create(activity);
    }

    /**
     * Uses the Context argument rather than the activity, so the Context binding chosen by the
     * injector decides the toast's context.
     */
    ToastWidget provideToastWidget(final Context context) {
        return new ToastWidget(context);
    }

    public IRxBinder getRxBinder() {
        return rxBinder;
    }
}
