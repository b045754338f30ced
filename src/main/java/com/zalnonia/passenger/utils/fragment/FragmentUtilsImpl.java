/*
 * Replaces and looks up fragments through the support fragment manager of the activity given to
 * the constructor. The caller picks the container, tag and back-stack behaviour for each
 * replacement.
 */
package com.zalnonia.passenger.utils.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

/**
 * implementation of::- fragment transaction and finding fragment
 */

public class FragmentUtilsImpl implements FragmentUtils {
    private final ATrackedActivity activity;

    public FragmentUtilsImpl(ATrackedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void replaceFragment(Fragment fragment, String fragmentTag, boolean addToBackStack, int containerViewId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in_fast, R.anim.fade_out_fast);
        transaction.replace(containerViewId, fragment, fragmentTag);
        if (addToBackStack) {
            transaction.addToBackStack(fragmentTag);
        }
        // Allowing state loss lets the change commit after the activity has saved its state. In
        // that case the change can be missing once the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public Fragment findFragmentByTag(String fragmentTag) {
        // Returns null when no fragment has this tag.
        return activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }
}
