package com.zalnonia.passenger.utils.fragment;

import android.support.v4.app.Fragment;

/**
 * interface defining the generic fragment transaction and finding fragment
 */

public interface FragmentUtils {
    /**
     * @param fragment          fragment that to be replaced/created
     * @param fragmentTag       tag of fragment
     * @param addToBackStack    whether to add fragment to back stack
     * @param containerViewId   container viewId
     */
    void replaceFragment(Fragment fragment, String fragmentTag, boolean addToBackStack, int containerViewId);
    /**
     * @param fragmentTag       tag of fragment
     * @return     <b>{@link Fragment}</b> reference of the fragment if found else null
     */
    Fragment findFragmentByTag(String fragmentTag);

}
