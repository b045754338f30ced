/*
 * Shows and edits one tag's settings: its title, work email, report frequency and receipt switch.
 * The tag id comes in as the "EXTRA_TAG" intent extra. On each resume the injected presenter
 * reloads that tag and fills the view through the ManageTagContract.IView callbacks. User input
 * goes back to the presenter through the text watcher, the switch listener and the save menu item.
 * Update results reach the presenter over EventBus, which is registered only between onStart and
 * onStop.
 */
package com.zalnonia.passenger.grabwork.tagManagement;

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

import butterknife.BindView;

import com.google.android.gms.R;
import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.ManageTagModule;
import com.zalnonia.passenger.grabwork.tagReport.TagReportActivity;

import javax.inject.Inject;

public class ManageTagActivity extends ATrackedActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ManageTagContract.IView {

    private static final String TAG = ManageTagActivity.class.getSimpleName();
    @Inject
    ManageTagContract.IPresenter presenter;
    @BindView(R.id.ride_layout)
    View mRideLayout;
    @BindView(R.id.textmail_for_ride)
    AutoCompleteTextView mEmailEditText;
    @BindView(R.id.textreport_frequency)
    TextView mReportFreqTextView;
    @BindView(R.id.receipt_layout)
    View mReceiptLayout;
    @BindView(R.id.connect_to_concur_layout)
    View mConnectToConcurLayout;
    @BindView(R.id.switch_receipt)
    SwitchCompat mConcurSwitch;
    private MenuItem menuItem;
    /**
     * Every text change is reported to the presenter, including the one made by setText in
     * setEmail, so the presenter can show the save item only while the text differs from the
     * stored email.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            presenter.onEmailTextChanged(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * The int is a tag id; id 0 stands for the built-in default tags.
     */
    public static void start(Context context, int tag) {
        Intent intent = new Intent(context, ManageTagActivity.class);
        intent.putExtra("EXTRA_TAG", tag);
        context.startActivity(intent);
    }

    private void injectDependencies() {
        PassengerApplication.from(this).getComponent().createManageTagComponent(new ManageTagModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_tags);
        // Injection has to run before the watcher is attached, because the watcher calls presenter
        // on the first text change.
        injectDependencies();

        mEmailEditText.addTextChangedListener(textWatcher);
        // The field stays disabled until the presenter calls setEmailEnabled, which it enables
        // only for business tags.
        mEmailEditText.setEnabled(false);

        findViewById(R.id.report_wrapper).setOnClickListener(ManageTagActivity.this);
        mConnectToConcurLayout.setOnClickListener(this);

        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A missing extra falls back to 0, which loads the default tag. Reloading on every resume
        // picks up changes made on the report screen.
        int tagId = getIntent().getIntExtra("EXTRA_TAG", 0);
        presenter.loadTag(tagId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter's @Subscribe handler gets update responses only while it is registered, so
        // responses posted after onStop are not delivered to it.
        EventBus.register(presenter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(presenter);
    }

    private void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showTitle(String title, boolean isUserGroup) {
        // Group tags keep their own title. For any other tag, "PERSONAL" maps to the personal
        // label and every other title shows the business label.
        if (!isUserGroup) {
            if (TextUtils.equals(title, "PERSONAL")) {
                title = getResources().getString(R.string.personal);
            } else {
                title = getResources().getString(R.string.business);
            }
        }
        setActionBarTitle(title);
    }

    @Override
    public void setEmail(String email) {
        mEmailEditText.setText(email);
    }

    @Override
    public void setRideLayoutVisible(boolean show) {
        mRideLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReportFrequency(boolean receiveWeekly, boolean receiveMonthly) {
        // With both flags false the text stays "never". For example, weekly true and monthly false
        // shows the weekly string, and both true shows the combined string.
        String text = getString(R.string.never);
        if (receiveWeekly && receiveMonthly) {
            text = getResources().getString(R.string.weekly_monthly);
        } else if (receiveWeekly) {
            text = getResources().getString(R.string.weekly);
        } else if (receiveMonthly) {
            text = getResources().getString(R.string.monthly);

        }
        mReportFreqTextView.setText(text);
    }

    @Override
    public void setConcurState(boolean shouldShow, boolean enabled) {
        mReceiptLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        // The connect layout is hidden every time, whatever shouldShow is.
        mConnectToConcurLayout.setVisibility(View.GONE);
        // Removing the listener first stops setChecked from calling onCheckedChanged, which would
        // otherwise call onConcurToggled and start an update for a state that only came from
        // storage.
        mConcurSwitch.setOnCheckedChangeListener(null);
        mConcurSwitch.setChecked(enabled);
        mConcurSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_wrapper:
                // Reads the extra again instead of caching it, so the report screen gets the same
                // tag id this activity was started with.
                TagReportActivity.start(this, getIntent().getIntExtra("EXTRA_TAG", 0));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Runs only for user taps, because every programmatic setChecked happens with the listener
        // removed.
        presenter.onConcurToggled(isChecked);
        BookingAnalytics.trackSendReceiptToConcur(getAnalyticsStateName(), isChecked);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            showProgressDialog(getString(R.string.updating), false);
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void setConcurSwitch(boolean enabled) {
        // The presenter calls this only after a failed update, so the toast always goes with
        // reverting the switch to the last confirmed state.
        Toast.makeText(this, R.string.tag_update_failed, Toast.LENGTH_SHORT).show();
        // Restore the switch state without re-triggering the listener
        mConcurSwitch.setOnCheckedChangeListener(null);
        mConcurSwitch.setChecked(enabled);
        mConcurSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void setMenuItemVisible(boolean show) {
        // menuItem is null until onCreateOptionsMenu has run, so presenter calls made before that
        // are ignored.
        if (menuItem != null) {
            menuItem.setVisible(show);
        }
    }

    @Override
    public void showEmailError() {
        mEmailEditText.setError(getString(R.string.notification_invalid_email_address));
    }

    @Override
    public void setEmailEnabled(boolean enabled) {
        mEmailEditText.setEnabled(enabled);
    }

    @Override
    public String getAnalyticsStateName() {
        return "TAG_SELECTION";
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_location_menu, menu);
        // Kept so that setMenuItemVisible can show or hide the save action later.
        menuItem = menu.findItem(R.id.save);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save:
                // Sends the raw text. The presenter checks it and shows an error instead of saving
                // when the address is not valid.
                presenter.onSaveEmail(mEmailEditText.getText().toString());
                break;
        }

        // Falls through to super so items not handled here keep the base class behaviour.
        return super.onOptionsItemSelected(item);
    }
}
