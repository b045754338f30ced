/*
 * Lists report reasons as rows, each with a text and a check box, one row per string in the list
 * given to the constructor. Each row is inflated once with a click listener that flips its check
 * box. Binding only sets the reason text.
 */
package com.zalnonia.passenger.loyalty.details;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrazo.passenger.R;

import java.util.ArrayList;

public class ReportRewardsIssueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null once constructed, because getItemCount calls size without a check.
     */
    ArrayList<String> reasons = null;

    public ReportRewardsIssueAdapter(ArrayList<String> reasons) {
        this.reasons = reasons;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_report_others, parent, false);
        final ReportRewardsIssueViewHolder viewHolder = new ReportRewardsIssueViewHolder(view);
        // The listener is set once per holder, not per bind, and refers to that holder, so it
        // keeps working when the row is reused for another reason.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row toggles the box, so checked becomes unchecked and
                // unchecked becomes checked.
                viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderRaw, final int position) {
        ReportRewardsIssueViewHolder holder = (ReportRewardsIssueViewHolder) holderRaw;
        holder.bindReason(reasons.get(position));
    }

    public static class ReportRewardsIssueViewHolder extends RecyclerView.ViewHolder {

        public TextView reasonText;
        public CheckBox checkBox;

        public ReportRewardsIssueViewHolder(View view) {
            super(view);
            // Plain findViewById lookups; the casts fail if these ids point to other view types.
            reasonText = (TextView) view.findViewById(R.id.text_view);
            checkBox = (CheckBox) view.findViewById(R.id.check_box);
        }

        public void bindReason(String reason) {
            reasonText.setText(reason);
        }
    }
}
