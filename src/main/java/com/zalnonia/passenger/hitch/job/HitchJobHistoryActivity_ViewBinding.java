/*
 * ButterKnife binding for the history screen. It looks up the empty view and the recycler view
 * under a root view and assigns them to the activity's fields. `unbind` nulls those fields and
 * refuses to run a second time.
 */
package com.zalnonia.passenger.hitch.job;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;
import com.zalnonia.passenger.widget.EmptyView;

public class HitchJobHistoryActivity_ViewBinding implements Unbinder {

    private HitchJobHistoryActivity target;

    public HitchJobHistoryActivity_ViewBinding(HitchJobHistoryActivity target) {
        // The one-argument form uses the window's decor view as the root, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HitchJobHistoryActivity_ViewBinding(HitchJobHistoryActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` fails with an exception if the id is missing or the view has
        // another type; the quoted text names the field in that message.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        target.mRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.job_history_footer, "field 'mRecyclerView'", HitchRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        HitchJobHistoryActivity target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEmptyView = null;
        target.mRecyclerView = null;
    }
}
