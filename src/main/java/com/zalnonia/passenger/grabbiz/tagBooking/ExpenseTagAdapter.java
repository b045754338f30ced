/*
 * Shows expense tags as selectable rows, followed by one footer row, and keeps a trip code and
 * memo for each row. A single row index is selected at a time, changed by a tap or by
 * setSelectedTagDetails. On rebind, the selected row is checked and its details panel animates
 * open while the other rows collapse. Code and memo text live in two SparseArrays keyed by adapter
 * position; text watchers that each holder re-targets at bind time write into them, so typed text
 * stays with its row when holders are recycled. setExpenseTagList has to run before rows are bound
 * or details are set, because it creates those arrays.
 */
package com.zalnonia.passenger.grabbiz.tagBooking;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.TagType;

import java.util.ArrayList;
import java.util.List;

public class ExpenseTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_EXPENSE_TAG = 0;
    /**
     * Used only for the last position, which holds the footer message.
     */
    private static final int VIEW_TYPE_TAG_NEXT_TIP = 1;
    private OnItemClickListener mListener;
    private List<TagType> mExpenseTagList;
    /**
     * Keyed by adapter position, so entries belong to list positions rather than to TagType
     * objects; replaced whenever a new list is set.
     */
    private SparseArray<String> mTripCodeArray;
    private SparseArray<String> mTripMemoArray;
    /**
     * Index into mExpenseTagList of the checked row; starts at the first entry.
     */
    private int mLastSelectedIndex = 0;
    /**
     * Used only to pick the footer message.
     */
    private boolean mAllowChangeTag;

    public ExpenseTagAdapter(boolean allowChangeTag, OnItemClickListener listener) {
        mAllowChangeTag = allowChangeTag;
        mListener = listener;
    }

    public void setExpenseTagList(List<TagType> list) {
        // A null list becomes empty, leaving only the footer row.
        mExpenseTagList = (list == null) ? new ArrayList<TagType>() : list;
        // New arrays drop any code and memo typed for the previous list, since the same positions
        // may now hold other tags.
        mTripCodeArray = new SparseArray<>(mExpenseTagList.size());
        mTripMemoArray = new SparseArray<>(mExpenseTagList.size());
        notifyDataSetChanged();
    }

    /**
     * Selects the row for the given tag and stores its code and memo at that row's position.
     */
    public void setSelectedTagDetails(TagType tag, String code, String memo) {
        if (mExpenseTagList == null || mExpenseTagList.size() == 0) {
            return;
        }

        // For "Personal" type
        if (tag.getId() == 0) {
            // Personal tags have id 0, so they are matched by display name among the first two
            // entries. A one-entry list is checked at index 0 only.
            for (int i = 0; i < Math.min(2, mExpenseTagList.size()); i++) {
                TagType tagType = mExpenseTagList.get(i);
                if (TextUtils.equals(tag.getDisplayName(), tagType.getDisplayName())) {
                    mLastSelectedIndex = i;
                    mTripCodeArray.put(i, code);
                    mTripMemoArray.put(i, memo);
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        // Matches by ID across the whole list, which also catches a personal tag whose name was
        // not found in the first two rows.
        int size = mExpenseTagList.size();
        for (int i = 0; i < size; i++) {
            TagType tagType = mExpenseTagList.get(i);
            if (tagType.getId() == tag.getId()) {
                mLastSelectedIndex = i;
                mTripCodeArray.put(i, code);
                mTripMemoArray.put(i, memo);
                notifyDataSetChanged();
                return;
            }
        }

        // No row matched, so the first row is selected without storing code or memo. Unlike a
        // match, this path tells the listener which tag is now selected.
        mLastSelectedIndex = 0;
        if (mListener != null) {
            mListener.onUpdateExpenseTag(mExpenseTagList.get(mLastSelectedIndex));
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case VIEW_TYPE_EXPENSE_TAG:
                final View view = inflater.inflate(R.layout.item_expense_tag, parent, false);
                final ExpenseTagViewHolder viewHolder = new ExpenseTagViewHolder(view,
                        new PositionAwareTextWatcher(true),
                        new PositionAwareTextWatcher(false));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured, because the
                        // holder is later bound to other rows; NO_POSITION means the holder has no
                        // current adapter position.
                        int position = viewHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        int prevSelected = mLastSelectedIndex;
                        mLastSelectedIndex = position;
                        // Both rows are rebound, so the old one loses its check and collapses
                        // while the new one is checked and expands. Tapping the selected row
                        // rebinds it twice and still informs the listener.
                        notifyItemChanged(prevSelected);
                        notifyItemChanged(mLastSelectedIndex);

                        if (mListener != null) {
                            mListener.onUpdateExpenseTag(mExpenseTagList.get(mLastSelectedIndex));
                        }
                    }
                });
                holder = viewHolder;
                break;
            case VIEW_TYPE_TAG_NEXT_TIP:
                // The footer gets no click handler, so it can never become the selected row.
                View next = inflater.inflate(R.layout.item_expense_tag_tip, parent, false);
                holder = new FooterViewHolder(next);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_EXPENSE_TAG:
                TagType expenseTag = mExpenseTagList.get(position);
                boolean isSelected = (position == mLastSelectedIndex);
                String originalTagName = expenseTag.getDisplayName();
                // Only the exact names PERSONAL and BUSINESS are replaced with localized text;
                // other tag names are shown as they come.
                boolean isPersonal = TextUtils.equals("PERSONAL", originalTagName);

                ExpenseTagViewHolder tagHolder = (ExpenseTagViewHolder) holder;

                String tagName = originalTagName;
                if (isPersonal) {
                    tagName = tagHolder.mExpenseTagText.getResources().getString(R.string.txt_personal);
                } else if (TextUtils.equals("BUSINESS", originalTagName)) {
                    tagName = tagHolder.mExpenseTagText.getResources().getString(R.string.grabbiz_txt_business);
                }

                tagHolder.mExpenseTagText.setText(tagName);
                tagHolder.mExpenseTagText.setChecked(isSelected);

                // Tags with isConcurEnabled set get green icons: a person shape for the personal
                // tag and a dot for the others.
                if (isPersonal) {
                    tagHolder.mTagIcon.setImageResource(expenseTag.isConcurEnabled() ?
                            R.drawable.ic_personal_green_small : R.drawable.ic_personal_small);
                } else {
                    tagHolder.mTagIcon.setImageResource(expenseTag.isConcurEnabled() ?
                            R.drawable.ic_dot_green : R.drawable.ic_dot_grey);
                }

                // The notice appears only on the selected row of such a tag; personal rows hide
                // the trip code field but keep the memo field.
                tagHolder.mConcurNoticeView.setVisibility(
                        isSelected && expenseTag.isConcurEnabled() ? View.VISIBLE : View.GONE);
                tagHolder.mTripCodeView.setVisibility(isPersonal ?
                        View.GONE : View.VISIBLE);

                // Positions are updated before setText because setText fires afterTextChanged.
                // Otherwise this row's text would be written into the slot of the row the holder
                // showed before.
                tagHolder.mCodeTextWatcher.updatePosition(position);
                tagHolder.mMemoTextWatcher.updatePosition(position);

                // A position with no stored value reads null here.
                tagHolder.mTripCodeText.setText(mTripCodeArray.get(position));
                tagHolder.mTripMemoText.setText(mTripMemoArray.get(position));

                // Animations start only when the visibility has to change, so rebinding a row
                // already in the right state does not replay them.
                if (isSelected && tagHolder.mTripDetailsLayout.getVisibility() != View.VISIBLE) {
                    expand(tagHolder.mTripDetailsLayout);
                } else if (!isSelected && tagHolder.mTripDetailsLayout.getVisibility() != View.GONE) {
                    collapse(tagHolder.mTripDetailsLayout);
                }
                break;
            case VIEW_TYPE_TAG_NEXT_TIP:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.mFooterText.setText(
                        mAllowChangeTag ? R.string.txt_tag_form_change_msg : R.string.grabbiz_txt_assign_tag_msg);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer, so an unset or empty list still shows it.
        return (mExpenseTagList == null ? 0 : mExpenseTagList.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index equal to the tag count, after every tag row.
        return (position == (mExpenseTagList == null ? 0 : mExpenseTagList.size() )) ?
                VIEW_TYPE_TAG_NEXT_TIP :
                VIEW_TYPE_EXPENSE_TAG;
    }

    /**
     * Null before any list is set, or when nothing was stored for the selected row.
     */
    public String getCurrentlySelectedTagCode() {
        return mTripCodeArray == null ? null : mTripCodeArray.get(mLastSelectedIndex);
    }

    public String getCurrentlySelectedTagMemo() {
        return mTripMemoArray == null ? null : mTripMemoArray.get(mLastSelectedIndex);
    }

    public static class ExpenseTagViewHolder extends RecyclerView.ViewHolder {
        ImageView mTagIcon;
        View mTripDetailsLayout;
        View mConcurNoticeView;
        View mTripCodeView;
        AppCompatCheckedTextView mExpenseTagText;
        EditText mTripCodeText;
        EditText mTripMemoText;
        /**
         * Attached once in the constructor and moved to a new position on each bind, rather than
         * added again on every bind.
         */
        PositionAwareTextWatcher mCodeTextWatcher;
        PositionAwareTextWatcher mMemoTextWatcher;

        public ExpenseTagViewHolder(View itemView,
                                    PositionAwareTextWatcher codeTextWatcher,
                                    PositionAwareTextWatcher memoTextWatcher) {
            super(itemView);
            mTagIcon = (ImageView) itemView.findViewById(R.id.tag_icon);
            mConcurNoticeView = itemView.findViewById(R.id.concur_notice);
            mTripCodeView = itemView.findViewById(R.id.txt_trip_code_layout);
            mExpenseTagText = (AppCompatCheckedTextView)itemView.findViewById(R.id.txt_expense_tag);
            mTripCodeText = (EditText) itemView.findViewById(R.id.txt_trip_code);
            mTripMemoText = (EditText) itemView.findViewById(R.id.txt_trip_memo);
            mTripDetailsLayout = itemView.findViewById(R.id.expense_tag_content_layout);
            mCodeTextWatcher = codeTextWatcher;
            mMemoTextWatcher = memoTextWatcher;
            mTripCodeText.addTextChangedListener(mCodeTextWatcher);
            mTripMemoText.addTextChangedListener(mMemoTextWatcher);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView mFooterText;
        public FooterViewHolder(View itemView) {
            super(itemView);
            mFooterText = (TextView) itemView.findViewById(R.id.text_footer);
        }
    }

    /**
     * An inner class, not a static one, so it writes into the adapter's current arrays; mPosition
     * stays 0 until the first bind.
     */
    private   class PositionAwareTextWatcher implements TextWatcher {
        private int mPosition;
        private boolean mForTripCode;

        public PositionAwareTextWatcher(boolean forTripCode) {
            mForTripCode = forTripCode;
        }

        public void updatePosition(int position) {
            mPosition = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mForTripCode) {
                // Every change is stored under the bound position, including the setText calls
                // made while binding.
                mTripCodeArray.put(mPosition, s.toString());
            } else {
                mTripMemoArray.put(mPosition, s.toString());
            }
        }
    }

    private void expand(final View v) {
        // Measures at the parent's exact width with unbounded height, giving the panel's full
        // height before it is shown.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Starts at 1 pixel so the panel grows from almost nothing instead of appearing at full
        // height when made visible.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height returns to WRAP_CONTENT, so later content changes
                // can still resize the panel.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        // The duration equals the height in dp; for example, 300 pixels at density 2 gives 150 ms.
        v.startAnimation(a);
    }

    private void collapse(final View v) {
        // Starts from the last measured height and shrinks linearly; the final frame sets the
        // panel to GONE instead of setting height 0. The duration is again the height in dp.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Told which tag is selected after a tap, and when setSelectedTagDetails falls back to the
     * first row.
     */
    public interface OnItemClickListener {
        void onUpdateExpenseTag(TagType expenseTag);
    }
}
