/*
 * Finds the fragment's placeholder and list widgets in an inflated layout and assigns them to its
 * fields, then clears those fields on unbind.
 */
package com.zalnonia.passenger.history.hitch;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.EmptyView;

public class HistoryHitchFragment_ViewBinding implements Unbinder {

    private HistoryHitchFragment target;

    @UiThread
    public HistoryHitchFragment_ViewBinding(HistoryHitchFragment target, View source) {

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch shows up at bind time.
        target.mPlaceHolderView = Utils.findRequiredViewAsType(source, R.id.place_holder_view, "field 'mPlaceHolderView'", EmptyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

        HistoryHitchFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mPlaceHolderView = null;
        target.mRecyclerView = null;
    }
}
