/*
 * Builds the inbox-details pieces. It stores the View passed in, creates a presenter from a view
 * and repository supplied by the caller, and constructs a new InboxDetailsRepository on each call.
 */
package com.zalnonia.passenger.di.module.inbox;

import com.zalnonia.passenger.notification.InboxDetailsContract;
import com.zalnonia.passenger.notification.InboxDetailsPresenter;
import com.zalnonia.passenger.notification.InboxDetailsRepository;

public class InboxDetailsModule {
    private InboxDetailsContract.View view;

    public InboxDetailsModule(InboxDetailsContract.View view) {
        this.view = view;
    }

    public InboxDetailsContract.View getView() {
        return view;
    }

    /**
     * This uses the view argument, not the stored field. The presenter factory passes whatever its
     * view provider returns at that moment.
     */
    public InboxDetailsContract.Presenter providePresenter(InboxDetailsContract.View view, InboxDetailsContract.Repository repository) {
        return new InboxDetailsPresenter(view, repository);
    }

    public InboxDetailsContract.Repository provideRepository() {
        return new InboxDetailsRepository();
    }

}
