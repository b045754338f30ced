/*
 * Fragment base that supplies IResourcesProvider's color lookup; its other methods come from
 * Fragment itself.
 */
package com.zalnonia.passenger;

import android.content.res.AssetManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class BaseFragment extends Fragment implements IResourcesProvider {

    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public int color(int resId) {
        // Needs the fragment attached, so getContext() has a context.
        return ContextCompat.getColor(getContext(), resId);
    }
}
