/*
 * Lists expense tags as single-choice rows, each with an editable trip code and memo, followed by
 * one footer row. setTags resets the data and the per-position code and memo stores. selectTag
 * then picks a row and seeds its code and memo, and taps move the selection and notify the
 * listener. Text watchers write edits into the stores by adapter position. getSelectedCode and
 * getSelectedMemo read the values back for the selected row, so selectedPosition is shared by
 * binding, tap handling and those getters.
 */
package com.zalnonia.passenger.grabwork.tagBooking;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.model.TagType;
import com.zalnonia.passenger.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import com.zalnonia.passenger.R;

public class ExpenseTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    /**
     * Only decides which footer label is shown.
     */
    private boolean allowChangeTag;

    private List<TagType> tags;

    private OnItemClickListener listener;
    /**
     * Index into tags, starting at 0; setTags does not reset it.
     */
    private int selectedPosition;

    /**
     * Trip code and memo text are keyed by row position, not by tag id, and are recreated empty on
     * every setTags.
     */
    private SparseArray<String> codes;
    private SparseArray<String> memos;

    public interface OnItemClickListener {
        void onItemClick(TagType tag);
    }

    public ExpenseTagAdapter(boolean allowChangeTag, OnItemClickListener listener) {
        this.allowChangeTag = allowChangeTag;
        this.listener = listener;
    }

    public void setTags(List<TagType> tags) {
        // A null list becomes an empty one, which still leaves the footer row; a non-null list is
        // kept by reference.
        this.tags = tags == null ? new ArrayList<>() : tags;
        this.codes = new SparseArray<>(this.tags.size());
        this.memos = new SparseArray<>(this.tags.size());
        notifyDataSetChanged();
    }

    /**
     * Select a tag based on the given {@code tag} with the {@code tripCode} and {@code memo}.
     *
     * @param tag tag to be selected
     * @param tripCode trip code. This can be {@code null}.
     * @param memo personal note. This can be {@code null}.
     */
    public void selectTag(TagType tag, String tripCode, String memo) {
        // With no tags, nothing is selected or seeded and selectedPosition stays as it was.
        if (tags == null || tags.size() == 0) {
            return;
        }

        // tag must be non-null. When name matching fails for id 0, the code falls through to the
        // id search below, where it can still match a row whose id is also 0.
        if (tag.getId() == 0) {
            // A tag without an id is matched by display name among the first two entries.
            for (int i = 0, count = Math.min(2, tags.size()); i < count; i++) {
                TagType thisTag = tags.get(i);
                if (TextUtils.equals(tag.getDisplayName(), thisTag.getDisplayName())) {
                    selectedPosition = i;
                    codes.put(i, tripCode);
                    memos.put(i, memo);
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        for (int i = 0, count = tags.size(); i < count; i++) {
            TagType thisTag = tags.get(i);
            // On an id match, tripCode and memo overwrite whatever that row held, nulls included.
            if (thisTag.getId() == tag.getId()) {
                selectedPosition = i;
                codes.put(i, tripCode);
                memos.put(i, memo);
                notifyDataSetChanged();
                return;
            }
        }

        // Fall back to the first tag when the given tag cannot be found.
        selectedPosition = 0;
        // Unlike a match, the fallback notifies the listener so the host can take the first row as
        // its selected tag; codes and memos are left untouched.
        if (listener != null) {
            listener.onItemClick(tags.get(selectedPosition));
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_ITEM: {
                View itemView = inflater.inflate(R.layout.grabwork_tag_item_view, parent, false);

                // Each item holder gets its own pair of watchers, and every bind points them at a
                // new position.
                final ExpenseTagViewHolder expenseHolder = new ExpenseTagViewHolder(
                        itemView, new PositionAwareTextWatcher(true), new PositionAwareTextWatcher(false));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because holders are reused for other
                        // rows; redrawing both the old and new rows keeps exactly one row checked
                        // and expanded.
                        int previousIndex = selectedPosition;
                        selectedPosition = expenseHolder.getAdapterPosition();

                        notifyItemChanged(previousIndex);
                        notifyItemChanged(selectedPosition);

                        // The listener fires on every tap, including a tap on the row that is
                        // already selected.
                        if (listener != null) {
                            listener.onItemClick(tags.get(selectedPosition));
                        }
                    }
                });

                holder = expenseHolder;

                break;
            }
            case VIEW_TYPE_FOOTER: {
                View footerView = inflater.inflate(R.layout.grabwork_tag_manage_view, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_ITEM: {
                // Only item rows reach here, so position is below tags.size().
                TagType tag = tags.get(position);
                boolean isSelected = position == selectedPosition;
                String tagName = tag.getDisplayName();
                // The display names PERSONAL and BUSINESS are replaced with localized strings, and
                // any other name is shown as it is. Only PERSONAL hides the code and memo fields
                // and gets the personal icons; every other tag gets the business icons.
                boolean isPersonalTag = TextUtils.equals("PERSONAL", tagName);

                ExpenseTagViewHolder vh = (ExpenseTagViewHolder) holder;
                if (isPersonalTag) {
                    tagName = vh.checkedView.getResources().getString(R.string.tag_gw_tag_tag_personal);
                } else if (TextUtils.equals("BUSINESS", tagName)) {
                    tagName = vh.checkedView.getResources().getString(R.string.tag_gw_tag_tag_business);
                }

                vh.checkedView.setText(tagName);
                vh.checkedView.setChecked(isSelected);
                if (isPersonalTag) {
                    vh.icon.setImageResource(tag.isConcurEnabled() ? R.drawable.grabwork_personal_concur : R.drawable.grabwork_personal);
                } else {
                    vh.icon.setImageResource(tag.isConcurEnabled() ? R.drawable.grabwork_business_concur : R.drawable.grabwork_business);
                }

                vh.concurBadge.setVisibility(isSelected && tag.isConcurEnabled() ? View.VISIBLE : View.GONE);
                vh.groupView.setVisibility(isPersonalTag ? View.GONE : View.VISIBLE);

                // The watchers must point at this position before setText, because setText
                // triggers afterTextChanged and writes the text back into the store. A null entry
                // comes back as an empty string, and with a stale position the text would land
                // under another row.
                vh.codeWatcher.setPosition(position);
                vh.memoWatcher.setPosition(position);

                vh.codeInput.setText(codes.get(position));
                vh.memoInput.setText(memos.get(position));

                // Expands or collapses only when the visibility differs from what the selection
                // needs, so a row already in the right state is left alone on rebind.
                if (isSelected && vh.expandView.getVisibility() != View.VISIBLE) {
                    ViewUtils.expandView(vh.expandView);
                } else if (!isSelected && vh.expandView.getVisibility() != View.GONE) {
                    ViewUtils.collapseView(vh.expandView);
                }

                break;
            }
            case VIEW_TYPE_FOOTER: {
                FooterViewHolder vh = (FooterViewHolder) holder;
                vh.label.setText(allowChangeTag ? R.string.tag_gw_options_manage_tags : R.string.tag_gw_tag_list_gm_title);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer, so a null or empty list still gives a count of 1.
        return (tags == null ? 0 : tags.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the index equal to tags.size(); for example, with 3 tags, positions 0 to 2
        // are items and 3 is the footer.
        return position == (tags == null ? 0 : tags.size()) ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    public String getSelectedCode() {
        // Null before the first setTags; otherwise it is the last text seeded or typed for the
        // selected row, which can be null or an empty string.
        return codes == null ? null : codes.get(selectedPosition);
    }

    public String getSelectedMemo() {
        return memos == null ? null : memos.get(selectedPosition);
    }

    /**
     * Watchers are retargeted on each bind; forTripCode picks whether edits go into codes or
     * memos.
     */
    private class PositionAwareTextWatcher implements TextWatcher {
        private int position;
        private boolean forTripCode;

        public PositionAwareTextWatcher(boolean forTripCode) {
            this.forTripCode = forTripCode;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            if (forTripCode) {
                codes.put(position, s.toString());
            } else {
                memos.put(position, s.toString());
            }
        }
    }

    public static class ExpenseTagViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        View concurBadge;
        View groupView;
        AppCompatCheckedTextView checkedView;
        EditText codeInput;
        EditText memoInput;
        View expandView;

        PositionAwareTextWatcher codeWatcher;
        PositionAwareTextWatcher memoWatcher;

        public ExpenseTagViewHolder(View itemView, PositionAwareTextWatcher codeTextWatcher, PositionAwareTextWatcher memoTextWatcher) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_tag);
            concurBadge = itemView.findViewById(R.id.view_concur);
            groupView = itemView.findViewById(R.id.group_fields);
            checkedView = (AppCompatCheckedTextView) itemView.findViewById(R.id.tag_name);
            codeInput = (EditText) itemView.findViewById(R.id.input_trip_code);
            memoInput = (EditText) itemView.findViewById(R.id.input_memo);
            expandView = itemView.findViewById(R.id.expandview);

            codeWatcher = codeTextWatcher;
            memoWatcher = memoTextWatcher;

            // The watchers are attached once here, not on bind, so each EditText carries exactly
            // one of them for the holder's lifetime.
            codeInput.addTextChangedListener(codeWatcher);
            memoInput.addTextChangedListener(memoWatcher);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public FooterViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.label);
        }
    }
}
