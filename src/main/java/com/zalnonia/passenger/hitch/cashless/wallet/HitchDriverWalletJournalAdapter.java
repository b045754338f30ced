/*
 * Feeds wallet journal entries to the list, followed by one footer row that the refresh list uses
 * for its load-more state. Rows of view type 2 are footers built in code; every other row is an
 * inflated journal item, bound through getJournal. updateJournals either replaces the list with a
 * first page or appends a later page. It then redraws everything and tells the listener whether
 * the list is empty.
 */
package com.zalnonia.passenger.hitch.cashless.wallet;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.HitchDriverWalletJournal;
import com.zalnonia.passenger.hitch.widget.HitchRefreshFooterView;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;

import java.util.ArrayList;

public class HitchDriverWalletJournalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private ArrayList<HitchDriverWalletJournal> journals;
    private IHitchDriverWalletJournalAdapterListener listener;

    public HitchDriverWalletJournalAdapter(Context context, IHitchDriverWalletJournalAdapterListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Type 2 comes from getItemViewType for the footer position; every other type gets a
        // journal row.
        if (2 == viewType) {
            HitchRefreshFooterView view = new HitchRefreshFooterView(parent.getContext());
            holder = new HitchRefreshRecyclerView.ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.hitch_driver_wallet_journal_item, parent, false);
            holder = new HitchWalletJournalItemHolder(view, false);
        }

        return holder;
    }

    @Nullable
    public HitchDriverWalletJournal getJournal(int position) {
        // Positions out of range, including the footer position, give null instead of throwing.
        if (journals != null && journals.size() > position) {
            return journals.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooterPosition(position)) {
            if (holder instanceof HitchWalletJournalItemHolder) {
                ((HitchWalletJournalItemHolder) holder).bind(getJournal(position));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? 2 : 1;
    }

    // one extra item for the footer
    @Override
    public int getItemCount() {
        // Before the first update the count is 0, so even the footer is absent. After it, three
        // journals give a count of four, with the footer at position 3.
        return journals == null ? 0 : journals.size() + 1;
    }

    private boolean isFooterPosition(int position) {
        return journals != null && position == journals.size();
    }

    public void updateJournals(ArrayList<HitchDriverWalletJournal> journals, boolean isFirstPage) {
        // A null page is treated as empty, so a null first page still clears the list and reports
        // it as empty.
        if (journals == null) {
            journals = new ArrayList<>();
        }

        if (isFirstPage) {
            // The list object of the first page is kept, not copied, and later pages are appended
            // into it.
            this.journals = journals;
        } else {
            // Covers a later page that arrives before any first page.
            if (this.journals == null) {
                this.journals = new ArrayList<>();
            }
            this.journals.addAll(journals);
        }

        // Every update redraws all rows. The empty flag counts entries only, not the footer, so a
        // first page with no entries leaves one footer row and reports the list as empty.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onEmptyStateChanged(this.journals.size() == 0);
        }
    }
}
