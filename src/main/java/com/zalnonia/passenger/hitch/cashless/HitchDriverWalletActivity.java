/*
 * Shows the driver's stored total earning above a paged list of cash-out journal entries. A tap on
 * the amount sends the driver either to bank-card binding or to the cash-out screen, depending on
 * the bank auth state. Pages are requested with mLastJournalId as a cursor, and the Otto
 * EventListener filters each reply and appends it to the adapter. mIsLoading and mHasMore gate
 * loadWalletJournalList so that only one request is in flight and none is sent after the end is
 * reached. When either child screen returns RESULT_OK, the paging state resets and the list
 * reloads from the first page.
 */
package com.zalnonia.passenger.hitch.cashless;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverWalletAnalytics;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.HitchDriverWalletJournal;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCashOutJournalResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;
import com.zalnonia.passenger.widget.EmptyView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A class to handle driver wallet activity.
 */
public class HitchDriverWalletActivity extends ATrackedActivity implements View.OnClickListener, IHitchDriverWalletJournalAdapterListener {
    private static final String TAG =  HitchDriverWalletActivity.class.getSimpleName();
    private static final int CASH_OUT_REQUEST = 1;
    private static final int BIND_BANK_CARD_REQUEST = 2;

    private TextView mAmountTextView;
    private HitchRefreshRecyclerView mRecyclerView;
    private EmptyView mEmptyView;
    private HitchDriverWalletJournalAdapter mAdapter;
    /**
     * Set to false only when a page after the first comes back empty.
     */
    private boolean mHasMore = true;
    /**
     * Paging cursor; 0 means the first page, and the response handler uses 0 to choose between
     * replacing and appending.
     */
    private int mLastJournalId;
    /**
     * Set when a request is sent and cleared by the response handler, on success or on failure.
     */
    private boolean mIsLoading;

