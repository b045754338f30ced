/*
 * Resource access; getResources and both getString forms match Fragment's own methods, so
 * BaseFragment only adds color.
 */
package com.zalnonia.passenger;

import android.content.res.Resources;

public interface IResourcesProvider {
    Resources getResources();

    String getString(int resId);

    String getString(int resId, Object... formatArgs);

    int color(int resId);
}
