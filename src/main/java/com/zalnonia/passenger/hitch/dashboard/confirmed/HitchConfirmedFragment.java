/*
 * Shows the driver's bookings whose status is PICKING_UP or DROPPING_OFF, grouped by pick-up day,
 * in a RecyclerView backed by HitchConfirmedAdapter. lazyLoadBookings acts only once the fragment
 * is both visible and has a view. It takes bookings from the arguments first, then from restored
 * state, and only otherwise asks GrabHitchAPI for them. The reply reaches the @Subscribe method of
 * EventListener, which drops it unless its request id matches requestId. Each source's unfiltered
 * list is kept in bookings for saving, and showBookings filters it, builds label and booking
 * wrappers, and switches between the list and the empty view.
 */
package com.zalnonia.passenger.hitch.dashboard.confirmed;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchBookingStateEnum;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingsResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.dashboard.confirmed.HitchConfirmedAdapter.HitchBookingWrapper;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

public class HitchConfirmedFragment extends ASafeFragment {
    private static final String TAG = HitchConfirmedFragment.class.getSimpleName();
    private static final String BUNDLE_KEY_BOOKINGS = "bookings";
    private static final String STATE_BOOKINGS = "state_bookings";

    private HitchConfirmedAdapter adapter;

    /**
     * Id of the latest request. loadBookings renews it, and replies carrying any other id, such as
     * one from an earlier request, are ignored.
     */
    private long requestId = System.currentTimeMillis();
    /**
     * Last unfiltered list shown, written to saved state. It stays null until the arguments,
     * restored state or a successful reply supply it.
     */
    private ArrayList<HitchBooking> bookings = null;
    /**
     * True while a network load is still due. It is cleared before a load starts and again by
     * showBookings, and set back on failure so the next visibility change retries.
     */
    private boolean shouldRefresh = true;
    /**
     * Kept across onCreateView calls so the view, its bindings and its decoration are built once.
     * onDestroyView clears it, which also stops lazyLoadBookings until a new view exists.
     */
    private View rootView = null;
    /**
     * Bookings restored from saved state; lazyLoadBookings consumes them once.
     */
    private ArrayList<HitchBooking> savedBookings = null;

    /**
     * Pixel sizes read once in onCreate for the item decoration; the float dimensions are
     * truncated to int.
     */
    private int horizontalPadding;
    private int bottomPadding;
    private int topPadding;
    private int itemSpacing;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;

