/*
 * Adds pull-to-refresh and load-more to a RecyclerView that uses a LinearLayoutManager and whose
 * adapter puts a HitchRefreshHeaderView at position 0 and a HitchRefreshFooterView at the last
 * position. dispatchTouchEvent finds and caches the header and records where a drag starts.
 * onTouchEvent moves the header by changing its top margin, and on release either starts a refresh
 * or hides the header again. The nested scroll listener finds the footer and asks for more data
 * when the end is reached while scrolling down. Both header animations share one Timer whose ticks
 * are posted through the handler, and the refreshing and loadingMore flags hold back repeat
 * listener calls until they are cleared.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrazo.passenger.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class HitchRefreshRecyclerView extends RecyclerView {

    private static final   String    logTag     = HitchRefreshRecyclerView.class.getSimpleName();
    /**
     * Y of the previous touch event, so each ACTION_MOVE moves the header only by the distance
     * since the last event.
     */
    private                float     lastTouchY;
    /**
     * True from the release that calls onRefresh until finishRefresh; while it is set, a release
     * does not refresh again and an upward drag only moves a header whose top margin is above 0.
     */
    private                boolean   refreshing;
    /**
     * Set when onScrolled asks for more data so that further scrolling does not ask again; cleared
     * when the footer scrolls out of view, when a refresh starts, or by finishLoadMore,
     * showTryAgain and resetFooter.
     */
    private                boolean   loadingMore;
    private                Handler   handler;
    /**
     * Shared by smoothResetHeader and animateHeaderHidden: each cancels the previous timer before
     * starting its own, and ACTION_DOWN cancels it so a running animation does not keep changing
     * the margin during a new drag.
     */
    private                Timer     timer;
    private                LinearLayoutManager      layoutManager;
    private                HitchRefreshHeaderView   headerView;
    private                HitchRefreshFooterView   footerView;
    private                OnRefreshListener        refreshListener;
    private                OnScrollListener         scrollListener;
    /**
     * Divisor for the smooth reset step: each tick removes a ninth of the current top margin, but
     * never less than MIN_SCAN.
     */
    private final static   int       MAX_SCAN_REFRENSH_VALUE = 9;
    private final static   int       MIN_SCAN = 3;

    public HitchRefreshRecyclerView( Context context) {
        super( context);
        init();
    }

    public HitchRefreshRecyclerView( Context context,  AttributeSet attrs) {
        super( context, attrs);
        init();
    }

    public HitchRefreshRecyclerView( Context context,  AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle);
        init();
    }

    /**
     * The scroll listener gets only a weak reference back to this view.
     */
    private void init() {
        handler = new Handler();
        scrollListener = new OnScrollListener( this);
        addOnScrollListener( scrollListener);
    }

    /**
     * Looks the header up only while either cached reference is null, and caches the view at
     * position 0 if it is a HitchRefreshHeaderView; findViewByPosition gives null for an item that
     * is not laid out, so the lookup is simply repeated on the next touch.
     */
    private void ensureHeaderView() {
        if ( layoutManager == null || headerView == null) {
             RecyclerView.LayoutManager manager = getLayoutManager();
            if ( !( manager instanceof LinearLayoutManager)) {
                Logger.debug( logTag, "Only LinearLayoutManager be supported");
                return;
            }
            layoutManager = ( LinearLayoutManager) manager;
             View view = layoutManager.findViewByPosition( 0);
            if ( view != null && view instanceof HitchRefreshHeaderView) {
                headerView = ( HitchRefreshHeaderView) view;
                return;
            }
            Logger.debug( logTag, "Please add HitchRefreshHeaderView in adapter");
        }
    }

    /**
     * Same caching as ensureHeaderView for the last position; the footer's try-again callback
     * shows the loading state at once and calls onLoadMore 200 ms later through the handler.
     */
    private void ensureFooterView() {
        if ( layoutManager != null && footerView != null) {
            return;
        }
         RecyclerView.LayoutManager manager = getLayoutManager();
        if ( !( manager instanceof LinearLayoutManager)) {
            Logger.debug( logTag, "Only LinearLayoutManager be supported");
            return;
        }
        layoutManager = ( LinearLayoutManager) manager;
         View view = layoutManager.findViewByPosition( layoutManager.getItemCount() - 1);
        if ( view != null && view instanceof HitchRefreshFooterView) {
            footerView = ( HitchRefreshFooterView) view;
            footerView.setListener( new HitchRefreshFooterView.HitchRefreshFooterViewListener() {

                @Override
                public void onTryAgain() {
                    if ( refreshListener != null) {
                        startLoadMore();
                        handler.postDelayed( new Runnable() {

                            @Override
                            public void run() {
                                refreshListener.onLoadMore();
                            }
                        }, 200L);
                    }
                }
            });
            return;
        }
        Logger.debug( logTag, "Please add HitchRefreshFooterView in adapter");
    }

    private boolean hasHeader() {
        return layoutManager != null && headerView != null;
    }

    private boolean hasFooter() {
        return layoutManager != null && footerView != null;
    }

    /**
     * A positive offset (finger moving down) grows the top margin by half the drag and stops
     * growing it once the margin reaches twice the header height; for example, height 100, margin
     * -100 and offset 40 give -80. A negative offset scrolls the list by the same amount and
     * shrinks the margin, but never below minus the header height.
     */
    private void moveHeader( float offset) {
        if ( !hasHeader()) {
            return;
        }
         int topMargin = headerView.getTopMargin();
        if ( offset > 0.0F) {
            if ( topMargin < 2 * headerView.getRealHeight()) {
                headerView.setTopMargin( topMargin +  (int) ( 0.5F * offset));
            }
            return;
        }
        // While a refresh runs, an upward drag only moves the header while its margin is above 0.
        if ( ( !refreshing && topMargin > -headerView.getRealHeight()) || topMargin > 0) {
            scrollBy( 0,  (int) offset);
            headerView.setTopMargin( Math.max( topMargin +  (int) offset, -headerView.getRealHeight()));
        }
    }

    /**
     * Margin 0 or more means the whole header height is shown, which is what a release needs to
     * start a refresh.
     */
    private boolean isHeaderVisible() {
        return hasHeader() && headerView.getTopMargin() >= 0;
    }

    /**
     * Position 0 is the header, so the list counts as at the top when the first completely visible
     * item is the header or the first row; NO_POSITION counts as not at the top.
     */
    private boolean isAtTop() {
        if ( layoutManager == null) {
            return false;
        }
         int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        return first != RecyclerView.NO_POSITION && first <= 1;
    }

    /**
     * Brings a pulled-out header back to margin 0. After 30 ms, and then every 10 ms, each tick
     * takes off a ninth of the margin but at least 3: margin 90 goes to 80, 18 goes to 15, and 2
     * goes to 0.
     */
    private void smoothResetHeader() {
        if ( !hasHeader()) {
            return;
        }
        if ( !isHeaderVisible()) {
            headerView.setTopMargin( 0);
            return;
        }
        if ( timer != null) {
            timer.cancel();
        }
         TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // This check runs on the timer thread, and the margin change is posted through the
                // handler so that it runs on the thread that built the view.
                if ( headerView.getTopMargin() <= 0) {
                    if ( timer != null) {
                        timer.cancel();
                    }
                } else {
                    handler.post( new Runnable() {

                        @Override
                        public void run() {
                            // Skips the step if the margin has already dropped below 0 by the time
                            // the posted runnable runs.
                            if ( !isHeaderVisible()) {
                                return;
                            }
                             int scan = headerView.getTopMargin() / MAX_SCAN_REFRENSH_VALUE;
                            if ( scan < MIN_SCAN) {
                                scan = MIN_SCAN;
                            }
                             int topMargin = headerView.getTopMargin() - scan;
                            if ( topMargin <= 0) {
                                topMargin = 0;
                            }
                            headerView.setTopMargin( topMargin);
                        }
                    });
                }
            }
        };
        timer = new Timer();
        timer.scheduleAtFixedRate( task, 30L, 10L);
    }

    /**
     * Slides the header up by 5 on each 10 ms tick, starting at once, until the margin equals
     * minus its height; from 0 with height 100 this takes 20 ticks. A header already at or beyond
     * that point is just clamped there.
     */
    private void animateHeaderHidden() {
        if ( !hasHeader()) {
            return;
        }
         final int realHeight = headerView.getRealHeight();
        if ( headerView.getTopMargin() <= -realHeight) {
            headerView.setTopMargin( -realHeight);
            return;
        }
        if ( timer != null) {
            timer.cancel();
        }
         TimerTask task = new TimerTask() {

            @Override
            public void run() {
                if ( headerView.getTopMargin() <= -realHeight) {
                    if ( timer != null) {
                        timer.cancel();
                    }
                } else {
                    handler.post( new Runnable() {

                        @Override
                        public void run() {
                             int topMargin = headerView.getTopMargin() - 5;
                            if ( topMargin <= -realHeight) {
                                topMargin = -realHeight;
                            }
                            headerView.setTopMargin( topMargin);
                        }
                    });
                }
            }
        };
        timer = new Timer();
        timer.scheduleAtFixedRate( task, 0L, 10L);
    }

    @Override
    public boolean onTouchEvent( MotionEvent e) {
        if ( !hasHeader() || !isAtTop() || !hasRefreshListener()) {
            lastTouchY = e.getY();
            return super.onTouchEvent( e);
        }
         int moveY = 0;
        switch ( e.getAction()) {
        case MotionEvent.ACTION_MOVE:
            // lastTouchY is set on ACTION_DOWN in dispatchTouchEvent and on every event that does
            // not pull, so this is the drag since the previous event.
            moveY = (int) ( e.getY() - lastTouchY);
            lastTouchY = e.getY();
            moveHeader( moveY);
            break;
        case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture never refreshes; the header is only hidden.
            animateHeaderHidden();
            break;
        case MotionEvent.ACTION_UP:
            // A release refreshes only with the header fully out and no refresh running; otherwise
            // the header slides away.
            if ( !isHeaderVisible() || refreshing) {
                animateHeaderHidden();
                break;
            }
            startRefresh();
            smoothResetHeader();
            break;
        }
        return super.onTouchEvent( e);
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent e) {
        ensureHeaderView();
        if ( !hasHeader() || !isAtTop() || !hasRefreshListener()) {
            return super.dispatchTouchEvent( e);
        }
        switch ( e.getAction()) {
        default:
            break;

        case MotionEvent.ACTION_DOWN:
            lastTouchY = e.getY();
            if ( timer != null) {
                timer.cancel();
            }
            break;
        }
        return super.dispatchTouchEvent( e);
    }

    public void setOnRefreshListener( OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Must be called when the work started by onRefresh ends; until then, each later release only
     * hides the header. Does nothing if no refresh is running.
     */
    public void finishRefresh() {
        if ( !refreshing) {
            return;
        } else {
            refreshing = false;
            animateHeaderHidden();
            return;
        }
    }

    /**
     * Hides the footer and clears loadingMore before onRefresh, so that after the refresh a scroll
     * to the end can ask for more data again.
     */
    private void startRefresh() {
        if ( refreshing || refreshListener == null) {
            return;
        } else {
            refreshing = true;
            if ( hasFooter()) {
                footerView.hideAll();
                loadingMore = false;
            }
            refreshListener.onRefresh();
            return;
        }
    }

    /**
     * While the footer shows no-more-data, both scroll callbacks return early, so scrolling
     * triggers no onLoadMore until the footer stops showing it.
     */
    public void finishLoadMore() {
        if ( hasFooter()) {
            footerView.showNoMoreData();
            loadingMore = false;
        }
    }

    /**
     * Only changes the footer display; it neither sets loadingMore nor calls the listener.
     */
    public void startLoadMore() {
        if ( hasFooter()) {
            footerView.showLoading();
        }
    }

    public void showTryAgain() {
        if ( hasFooter()) {
            footerView.showTryAgain();
            loadingMore = false;
        }
    }

    /**
     * Logs on every call without a listener, and it is called for each touch event and each scroll
     * callback.
     */
    public boolean hasRefreshListener() {
        if ( refreshListener == null) {
            Logger.debug( logTag, "Please add OnRefreshListener to HitchRefreshRecyclerView");
            return false;
        } else {
            return true;
        }
    }

    public void resetFooter() {
        if ( hasFooter()) {
            footerView.hideAll();
            loadingMore = false;
        }
    }

    /**
     * Does nothing once the weakly held view is gone. canScroll and dyValue record whether
     * onScrolled has run since the last drag began, which is how onScrollStateChanged detects a
     * drag that did not move the list.
     */
    private static final class OnScrollListener extends RecyclerView.OnScrollListener {

        private int dyValue;
        private boolean canScroll;
        private WeakReference<HitchRefreshRecyclerView> viewRef;

        public OnScrollListener( HitchRefreshRecyclerView view) {
            dyValue = 0;
            canScroll = false;
            viewRef = new WeakReference<>( view);
        }

        @Override
        public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
             HitchRefreshRecyclerView view = viewRef.get();
            if ( view == null || !view.hasRefreshListener()) {
                return;
            }
            view.ensureFooterView();
            if ( !view.hasFooter() || view.footerView.isShowingNoMoreData()) {
                return;
            }
            canScroll = true;
            dyValue = dy;
            super.onScrolled( recyclerView, dx, dy);
             LinearLayoutManager layoutManager = ( LinearLayoutManager) recyclerView.getLayoutManager();
             int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
             int totalItemCount = layoutManager.getItemCount();
            Logger.debug( "recyclerView", ( new StringBuilder()).append( "mDyValue=").append( dyValue).append( ",lastVisibleItem=").append( lastVisibleItem).append( ",totalItemCount=").append( totalItemCount).toString());
            // Footer not in view: hide it. Footer in view while scrolling down: load more once
            // until the footer is hidden or reset.
            if ( lastVisibleItem < totalItemCount - 1) {
                // For example, with 21 items (header, 19 rows, footer), a last visible position of
                // 19 is below 20, so the footer is hidden.
                view.footerView.hideAll();
                view.loadingMore = false;
            } else if ( lastVisibleItem >= totalItemCount - 1 && dy > 0 && !view.loadingMore) {
                // At position 20 with dy > 0, the flag is set first so that this fires only once.
                view.loadingMore = true;
                view.footerView.showLoading();
                view.refreshListener.onLoadMore();
                Logger.debug( "recyclerView", "onScrolled=>onLoadMore");
            }
        }

        @Override
        public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged( recyclerView, newState);
             HitchRefreshRecyclerView view = viewRef.get();
            if ( view == null || !view.hasRefreshListener()) {
                return;
            }
            view.ensureFooterView();
            if ( !view.hasFooter() || view.footerView.isShowingNoMoreData()) {
                return;
            }
            // 1 is RecyclerView.SCROLL_STATE_DRAGGING; a new drag clears the record so that only a
            // later onScrolled can set it again.
            if ( newState == 1) {
                canScroll = false;
                dyValue = 0;
            }
            Logger.debug( "recyclerView", ( new StringBuilder()).append( "newState=").append( newState).append( ",mCanScroll=").append( canScroll).append( ",mDyValue=").append( dyValue).toString());
            // 0 is SCROLL_STATE_IDLE: the drag ended with no onScrolled, so the list did not move.
            if ( newState == 0 && !canScroll && dyValue == 0) {
                 int firstVisibleItem = view.layoutManager.findFirstCompletelyVisibleItemPosition();
                 int lastVisibleItem = view.layoutManager.findLastCompletelyVisibleItemPosition();
                 // Last index excluding the footer, one less again when there is a header; for
                 // example, 12 items with a header give 10, so a last fully visible position of 9,
                 // or a first above 1, asks for more data.
                 int totalItemCount = view.layoutManager.getItemCount() + -1;
                if ( view.hasHeader()) {
                    totalItemCount--;
                }
                if ( firstVisibleItem > 1 || lastVisibleItem < totalItemCount) {
                    Logger.debug( "recyclerView", "onScrollStateChanged=>onLoadMore");
                    view.refreshListener.onLoadMore();
                }
            }
        }
    }

    /**
     * onRefresh comes on a release with the header fully pulled out. onLoadMore comes from
     * reaching the footer while scrolling down, from a drag that did not move the list, or 200 ms
     * after the footer's try-again.
     */
    public static interface OnRefreshListener {

        public abstract void onRefresh();

        public abstract void onLoadMore();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder( View itemView) {
            super( itemView);
        }
    }
}
