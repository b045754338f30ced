/*
 * Carries the edit-profile screen's activity, view and Rx binder from construction to the sibling
 * factories, through package-private getters that return the stored references unchanged.
 */
package com.zalnonia.passenger.di.module.editProfile;

import android.support.v4.app.FragmentActivity;

import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.register.editprofile.EditProfileActivity;
import com.zalnonia.passenger.register.editprofile.EditProfileActivityContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class EditProfileModule {

    private EditProfileActivity activity;
    private EditProfileActivityContract.View view;
    private IRxBinder rxBinder;

    public EditProfileModule(EditProfileActivity fragmentActivity, EditProfileActivityContract.View view, IRxBinder rxBinder) {
        this.activity = fragmentActivity;
        this.view = view;
        this.rxBinder = rxBinder;
    }

    EditProfileActivityContract.View getView() {
        return this.view;
    }

    IRxBinder getRxBinder() {
        return this.rxBinder;
    }

    FragmentActivity getActivity() {
        return this.activity;
    }

    /**
     * Returns the same activity object as getActivity, now typed as IResourcesProvider; this
     * compiles only because EditProfileActivity is both a FragmentActivity and an
     * IResourcesProvider.
     */
    IResourcesProvider getResourcesProvider() {
        return this.activity;
    }

}
