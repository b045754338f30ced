/*
 * Builds the inbox screen's pieces. It stores the View and a Context, creates a new InboxPresenter
 * per call from the view and repository given, and picks the repository class from the view's
 * inbox type.
 */
package com.zalnonia.passenger.di.module.inbox;

import android.content.Context;

import com.zalnonia.passenger.hitch.notification.HitchInboxRepository;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.notification.InboxPresenter;
import com.zalnonia.passenger.notification.InboxRepository;

public class InboxModule {

    private InboxContract.View view;
    private final Context context;

    public InboxModule(InboxContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    public InboxContract.View getView() {
        return view;
    }

    public InboxContract.Presenter providePresenter(InboxContract.View view, InboxContract.Repository repository) {
        return new InboxPresenter(view, repository);
    }

    // Inbox type 2 is the Hitch inbox
    public InboxContract.Repository provideRepository(InboxContract.View view) {
        // The choice is made on every call from the view passed in. For example, getInboxType()
        // returning 2 yields a new HitchInboxRepository, while 0, 1 or any other value yields a
        // new InboxRepository.
        return view.getInboxType() == 2 ? new HitchInboxRepository() : new InboxRepository();
    }

}
