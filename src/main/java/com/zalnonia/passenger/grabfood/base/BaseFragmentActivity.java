package com.zalnonia.passenger.grabfood.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.grabfood.home.GrabFoodHomeFragment;
import com.zalnonia.passenger.utils.KeyboardUtils;

/**
 * Base activity that adds the fragment created by {@link #createFragment(Bundle)} to the container when the activity
 * is first created. Also handles user back press and checks whether the fragment in the container consumes the back
 * event.
 */
public abstract class BaseFragmentActivity extends ATrackedActivity
{
    private final static String TAG = BaseFragmentActivity.class.getSimpleName();

    /**
     * A fragment in the container implements this if it wants to handle back press. When it returns true to indicate
     * it consumed the event, the activity will not handle back press.
     */
    public interface OnBackPressListener
    {
        boolean handleBackPress();
    }

    /**
     * Id of the view holding the fragment. It is used both to add the first fragment and to look
     * up the current one.
     */
    protected abstract int getContainerId();

    /**
     * Creates the fragment that is added to the container when the activity is first created.
     *
     * @param args Arguments for the fragment, may be null
     * @return Instance of the fragment
     */
    protected abstract Fragment createFragment(Bundle args);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Only on first creation. After a restore the fragment manager puts the previous fragment
        // back itself, so adding here again would put a second copy in the container.
        if (savedInstanceState == null)
        {
            // Implementations always get null arguments from this call, so createFragment must
            // handle null.
            Fragment fragment = createFragment(null);

            getSupportFragmentManager().beginTransaction()
                    .add(getContainerId(), fragment, GrabFoodHomeFragment.TAG)
                    .setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    @Override
    public void onBackPressed()
    {
        // This is null when the activity is not safe, and back press then goes to the default
        // handling.
        Fragment fragment = getCurrentFragment();

        // let the fragment decide how to handle the event if the fragment can handle it.
        if (fragment == null || !(fragment instanceof BaseFragmentActivity.OnBackPressListener)
                || !((BaseFragmentActivity.OnBackPressListener) fragment).handleBackPress())
        {
            // Reached when there is no fragment, it does not implement OnBackPressListener, or its
            // handler returned false.
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle out)
    {
        super.onSaveInstanceState(out);
    }

    /**
     * Find the fragment from container and return it.
     *
     * @return The current fragment in the container, null if none or the activity is not safe.
     */
    public Fragment getCurrentFragment()
    {
        // The lookup is by container id, so this returns whichever fragment currently occupies the
        // container.
        return !isSafe() ? null : getSupportFragmentManager().findFragmentById(getContainerId());
    }

    public void showFragment(Fragment fragment, boolean addToBackStack, String backstackName)
    {
        // A null fragment is ignored and nothing changes, not even the keyboard.
        if (fragment != null)
        {
            // Hide the keyboard
            KeyboardUtils.hideKeyboard(this);

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Fragment currentFragment = getCurrentFragment();

            if (null != currentFragment)
            {
                transaction.hide(currentFragment);
            }

            transaction.show(fragment);

            if (addToBackStack)
            {
                transaction.add(getContainerId(), fragment, backstackName)
                        .addToBackStack((String) null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
            } else
            {
                transaction.add(getContainerId(), fragment, backstackName)
                        .commit();
            }
        }
    }
}
