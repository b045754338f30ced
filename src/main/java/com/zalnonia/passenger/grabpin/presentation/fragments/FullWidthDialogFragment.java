package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import com.zalnonia.passenger.ASafeDialogFragment;

/**
 * Dialog fragment whose window spans the screen width, its height following the content.
 */
public abstract class FullWidthDialogFragment extends ASafeDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // The window exists once the dialog has started, so it is stretched here.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
