/*
 * Callback reporting that editing finished on a view, with a selected index.
 */
package com.zalnonia.passenger.register;

import android.view.View;

public interface IFinishEditListener {
    void onFinishEdit(final View view, final long selectedIndex);
}
