/*
 * Creates a new DeepLinkingHelper around the given Context each time it is asked.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.zalnonia.passenger.utils.DeepLinkingHelper;

public class DeepLinkingModule {
    public DeepLinkingHelper newDeepLinkingHelper(Context context) {
        return new DeepLinkingHelper(context);
    }
}
