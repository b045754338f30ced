/*
 * Shows two switches that control weekly and monthly report delivery for one tag, with a summary
 * line for the current pair of settings. The tag id comes in as an Intent extra. On each resume
 * the injected presenter loads that tag and calls back showSwitches. The switch listener passes
 * user toggles to the presenter, which answers later through showProgress and showUpdateSuccess.
 * The presenter is registered on the event bus from onStart to onStop, so its response handler can
 * only be reached while the screen is started.
 */
package com.zalnonia.passenger.grabwork.tagReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.R;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.TagReportModule;

import javax.inject.Inject;

public class TagReportActivity extends ATrackedActivity implements CompoundButton.OnCheckedChangeListener, TagReportContract.IView {
    /**
     * Key under which start stores the tag id; onResume reads it back and uses 0 when it is
     * absent.
     */
    public static final String EXTRA_TAG = "EXTRA_TAG";

    @BindView(R.id.weekly_switch)
    SwitchCompat mWeeklySwitch;

    @BindView(R.id.monthly_switch)
    SwitchCompat mMonthlySwitch;

    @BindView(R.id.tag_report_summary)
    TextView mSummaryTextView;

    @Inject
    TagReportContract.IPresenter presenter;


    /**
     * Launches the screen for tagId, which travels as the only extra.
     */
    public static void start(Context context, int tagId) {
        Intent intent = new Intent(context, TagReportActivity.class);
        intent.putExtra(EXTRA_TAG, tagId);
        context.startActivity(intent);
    }

    /**
     * Builds a tag-report subcomponent whose module gets this activity as the view, then fills the
     * presenter field.
     */
    private void inject() {
        PassengerApplication.from(this).getComponent()
                .createTagReportComponent(new TagReportModule(this))
                .inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_report);
        // Injection happens after the layout is set and must come before onStart and onResume,
        // because both use the presenter.
        inject();
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume redraws the switches from the tag the repository holds at that
        // moment.
        int tagId = getIntent().getIntExtra(EXTRA_TAG, 0);
        presenter.loadTag(tagId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is added to the bus here and removed in onStop, so its subscription lasts
        // exactly as long as the started state.
        EventBus.register(presenter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(presenter);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showSwitches(boolean weeklySwitch, boolean monthlySwitch) {
        // Listeners are detached while the states are set in code; otherwise setChecked would fire
        // onCheckedChanged and send the loaded values back to the presenter as new updates.
        mWeeklySwitch.setOnCheckedChangeListener(null);
        mMonthlySwitch.setOnCheckedChangeListener(null);

        mWeeklySwitch.setChecked(weeklySwitch);
        mMonthlySwitch.setChecked(monthlySwitch);

        mWeeklySwitch.setOnCheckedChangeListener(this);
        mMonthlySwitch.setOnCheckedChangeListener(this);

        updateSummary(weeklySwitch, monthlySwitch);
    }

    /**
     * Picks one of four summary strings from the two flags; for example, weekly false and monthly
     * true selects the _id_2 string.
     */
    private void updateSummary(boolean weeklySwitch, boolean monthlySwitch) {
        int summaryId;
        if (weeklySwitch && monthlySwitch) {
            summaryId = R.string.tag_report_activity_summary_id;
        } else if (weeklySwitch) {
            summaryId = R.string.tag_report_activity_summary_id_4;
        } else if (monthlySwitch) {
            summaryId = R.string.tag_report_activity_summary_id_2;
        } else {
            summaryId = R.string.tag_report_activity_summary_id_3;
        }
        mSummaryTextView.setText(summaryId);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            showProgressDialog(getString(R.string.chat_activity_text), false);
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void showUpdateSuccess(boolean weeklySwitch, boolean monthlySwitch) {
        Toast.makeText(this, getString(R.string.promo_dialog_presenter_impl_s), Toast.LENGTH_SHORT).show();

        showSwitches(weeklySwitch, monthlySwitch);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.weekly_switch:
                presenter.setWeeklyReport(isChecked);
                break;
            case R.id.monthly_switch:
                presenter.setMonthlyReport(isChecked);
                break;
        }
        // The summary follows the switches at once, before any response arrives.
        updateSummary(mWeeklySwitch.isChecked(), mMonthlySwitch.isChecked());
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }
}
