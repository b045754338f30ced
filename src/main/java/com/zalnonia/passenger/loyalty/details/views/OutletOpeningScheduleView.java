/*
 * A vertical list built by hand from a day-to-hours map. setSchedule inflates one row per map key,
 * fills in that row's day and hours text, and appends the row to this layout. Row order follows
 * the map's key iteration order, so a sorted or insertion-ordered map gives a predictable order of
 * days.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;

import java.util.Map;

public class OutletOpeningScheduleView extends LinearLayout {

    public OutletOpeningScheduleView(final Context context) {
        super(context);
    }

    public OutletOpeningScheduleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public OutletOpeningScheduleView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSchedule(final Map<String, String> schedule) {
        // Orientation is set here rather than in the constructors, so rows stack vertically
        // whichever constructor was used.
        setOrientation(VERTICAL);
        // Rows are appended, not replaced, so each call adds one row per key after any rows
        // already present.
        for (final String day : schedule.keySet()) {
            // The row is inflated with no parent, so the layout params of its XML root are not
            // applied, and addView gives it default ones.
            final View listItemView = LayoutInflater.from(getContext()).inflate(R.layout.rewards_opening_hours_item, null);
            // The holder is used only while this row is being filled and is not kept.
            final SimpleViewHolder viewHolder = new SimpleViewHolder(listItemView);
            viewHolder.mDay.setText(day);
            viewHolder.mTimings.setText(schedule.get(day));
            addView(listItemView);
        }
    }

    /**
     * Simple view holder for representing opening schedule.
     */
    static class SimpleViewHolder {
        @BindView(R.id.item_sub_python_schedule_day)
        TextView mDay;

        @BindView(R.id.item_sub_python_schedule_time)
        TextView mTimings;

        SimpleViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
