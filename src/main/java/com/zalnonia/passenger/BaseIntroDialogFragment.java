package com.zalnonia.passenger;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the one-screen intro dialogs: a dialog with no title bar, whose content the subclass
 * sets (in onCreateDialog or onCreateView).
 */
public abstract class BaseIntroDialogFragment extends ASafeDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
