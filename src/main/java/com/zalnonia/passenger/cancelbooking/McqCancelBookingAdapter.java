/*
 * Shows a cancel-booking questionnaire in a RecyclerView and collects the answers. Each
 * ACancelBookingItem declares its own view type, which picks a title row, a selectable reason row
 * or a free-text comment row. Tapping a reason toggles its id in a shared set, and typing in the
 * comment row stores the trimmed text. Both paths then re-evaluate the submit button passed in at
 * construction, enabling it when there is a comment or at least one reason. The host reads the
 * result through getSelectedReasons and getComment. saveState and restoreState carry the rows, the
 * selection and the comment across recreation.
 */
package com.zalnonia.passenger.cancelbooking;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.utils.ImageDownloader;
import com.squareup.picasso.Picasso;

import com.zalnonia.passenger.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class McqCancelBookingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These three keys are written by saveState and read by restoreState, so renaming one drops
     * that piece of state on the next restore.
     */
    static final String KEY_COMMENT = "CancelBookingAdapter.Comment";
    static final String KEY_MCQ_LIST = "CancelBookingAdapter.McqList";
    static final String KEY_REASON_LIST = "CancelBookingAdapter.ReasonList";
    private int accentColor;
    private String comment;
    private List<ACancelBookingItem> items = Collections.emptyList();
    private final LayoutInflater inflater;
    private Picasso picasso;
    /**
     * Holds reason ids, not adapter positions, so a selection stays attached to its reason even if
     * rows move.
     */
    private HashSet<Integer> selectedReasons = new HashSet<>();
    private final Button submitButton;

    public McqCancelBookingAdapter(Context context, Button button) {
        this.submitButton = button;
        this.inflater = LayoutInflater.from(context);
        this.picasso = ImageDownloader.getPicasso(context);
        this.accentColor = ContextCompat.getColor(context, R.color.mcq_cancel_booking_adapter_accent_color);
    }

    /**
     * Returns true only when the bundle holds a non-empty row list. A null bundle, or a missing or
     * empty list, leaves the current rows, selection and comment untouched and returns false.
     */
    public boolean restoreState(Bundle savedInstanceState) {
        boolean restored = false;
        if (savedInstanceState != null) {
            List<ACancelBookingItem> parcelable = savedInstanceState.getParcelableArrayList(KEY_MCQ_LIST);
            if (!(parcelable == null || parcelable.isEmpty())) {
                this.items = parcelable;
                ArrayList<Integer> reasons = savedInstanceState.getIntegerArrayList(KEY_REASON_LIST);
                // A missing reason list restores as an empty selection rather than null.
                this.selectedReasons = new HashSet<>(reasons == null ? new ArrayList<Integer>() : reasons);
                this.comment = savedInstanceState.getString(KEY_COMMENT);
                notifyDataSetChanged();
                restored = true;
            }
        }
        return restored;
    }

    public void saveState(Bundle outState) {
        if (outState != null) {
            outState.putParcelableArrayList(KEY_MCQ_LIST, new ArrayList<>(this.items));
            outState.putIntegerArrayList(KEY_REASON_LIST, new ArrayList<>(this.selectedReasons));
            outState.putString(KEY_COMMENT, this.comment);
        }
    }

    /**
     * Replaces the rows and starts an empty selection; a null list becomes an empty one. The
     * stored comment is kept.
     */
    public void setItems(List<ACancelBookingItem> list) {
        if (list == null) {
            list = Collections.emptyList();
        }
        this.items = list;
        int size = list.size();
        // Only the set's starting capacity depends on this: seven rows give room for five ids,
        // while one row keeps a capacity of one. The set still grows as needed.
        if (size >= 2) {
            size -= 2;
        }
        this.selectedReasons = new HashSet<>(size);
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedReasons() {
        return new ArrayList<>(this.selectedReasons);
    }

    public String getComment() {
        return this.comment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0, 1 or 2 returns null.
        switch (viewType) {
            case 0:
                return new TitleHolder(this.inflater.inflate(R.layout.item_mcq_cancel_booking_3, parent, false));
            case 1:
                return new ReasonHolder(this.inflater.inflate(R.layout.item_mcq_cancel_booking_2, parent, false));
            case 2:
                return new CommentHolder(this.inflater.inflate(R.layout.item_mcq_cancel_booking, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ACancelBookingItem item = this.items.get(position);
        String uri;
        switch (holder.getItemViewType()) {
            case 0:
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.title.setText(item.getTitle());
                titleHolder.subtitle.setText(item.getSubtitle());
                return;
            case 1:
                ReasonHolder reasonHolder = (ReasonHolder) holder;
                reasonHolder.label.setText(item.getTitle());
                // The icon follows the current selection, so a recycled row redraws in the right
                // state. An empty URL loads nothing and leaves the ImageView as it was.
                if (this.selectedReasons.contains(item.getReasonId())) {
                    uri = item.getSelectedIconUrl();
                } else {
                    uri = item.getIconUrl();
                }
                if (!TextUtils.isEmpty(uri)) {
                    this.picasso.load(uri).fit().into(reasonHolder.icon);
                    return;
                }
                return;
            case 2:
                CommentHolder commentHolder = (CommentHolder) holder;
                commentHolder.input.setHint(item.getHint());
                // setText fires the holder's TextWatcher, which writes the trimmed text back into
                // comment and refreshes the button. A null comment shows an empty field and so
                // becomes an empty string.
                commentHolder.input.setText(this.comment);
                return;
            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value drives both onCreateViewHolder and onBindViewHolder; values outside 0 to 2
        // reach the null branch of onCreateViewHolder.
        return this.items.get(position).getViewType();
    }

    private void updateSubmitButton() {
        if (this.submitButton != null) {
            // Whitespace-only comments never count, because afterTextChanged stores trimmed text.
            // Typing two spaces with no reason selected leaves the button disabled.
            this.submitButton.setEnabled(!TextUtils.isEmpty(this.comment) || !this.selectedReasons.isEmpty());
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subtitle;

        public TitleHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        }
    }

    public class ReasonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView label;

        public ReasonHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.icon);
            this.label = (TextView) itemView.findViewById(R.id.label);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ACancelBookingItem item = McqCancelBookingAdapter.this.items.get(getAdapterPosition());
            // contains is read before the toggle, so it describes the old state. A reason that was
            // not selected becomes selected and gets its selected icon.
            boolean contains = McqCancelBookingAdapter.this.selectedReasons.contains(item.getReasonId());
            if (contains) {
                McqCancelBookingAdapter.this.selectedReasons.remove(item.getReasonId());
            } else {
                McqCancelBookingAdapter.this.selectedReasons.add(item.getReasonId());
            }
            String uri = !contains ? item.getSelectedIconUrl() : item.getIconUrl();
            if (!TextUtils.isEmpty(uri)) {
                // The current drawable serves as placeholder, so the old icon stays visible until
                // the new one has loaded.
                McqCancelBookingAdapter.this.picasso.load(uri).placeholder(this.icon.getDrawable()).fit().into(this.icon);
            }
            McqCancelBookingAdapter.this.updateSubmitButton();
        }
    }

    public class CommentHolder extends RecyclerView.ViewHolder implements TextWatcher {
        EditText input;

        public CommentHolder(View itemView) {
            super(itemView);
            // The row layout's root view must itself be the EditText, or this cast throws
            // ClassCastException.
            this.input = (EditText) itemView;
            this.input.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                // Example: typing '  late driver ' stores 'late driver'.
                McqCancelBookingAdapter.this.comment = s.toString().trim();
                McqCancelBookingAdapter.this.updateSubmitButton();
            }
        }
    }
}
