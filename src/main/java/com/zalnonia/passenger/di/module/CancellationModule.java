/*
 * Holds a cancellation view and warning-dialog data handed in at construction, and builds the
 * repository and presenter for the booking-cancellation screen. The matching factory classes call
 * these methods. The getters return the stored objects, while createRepository and createPresenter
 * build a new object on every call. The rxBinder is passed up to BaseRxBinderModule rather than
 * kept in a field here.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.tracking.WarningDialogData;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationPresenter;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationRepository;

public class CancellationModule extends BaseRxBinderModule {

    /**
     * Not final, unlike warningDialogData, but nothing in this class reassigns it after
     * construction.
     */
    private CancellationContract.IView view;
    private final WarningDialogData warningDialogData;

    public CancellationModule(CancellationContract.IView view, IRxBinder rxBinder,
            WarningDialogData warningDialogData) {
        super(rxBinder);
        this.view = view;
        this.warningDialogData = warningDialogData;
    }

    public CancellationContract.IView getView() {
        return view;
    }

    public WarningDialogData getWarningDialogData() {
        return warningDialogData;
    }

    /**
     * Wraps the given Context, returning a new repository on each call.
     */
    public CancellationContract.IRepository createRepository(Context context) {
        return new CancellationRepository(context);
    }

    /**
     * Uses only its arguments and not the stored fields, so the view and data the presenter
     * receives are whatever the caller resolves.
     */
    public CancellationContract.IPresenter createPresenter(CancellationContract.IView view,
            WarningDialogData warningDialogData,
            CancellationContract.IRepository repository,
            IGrabRidesApi ridesApi,
            IRxBinder rxBinder) {
        return new CancellationPresenter(view, warningDialogData, repository, ridesApi, rxBinder);
    }
}
