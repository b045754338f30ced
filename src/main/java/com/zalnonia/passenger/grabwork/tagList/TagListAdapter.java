/*
 * Keeps its own copy of the tag list and renders each tag as one text row, passing row taps to a
 * single OnItemClickListener. setTags replaces the copy and refreshes the whole list. Click
 * handlers are attached once per view holder and look up the tag by the holder's current position,
 * so they stay correct after the holder is rebound to another row.
 */
package com.zalnonia.passenger.grabwork.tagList;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.R;
import com.solrazo.passenger.model.TagType;

import java.util.ArrayList;
import java.util.List;

class TagListAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setTags copies the elements into this list instead of keeping the
     * caller's list.
     */
    private List<TagType> tags = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because there is only one view type, and createTagViewHolder always
        // builds a TagViewHolder.
        bindTagViewHolder((TagViewHolder) holder, position);
    }

    void setTags(List<TagType> tags) {
        this.tags.clear();
        // Null or empty input leaves the list cleared, so the view shows no rows.
        if (tags != null && !tags.isEmpty()) {
            this.tags.addAll(tags);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TagViewHolder createTagViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_row_tag_listing, parent, false);
        final TagViewHolder viewHolder = new TagViewHolder(view);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the holder is created,
                // because holders are reused for different rows. NO_POSITION appears while the
                // adapter is in the middle of an update, and such taps are ignored.
                int position = viewHolder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(tags.get(position));
                }
            }
        });

        return viewHolder;
    }

    public void bindTagViewHolder(TagViewHolder holder, int position) {
        TagType tag = tags.get(position);
        String tagName = tag.getDisplayName();

        // Default tags (id 0) carry a fixed key as their name; show the localized label instead
        if (tag.getId() == 0) {
            if (TextUtils.equals("PERSONAL", tagName)) {
                tagName = holder.label.getResources().getString(R.string.personal);
            } else if (TextUtils.equals("BUSINESS", tagName)) {
                tagName = holder.label.getResources().getString(R.string.business);
            }
        }

        holder.label.setText(tagName);
        // Only tags with a non-zero id get the right arrow. For example, the built-in PERSONAL row
        // with id 0 shows the empty drawable, while a user tag with id 12 shows the arrow.
        boolean showNextArrow = tag.getId() != 0;
        int leftDrawable = showNextArrow ? R.drawable.ic_arrow_right_grey : R.drawable.ic_empty;
        holder.label.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        TagViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.label);
        }
    }

    interface OnItemClickListener {
        void onItemClick(TagType tag);
    }
}
