/*
 * Declares the single method through which an implementation injects an AddCardActivity's
 * dependencies.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.wallet.creditcard.AddCardActivity;

public interface AddCardComponent {

    void inject(AddCardActivity addCardActivity);
}
