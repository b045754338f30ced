/*
 * Shows the quick-hitch booking list, loads it only once the fragment is visible, pages it by
 * booking-code cursor and keeps it across recreation. The injected presenter fetches pages and
 * calls back through the Contract.View methods. onLoadBookingsSuccess feeds the adapter, tracks
 * the cursor and hasMore, and switches between the list, empty and loading views. lazyLoadBookings
 * uses the first data source available: bookings passed as arguments, then bookings restored from
 * saved state, then a network load if shouldRefresh is set. Row taps arrive through
 * HitchQuickHitchListener and open other screens, and the guide above the list animates through a
 * LayoutTransition.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.hitchdriver.HitchDriverHomeAnalytics;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchQuickHitchModule;
import com.zalnonia.passenger.hitch.bid.HitchBidActivity;
import com.zalnonia.passenger.hitch.dashboard.route.HitchCreatePlanActivity;
import com.zalnonia.passenger.hitch.invite.HitchInviteDriverActivity;
import com.zalnonia.passenger.hitch.utils.HitchPropertyUtils;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;
import com.zalnonia.passenger.utils.ToastUtils;

import java.util.ArrayList;

public class HitchQuickHitchFragment extends ASafeFragment implements HitchQuickHitchContract.View, HitchQuickHitchListener {

    private final String TAG      = HitchQuickHitchFragment.class.getSimpleName();
    /**
     * These argument keys are read once by lazyLoadBookings, and the bookings entry is then
     * removed so the arguments never override later data.
     */
    private final static String EXTRA_BOOKINGS = "extra_bookings";
    private final static String EXTRA_INVITE_DAX_BONUS = "extra_invite_dax_bonus";
    /**
     * These saved-state keys are written in onSaveInstanceState and read back in onCreateView.
     */
    private final static String STATE_BOOKINGS = "state_bookings";
    private final static String STATE_INVITE_DAX_BONUS = "state_invite_dax_bonus";
    private final static String STATE_SHOULD_REFRESH = "state_should_refresh";
    private final static String STATE_HAS_MORE = "state_has_more";
    private final static String STATE_LAST_BOOKING_CODE = "state_last_booking_code";
    /**
     * This caches the inflated view. onCreateView builds the view tree only while this is null,
     * and onDestroyView clears it. lazyLoadBookings also reads null here as "no view yet" and does
     * nothing.
     */
    private View rootView = null;
    private HitchQuickHitchAdapter adapter;
    /**
     * Holds the bookings shown so far; it is kept for onSaveInstanceState. A fresh load replaces
     * it and a load-more appends to it.
     */
    private ArrayList<HitchBooking> bookings = null;
    /**
     * The code of the last booking received. It is sent to presenter.loadBookings as the cursor
     * for the next page, while a null argument asks for the first page.
     */
    private String lastBookingCode;
    /**
     * Set to false once a page returns fewer than 20 bookings. After that, onLoadMore finishes
     * without sending a request.
     */
    private boolean hasMore = true;
    /**
     * When true, and no argument or restored bookings exist, lazyLoadBookings starts a network
     * load. Every successful load clears it, and setShouldRefresh lets the host ask for another
     * load.
     */
    private boolean shouldRefresh = true;
    /**
     * Bookings read from saved state. lazyLoadBookings shows them once and then clears this field.
     */
    private ArrayList<HitchBooking> restoredBookings = null;

    /**
     * Text for the invite row. It is handed to the adapter at each successful load, so a new value
     * shows only after the next load.
     */
    private String inviteDaxBonus;
    @Inject
    HitchQuickHitchContract.Presenter presenter;
    @Inject
    ToastUtils toastUtils;
    /**
     * The top gap in pixels added above every list row except the header and footer, taken from
     * the hitch_dp_40 dimension.
     */
    private int guideOffset;

    @BindView(R.id.layout_hitch_quick_hitch_guide)
    LinearLayout mGuideView;
    @BindView(R.id.layout_main)
    LinearLayout mMainLayout;
    @BindView(R.id.layout_hitch_quick_hitch_pending_tip)
    LinearLayout mPendingTipLayout;
    @BindView(R.id.layout_hitch_quick_hitch_normal_tip)
    LinearLayout mNormalTipLayout;
    @BindView(R.id.hitch_refresh_rv_main)
    HitchRefreshRecyclerView mRecyclerView;
    @BindView(R.id.pb_loading)
    ContentLoadingProgressBar mProgressBar;
    @BindView(R.id.tv_empty)
    TextView mEmptyTextView;
    @BindView(R.id.ib_close_tip) View mTipCloseView;

    /**
     * Arguments are attached only when bookings is non-null. A null list therefore also drops
     * inviteDaxBonus, and the fragment loads from the network when it first becomes visible.
     */
    public static HitchQuickHitchFragment newInstance(ArrayList<HitchBooking> bookings, String inviteDaxBonus) {
        HitchQuickHitchFragment fragment = new HitchQuickHitchFragment();
        if (bookings != null) {
            Bundle args = new Bundle();
            args.putParcelableArrayList(EXTRA_BOOKINGS, bookings);
            args.putString(EXTRA_INVITE_DAX_BONUS, inviteDaxBonus);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so presenter and toastUtils are ready by the time
        // onCreateView and the lazy load use them.
        injectDependencies();

        guideOffset = (int)getResources().getDimension(R.dimen.hitch_dp_40);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built and wired only the first time, or after onDestroyView has cleared
        // rootView. The saved-state handling below runs on every call.
        if (null == rootView) {

            rootView = inflater.inflate(R.layout.fragment_hitch_quick_hitch, container, false);
            ButterKnife.bind(this, rootView);

            // mGuideView has no height until it has been laid out, so the transition is built in
            // the first global layout pass. The listener then removes itself so this happens only
            // once. Below API 16 the older removal method is used, because the newer one does not
            // exist there.
            mGuideView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mGuideView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mGuideView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    setupGuideTransition();
                }
            });

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setHasFixedSize(true);
            // Adapter position 0 is the header and the last position is the footer. Every other
            // row, including the create-route and invite rows, gets guideOffset as top spacing.
            // Example: with 4 items, only positions 1 and 2 are offset.
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Don't include header and footer
                    int pos = parent.getChildAdapterPosition(view);
                    if (pos != 0 && pos != parent.getLayoutManager().getItemCount() - 1) {
                        outRect.set(0, guideOffset, 0, 0);
                    }
                }
            });
            adapter = new HitchQuickHitchAdapter(getContext(), this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);

            // Pull-to-refresh reloads from the first page. Scrolling to the end asks for the page
            // after lastBookingCode, unless the previous page was already short.
            mRecyclerView.setOnRefreshListener(new HitchRefreshRecyclerView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }

                @Override
                public void onLoadMore() {
                    // Ending load-more at once stops the footer from staying in its loading state
                    // when there is nothing more to fetch.
                    if (!hasMore) {
                        mRecyclerView.finishLoadMore();
                        return;
                    }
                    presenter.loadBookings(lastBookingCode);
                }
            });
        }

        // This restores the paging state. The bookings entry is removed from the bundle after it
        // is read, so the same Bundle cannot restore it a second time.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STATE_SHOULD_REFRESH)) {
                shouldRefresh = savedInstanceState.getBoolean(STATE_SHOULD_REFRESH);
            }
            if (savedInstanceState.containsKey(STATE_HAS_MORE)) {
                hasMore = savedInstanceState.getBoolean(STATE_HAS_MORE);
            }
            if (savedInstanceState.containsKey(STATE_LAST_BOOKING_CODE)) {
                lastBookingCode = savedInstanceState.getString(STATE_LAST_BOOKING_CODE);
            }
            if (savedInstanceState.containsKey(STATE_BOOKINGS)) {
                restoredBookings = savedInstanceState.getParcelableArrayList(STATE_BOOKINGS);
                savedInstanceState.remove(STATE_BOOKINGS);
            }
            if (savedInstanceState.containsKey(STATE_INVITE_DAX_BONUS)) {
                inviteDaxBonus = savedInstanceState.getString(STATE_INVITE_DAX_BONUS);
            }
            if (getArguments() != null && getArguments().containsKey(EXTRA_BOOKINGS)) {
                // Restored state takes precedence over the initial bookings passed as arguments.
                getArguments().remove(EXTRA_BOOKINGS);
            }
        }

        // This is called here as well as from setUserVisibleHint because the visible hint may
        // arrive before the view exists. In that case the earlier call did nothing.
        lazyLoadBookings();

        return rootView;
    }

    private void injectDependencies() {
        PassengerApplication.from(getContext()).getComponent()
                .createHitchQuickHitchComponent(new HitchQuickHitchModule(this, this))
                .inject(this);
    }

    /**
     * resetFooter clears any load-more or try-again state. The null cursor asks for the first
     * page, and onLoadBookingsSuccess then replaces the whole list.
     */
    public void refresh() {
        Logger.debug(TAG, "pullToRefresh");
        mRecyclerView.resetFooter();
        presenter.loadBookings(null);
    }

    /**
     * This only takes effect at the next lazyLoadBookings call, which happens when the fragment
     * next becomes visible or its view is next created.
     */
    public void setShouldRefresh(boolean mShouldRefresh) {
        Logger.debug(TAG, "setShouldRefresh:" + mShouldRefresh);
        this.shouldRefresh = mShouldRefresh;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.debug(TAG, "setUserVisibleHint, isVisibleToUser:" + isVisibleToUser + ", mShouldRefresh:" + shouldRefresh);
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoadBookings checks both visibility and rootView itself, so a call while hidden or
        // before onCreateView does nothing.
        lazyLoadBookings();
    }

    private void lazyLoadBookings() {
        // Each data source is used once. Once the arguments, the restored bookings and
        // shouldRefresh are all used up, later visibility changes only call presenter.start.
        if (getUserVisibleHint() && rootView != null) {
            Logger.debug(TAG, "lazyLoadBookings");
            HitchQuickHitchFragment.this.presenter.start();
            Bundle args = getArguments();
            if (args != null && args.containsKey(EXTRA_BOOKINGS)) {
                inviteDaxBonus = args.getString(EXTRA_INVITE_DAX_BONUS);
                ArrayList<HitchBooking> bookings = args.getParcelableArrayList(EXTRA_BOOKINGS);
                if (bookings != null) {
                    // The null cursor makes the adapter replace its list. The argument entry is
                    // removed so these bookings are shown only once.
                    onLoadBookingsSuccess(bookings, null, false);
                    getArguments().remove(EXTRA_BOOKINGS);
                    return;
                }
            }
            if (restoredBookings != null) {
                // With a non-empty saved cursor, the adapter appends this list to whatever it
                // already holds. this.bookings is replaced, because isLoadMore is false.
                onLoadBookingsSuccess(restoredBookings, lastBookingCode, false);
                restoredBookings = null;
            } else if (shouldRefresh) {
                shouldRefresh = false;
                // showLoading hides the list until the presenter reports back through
                // onLoadBookingsSuccess or onLoadBookingsFailed.
                showLoading();
                HitchQuickHitchFragment.this.presenter.loadBookings(null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView makes the next onCreateView inflate and bind a new view tree instead
        // of returning the old one.
        rootView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SHOULD_REFRESH, shouldRefresh);
        outState.putBoolean(STATE_HAS_MORE, hasMore);
        outState.putString(STATE_LAST_BOOKING_CODE, lastBookingCode);
        outState.putString(STATE_INVITE_DAX_BONUS, inviteDaxBonus);
        // The bookings are saved only after at least one successful load. Without them,
        // onCreateView leaves restoredBookings null, and shouldRefresh decides whether to reload.
        if (bookings != null) {
            outState.putParcelableArrayList(STATE_BOOKINGS, bookings);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * This reads mGuideView's measured height, so it must run after layout. The appearing animator
     * slides an added child down into place from guideHeight above, and the disappearing animator
     * slides it back up. The change animators move the sibling views down or up by the same
     * height.
     */
    private void setupGuideTransition() {
        LayoutTransition transition = new LayoutTransition();
        transition.setStagger(LayoutTransition.CHANGE_APPEARING, 10);
        transition.setStagger(LayoutTransition.CHANGE_DISAPPEARING, 10);

        int guideHeight = mGuideView.getHeight();
        // Animator1
        Animator animator1 = ObjectAnimator.ofFloat(null, View.TRANSLATION_Y, -guideHeight, 0f);
        animator1.setDuration(transition.getDuration(LayoutTransition.APPEARING));
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        transition.setAnimator(LayoutTransition.APPEARING, animator1);
        // Animator2
        Animator animator2 = ObjectAnimator.ofFloat(null, View.TRANSLATION_Y, 0f, -guideHeight);
        animator2.setDuration(transition.getDuration(LayoutTransition.DISAPPEARING));
        animator2.setInterpolator(new AccelerateDecelerateInterpolator());
        transition.setAnimator(LayoutTransition.DISAPPEARING, animator2);
        // LayoutTransition retargets change animators to each changing child and reads the start
        // and end values from that child. So these 0-to-1 ranges and the fragment target only name
        // which properties to animate.
        PropertyValuesHolder left = PropertyValuesHolder.ofInt(HitchPropertyUtils.getLeftProperty(), 0, 1);
        PropertyValuesHolder top = PropertyValuesHolder.ofInt(HitchPropertyUtils.getTopProperty(), 0, 1);
        PropertyValuesHolder right = PropertyValuesHolder.ofInt(HitchPropertyUtils.getRightProperty(), 0, 1);
        PropertyValuesHolder bottom = PropertyValuesHolder.ofInt(HitchPropertyUtils.getBottomProperty(), 0, 1);
        // Animator3
        Animator animator3 = ObjectAnimator.ofPropertyValuesHolder(this, left, top, right, bottom,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, guideHeight));
        animator3.setDuration(transition.getDuration(LayoutTransition.CHANGE_APPEARING));
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, animator3);
        // Animator4
        Animator animator4 = ObjectAnimator.ofPropertyValuesHolder(this, left, top, right, bottom,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, guideHeight, 0f));
        animator4.setDuration(transition.getDuration(LayoutTransition.CHANGE_DISAPPEARING));
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, animator4);

        mMainLayout.setLayoutTransition(transition);
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    /**
     * Each of the four view-state helpers sets the empty text, the list and the progress bar
     * together, so the previous state never leaks through.
     */
    private void showRecyclerOnly() {
        mEmptyTextView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        mEmptyTextView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Used when isPendingWithoutUser holds. There the list still has the create-route row, which
     * is shown beside the empty text.
     */
    private void showEmptyAndRecycler() {
        mEmptyTextView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void showLoading() {
        mEmptyTextView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    // ================================================================================
    // HitchQuickHitchContract.View Implementation
    // ================================================================================

    @Override
    public void showInviteBonus(String inviteDaxBonus) {
        // The value is only stored here. It reaches the adapter through setInviteInfo at the next
        // onLoadBookingsSuccess, and the adapter passes it only to invite rows created after that.
        if (adapter != null) {
            this.inviteDaxBonus = inviteDaxBonus;
        }
    }

    @Override
    public void stopRefreshing() {
        if (mRecyclerView != null) {
            mRecyclerView.finishRefresh();
        }
    }

    @Override
    public void onLoadBookingsSuccess(ArrayList<HitchBooking> bookingsList, String lastBookingCode, boolean isLoadMore) {
        Logger.debug(TAG, hashCode() + ":onLoadBookingsSuccess, bookingList:" + (bookingsList == null ? 0 : bookingsList.size()) + ", lastBookingCode:" + lastBookingCode + ", isAppend:" + isLoadMore);
        // A null list is ignored, and so is any call made before onCreateView has created the
        // adapter.
        if (adapter != null && bookingsList != null) {
            HitchQuickHitchFragment.this.presenter.start();
            shouldRefresh = false;

            int size = bookingsList.size();
            if (size > 0) {
                // The page's last booking becomes the cursor for the next load-more. An empty page
                // leaves the old cursor in place.
                this.lastBookingCode = bookingsList.get(size - 1).getBookingCode();
                showRecyclerOnly();
                // less than a full page means there is nothing more to load
                if (size < 20) {
                    hasMore = false;
                    // The lastBookingCode tested here and below is the parameter, which is the
                    // cursor the page was requested with, not the field just updated. A non-empty
                    // value marks a load-more page. Example: a load-more returning 7 bookings sets
                    // hasMore false and finishes the footer, while a first page of 7 leaves the
                    // footer alone.
                    if (!TextUtils.isEmpty(lastBookingCode)) {
                        mRecyclerView.finishLoadMore();
                    }
                } else {
                    hasMore = true;
                }
            } else {
                hasMore = false;
                // Only an empty first page changes the view. An empty load-more page just sets
                // hasMore to false and leaves the current rows visible.
                if (TextUtils.isEmpty(lastBookingCode)) {
                    if (HitchStorageUtils.isPendingWithoutUser()) {
                        showEmptyAndRecycler();
                    } else {
                        showEmptyState();
                    }
                }
            }
            adapter.setInviteInfo(inviteDaxBonus);
            // An empty request cursor means a first page, so the adapter replaces its list.
            // Otherwise it appends to it.
            adapter.setBookings(bookingsList, TextUtils.isEmpty(lastBookingCode));
            // this.bookings follows isLoadMore rather than the cursor, and it is what
            // onSaveInstanceState stores.
            if (isLoadMore) {
                if (this.bookings == null) {
                    this.bookings = new ArrayList<>();
                }
                this.bookings.addAll(bookingsList);
            } else {
                this.bookings = bookingsList;
            }
        }
    }

    @Override
    public void showPendingTip() {
        mPendingTipLayout.setVisibility(View.VISIBLE);
        mNormalTipLayout.setVisibility(View.GONE);
        mGuideView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNormalTip() {
        mNormalTipLayout.setVisibility(View.VISIBLE);
        mPendingTipLayout.setVisibility(View.GONE);
        mGuideView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGuide() {
        mGuideView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadBookingsFailed(String errorMsg) {
        // When isSafe returns false, the failure is dropped without touching any view.
        if (!isSafe()) {
            return;
        }
        // An empty message is handled as a failed first load. The empty state appears only when
        // the adapter has at most two items; when not pending, those two are just the header and
        // footer. In the pending state the list is also cleared and kept beside the empty text.
        if (TextUtils.isEmpty(errorMsg)) {
            if (adapter == null || adapter.getItemCount() <= 2) {
                if (HitchStorageUtils.isPendingWithoutUser()) {
                    adapter.setBookings(null, true);
                    showEmptyAndRecycler();
                } else {
                    showEmptyState();
                }
            }
        } else {
            // A non-empty message ends load-more with the try-again footer.
            mRecyclerView.showTryAgain();
        }
    }

    @Override
    public void onBookingClick(HitchBooking booking) {
        // Logs the selection and then opens the bid screen for a result with request code 5. Taps
        // while the fragment is not safe, or with a null booking, are ignored.
        if (isSafe() && booking != null) {
            HitchDriverHomeAnalytics.selectedCard(booking);
            HitchBidActivity.startForResult(getActivity(), null, booking, 5);
        }
    }

    @Override
    public void onCreateFirstRouteClosed() {
        // The closed flag is stored before the row is removed.
        HitchUserStorage.getInstance().setQuickHitchCreateFirstRouteClosed(true);

        if (adapter != null) {
            // This notifies the removal of position 1, the create-route row. If at most two items
            // remain, the empty text replaces the list.
            adapter.notifyItemRemoved(1);
            if (adapter.getItemCount() <= 2) {
                showEmptyState();
            }
        }
    }

    @Override
    public void onCreateRouteClick() {
        HitchCreatePlanActivity.launch(getActivity(), 1);
    }

    @Override
    public void onInviteFriendsClick() {
        HitchInviteDriverActivity.start(getActivity());
    }

    @Override
    public void showToast(int resId) {
        toastUtils.showToast(getString(resId));
    }

    @OnClick(R.id.ib_close)
    public void onCloseClick() {
        mNormalTipLayout.setVisibility(View.GONE);
        mGuideView.setVisibility(View.GONE);
        HitchDriverHomeAnalytics.close();
        HitchUserStorage.getInstance().setQuickHitchGuideClosed(true);
    }

    @OnClick(R.id.tv_empty)
    public void onEmptyClick() {
        showLoading();
        // The Handler uses the calling thread's looper, so refresh runs on that thread 200 ms
        // later. The loading view stays until a load callback changes the visibility.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        }, 50 * 4);
    }
}
