/*
 * Declares one method that fills an InviteDialogFragment's dependencies when called.
 */
package com.zalnonia.passenger.di.component.prf;

import com.zalnonia.passenger.referral.InviteDialogFragment;

public interface InviteComponent {
    void inject(InviteDialogFragment targetDialogFragment);
}
