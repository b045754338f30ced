/*
 * Shows the hitch driver's wallet: a balance line at the top and a paged list of wallet journal
 * entries below it, with buttons that lead either to bank card binding or to cash out. The
 * presenter is injected in onCreate and drives the screen through the View callbacks. loadJournals
 * asks it for the page after lastJournalId, and showJournals or onLoadFailed clear the loading
 * flag so that the next page can be requested. The fields loading, hasMoreJournals and
 * lastJournalId hold the paging state that these methods share, and all three are reset together
 * when the bind card or cash out screen returns RESULT_OK. The balance is redrawn from stored
 * profile data on every resume.
 */
package com.zalnonia.passenger.hitch.cashless.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverWalletAnalytics;
import com.solrazo.passenger.model.HitchDriverWalletJournal;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.hitch.HitchWalletModule;
import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardActivity;
import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutActivity;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;
import com.zalnonia.passenger.utils.ToastUtils;
import com.zalnonia.passenger.widget.EmptyView;

import java.util.ArrayList;

import javax.inject.Inject;

public class HitchDriverWalletActivity extends ATrackedActivity implements HitchDriverWalletContact.View, IHitchDriverWalletJournalAdapterListener {
    /**
     * TAG also serves as the analytics screen name returned by getAnalyticsScreenName.
     */
    private static final String TAG = HitchDriverWalletActivity.class.getSimpleName();
    /**
     * Launches with a plain intent and no extras, because the screen loads everything it shows by
     * itself.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HitchDriverWalletActivity.class));
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.amount_text)
    TextView mAmountTextView;
    @BindView(R.id.wallet_journal_list)
    HitchRefreshRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @Inject
    HitchDriverWalletContact.Presenter presenter;
    @Inject
    ToastUtils toastUtils;

    private HitchDriverWalletJournalAdapter adapter;
    /**
     * Id of the last journal in the most recent non-empty page, passed to the presenter as the
     * paging cursor. A value of 0 means the first page comes next, and showJournals uses that to
     * choose between replacing the list and appending to it.
     */
    private int lastJournalId;
    /**
     * Becomes false only when a later page comes back empty; after that, reaching the end of the
     * list sends no more requests.
     */
    private boolean hasMoreJournals = true;
    /**
     * Set while a request is outstanding, so repeated load-more callbacks do not send overlapping
     * requests for the same cursor.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hitch_driver_activity_wallet);
        // Passes this activity twice to the wallet module and injects presenter and toastUtils.
        // This must happen before the loadJournals call at the end of onCreate, which uses the
        // presenter.
        PassengerApplication.from(this)
                .getComponent()
                .createHitchWalletComponent(new HitchWalletModule(this, this))
                .inject(this);

        setupToolbar();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);

        mEmptyView.setMessage(getString(R.string.str_hitch_order_empty_list));
        mEmptyView.setImage(R.drawable.bg_receipt_empty);

        adapter = new HitchDriverWalletJournalAdapter(this, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnRefreshListener(new HitchRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }

            // Reaching the list footer requests the next page through the guarded loadJournals.
            @Override
            public void onLoadMore() {
                loadJournals();
            }
        });

        // Requests the first page while lastJournalId is still 0.
        loadJournals();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.str_hitch_driver_page_my_wallet));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void loadJournals() {
        // Does nothing while a request is outstanding or after the end of the journal was reached.
        // Otherwise it shows the empty view's loading state and asks for the page after
        // lastJournalId.
        if (!this.loading && this.hasMoreJournals) {
            mEmptyView.setLoading(true);

            presenter.loadJournals(lastJournalId);
            // The flag is cleared again by showJournals, by showTryAgain, or by a RESULT_OK return
            // from bind card or cash out.
            this.loading = true;
        }
    }

    /**
     * Chooses the next screen from the stored bank authorization state. NONE or PENDING opens card
     * binding, NORMAL opens cash out, and any other state makes the click do nothing.
     */
    private void openCashOut() {
        if (HitchDriverProfileStorage.getInstance().getBankAuthState() == HitchDriverProfileStorage.HitchDriverAuthState.NONE
                || HitchDriverProfileStorage.getInstance().getBankAuthState() == HitchDriverProfileStorage.HitchDriverAuthState.PENDING) {
            // request code 2: bind bank card
            HitchBindBankCardActivity.start(this, 2, false);
        } else if (HitchDriverProfileStorage.getInstance().getBankAuthState() == HitchDriverProfileStorage.HitchDriverAuthState.NORMAL) {
            // request code 1: cash out
            HitchDriverCashOutActivity.startForResult(this, 1);
        }
    }

