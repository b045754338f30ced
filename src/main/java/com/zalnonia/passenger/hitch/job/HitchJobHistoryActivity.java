/*
 * Shows the driver's booking history as a paged list with pull-to-refresh and load-more.
 * `requestBookings` sends a request and uses no return value; replies are handled by
 * `EventListener` when a `HitchGetBookingsResponse` event is posted, and it routes them to
 * `onBookingsLoaded` or to the error path. Three fields carry paging state between calls.
 * `lastBookingCode` is the cursor, where empty means the first page. `hasMore` stops load-more
 * after a short page. `loading` blocks overlapping requests. The first load is deferred from
 * `onCreate` to `onResume` through `needsReload`.
 */
package com.zalnonia.passenger.hitch.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingsResponse;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;
import com.zalnonia.passenger.widget.EmptyView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The Driver History view
 */
public class HitchJobHistoryActivity extends ATrackedActivity {

    private static final String TAG = HitchJobHistoryActivity.class.getSimpleName();

    @BindView(R.id.job_history_footer)
    HitchRefreshRecyclerView mRecyclerView;

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    private HitchJobHistoryAdapter adapter;
    private String lastBookingCode;
    private boolean hasMore = true;
    private boolean loading;
    private boolean needsReload = false;

    /**
     * The adapter calls this after every `setBookings`; the null check covers a call made after
     * the view fields have been cleared.
     */
    private IHitchJobHistoryAdapterListener adapterListener = new IHitchJobHistoryAdapterListener() {
        @Override
        public void onEmptyStateChanged(boolean isEmpty) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }

        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HitchJobHistoryActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hitch_activity_job_history);
        setupToolbar();

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);

        adapter = new HitchJobHistoryAdapter(this);
        adapter.setListener(adapterListener);
        mRecyclerView.setAdapter(adapter);

        mEmptyView.setMessage(getString(R.string.hitch_job_history_no_jobs));
        mEmptyView.setImage(R.drawable.no_grabhitch_jobs);
        mRecyclerView.setOnRefreshListener(new HitchRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // A request already in flight swallows the gesture without finishing the footer,
                // so the pending response decides the footer state.
                if (loading) {
                    return;
                }

                // Once a short page has arrived, the footer is closed at once instead of sending a
                // request that would return nothing new.
                if (!hasMore) {
                    mRecyclerView.finishLoadMore();
                    return;
                }

                mRecyclerView.startLoadMore();

                requestBookings();
            }
        });
        // The first request is made in `onResume`, which also switches the empty view to its
        // loading state.
        needsReload = true;

    }

    /**
     * While a request is running, only the refresh indicator is stopped. Otherwise the cursor is
     * reset to empty, so the next reply replaces the list, because `setBookings` gets `resetList`
     * true for an empty cursor.
     */
    private void refresh() {
        if (loading) {
            mRecyclerView.finishRefresh();
            return;
        }
        lastBookingCode = "";
        hasMore = true;
        mRecyclerView.resetFooter();
        requestBookings();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared after the first request, so later resumes do not reload; after that
        // only pull-to-refresh reloads.
        if (needsReload) {
            mEmptyView.setLoading(true);
            requestBookings();
            needsReload = false;
        }
    }

    /**
     * Asks for up to 20 driver bookings after `lastBookingCode`. The page size must match the `<
     * 20` check in `onBookingsLoaded`. `loading` is set here and cleared only by `EventListener`
     * or `showLoadError`.
     */
    private void requestBookings() {
        if (adapter != null) {
            loading = true;
            GrabHitchAPI.getInstance().getBookings(System.currentTimeMillis(),
                    CacheUtils.getTaxiTypeId(), "driver", true, lastBookingCode,
                    20);
        }
    }

    /**
     * Example: a first page of 20 resets the list, keeps `hasMore` true and moves the cursor to
     * the 20th code. A next page of 7 is appended, sets `hasMore` false, finishes load-more and
     * moves the cursor to the 7th code. A null list changes nothing.
     */
    protected void onBookingsLoaded(ArrayList<HitchBooking> bookings) {
        if (adapter != null && bookings != null) {
            adapter.setBookings(bookings, TextUtils.isEmpty(lastBookingCode));

            int size = bookings.size();
            if (size < 20) {
                hasMore = false;
                // The footer is only finished for a load-more page; a short first page leaves it
                // as `resetFooter` or the refresh left it.
                if (!TextUtils.isEmpty(lastBookingCode)) {
                    mRecyclerView.finishLoadMore();
                }
            }
            // An empty page keeps the previous cursor.
            if (size > 0) {
                lastBookingCode = bookings.get(size - 1).getBookingCode();
            }
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_4);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_activity_hitch_job_history));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Clearing `loading` lets the user retry through the try-again footer or a pull-to-refresh.
     */
    private void showLoadError() {
        loading = false;
        mRecyclerView.finishRefresh();
        Toast.makeText(this, getString(R.string.hitch_error_load_fail), Toast.LENGTH_SHORT).show();
        mRecyclerView.showTryAgain();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // The back tap is only tracked here; navigation is still left to the superclass.
        if (itemID == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_HISTORY";
    }

    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * Holds the activity weakly, so a registered listener does not keep a finished activity in
     * memory. Events are dropped when the activity is gone or `isSafe` is false.
     */
    private static final class EventListener {

        private final WeakReference<HitchJobHistoryActivity> activityRef;

        public EventListener(HitchJobHistoryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Subscribe
        public void loadBookings(HitchGetBookingsResponse response) {
            final HitchJobHistoryActivity listener = activityRef.get();
            if (listener == null || !listener.isSafe() || response == null) {
                return;
            }
            listener.mEmptyView.setLoading(false);
            if (response.isSuccess()) {
                listener.loading = false;
                listener.mRecyclerView.finishRefresh();
                listener.onBookingsLoaded(response.getBookings());
            } else {
                // A rejected, banned or kicked driver gets a specific long toast and returns
                // before `showLoadError`, so no try-again footer appears. These flags are checked
                // in that order and the first match wins. Other authorization errors and all
                // remaining failures fall through to the generic load error.
                if (response.isAuthorizationError()) {
                    listener.loading = false;
                    listener.mRecyclerView.finishRefresh();
                    if (response.isRejected()) {
                        Toast.makeText(listener, listener.getString(R.string.unverified_driver),
                                Toast.LENGTH_LONG).show();
                        return;
                    } else if (response.isBanned()) {
                        Toast.makeText(listener, listener.getString(R.string.hitch_driver_banned),
                                Toast.LENGTH_LONG).show();
                        return;
                    } else if (response.isKicked()) {
                        Toast.makeText(listener, listener.getString(R.string.hitch_driver_kicked),
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                listener.showLoadError();
            }
        }
    }
}
