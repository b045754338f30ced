/*
 * Declares the single injection entry point for ChangePaymentMethodDialogFragment instances.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.locate.locating.ChangePaymentMethodDialogFragment;

public interface ChangePaymentMethodDialogComponent {
    void inject(ChangePaymentMethodDialogFragment changePaymentMethodDialogFragment);
}
