/*
 * Static screen that shows the invite-driver tutorial layout under a toolbar with a title and an
 * up arrow. `start` launches it from any activity through an explicit intent that carries no
 * extras. It reports no analytics screen or state name.
 */
package com.zalnonia.passenger.hitch.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class HitchInviteDriverTutorialActivity extends ATrackedActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HitchInviteDriverTutorialActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hitch_invite_driver_tutorial_activity);
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // `getSupportActionBar` can return null, so the title and up arrow are only applied when
        // the toolbar was installed.
        if (actionBar != null) {
            actionBar.setTitle(R.string.hitch_invite_driver_tutorial_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Both analytics names are null, so this screen supplies no name of its own to the tracking
     * base class.
     */
    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }
}
