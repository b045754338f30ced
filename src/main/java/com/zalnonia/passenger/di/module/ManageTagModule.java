/*
 * Keeps the view passed in and exposes it through getView, while providePresenter builds a
 * ManageTagPresenter from whatever view and GrabworkRepository it is handed.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagContract;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagPresenter;

public class ManageTagModule {

    private ManageTagContract.IView view;

    public ManageTagModule(ManageTagContract.IView view) {
        this.view = view;
    }

    public ManageTagContract.IView getView() {
        return view;
    }

    /**
     * Uses the view parameter, not the stored field, so the two match only if the caller passes
     * getView().
     */
    public ManageTagContract.IPresenter providePresenter(ManageTagContract.IView view,
                                                   GrabworkRepository grabworkRepository) {
        return new ManageTagPresenter(view, grabworkRepository);
    }
}
