/*
 * Maps flat list positions onto a header, an optional create-route row, the bookings, an invite
 * row after the second booking, and a footer. HitchStorageUtils.isPendingWithoutUser decides
 * whether the create-route row at position 1 exists, and that shifts every later position by one.
 * getItemCount, isFooterPosition, isInviteFriendsPosition and the index arithmetic in
 * onBindViewHolder all encode the same layout, so they must change together. setBookings replaces
 * or appends the data and redraws the whole list.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.HitchBooking;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.hitch.widget.HitchRefreshFooterView;
import com.zalnonia.passenger.hitch.widget.HitchRefreshHeaderView;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;

import java.util.ArrayList;

public class HitchQuickHitchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType picks these view types from the position alone. It checks create-route
     * first, then invite, then footer, then header.
     */
    private static final int QUICK_HITCH          = 1;
    private static final int FOOTER               = 2;
    private static final int HEADER               = 3;
    private static final int CREATE_FIRST_ROUTE   = 4;
    private static final int INVITE_FRIENDS       = 5;

    private final LayoutInflater inflater;
    private HitchQuickHitchListener listener;

    /**
     * This is read only in onCreateViewHolder, so a new value reaches only invite rows created
     * after it is set.
     */
    private String inviteInfo;
    private ArrayList<HitchBooking> bookings;

    public HitchQuickHitchAdapter(Context context, HitchQuickHitchListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // An unknown view type returns null. getItemViewType only ever yields the five types
        // above.
        RecyclerView.ViewHolder holder = null;
        View itemView = null;

        if (FOOTER == viewType) {
            HitchRefreshFooterView footer = new HitchRefreshFooterView(parent.getContext());
            holder = new HitchRefreshRecyclerView.ViewHolder(footer);

        } else if (HEADER == viewType) {
            HitchRefreshHeaderView header = new HitchRefreshHeaderView(parent.getContext());
            holder = new HitchRefreshRecyclerView.ViewHolder(header);

        } else if (QUICK_HITCH == viewType) {
            itemView = inflater.inflate(R.layout.item_hitch_quick_hitch, parent, false);
            holder = new HitchQuickHitchHolder(itemView, listener);

        } else if (CREATE_FIRST_ROUTE == viewType) {
            itemView = inflater.inflate(R.layout.item_hitch_create_first_route, parent, false);
            holder = new HitchCreateFirstRouteHolder(itemView, listener);

        } else if (INVITE_FRIENDS == viewType) {
            itemView = inflater.inflate(R.layout.item_hitch_invite_driver, parent, false);
            holder = new HitchInviteFriendsHolder(itemView, listener, inviteInfo);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only booking rows are bound here. Header, footer, create-route and invite rows keep what
        // they were given at creation.
        if (bookings != null && holder instanceof HitchQuickHitchHolder) {
            HitchQuickHitchHolder quickHitchHolder = (HitchQuickHitchHolder) holder;
            /*
             * Item positions:
             *  pending:   header 0, create route 1, bookings from 2, invite friends 4
             *  otherwise: header 0, bookings from 1, invite friends 3
             * The footer is last; the invite friends item only exists with two or more bookings.
             */
            int index = position;
            if (HitchStorageUtils.isPendingWithoutUser()) {
                index -= 2;
            } else {
                index -= 1;
            }
            // This skips the invite row that sits after the first two bookings. Example:
            // non-pending position 4 gives 4-1=3, then 2, which is the third booking. Pending
            // position 5 gives 5-2=3, then 2.
            if (index >= 2) {
                index -= 1;
            }

            HitchBooking data = bookings.get(index);
            quickHitchHolder.bind(data);
            // The tag holds the index into bookings, not the adapter position.
            quickHitchHolder.itemView.setTag(index);
        }
    }

    public void setInviteInfo(String inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    /**
     * A null list counts as empty. With isClear the list is kept by reference, so later appends
     * modify the caller's list. Otherwise the bookings are appended, and the list is created on
     * first use. A full notifyDataSetChanged follows in both cases.
     */
    public void setBookings(ArrayList<HitchBooking> bookings, boolean isClear) {
        if (bookings == null) {
            bookings = new ArrayList<>();
        }
        if (isClear) {
            this.bookings = bookings;
        } else {
            if (this.bookings == null) {
                this.bookings = new ArrayList<>();
            }
            this.bookings.addAll(bookings);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return isCreateRoutePosition(position) ? CREATE_FIRST_ROUTE :
                (isInviteFriendsPosition(position) ? INVITE_FRIENDS :
                        (isFooterPosition(position) ? FOOTER :
                                (isHeaderPosition(position) ? HEADER : QUICK_HITCH)));
    }

    @Override
    public int getItemCount() {
        // The count is the bookings, plus one invite row from two bookings on, plus header and
        // footer, plus the create-route row when pending. Example: 3 bookings while pending gives
        // 3+1+3 = 7.
        int items = bookings != null ? bookings.size() : 0;
        // for invite one
        if (items >= 2) {
            ++items;
        }

        if (HitchStorageUtils.isPendingWithoutUser()) {
            return items + 3;
        } else {
            return items + 2;
        }
    }

    private boolean isFooterPosition(int position) {
        // This must count rows exactly as getItemCount does, because the footer is always the last
        // position. Example: 3 bookings, not pending, gives items 4, so the footer is at 5.
        int items = bookings != null ? bookings.size() : 0;
        // for invite one
        if (items >= 2) {
            ++items;
        }

        if (HitchStorageUtils.isPendingWithoutUser()) {
            return position == items + 2;
        } else {
            return position == items + 1;
        }
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * Position 1 is the create-route row whenever isPendingWithoutUser holds, whether or not any
     * bookings exist.
     */
    private boolean isCreateRoutePosition(int position) {
        return HitchStorageUtils.isPendingWithoutUser() && position == 1;
    }

    /**
     * The invite row comes right after the second booking: position 3, or 4 when the create-route
     * row takes position 1. With fewer than two bookings these positions lie beyond getItemCount,
     * so no invite row appears.
     */
    private boolean isInviteFriendsPosition(int position) {
        return (!HitchStorageUtils.isPendingWithoutUser() && position == 3) ||
                (HitchStorageUtils.isPendingWithoutUser() && position == 4);
    }
}
