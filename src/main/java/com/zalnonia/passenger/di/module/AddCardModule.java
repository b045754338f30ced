/*
 * Supplies the add-card screen's view, fixed at construction, and builds a new presenter from a
 * view, a cashless manager and a wallet API on each call.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.GrabWalletAPI;
import com.zalnonia.passenger.cashless.CashlessManager;
import com.zalnonia.passenger.wallet.creditcard.AddCardContract;
import com.zalnonia.passenger.wallet.creditcard.AddCardPresenter;

public class AddCardModule {
    private AddCardContract.IView mView;

    public AddCardModule(AddCardContract.IView anAddCardView) {
        mView = anAddCardView;
    }

    /**
     * Returns whatever was passed to the constructor; if that was null, the factory that calls
     * this throws.
     */
    public AddCardContract.IView provideAddCardView() {
        return mView;
    }

    public AddCardContract.IPresenter provideAddCardPresenter(AddCardContract.IView anAddCardView,
                                                              CashlessManager aCashlessManager,
                                                              GrabWalletAPI aGrabWalletAPI) {
        return new AddCardPresenter(anAddCardView, aCashlessManager, aGrabWalletAPI);
    }
}