    /**
     * Puts a try-again prompt in the list and clears loading so that a later load-more can retry.
     * The retry uses the same cursor, because lastJournalId was not advanced.
     */
    private void showTryAgain() {
        mRecyclerView.showTryAgain();
        this.loading = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the balance again on every resume, so the amount shows whatever the profile
        // storage holds when the user comes back from another screen.
        presenter.refreshBalance();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return TAG;
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_WALLET";
    }

    /**
     * The balance text and the cash out button both lead to the same flow, after the cash out
     * analytics event is logged.
     */
    @OnClick({R.id.amount_text, R.id.cash_out})
    void onClickCashOut() {
        HitchDriverWalletAnalytics.cashOut();
        openCashOut();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful returns reset the list; a cancelled screen leaves the list and the
        // cursor as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                case 1:
                    // Resets all paging state and the footer, then reloads from the first page.
                    // loading must be cleared here, or loadJournals would skip the request while
                    // one was still marked as outstanding.
                    lastJournalId = 0;
                    loading = false;
                    hasMoreJournals = true;
                    mRecyclerView.resetFooter();
                    loadJournals();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        // mEmptyView is null once the view bindings are cleared, and the adapter's callback is
        // ignored then.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(isEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public void showAmount(String displayAmount) {
        mAmountTextView.setText(displayAmount);
    }

    @Override
    public void showJournals(ArrayList<HitchDriverWalletJournal> journals) {
        mEmptyView.setLoading(false);

        // The page is the first one when no cursor has been recorded yet. For example, after
        // onCreate or a RESULT_OK reset, lastJournalId is 0, so the adapter replaces its list
        // instead of appending to it.
        boolean isFirstPage = lastJournalId == 0;
        loading = false;
        if (journals != null && journals.size() > 0) {
            // The cursor comes from the last entry of the unfiltered page, so paging moves past
            // entries even when the filter below drops them all; such a page then appends nothing.
            lastJournalId = journals.get(journals.size() - 1).getId();
            // keep only the journal types the list can display
            ArrayList<HitchDriverWalletJournal> validJournals = new ArrayList<>();
            for (HitchDriverWalletJournal journal : journals) {
                if ("EarnFromBooking".equals(journal.getType())
                        || "CashOutRequest".equals(journal.getType())
                        || "CashOutReject".equals(journal.getType())
                        || "PayRevoke".equals(journal.getType())){
                    validJournals.add(journal);
                }
            }
            adapter.updateJournals(validJournals, isFirstPage);
        } else {
            // An empty or null first page still goes to the adapter, so the empty view is shown.
            // An empty later page marks the end of the journal and tells the list to stop loading
            // more.
            if (isFirstPage) {
                adapter.updateJournals(journals, isFirstPage);
            } else {
                hasMoreJournals = false;
                mRecyclerView.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadFailed() {
        mEmptyView.setLoading(false);

        // The presenter calls this before its error toast, so the loading state ends and retry is
        // offered whatever message follows.
        showTryAgain();
    }

    /**
     * The three auth error methods and showLoadJournalError are alternatives: for each failed
     * load, the presenter calls exactly one of them after onLoadFailed.
     */
    @Override
    public void showAuthRejectedError() {
        toastUtils.showToast(getString(R.string.str_hitch_driver_authentication_fail_title), 1);
    }

    @Override
    public void showAuthBannedError() {
        toastUtils.showToast(getString(R.string.str_hitch_driver_authentication_ban_title), 1);
    }

    @Override
    public void showAuthKickedError() {
        toastUtils.showToast(getString(R.string.str_hitch_driver_authentication_stop_title), 1);
    }

    @Override
    public void showLoadJournalError() {
        toastUtils.showToast(getString(R.string.str_hitch_error_cash_out_journal), 1);
    }
}
