/*
 * Shows tags as labelled rows with an icon and reports taps to a listener. The adapter keeps its
 * own list, refilled by setTagList. Rows look up their tag by position at click time, and binding
 * turns default tags with id 0 into localized labels.
 */
package com.zalnonia.passenger.grabbiz.tagList;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.TagType;

import java.util.ArrayList;
import java.util.List;

class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagViewHolder> {
    /**
     * Owned by the adapter: setTagList copies entries in, so the caller's list can change
     * afterwards without affecting what is shown; null or empty input leaves it empty.
     */
    private List<TagType> mTagList = new ArrayList<>();
    private OnItemClickListener mListener;

    void setTagList(final List<TagType> tagList) {
        mTagList.clear();

        if (tagList != null && !tagList.isEmpty()) {
            mTagList.addAll(tagList);
        }
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView mTagLabel;

        TagViewHolder(View itemView) {
            super(itemView);
            mTagLabel = (TextView) itemView.findViewById(R.id.tag_label);
        }
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_tag_selection, parent, false);
        final TagViewHolder holder = new TagViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the holder is created,
                // since holders are reused for other rows. NO_POSITION occurs while the data has
                // changed but layout has not yet run, and such clicks are ignored.
                final int position = holder.getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onClickBookingTag(mTagList.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        final TagType tag = mTagList.get(position);
        String displayName = tag.getDisplayName();
        // Default tags carry a fixed key that is shown with its localized label
        if (tag.getId() == 0) {
            if (TextUtils.equals("PERSONAL", displayName)) {
                displayName = holder.mTagLabel.getResources().getString(R.string.grabbiz_personal);
            } else if (TextUtils.equals("BUSINESS", displayName)) {
                displayName = holder.mTagLabel.getResources().getString(R.string.grabbiz_business);
            }
        }
        holder.mTagLabel.setText(displayName);

        // The icon depends on the id alone: id 0 gets the personal icon even when its key is
        // BUSINESS, and every non-zero id gets the tag icon.
        final boolean isBusiness = tag.getId() != 0;
        final int icon = isBusiness ? R.drawable.ic_tag_black : R.drawable.ic_personal_tag;
        holder.mTagLabel.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        return mTagList.size();
    }

    interface OnItemClickListener {
        void onClickBookingTag(TagType tagType);
    }
}
