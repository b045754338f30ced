/*
 * Hosts the favourites screen. It sets up the app bar and toolbar, adds a FavoriteFragment to the
 * fragment container on first creation, and reports the toolbar up button to analytics. Callers
 * open it with start, which uses startActivityForResult. The result set when a row's book-now
 * button is pressed therefore comes back to the caller under the given request code.
 */
package com.zalnonia.passenger.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.zalnonia.passenger.AAppBarActivity;

public class FavoriteActivity extends AAppBarActivity {

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FavoriteActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pas_activity_fragment_appbar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.fav_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The fragment is added only when there is no saved state. After recreation the fragment
        // manager restores the existing fragment tagged "MAIN_TAG", and adding another would stack
        // a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, FavoriteFragment.newInstance(), "MAIN_TAG")
                    .setTransition(FragmentTransaction.TRANSIT_NONE)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is tracked, and the event is logged before the superclass handles the
        // item.
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBackButton();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "FAVOURITES";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    /**
     * Looked up from the layout on each call, not stored in a field.
     */
    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return (AppBarLayout) findViewById(R.id.appbar);
    }
}
