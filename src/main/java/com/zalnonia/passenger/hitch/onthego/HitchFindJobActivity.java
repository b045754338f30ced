/*
 * Map screen that shows the found-a-job view and restores saved state when created.
 */
package com.zalnonia.passenger.hitch.onthego;

import android.os.Bundle;

import butterknife.BindView;

import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchFoundAJobView;

public class HitchFindJobActivity extends AMapActivity {

    /**
     * Filled in by HitchFindJobActivity_ViewBinding.
     */
    @BindView(R.id.hitchFoundAJobView)
    HitchFoundAJobView mFoundAJobView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_onthego_find_job;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity is set up before state is restored into
        // it.
        restoreState(savedInstanceState);
    }
}
