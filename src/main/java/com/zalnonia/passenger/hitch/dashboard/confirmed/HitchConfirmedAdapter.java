/*
 * Feeds a RecyclerView with a flat list of wrappers, each either a day label (type 0) or a booking
 * (type 1). Each position's view type comes from its wrapper. createHolder inflates either a label
 * row or a clickable booking row for that type, and bindHolder fills the row and tags its view
 * with the position. A click reads that tag back as an index into the same list and, when the
 * context is an Activity, starts HitchDriverTrackingActivity with the booking. The list is only
 * ever replaced as a whole, through setBookingWrappers.
 */
package com.zalnonia.passenger.hitch.dashboard.confirmed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.analytics.hitchdriver.HitchDriverHomeAnalytics;
import com.solrazo.passenger.model.HitchBooking;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.tracking.HitchDriverTrackingActivity;

import java.util.ArrayList;

class HitchConfirmedAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private final LayoutInflater inflater;
    private ArrayList<HitchBookingWrapper> bookingWrappers = new ArrayList<>();

    Context context;

    /**
     * Holds one row. The label constructor sets type 0 and leaves booking null, and the booking
     * constructor sets type 1 and leaves label null, so getType tells which getter has data.
     */
    static final class HitchBookingWrapper {
        private int type = 0;
        private String label;
        private HitchBooking booking;

        public HitchBookingWrapper(final String label) {
            type = 0;
            this.label = label;
        }

        public HitchBookingWrapper(final HitchBooking booking) {
            type = 1;
            this.booking = booking;
        }

        public int getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public HitchBooking getBooking() {
            return booking;
        }
    }

    public HitchConfirmedAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Any view type other than 0 gets a booking row. Only booking rows get this adapter as their
     * click listener, so label rows never reach onClick.
     */
    public HitchConfirmedBaseHolder createHolder(ViewGroup parent, int viewType) {
        HitchConfirmedBaseHolder holder;

        if (viewType == 0) {
            View view = inflater.inflate(R.layout.hitch_confirmed_item_labels, parent, false);
            holder = new HitchConfirmedLabel(view);
        } else {
            View view = inflater.inflate(R.layout.hitch_confirmed_item_holder, parent, false);
            view.setOnClickListener(this);
            holder = new HitchConfirmedHolder(view);
        }

        return holder;
    }

    public void bindHolder(HitchConfirmedBaseHolder holder, int position) {
        if (bookingWrappers != null && position < bookingWrappers.size()) {
            holder.bind(bookingWrappers.get(position));
            // The tag is the position at bind time and onClick relies on it. notifyDataSetChanged
            // in setBookingWrappers rebinds the rows, so the tags follow a new list.
            holder.itemView.setTag(position);
        }
    }

    public void setBookingWrappers(ArrayList<HitchBookingWrapper> bookingWrappers) {
        // The list passed in is kept as the adapter's own reference, and null becomes an empty
        // list, so the count is 0.
        this.bookingWrappers = bookingWrappers == null ? new ArrayList<>() : bookingWrappers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bookingWrappers != null ? bookingWrappers.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (bookingWrappers != null && bookingWrappers.size() > position) {
            HitchBookingWrapper wrapper = bookingWrappers.get(position);
            if (wrapper != null) {
                return wrapper.getType();
            }
        }

        // Out-of-range positions and null wrappers fall back to the booking row type.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HitchConfirmedBaseHolder) holder, position);
    }

    @Override
    public void onClick(View view) {
        Object idObj = view.getTag();
        if (idObj instanceof Integer) {
            int id = (int) idObj;
            if (bookingWrappers != null && id >= 0 && id < bookingWrappers.size()) {
                HitchBookingWrapper wrapper = bookingWrappers.get(id);
                if (wrapper != null) {
                    HitchBooking booking = wrapper.getBooking();
                    // The wrapper's booking is null for a label. The context must be an Activity,
                    // which the fragment provides by passing getActivity() to the constructor.
                    if (booking != null && context instanceof Activity) {
                        HitchDriverHomeAnalytics.selectedCard(booking);
                        HitchDriverTrackingActivity.start((Activity) context, booking, 6);
                    }
                }
            }
        }
    }
}
