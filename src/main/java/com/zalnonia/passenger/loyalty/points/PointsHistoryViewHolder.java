/*
 * Fills one points history row from a PointUsage with a title-cased description, a localized date
 * and an amount. The amount is prefixed by an earned or used label. The category passed to the
 * constructor picks the label: "Earned_Points" uses the redeem label, and any other value uses the
 * used label.
 */
package com.zalnonia.passenger.loyalty.points;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrazo.passenger.rest.model.rewards.PointUsage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.R;

public class PointsHistoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * The only view type the adapter reports and handles.
     */
    public final static int TYPE_ITEM = 2;

    private TextView descriptionView;
    private TextView dateView;
    private TextView amountView;
    private Context context;
    private String historyCategory;

    public PointsHistoryViewHolder(View itemView, String historyCategory) {
        super(itemView);

        // Taken from the row view and used for string lookups and date formatting in bind.
        context = itemView.getContext();

        this.historyCategory = historyCategory;

        descriptionView = (TextView) itemView.findViewById(R.id.tv_points_description);
        dateView = (TextView) itemView.findViewById(R.id.tv_date);
        amountView = (TextView) itemView.findViewById(R.id.tv_amount);

    }

    public void bind(PointUsage usage) {

        String description = StringUtils.toTitleCase(usage.getDescription());
        descriptionView.setText(description);

        // The created value is passed to the helper as epoch seconds.
        dateView.setText(DateTimeUtils.formatEpochSecondsLocalized(usage.getCreated(), context));

        if (historyCategory.equals("Earned_Points")) {
            // Joins two strings: the category label, then the amount formatted into the entry
            // template.
            amountView.setText(context.getString(R.string.PaxNativeApp_RedeemReward_Points)
                    + context.getString(R.string.PaxNativeApp_PointsRedemptionEntry_Amount_Text, usage.getAmount()));
        } else {
            amountView.setText(context.getString(R.string.PaxNativeApp_UsedReward_Points)
                    + context.getString(R.string.PaxNativeApp_PointsRedemptionEntry_Amount_Text, usage.getAmount()));
        }
    }
}
