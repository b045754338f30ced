/*
 * Connects a quick hitch fragment to its layout. The constructor looks up each required view by id
 * inside source, stores it on the fragment, and wires two click handlers to fragment methods. The
 * two clickable views are also held here so unbind can detach their listeners. unbind clears every
 * field the constructor set and may be called only once per binding.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;

public class HitchQuickHitchFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private HitchQuickHitchFragment target;

    /**
     * Kept only so unbind can remove the click listener from this view; the same holds for the
     * close view below.
     */
    private View emptyTextView;

    private View tipCloseView;

    public HitchQuickHitchFragment_ViewBinding(final HitchQuickHitchFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing from source or the view is not of the
        // requested class, so the layout must contain all of these ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hitch_fragment_quick_hitch_recycler_view, "field 'mRecyclerView'", HitchRefreshRecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.hitch_fragment_quick_hitch_progress_bar, "field 'mProgressBar'", ContentLoadingProgressBar.class);
        view = Utils.findRequiredView(source, R.id.hitch_fragment_quick_hitch_empty_text_view, "field 'mEmptyTextView' and method 'onEmptyClick'");
        target.mEmptyTextView = Utils.castView(view, R.id.hitch_fragment_quick_hitch_empty_text_view, "field 'mEmptyTextView'", TextView.class);
        emptyTextView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmptyClick();
            }
        });
        target.mGuideView = Utils.findRequiredViewAsType(source, R.id.hitch_fragment_quick_hitch_guide_view, "field 'mGuideView'", LinearLayout.class);
        target.mNormalTipLayout = Utils.findRequiredViewAsType(source, R.id.hitch_fragment_quick_hitch_normal_tip_layout, "field 'mNormalTipLayout'", LinearLayout.class);
        target.mPendingTipLayout = Utils.findRequiredViewAsType(source, R.id.hitch_fragment_quick_hitch_pending_tip_layout, "field 'mPendingTipLayout'", LinearLayout.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.fragment_hitch_quick_hitch_main_layout, "field 'mMainLayout'", LinearLayout.class);
        // The close view is stored as a plain View with no cast, so any view type works for this
        // id.
        view = Utils.findRequiredView(source, R.id.hitch_fragment_quick_hitch_tip_close, "field 'mTipCloseView' and method 'onCloseClick'");
        target.mTipCloseView = view;
        tipCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        HitchQuickHitchFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running the teardown
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBar = null;
        target.mEmptyTextView = null;
        target.mGuideView = null;
        target.mNormalTipLayout = null;
        target.mPendingTipLayout = null;
        target.mMainLayout = null;
        target.mTipCloseView = null;

        // Listeners are removed so these views no longer hold callbacks that reach the released
        // fragment.
        emptyTextView.setOnClickListener(null);
        emptyTextView = null;
        tipCloseView.setOnClickListener(null);
        tipCloseView = null;
    }
}
