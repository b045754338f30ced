/*
 * Keeps at most one Toast per instance. showToast cancels the previous toast before showing a new
 * one, cancelToast cancels and forgets it, and the one-argument overload uses LENGTH_SHORT.
 */
package com.zalnonia.passenger.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    Toast toast;

    Context context;

    public ToastUtils(Context context) {
        this.context=context;
    }

    public void showToast(String message, int duration) {
        // Cancels when the toast has no custom view or its view is still on screen.
        if (toast != null && (toast.getView() == null || toast.getView().isShown()))
            toast.cancel();

        toast = Toast.makeText(context, message, duration);
        toast.show();
    }

    public void showToast(String message) {
        int duration = Toast.LENGTH_SHORT;
        this.showToast(message, duration);
    }

    public void cancelToast() {
        if (toast != null && (toast.getView() == null || toast.getView().isShown()))
            toast.cancel();

        toast = null;
    }

}
