/*
 * Supplies the add-card screen's dependencies: it returns the view given at construction unchanged
 * and builds a new CreditCardTypeUtils on each request, while the Rx binder goes to the base
 * module.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CreditCardTypeUtils;
import com.zalnonia.passenger.wallet.creditcard.AddCardContract;

public class AddCardModule extends BaseRxBinderModule {

    private AddCardContract.IView view;

    public AddCardModule(AddCardContract.IView view, IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
    }

    public AddCardContract.IView provideAddCardView() {
        return this.view;
    }

    /**
     * A fresh instance is made per call, so no state is shared between consumers.
     */
    public CreditCardTypeUtils provideCreditCardTypeUtils() {
        return new CreditCardTypeUtils();
    }
}
