/*
 * Fills one row of a route list from a HitchPlan and turns taps on that row into listener
 * callbacks. bind copies the addresses, matched-passenger avatars, booking count and either a
 * one-off date or a repeat schedule into the views, then keeps the plan for the click handlers. A
 * hidden options panel with edit and delete actions is opened by showMoreOptions and closed by
 * dismissMoreOptions. While the panel is visible, a tap on the row closes it instead of selecting
 * the plan.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.hitchdriver.HitchDriverHomeAnalytics;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchDateUtils;
import com.zalnonia.passenger.hitch.widget.HitchOverlappedHeaderView;
import com.zalnonia.passenger.widget.ScrollingTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class HitchMyRoutesHolder extends RecyclerView.ViewHolder {
    private static final String TAG = HitchMyRoutesHolder.class.getSimpleName();

    @BindView(R.id.title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.more_option_image_view)
    ImageView mMoreOptionImageView;
    @BindView(R.id.date_text_view)
    TextView mDateTextView;
    @BindView(R.id.pick_up_text_view)
    ScrollingTextView mPickUpTextView;
    @BindView(R.id.drop_off_text_view)
    ScrollingTextView mDropOffTextView;
    @BindView(R.id.header_view)
    HitchOverlappedHeaderView mHeaderView;
    @BindView(R.id.bookings_info_text_view)
    TextView mMatchInfoView;
    @BindView(R.id.edit_view)
    TextView mEditTextView;
    @BindView(R.id.delete_view)
    TextView mDeleteTextView;
    @BindView(R.id.layer_more_option_image_view)
    ImageView mLayerMoreOptionImageView;
    @BindView(R.id.more_options_layout)
    LinearLayout mMoreOptionLayout;

    /**
     * Receives every user action from this row; it is supplied once at construction and never
     * replaced.
     */
    private IHitchMyRoutesListener listener;
    /**
     * Set only by bind with a non-null plan; the click handlers pass this instance or its id to
     * the listener, so they rely on bind having run first.
     */
    private HitchPlan plan;

    public HitchMyRoutesHolder(View itemView, IHitchMyRoutesListener listener) {
        super(itemView);
        // Views must be bound here before bind or any click handler reads the view fields.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }


    public final void bind(HitchPlan plan) {
        // A null plan returns at once, leaving the views and the stored plan from the previous
        // bind in place.
        if (plan == null) return;

        this.plan = plan;

        String startAddr = plan.getStartKeywords();
        String endAddr = plan.getEndKeywords();
        String startCity = this.plan.getStartCity();
        String endCity = this.plan.getEndCity();
        // City prefixes are added only for intercity plans that have both cities: start city A and
        // keywords K become A, then the separator string, then K. The drop-off side uses the same
        // string resource.
        if (!TextUtils.isEmpty(startCity) && !TextUtils.isEmpty(endCity)
                && this.plan.isIntercity()) {
            startAddr = startCity + mPickUpTextView.getResources().getString(R.string.hitch_my_routes_holder_start_addr)
                    + startAddr;
            endAddr = endCity + mDropOffTextView.getResources().getString(R.string.hitch_my_routes_holder_start_addr)
                    + endAddr;
        }


        mPickUpTextView.setText(startAddr);
        mDropOffTextView.setText(endAddr);

        ArrayList<String> matchedPaxPhotos = this.plan.getMatchedPaxPhotos();
        // A missing or empty list becomes a single empty entry, so setAvatars always receives at
        // least one item.
        if (matchedPaxPhotos == null) matchedPaxPhotos = new ArrayList<>();
        if (matchedPaxPhotos.size() <= 0) matchedPaxPhotos.add("");
        mHeaderView.setAvatars(matchedPaxPhotos, R.dimen.hitch_my_routes_holder_header_view,
                R.dimen.hitch_my_routes_holder_size_2, R.dimen.hitch_my_routes_holder_size, -1);

        String matchedBookingsNum = this.plan.getMatchedBookingsNum();
        // The count is compared as a string. Empty falls back to "0" with the first text, "0" and
        // "1" keep the first text, and any other value such as "3" takes the second text, giving
        // "3 " followed by that string.
        if (TextUtils.isEmpty(matchedBookingsNum)) {
            mMatchInfoView.setText("0" + " " + mMatchInfoView.getContext().getString(R.string.hitch_my_routes_holder_match_info_view_text));
        } else if ("0".equals(matchedBookingsNum) || "1".equals(matchedBookingsNum)) {
            mMatchInfoView.setText(matchedBookingsNum + " " + mMatchInfoView.getContext().getString(R.string.hitch_my_routes_holder_match_info_view_text));
        } else {
            mMatchInfoView.setText(matchedBookingsNum + " " + mMatchInfoView.getContext().getString(R.string.hitch_my_routes_holder_match_info_view_text_2));
        }

        if (plan.isSingleRoute()) {
            mTitleTextView.setText(R.string.hitch_my_routes_holder_title_text_view_text);
            Calendar calendar = Calendar.getInstance();
            // The start time is held in seconds; multiplying by 1000L gives the milliseconds
            // Calendar expects, as a long.
            calendar.setTimeInMillis(plan.getStartTime() * 1000L);
            String date = DateTimeUtils.formatDateTimeUpper(calendar);
            mDateTextView.setText(date);
        } else {
            // Repeating plans have no single day. Today's date in GMT is kept, only the hour and
            // minute come from the plan, and the seconds keep their current value before the
            // calendar goes to formatRepeatDays with the schedule.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Etc/GMT"));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int date = calendar.get(Calendar.DATE);
            try {
                calendar.set(year, month, date, this.plan.getStartHour(), this.plan.getStartMin(),
                        calendar.get(Calendar.SECOND));
            } catch (NumberFormatException e) {
                // If either start getter throws NumberFormatException, the message is logged and
                // the calendar keeps the current GMT time.
                Logger.debug(TAG, e.getMessage());
            }

            String dateStr = HitchDateUtils.formatRepeatDays(calendar, this.plan.getSchedule());
            // A null or empty formatted schedule is shown as an empty string.
            mDateTextView.setText(TextUtils.isEmpty(dateStr) ? "" : dateStr);
            mTitleTextView.setText(R.string.hitch_my_routes_holder_title_text_view_text_2);
        }
    }

    @OnClick
    public void onItemClick() {
        // While the options panel is open, the first tap on the row only closes it; the plan is
        // selected on a later tap.
        if (mMoreOptionLayout.getVisibility() == View.VISIBLE) {
            dismissMoreOptions();
        } else {
            // The position comes from the row view's tag and stays -1 when the tag is not an
            // Integer.
            int position = -1;
            Object tag = itemView.getTag();
            if (tag instanceof Integer) {
                position = (int) tag;
            }

            listener.onPlanItemSelected(plan, position);
        }
    }

    @OnClick
    public void onMoreOptionClick() {
        // The analytics event is logged before the panel is shown, on every tap of the options
        // icon.
        HitchDriverHomeAnalytics.openEdit();
        showMoreOptions();
    }

    @OnClick
    public void onMoreOptionLayerClick() {
        dismissMoreOptions();
    }

    @OnClick
    public void onEditClick() {
        // Closing the panel first means the listener receives onMoreOptionsDismiss before
        // onPlanSelected.
        dismissMoreOptions();
        listener.onPlanSelected(plan);
    }

    @OnClick
    public void onDeleteClick() {
        // Only the plan id is sent; the panel's visibility is not changed here.
        listener.onPlanRemoved(plan.getId());
    }

    private void showMoreOptions() {
        Logger.debug(TAG, "showMoreOptions");
        mMoreOptionLayout.setVisibility(View.VISIBLE);
        // The listener receives the panel view itself, after it has become visible.
        listener.onMoreOptionsShow(mMoreOptionLayout);
    }

    /**
     * Every dismissal calls onMoreOptionsDismiss, including a dismissal from a row tap or an edit.
     */
    public void dismissMoreOptions() {
        Logger.debug(TAG, "dismissMoreOptions");
        mMoreOptionLayout.setVisibility(View.GONE);
        listener.onMoreOptionsDismiss();
    }

}
