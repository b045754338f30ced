/*
 * Feeds a RecyclerView with wallet journal entries and one refresh footer row after them.
 * updateList replaces or extends the backing list, redraws every row and tells the listener
 * whether the list is empty. getItemCount, getItemViewType and isFooterView all place the footer
 * at index mList.size(). Item rows are inflated and bound through HitchWalletJournalItemHolder,
 * and the footer gets a HitchRefreshFooterView wrapped in the refresh view's own holder.
 */
package com.zalnonia.passenger.hitch.cashless;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.HitchDriverWalletJournal;
import com.zalnonia.passenger.hitch.widget.HitchRefreshFooterView;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;

import java.util.ArrayList;

public class HitchDriverWalletJournalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Stays null until the first updateList call, and while it is null the adapter shows no rows
     * at all, not even the footer.
     */
    private ArrayList<HitchDriverWalletJournal> mList;
    private final LayoutInflater mInflater;
    private IHitchDriverWalletJournalAdapterListener mListener;

    public HitchDriverWalletJournalAdapter(Context context, IHitchDriverWalletJournalAdapterListener listener)
    {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    /**
     * A null list counts as empty, so a reload with null leaves only the footer row and reports
     * empty. With isReload the passed list itself becomes the backing list; otherwise its entries
     * are appended.
     */
    public void updateList(ArrayList<HitchDriverWalletJournal> list, boolean isReload)
    {
        if (list == null)
        {
            list = new ArrayList<>();
        }
        if (isReload)
        {
            mList = list;
        }
        else
        {
            if (null == mList)
            {
                mList = new ArrayList<>();
            }
            mList.addAll(list);
        }
        notifyDataSetChanged();
        if (mListener != null)
        {
            // Checks the merged list, so appending an empty page to existing entries still reports
            // non-empty.
            mListener.handleEmptyView(mList.size() == 0);
        }
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;
        // view type 2 is the refresh footer
        if (2 == viewType)
        {
            HitchRefreshFooterView hitchRefreshFooterView = new HitchRefreshFooterView(parent.getContext());
            holder = new HitchRefreshRecyclerView.ViewHolder(hitchRefreshFooterView);
        }
        else
        {
            View view;
            view = mInflater.inflate(R.layout.list_view_hitch_cashless_history_item, parent, false);
            holder = new HitchWalletJournalItemHolder(view, false);
        }
        return holder;
    }

    public HitchDriverWalletJournal getItem(int position)
    {
        // Returns null for the footer position, because that position equals the list size.
        return mList != null && mList.size() > position ? mList.get(position) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (!isFooterView(position))
        {
            if (holder instanceof HitchWalletJournalItemHolder)
            {
                HitchWalletJournalItemHolder walletJournalItemHolder = (HitchWalletJournalItemHolder) holder;
                HitchDriverWalletJournal item = this.getItem(position);
                walletJournalItemHolder.bindTo(item);
            }
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        return isFooterView(position) ? 2 : 1;
    }

    @Override
    public int getItemCount()
    {
        // Adds one row for the footer: three entries give a count of 4, with the footer at
        // position 3.
        return mList == null ? 0 : mList.size() + 1;
    }

    private boolean isFooterView(int position)
    {
        return mList != null && position == mList.size();
    }
}
