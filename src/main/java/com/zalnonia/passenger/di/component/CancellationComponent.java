/*
 * Declares the single injection entry point for WarningDialogFragment instances.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.tracking.WarningDialogFragment;

public interface CancellationComponent {
    void inject(WarningDialogFragment warningDialogFragment);
}
