/*
 * Keeps the fragment, login view and Rx binder passed in at construction and returns those same
 * references through package-private getters, which the factories in this package call on each
 * request.
 */
package com.zalnonia.passenger.di.module.registration;

import android.support.v4.app.Fragment;

import com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment.LoginFragmentContract;
import com.zalnonia.passenger.rx.IRxBinder;

/**
 * Login Fragment Module which provides the fragment, its view and the Rx binder
 */
public class LoginFragmentModule {

    private Fragment fragment;
    private LoginFragmentContract.View view;
    private IRxBinder rxBinder;


    /**
     * No argument is checked here; a null only fails later, when the matching factory's get() is
     * called.
     */
    public LoginFragmentModule(Fragment fragmentActivity, LoginFragmentContract.View loginFragment, IRxBinder rxBinder) {
        this.fragment =  fragmentActivity;
        this.view = loginFragment;
        this.rxBinder = rxBinder;
    }

    LoginFragmentContract.View getView()
    {
        return view;
    }

    IRxBinder getRxBinder(){
        return rxBinder;
    }

    Fragment getFragment() {
        return this.fragment;
    }
}
