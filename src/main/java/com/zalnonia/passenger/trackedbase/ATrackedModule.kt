/*
 * Keeps an ATrackedContract view and an Android Context as private constructor properties.
 */
package com.zalnonia.passenger.trackedbase

import android.content.Context

class ATrackedModule(
        private val mView: ATrackedContract.View,
        private val mContext: Context
) {
}