    @BindView(R.id.progress_bar)
    ContentLoadingProgressBar mProgressBar;

    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * Without bookings no arguments are set, so the first visible load goes to the network.
     */
    public static HitchConfirmedFragment newInstance(ArrayList<HitchBooking> bookings) {
        HitchConfirmedFragment fragment = new HitchConfirmedFragment();

        if (bookings != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(BUNDLE_KEY_BOOKINGS, bookings);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        horizontalPadding = (int) getResources().getDimension(R.dimen.hitch_confirmed_horizontal_padding);
        topPadding = (int) getResources().getDimension(R.dimen.hitch_confirmed_label_top_padding);
        bottomPadding = (int) getResources().getDimension(R.dimen.hitch_confirmed_label_bottom_padding);
        itemSpacing = (int) getResources().getDimension(R.dimen.hitch_confirmed_item_spacing);

        // getActivity() is passed so the adapter's click handler sees an Activity.
        adapter = new HitchConfirmedAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hitch_fragment_confirmed, container, false);
            ButterKnife.bind(this, rootView);

            // Label rows are the TextView roots of HitchConfirmedLabel and get padding on the view
            // itself. Booking rows get itemSpacing below, plus above for the row at adapter
            // position 0. That first row is a booking only when some bookings fall before
            // yesterday, since those come first without a label.
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    final int index = parent.getChildAdapterPosition(view);
                    if (view instanceof TextView) {
                        view.setPadding(horizontalPadding, topPadding, 0, bottomPadding);
                    } else {
                        if (index == 0) {
                            outRect.set(0, itemSpacing, 0, itemSpacing);
                        } else {
                            outRect.set(0, 0, 0, itemSpacing);
                        }
                    }
                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(adapter);
        }

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("shouldRefresh")) {
                shouldRefresh = savedInstanceState.getBoolean("shouldRefresh");
            }

            // A restored state takes its saved bookings and drops the list from the arguments.
            if (savedInstanceState.containsKey(STATE_BOOKINGS)) {
                savedBookings = savedInstanceState.getParcelableArrayList(STATE_BOOKINGS);
                savedInstanceState.remove(STATE_BOOKINGS);
            }

            if (getArguments() != null && getArguments().containsKey(BUNDLE_KEY_BOOKINGS)) {
                getArguments().remove(BUNDLE_KEY_BOOKINGS);
            }
        }

        // Covers the case where the fragment became visible before its view existed, when the call
        // from setUserVisibleHint did nothing.
        lazyLoadBookings();

        return rootView;
    }

    /**
     * Lets callers make the next visible lazyLoadBookings request again when neither argument nor
     * saved bookings are pending, since the flag otherwise stays false after a first list is
     * shown.
     */
    public void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.debug(TAG, "setUserVisibleHint, isVisibleToUser:" + isVisibleToUser + ", mShouldRefresh:" + shouldRefresh);
        super.setUserVisibleHint(isVisibleToUser);

        // This can run before onCreateView; lazyLoadBookings ignores it until a view exists.
        lazyLoadBookings();
    }

    private void lazyLoadBookings() {
        // Does nothing while hidden or without a view, and waits for the next setUserVisibleHint
        // or onCreateView call.
        if (getUserVisibleHint() && rootView != null) {
            Logger.debug(TAG, "lazyLoadBookings");

            // Prefer the bookings in the arguments, then the saved bookings, else load again.
            Bundle args = getArguments();
            if (args != null && args.containsKey(BUNDLE_KEY_BOOKINGS)) {
                ArrayList<HitchBooking> bookingsFromArgs = args.getParcelableArrayList(BUNDLE_KEY_BOOKINGS);
                if (bookingsFromArgs != null) {
                    bookings = bookingsFromArgs;
                    showBookings(bookingsFromArgs);
                    // Removing the key makes the argument list show only once. Later calls fall
                    // through to savedBookings or shouldRefresh, and showBookings has already
                    // cleared shouldRefresh.
                    args.remove(BUNDLE_KEY_BOOKINGS);
                    return;
                }
            }

            if (savedBookings != null) {
                bookings = savedBookings;
                showBookings(savedBookings);
                savedBookings = null;
            } else if (shouldRefresh) {
                // Cleared before the request, so repeated visibility changes during it don't start
                // another one.
                shouldRefresh = false;
                loadBookings();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("shouldRefresh", shouldRefresh);

        // The saved list is the unfiltered one from the arguments, the restored state or the last
        // successful response. It is filtered again when restored.
        if (bookings != null) {
            outState.putParcelableArrayList(STATE_BOOKINGS, bookings);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Hides both the list and the empty view while the progress bar shows. The reply handler hides
     * the bar only for a reply carrying the current requestId.
     */
    public void loadBookings() {
        Logger.debug(TAG, "loadBookings");
        showProgress();
        hideAll();

        requestId = System.currentTimeMillis();
        // Nothing is returned here; the reply arrives later at EventListener.loadBookings tagged
        // with this requestId.
        GrabHitchAPI.getInstance().getBookings(requestId, CacheUtils.getTaxiTypeId(), "driver", false, null, null);
    }

    /**
     * Clears shouldRefresh for every source, so a list from the arguments or saved state also
     * stops a network load on later visibility changes.
     */
    private void showBookings(ArrayList<HitchBooking> bookingsToFilter) {
        Logger.debug(TAG, "onLoadBookingsSuccess:" + (bookingsToFilter == null ? 0 : String.valueOf(bookingsToFilter.size())));

        shouldRefresh = false;

        ArrayList<HitchBookingWrapper> wrappers = groupBookingsByTime(filterConfirmedBookings(bookingsToFilter));
        adapter.setBookingWrappers(wrappers);

        updateEmptyState();
    }

    /**
     * Setting shouldRefresh lets the next lazyLoadBookings retry. The previous list stays in the
     * adapter, but the empty view replaces it on screen.
     */
    private void handleLoadFailure() {
        Logger.debug(TAG, "onLoadBookingsFailed");
        shouldRefresh = true;
        showEmpty();
    }

    /**
     * Returns null for null or empty input. Otherwise it returns a new list, possibly empty, of
     * the non-null bookings with status PICKING_UP or DROPPING_OFF, in their original order;
     * groupBookingsByTime accepts both results.
     */
    private ArrayList<HitchBooking> filterConfirmedBookings(ArrayList<HitchBooking> bookings) {
        ArrayList<HitchBooking> filteredBookings = null;

        if (bookings != null && !bookings.isEmpty()) {
            filteredBookings = new ArrayList<>();

            for (HitchBooking booking : bookings) {
                if (booking != null) {
                    if (booking.getBookingStatus() == HitchBookingStateEnum.PICKING_UP ||
                        booking.getBookingStatus() == HitchBookingStateEnum.DROPPING_OFF) {
                        filteredBookings.add(booking);
                    }
                }
            }
        }

        return filteredBookings;
    }

    /**
     * Splits bookings into four buckets by pick-up time and emits them oldest bucket first, with a
     * label wrapper before each bucket except the one before yesterday. Bookings keep their input
     * order within a bucket and are not sorted by time.
     */
    private ArrayList<HitchConfirmedAdapter.HitchBookingWrapper> groupBookingsByTime(final ArrayList<HitchBooking> bookings) {
        ArrayList<HitchConfirmedAdapter.HitchBookingWrapper> bookingWrappers = new ArrayList<>();

        if (bookings != null && !bookings.isEmpty()) {
            // Boundaries use the default time zone. Going back two days from the end of today
            // lands on 23:59:59.999 of the day before yesterday.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            final long endOfToday = calendar.getTimeInMillis();
            calendar.add(Calendar.DAY_OF_MONTH, -2);
            final long endOfDayBeforeYesterday = calendar.getTimeInMillis();

            calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // This is the midnight that started today minus 1 ms, so the today bucket covers from
            // 00:00:00.000 on.
            final long endOfYesterday = calendar.getTimeInMillis() - 1;

            ArrayList<HitchBooking> passedBookings = new ArrayList<>();
            ArrayList<HitchBooking> yesterdayBookings = new ArrayList<>();
            ArrayList<HitchBooking> todayBookings = new ArrayList<>();
            ArrayList<HitchBooking> tomorrowOnwardsBookings = new ArrayList<>();

            final int size = bookings.size();
            for (int i = 0; i < size; i++) {
                HitchBooking booking = bookings.get(i);
                if (booking != null) {
                    // Pick-up time is held in seconds and is converted here to milliseconds as a
                    // long.
                    final long pickUpTime = booking.getPickUpTime() * 1000L;

                    // A pick-up at 08:00 today fails the first test and passes the second, so it
                    // goes to todayBookings. One at 23:00 yesterday lands in yesterdayBookings.
                    // One at 20:00 the day before yesterday is not above that day's end and goes
                    // to passedBookings.
                    if (pickUpTime > endOfToday) {
                        tomorrowOnwardsBookings.add(booking);
                    } else if (pickUpTime > endOfYesterday) {
                        todayBookings.add(booking);
                    } else if (pickUpTime > endOfDayBeforeYesterday) {
                        yesterdayBookings.add(booking);
                    } else {
                        passedBookings.add(booking);
                    }
                }
            }

            // Construct wrappers.
            if (!passedBookings.isEmpty()) {
                for (HitchBooking booking : passedBookings) {
                    HitchBookingWrapper wrapper = new HitchBookingWrapper(booking);
                    bookingWrappers.add(wrapper);
                }
            }

            if (!yesterdayBookings.isEmpty()) {
                final String labelText = getString(R.string.hitch_sort_by_time_yesterday);
                HitchBookingWrapper labelWrapper = new HitchBookingWrapper(labelText);
                bookingWrappers.add(labelWrapper);

                for (HitchBooking booking : yesterdayBookings) {
                    HitchBookingWrapper bookingWrapper = new HitchBookingWrapper(booking);
                    bookingWrappers.add(bookingWrapper);
                }
            }

            if (!todayBookings.isEmpty()) {
                final String labelText = getString(R.string.hitch_sort_by_time_today);
                HitchBookingWrapper labelWrapper = new HitchBookingWrapper(labelText);
                bookingWrappers.add(labelWrapper);

                for (HitchBooking booking : todayBookings) {
                    HitchBookingWrapper bookingWrapper = new HitchBookingWrapper(booking);
                    bookingWrappers.add(bookingWrapper);
                }
            }

            if (!tomorrowOnwardsBookings.isEmpty()) {
                final String labelText = getString(R.string.hitch_sort_by_time_tomorrow_onwards);
                HitchBookingWrapper labelWrapper = new HitchBookingWrapper(labelText);
                bookingWrappers.add(labelWrapper);

                for (HitchBooking booking : tomorrowOnwardsBookings) {
                    HitchBookingWrapper bookingWrapper = new HitchBookingWrapper(booking);
                    bookingWrappers.add(bookingWrapper);
                }
            }
        }

        return bookingWrappers;
    }

    private void updateEmptyState() {
        // The count includes labels, but a label is only added together with at least one booking,
        // so zero means no matching bookings.
        if (adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            showList();
        }
    }

    private void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void showList() {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Used while a request is in flight, so only the progress bar is visible.
     */
    private void hideAll() {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Holds the fragment weakly so a subscribed listener doesn't keep a destroyed fragment in
     * memory.
     */
    private static final class EventListener {
        private final WeakReference<HitchConfirmedFragment> fragmentRef;

        public EventListener(HitchConfirmedFragment listener) {
            this.fragmentRef = new WeakReference<>(listener);
        }

        @Subscribe
        public void loadBookings(final HitchGetBookingsResponse response) {
            HitchConfirmedFragment fragment = fragmentRef.get();
            // Replies are dropped when the fragment is gone, isSafe() is false or the response is
            // null.
            if (fragment != null && fragment.isSafe() && response != null) {
                // A stale id returns before hideProgress, so the bar keeps showing for the current
                // request.
                if (fragment.requestId != response.getRequestId()) {
                    Logger.debug(TAG, "different requestId, should ignore.");
                    return;
                }

                fragment.hideProgress();

                if (response.isSuccess()) {
                    // The unfiltered response list is stored for onSaveInstanceState before
                    // showBookings filters it.
                    fragment.bookings = response.getBookings();
                    fragment.showBookings(response.getBookings());
                } else {
                    fragment.handleLoadFailure();
                    // At most one toast shows. A rejected, banned or kicked authorization error
                    // returns after its own message. Every other failure, including an
                    // authorization error with none of those flags, reaches the general message.
                    if (response.isAuthorizationError()) {
                        if (response.isRejected()) {
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.hitch_driver_pool_empty_rejected_message), Toast.LENGTH_LONG).show();
                            return;
                        } else if (response.isBanned()) {
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.hitch_driver_pool_empty_banned_message), Toast.LENGTH_LONG).show();
                            return;
                        } else if (response.isKicked()) {
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.hitch_driver_pool_empty_kicked_message), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.hitch_driver_pool_empty_error_message), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
