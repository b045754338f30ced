/*
 * Keeps a host's app bar in step with a RecyclerView's content. The fragment takes its scroll
 * listener from the hosting context on attach and drops it on detach. updateAppBarState reports
 * the bar as expanded when the list runs past the screen, and as collapsed when every item fits or
 * the list is empty.
 */
package com.zalnonia.passenger;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solrazo.passenger.utils.Logger;

public abstract class AAppBarFragment extends ASafeFragment {

    /**
     * Set only while the fragment is attached, and only if the host context implements the
     * interface; otherwise it stays null and updateAppBarState does nothing.
     */
    protected IAppbarScrollListener scrollListener;

    /**
     * Check if RecyclerView has more contents or not and update AppBarLayout state accordingly
     */
    protected void updateAppBarState(final RecyclerView recyclerView) {
        if (isSafe() && recyclerView != null && recyclerView.getAdapter() != null && scrollListener != null) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // The check is posted so it runs after the pending layout pass; before layout, the
                // last fully visible position would not reflect the adapter's new contents.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the runnable because the fragment may detach
                        // between posting and running.
                        if (scrollListener != null) {
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            if (adapter != null && adapter.getItemCount() != 0) {
                                // With 10 items, if position 9 is fully visible the whole list
                                // fits and the bar is reported collapsed; if only up to position 6
                                // is fully visible it is reported expanded.
                                boolean fullyVisible = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition()
                                    == adapter.getItemCount() - 1;
                                scrollListener.onAppbarScrolled(!fullyVisible);
                            } else {
                                scrollListener.onAppbarScrolled(false);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener throws ClassCastException here; it is
            // logged and the listener stays null instead of failing the attach.
            scrollListener = (IAppbarScrollListener) context;
        } catch (ClassCastException exception) {
            Logger.logException(exception);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        scrollListener = null;
    }
}
