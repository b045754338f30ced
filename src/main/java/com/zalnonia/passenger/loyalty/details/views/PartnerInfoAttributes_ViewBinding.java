/*
 * Binds the promotions list and the report-issue view of PartnerInfoAttributes, and forwards
 * debounced taps on the report view to onReportIssueOnClick. The report view is stored both in the
 * target's field and in a reference here, because unbind nulls the field before it removes the
 * listener.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class PartnerInfoAttributes_ViewBinding implements Unbinder {
    private PartnerInfoAttributes target;

    private View reportIssueClickView;

    public PartnerInfoAttributes_ViewBinding(PartnerInfoAttributes target) {
        // The view is its own search root, because it inflates its children into itself.
        this(target, target);
    }

    public PartnerInfoAttributes_ViewBinding(final PartnerInfoAttributes target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mListView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.report_issue_view, "field 'mReportIssueView' and method 'onReportIssueOnClick'");
        target.mReportIssueView = view;
        reportIssueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReportIssueOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        PartnerInfoAttributes target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind throw above.
        this.target = null;

        target.mListView = null;
        target.mReportIssueView = null;

        reportIssueClickView.setOnClickListener(null);
        reportIssueClickView = null;
    }
}
