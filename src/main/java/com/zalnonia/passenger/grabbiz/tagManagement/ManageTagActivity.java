/*
 * Shows and edits the settings of one tag whose int id arrives as an intent extra. onCreate binds
 * the views and injects the presenter. onStart and onStop register the presenter on the event bus
 * only while the screen is visible, and onResume asks it to load the tag. The presenter then
 * pushes the tag's state back through the IView methods. Switch toggles, email edits and the save
 * menu item are forwarded to the presenter, and its responses drive the progress dialog, errors
 * and switch resets.
 */
package com.zalnonia.passenger.grabbiz.tagManagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.ManageTagModule;
import com.zalnonia.passenger.grabbiz.tagReport.TagReportActivity;

import javax.inject.Inject;

public class ManageTagActivity extends ATrackedActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ManageTagContract.IView {

    private static final String TAG      = ManageTagActivity.class.getSimpleName();
    /**
     * Key under which start() stores the tag id; onResume and onClick read it back with 0 as the
     * default when it is absent.
     */
    private static final String EXTRA_TAG = "EXTRA_TAG";

    private AutoCompleteTextView mEmailEditText;
    private View                 mReceiptLayout;
    private View                 mRideLayout;
    private View                 mConnectToConcurLayout;
    private TextView             mReportFreqTextView;
    private SwitchCompat         mConcurSwitch;
    private MenuItem             mSaveMenuItem;

    @Inject ManageTagContract.IPresenter mPresenter;

    public static void start(Context context, int tagId) {
        Intent intent = new Intent(context, ManageTagActivity.class);
        intent.putExtra(EXTRA_TAG, tagId);
        context.startActivity(intent);
    }

    /**
     * Adds ManageTagModule, bound to this activity, to the application's component and fills
     * mPresenter.
     */
    private void setupDependencyInjection() {
        PassengerApplication.get(this).getGrabComponent().plus(new ManageTagModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_tag);

        // Runs before the text watcher is attached and before onStart/onResume, since all of these
        // dereference mPresenter.
        setupDependencyInjection();

        mEmailEditText = (AutoCompleteTextView) findViewById(R.id.atv_receipt_email);
        mEmailEditText.addTextChangedListener(mEmailTextChangeListener);
        // Stays disabled until the presenter calls allowChangeEmail(true), which it does only for
        // business tags.
        mEmailEditText.setEnabled(false);
        mReportFreqTextView = (TextView) findViewById(R.id.tv_report_frequency);

        mRideLayout = findViewById(R.id.layout_rides);
        mConnectToConcurLayout = findViewById(R.id.layout_connect_to_concur);
        mReceiptLayout = findViewById(R.id.layout_receipts);
        mConcurSwitch = (SwitchCompat) findViewById(R.id.switch_concur);

        findViewById(R.id.layout_report_frequency).setOnClickListener(this);
        mConnectToConcurLayout.setOnClickListener(this);
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tag is re-read on every resume, so returning from another screen such as
        // TagReportActivity shows the repository's current copy.
        int tagId = getIntent().getIntExtra(EXTRA_TAG, 0);
        mPresenter.getTag(tagId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Ties the presenter's @Subscribe response handler to the visible lifetime; responses
        // posted while the activity is stopped do not reach it.
        EventBus.register(mPresenter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(mPresenter);
    }

    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void updateTitle(String title, boolean isUserGroupTag) {
        if (!isUserGroupTag) {
            if (TextUtils.equals(title, "PERSONAL")) {
                title = getResources().getString(R.string.my_personal_rides);
            } else {
                title = getResources().getString(R.string.my_rides);
            }
        }
        setActionBarTitle(title);
    }

    @Override
    public void updateReceiptEmail(String email) {
        mEmailEditText.setText(email);
    }

    @Override
    public void updateRideReportLayout(boolean show) {
        mRideLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateReportFrequency(boolean weekly, boolean monthly) {
        // weekly and monthly
        String freq;
        if (weekly && monthly) {
            freq = getResources().getString(R.string.weekly_monthly);
        } else if (weekly) {
            freq = getResources().getString(R.string.frequency_weekly);
        } else if (monthly) {
            freq = getResources().getString(R.string.frequency_monthly);
        } else {
            freq = getString(R.string.frequency_off);
        }
        mReportFreqTextView.setText(freq);
    }

    @Override
    public void updateConcurLayout(boolean show, boolean enabled) {
        mReceiptLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // The connect layout is hidden whatever show is; only the receipt layout follows show.
        mConnectToConcurLayout.setVisibility(View.GONE);
        // The listener is detached while the checked state is set from code, so loading the tag
        // does not fire onCheckedChanged and send an update plus an analytics event.
        mConcurSwitch.setOnCheckedChangeListener(null);
        mConcurSwitch.setChecked(enabled);
        mConcurSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.layout_report_frequency:
                TagReportActivity.start(ManageTagActivity.this, getIntent().getIntExtra(EXTRA_TAG, 0));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mPresenter.sendReceiptToConcur(isChecked);
        BookingAnalytics.trackSendReceiptToConcur(getAnalyticsStateName(), isChecked);
    }

    @Override
    public void showProgressBar(boolean show) {
        if (show) {
            showProgressDialog(getString(R.string.updating_tag), false);
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void showUpdateConcurFailed(boolean previousState) {
        Toast.makeText(this, R.string.update_tag_failed, Toast.LENGTH_SHORT).show();
        mConcurSwitch.setOnCheckedChangeListener(null);
        mConcurSwitch.setChecked(previousState);
        mConcurSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void showSaveEmailItem(boolean show) {
        if (mSaveMenuItem != null) {
            mSaveMenuItem.setVisible(show);
        }
    }

    @Override
    public void showInvalidEmailError() {
        mEmailEditText.setError(getString(R.string.email_error));
    }

    @Override
    public void allowChangeEmail(boolean allow) {
        mEmailEditText.setEnabled(allow);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        // Also passed as the state name in the concur-switch analytics event.
        return "TAG_SELECTION";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    /**
     * Every text change, including setText from updateReceiptEmail, goes to the presenter, which
     * shows the save item only while the text differs from the tag's stored email.
     */
    private TextWatcher mEmailTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mPresenter.onEmailChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tag_email, menu);
        // Kept so showSaveEmailItem can toggle the item after the menu exists.
        mSaveMenuItem = menu.findItem(R.id.action_save);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // The presenter validates the text; an invalid address shows an error on the field
                // instead of saving.
                mPresenter.saveEmail(mEmailEditText.getText().toString());
                break;
            default:
                break;
        }
        // super is called for every item, including action_save, so the base implementation still
        // sees each selection.
        return super.onOptionsItemSelected(item);
    }
}