    /**
     * Start activity.
     *
     * @param parent activity
     */
    public static void start(Activity parent) {
        Intent intent = new Intent(parent, HitchDriverWalletActivity.class);
        parent.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hithc_driver_wallet);
        setupActionbar();
        mAmountTextView = (TextView) findViewById(R.id.amount_text_view);
        mRecyclerView = (HitchRefreshRecyclerView) findViewById(R.id.journal_list_view);
        mEmptyView = (EmptyView) findViewById(R.id.empty_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mEmptyView.setMessage(getString(R.string.hitch_driver_wallet_record_emtpy));
        mEmptyView.setImage(R.drawable.passenger_cards_empty_state_img);
        mAdapter = new HitchDriverWalletJournalAdapter(this, this);
        mRecyclerView.setAdapter(mAdapter);
        mAmountTextView.setOnClickListener(this);
        findViewById(R.id.sub_amount_text_view).setOnClickListener(this);
        // Pull-to-refresh does nothing; only load-more fetches further pages.
        mRecyclerView.setOnRefreshListener(new HitchRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadWalletJournalList();
            }
        });

        loadWalletJournalList();
    }

    // Implementation
    private void setupActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        LayoutInflater.from(this).inflate(R.layout.hitch_driver_wallet_actionbar_buttons, toolbar);
    }

    private void loadWalletJournalList() {
        // Skips the call while a request is pending or after the last page, so repeated load-more
        // callbacks send no duplicate requests.
        if (!mIsLoading && mHasMore) {
            mEmptyView.setLoading(true);
            GrabHitchAPI.getInstance().getCashOutJournals(CacheUtils.getTaxiTypeId(), mLastJournalId);
            mIsLoading = true;
        }
    }

    private void startCashOut() {
        // NONE or PENDING leads to card binding, and NORMAL leads to the cash-out screen; any
        // other state does nothing.
        if (HitchDriverProfileStorage.getInstance().getBankAuthState() == HitchDriverProfileStorage.HitchDriverAuthState.NONE
                || HitchDriverProfileStorage.getInstance().getBankAuthState() == HitchDriverProfileStorage.HitchDriverAuthState.PENDING) {
            HitchBindBankCardActivity.startForResult(this, BIND_BANK_CARD_REQUEST);
        } else if (HitchDriverProfileStorage.getInstance().getBankAuthState() == HitchDriverProfileStorage.HitchDriverAuthState.NORMAL) {
            HitchDriverCashOutActivity.startForResult(this, CASH_OUT_REQUEST);
        }
    }

    private void onLoadFailed() {
        // Clearing the flag lets a later load-more retry the same cursor.
        mRecyclerView.showTryAgain();
        mIsLoading = false;
    }

    // Override methods
    @Override
    protected void onResume() {
        super.onResume();
        String currencySymbol = HitchDriverProfileStorage.getInstance().getTotalEarningCurrencySymbol();
        // The "," flag groups thousands; for example, "$" and 1234.5 give "$1,234.50". Running
        // this in onResume shows the reduced total after returning from cash-out.
        String totalEarningStr = String.format("%1$s%2$,.2f", TextUtils.isEmpty(currencySymbol) ? "" : currencySymbol, HitchDriverProfileStorage.getInstance().getTotalEarning());
        mAmountTextView.setText(totalEarningStr);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return TAG;
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_WALLET";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.amount_text_view:
            case R.id.sub_amount_text_view:
                HitchDriverWalletAnalytics.cashOut();
                startCashOut();
                break;
            case R.id.back_button:
                GeneralAnalytics.trackBack();
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child results reset the cursor, the flags and the footer, then reload from the
        // first page.
        if (resultCode == RESULT_OK && (requestCode == BIND_BANK_CARD_REQUEST || requestCode == CASH_OUT_REQUEST)) {
            mLastJournalId = 0;
            mIsLoading = false;
            mHasMore = true;
            mRecyclerView.resetFooterView();
            loadWalletJournalList();
        }
    }

    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    private static final class EventListener {
        private final WeakReference<HitchDriverWalletActivity> mListener;

        public EventListener(HitchDriverWalletActivity listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void getCashOutJournals(HitchCashOutJournalResponse hitchCashOutJournalResponse) {
            HitchDriverWalletActivity activity = mListener.get();
            if (activity != null && activity.isSafe()) {
                if (hitchCashOutJournalResponse != null) {
                    activity.mEmptyView.setLoading(false);
                    if (hitchCashOutJournalResponse.isSuccess()) {
                        // Computed before the cursor moves, so it tells whether this reply is a
                        // first page.
                        boolean isReload = activity.mLastJournalId == 0;
                        activity.mIsLoading = false;
                        ArrayList<HitchDriverWalletJournal> journalList = hitchCashOutJournalResponse.getJournals();
                        if (journalList != null && journalList.size() > 0) {
                            // The cursor comes from the unfiltered list, so pages whose entries
                            // are all filtered out still move paging forward.
                            activity.mLastJournalId = journalList.get(journalList.size() - 1).getId();

                            ArrayList<HitchDriverWalletJournal> tempJournal = new ArrayList<>();
                            for (HitchDriverWalletJournal journal : journalList) {
                                // Only these four journal types are shown; all others are dropped
                                // from the page.
                                if ("EarnFromBooking".equals(journal.getType()) || "CashOutRequest".equals(journal.getType())
                                        || "CashOutReject".equals(journal.getType()) || "PayRevoke".equals(journal.getType())) {
                                    tempJournal.add(journal);
                                }
                            }
                            activity.mAdapter.updateList(tempJournal, isReload);
                        } else {
                            // An empty first page clears the adapter, while an empty later page
                            // marks the end of the list.
                            if (isReload) {
                                activity.mAdapter.updateList(journalList, isReload);
                            } else {
                                activity.mHasMore = false;
                                activity.mRecyclerView.showNoMoreData();
                            }
                        }
                    } else {
                        // onLoadFailed runs before any toast, so a retry is possible whichever
                        // message is shown.
                        activity.onLoadFailed();
                        if (hitchCashOutJournalResponse.isAuthorizationError()) {
                            if (hitchCashOutJournalResponse.isRejected()) {
                                Toast.makeText(activity, activity.getString(R.string.hitch_driver_profile_rejected), Toast.LENGTH_LONG).show();
                                return;
                            } else if (hitchCashOutJournalResponse.isBanned()) {
                                Toast.makeText(activity, activity.getString(R.string.hitch_error_driver_banned), Toast.LENGTH_LONG).show();
                                return;
                            } else if (hitchCashOutJournalResponse.isKicked()) {
                                Toast.makeText(activity, activity.getString(R.string.hitch_error_driver_kicked), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        Toast.makeText(activity, activity.getString(R.string.hitch_driver_profile_general_error), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void handleEmptyView(boolean isShowEmptyView) {
        // Called back by the adapter to show or hide the empty-state view.
        if (mEmptyView != null){
            mEmptyView.setVisibility(isShowEmptyView ? View.VISIBLE : View.GONE);
        }
    }
}
