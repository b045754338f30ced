/*
 * Lets the user choose whether a tag's reports are sent weekly, monthly, both or neither, using
 * two switches and a summary line. The tag id arrives as an intent extra. On each resume the
 * presenter loads that tag and calls updateReportFrequency to set the switches. A toggle goes to
 * the presenter, which shows a progress dialog. The presenter is on the event bus between onStart
 * and onStop; when the response arrives it hides the dialog and, on failure, calls
 * showReceiptUpdateFailed to put the switches back. The presenter must be injected in onCreate,
 * before onStart registers it.
 */
package com.zalnonia.passenger.grabbiz.tagReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.TagReportModule;

import javax.inject.Inject;

public class TagReportActivity extends ATrackedActivity implements CompoundButton.OnCheckedChangeListener, TagReportContract.IView {

    @Override
    protected Object getEventListener() {
        return null;
    }

    private SwitchCompat mWeeklySwitch;
    private SwitchCompat mMonthlySwitch;
    private TextView mSummaryTextView;

    @Inject
    TagReportContract.IPresenter mPresenter;

    /**
     * The id is stored under "EXTRA_TAG", the key onResume reads back, with a default of 0 when it
     * is absent.
     */
    public static void start(Context context, int tagId) {
        Intent intent = new Intent(context, TagReportActivity.class);
        intent.putExtra("EXTRA_TAG", tagId);
        context.startActivity(intent);
    }

    private void setupDependencyInjection() {
        // Assigns mPresenter here in onCreate, so the presenter exists before onStart registers it
        // and onResume uses it.
        PassengerApplication.get(this).getGrabComponent().plus(new TagReportModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_report);
        setupDependencyInjection();

        mWeeklySwitch = (SwitchCompat) findViewById(R.id.switch_weekly_summary);
        mMonthlySwitch = (SwitchCompat) findViewById(R.id.switch_monthly_summary);
        mSummaryTextView = (TextView) findViewById(R.id.txt_summary);

        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just once, so returning to the screen reloads the tag
        // from the repository and resyncs both switches.
        mPresenter.getTag(getIntent().getIntExtra("EXTRA_TAG", 0));
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.register(mPresenter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(mPresenter);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void updateReportFrequency(boolean sendReportWeekly, boolean sendReportMonthly) {
        // Listeners are detached while the switches are set. setChecked on a changed state fires
        // onCheckedChanged, which would send a new update request for values that came from the
        // presenter.
        mWeeklySwitch.setOnCheckedChangeListener(null);
        mMonthlySwitch.setOnCheckedChangeListener(null);
        mWeeklySwitch.setChecked(sendReportWeekly);
        mMonthlySwitch.setChecked(sendReportMonthly);
        mWeeklySwitch.setOnCheckedChangeListener(this);
        mMonthlySwitch.setOnCheckedChangeListener(this);
        updateBottomSummaryText(sendReportWeekly, sendReportMonthly);
    }

    /**
     * Maps the four on/off combinations to one string. For example, weekly true and monthly false
     * gives tag_summary_weekly, and both false gives tag_summary_none.
     */
    private void updateBottomSummaryText(boolean sendReportWeekly, boolean sendReportMonthly) {
        int stringId;
        if (sendReportWeekly && sendReportMonthly) {
            stringId = R.string.tag_summary_weekly_monthly;
        } else if (sendReportWeekly) {
            stringId = R.string.tag_summary_weekly;
        } else if (sendReportMonthly) {
            stringId = R.string.tag_summary_monthly;
        } else {
            stringId = R.string.tag_summary_none;
        }

        mSummaryTextView.setText(stringId);
    }

    @Override
    public void showProgressBar(boolean show) {
        if (show) {
            showProgressDialog(getString(R.string.please_wait), false);
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void showReceiptUpdateFailed(boolean prevWeekly, boolean prevMonthly) {
        Toast.makeText(this, getString(R.string.error_receipt_update_failed), Toast.LENGTH_SHORT).show();
        // Reverts both switches to the values the presenter still holds. Listeners are detached
        // during the revert, so it sends no new request.
        updateReportFrequency(prevWeekly, prevMonthly);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_monthly_summary:
                mPresenter.sendMonthlyReport(isChecked);
                break;
            case R.id.switch_weekly_summary:
                mPresenter.sendWeeklyReport(isChecked);
                break;
        }
        // Refreshes the summary from the switches at once, before the presenter's request
        // completes.
        updateBottomSummaryText(mWeeklySwitch.isChecked(), mMonthlySwitch.isChecked());
    }
}
