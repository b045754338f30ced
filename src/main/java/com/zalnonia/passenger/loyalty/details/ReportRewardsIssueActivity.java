/*
 * Shows a report form for a reward: a fixed list of checkable reasons, a free-text field, a clear
 * icon and a send button. Every text change goes through the activity's TextWatcher into a
 * Flowable emitter. The subscription debounces changes by 500 ms and, through the activity's
 * lifecycle transformer, toggles a description label, a bottom drawable and the clear icon by
 * whether the text is blank. The text listener is attached in onCreate and onRestart and removed
 * in onStop. Send only shows a success dialog.
 */
package com.zalnonia.passenger.loyalty.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ReportRewardsIssueActivity extends RxActivity implements TextWatcher {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.edit_issue)
    EditText mEditText;

    @BindView(R.id.tv_describe)
    TextView mDescribelabel;

    @BindView(R.id.img_cross)
    ImageView mCrossImg;

    /**
     * Set only when editableFlowable is subscribed in subscribeToTextChanges. afterTextChanged
     * calls it directly, so no text change may arrive before that subscription.
     */
    private FlowableEmitter<Editable> emitter;
    // Emits every text change so it can be debounced before updating the UI
    private Flowable<Editable> editableFlowable = Flowable.create(new FlowableOnSubscribe<Editable>() {

        @Override
        public void subscribe(FlowableEmitter<Editable> emitter) throws Exception {
            ReportRewardsIssueActivity.this.emitter = emitter;
        }
    }, BackpressureStrategy.LATEST);

    /**
     * The intent carries no extras, because the screen builds all of its content itself.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ReportRewardsIssueActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_rewards_issue);
        // Must come before the recycler and text field setup, because setupToolbar is where the
        // bound view fields get filled.
        setupToolbar();


        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets a new list of the five fixed reasons on each onCreate.
        ReportRewardsIssueAdapter reportRewardsIssueAdapter = new ReportRewardsIssueAdapter(getReasons());
        mRecyclerView.setAdapter(reportRewardsIssueAdapter);
        // The listener is added just before subscribing, with no text change possible in between,
        // so the emitter is set by the time the user types.
        mEditText.addTextChangedListener(this);
        subscribeToTextChanges();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This stops text changes from reaching the emitter once the screen is stopped. onCreate
        // and onRestart add the listener.
        mEditText.removeTextChangedListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mEditText.addTextChangedListener(this);
    }

    /**
     * Builds five fixed strings; their order here is the order of the rows.
     */
    private ArrayList<String> getReasons() {
        ArrayList<String> reasons = new ArrayList<>();
        reasons.add("Can't redeem reward online");
        reasons.add("Stated goods and services are not according to terms and conditions");
        reasons.add("Limited to first 500 customers.");
        reasons.add("Can not be used in conjunction with other promo codes.");
        reasons.add("Deals must be taken using the deal instructions by the closing date, as mentioned.");
        return reasons;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_5);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the layout's toolbar.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.reportedLowercase);
        // ButterKnife.bind fills the @BindView fields and wires both @OnClick methods through
        // ReportRewardsIssueActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Wired to the send button by the view binding; it only shows the success dialog.
     */
    @OnClick
    public void onClickSend() {
        RewardIssueReportSentSuccessDialog.showDialog(getSupportFragmentManager());
    }

    @OnClick
    public void onCancelClick() {
        // Setting empty text fires afterTextChanged, so after the debounce the subscriber hides
        // the label, drawable and clear icon.
        mEditText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit is pushed, and the debounce downstream decides which ones reach the UI.
        emitter.onNext(s);
    }

    private void subscribeToTextChanges() {
        // debounce waits for 500 ms with no new text before passing on the latest Editable. Typing
        // a, b, c within 500 ms gives one update with abc. The lifecycle transformer comes after
        // debounce, so it governs what the subscriber receives.
        editableFlowable.debounce(500, TimeUnit.MILLISECONDS).compose(this.<Editable>asyncCallWithinLifecycle()).subscribe(new Consumer<Editable>() {
            @Override
            public void accept(Editable editable) throws Exception {

                // Whitespace-only text counts as empty: three spaces trim to length 0 and take the
                // else branch.
                if (editable.toString().trim().length() > 0) {
                    mDescribelabel.setVisibility(View.VISIBLE);
                    mEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            ContextCompat.getDrawable(mEditText.getContext(),
                                    R.drawable.ic_bullhorn_low_opacity));
                    mCrossImg.setVisibility(View.VISIBLE);
                } else {
                    mDescribelabel.setVisibility(View.GONE);
                    // Passing nulls removes the bottom drawable added in the other branch.
                    mEditText.setCompoundDrawables(null, null, null,
                            null);
                    // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so
                    // the field does not shift when the icon appears.
                    mCrossImg.setVisibility(View.INVISIBLE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Errors are only logged. After an error the stream ends, so later text changes no
                // longer update the UI.
                Logger.logException(e);
            }
        });
    }
}
