/*
 * Handles group header rows: it claims any Group item, inflates the title layout, shows a
 * localized title, and passes taps on the info icon to the click listener with that group. The
 * holder is an inner class, so each holder reads the listener from the delegate that built it.
 */
package com.zalnonia.passenger.booking.taxitype.delegate;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.R;
import com.solrazo.passenger.base.recycler.ButterKnifeAdapterViewDelegate;
import com.solrazo.passenger.base.recycler.ButterKnifeViewHolder;
import com.solrazo.passenger.rest.v3.models.Group;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter;

public class GroupTitleViewDelegate extends ButterKnifeAdapterViewDelegate {

    private final TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener clickListener;

    public GroupTitleViewDelegate(TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public boolean isForViewType(Object item) {
        // Matches any Group whatever its contents, so it never overlaps the service delegates,
        // which require a ServiceAndPool.
        return item instanceof Group;
    }

    public GroupTitleViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_group_title, parent, false);
        return new GroupTitleViewHolder(view);
    }

    /**
     * Non-static, so clickListener is read from the enclosing delegate instance.
     */
    final class GroupTitleViewHolder extends ButterKnifeViewHolder<Group> {

        @BindView(R.id.name) TextView mName;
        @BindView(R.id.info) ImageView mInfoView;

        public GroupTitleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(final Group group) {
            mName.setText(getGroupTitle(group));
            // The handler goes on the info icon only, not the whole row, and is replaced on each
            // bind so it always carries the current group.
            mInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is never null-checked, so the delegate must be constructed with
                    // one.
                    clickListener.onGroupClick(group);

                }
            });

        }

        /**
         * Known English names are matched ignoring case and replaced with string resources. Any
         * other name is shown as it arrived, and a null name stays null. Example: "Larger
         * Vehicles" matches the third case, while "Family" is returned unchanged.
         */
        private String getGroupTitle(Group group) {
            String result = group.name();
            if (result != null) {
                Resources resources = mName.getResources();
                if (result.equalsIgnoreCase("economy")) {
                    result = resources.getString(R.string.group_title_view_delegate_result_2);
                } else if (result.equalsIgnoreCase("premium")) {
                    result = resources.getString(R.string.group_title_view_delegate_result_6);
                } else if (result.equalsIgnoreCase("larger vehicles")) {
                    result = resources.getString(R.string.group_title_view_delegate_result_4);
                } else if (result.equalsIgnoreCase("rental")) {
                    result = resources.getString(R.string.group_title_view_delegate_result_7);
                } else if (result.equalsIgnoreCase("budget")) {
                    result = resources.getString(R.string.group_title_view_delegate_result);
                } else if (result.equalsIgnoreCase("executive")) {
                    result = resources.getString(R.string.group_title_view_delegate_result_3);
                } else if (result.equalsIgnoreCase("speciality")) {
                    result = resources.getString(R.string.group_title_view_delegate_result_8);
                } else if (result.equalsIgnoreCase("more")) {
                    result = resources.getString(R.string.group_title_view_delegate_result_5);
                }
            }
            return result;
        }
    }
}
