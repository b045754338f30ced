/*
 * Backs an expandable RecyclerView in which each Menu is a header row and its Dish objects are the
 * child rows beneath it. Add and remove taps on a dish row resolve the dish at click time through
 * the expandable item manager, change its quantity in place, refresh that row's count, report to
 * analytics, then call the optional click listener. Binding a header sets the arrow image and
 * plays one of two shared rotations when the library flags an expand-state change. When the
 * restaurant is not available, dish rows hide their quantity controls. Quantities live on the Dish
 * objects themselves, so anything holding the same list sees each change.
 */
package com.zalnonia.passenger.grabfood.restaurantMenu.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.rest.model.grabfood.menu.Menu;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import java.util.List;

public class GfMenuExpandableItemAdapter
        extends AbstractExpandableItemAdapter<GfMenuExpandableItemAdapter.GroupViewHolder, GfMenuExpandableItemAdapter.ChildViewHolder> {

    public static final String TAG = GfMenuExpandableItemAdapter.class.getSimpleName();
    private List<Menu> menus;
    /**
     * When false, onBindChildViewHolder hides the add, remove and quantity views on every dish
     * row.
     */
    private boolean available = false;
    private String restaurantId;
    /**
     * Used only by getDish, to turn a flat adapter position into a group and child pair.
     */
    private RecyclerViewExpandableItemManager expandableManager;
    /**
     * Created once in the constructor and shared by every group holder.
     */
    private RotateAnimation rotateDownAnimation;
    private RotateAnimation rotateUpAnimation;
    private ExpandableAdapterItemClickListener clickListener;

    public GfMenuExpandableItemAdapter(List<Menu> mListMenu, boolean isAvailable, String restaurantID, ExpandableAdapterItemClickListener listener,
                                       RecyclerViewExpandableItemManager recyclerViewExpandableItemManager) {
        menus = mListMenu;
        available = isAvailable;
        restaurantId = restaurantID;
        clickListener = listener;
        expandableManager = recyclerViewExpandableItemManager;
        // Both rotations start at -180 degrees and turn half a turn about the view's centre over
        // 300 ms: down ends at -360, up at 0, so they spin in opposite directions.
        rotateDownAnimation = new RotateAnimation(-180f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(300L);
        rotateUpAnimation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(300L);
        // Ids come from getGroupId and getChildId below.
        setHasStableIds(true);
    }

    /**
     * Replaces the list and redraws every row; nothing is diffed.
     */
    public void setMenus(List<Menu> menus) {
        this.menus = menus;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, whose Dish quantities the add and remove buttons change.
     */
    public List<Menu> getMenus() {
        return menus;
    }

    @Override
    public int getGroupCount() {
        return menus == null ? 0 : menus.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Assumes groupPosition is in range and the menu's dish list is non-null.
        return menus == null ? 0 : menus.get(groupPosition).getDishes().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the raw positions, so the third menu has id 2 and the first dish of any group
        // has child id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Groups and children each use a single view type.
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gf_menu_expandable_item_2, parent, false);
        return new GroupViewHolder(v);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gf_menu_expandable_item, parent, false);
        final ChildViewHolder holder = new ChildViewHolder(v);
        // Listeners are attached once per holder, so they look the dish up through getDish on each
        // tap rather than capturing one; a null dish makes the tap do nothing.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dish dish = getDish(holder);
                if (dish != null) {
                    AnalyticsManager.getInstance().trackDishAdded(restaurantId, dish.getId());
                    // For example, a quantity of 2 becomes 3, and the remove button is shown since
                    // the count is now at least 1.
                    int quantity = dish.getQuantity() + 1;
                    holder.removeButton.setVisibility(View.VISIBLE);
                    dish.setQuantity(quantity);
                    holder.quantityView.setText(String.valueOf(quantity));
                    // Called after the dish and the count text are updated, so the listener sees
                    // the new quantity.
                    if (clickListener != null) {
                        clickListener.onChildClick(holder, view);
                    }
                }
            }
        });

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dish dish = getDish(holder);
                if (dish != null) {
                    AnalyticsManager.getInstance().trackDishRemoved(restaurantId, dish.getId());
                    // For example, 1 becomes 0, which hides the remove button so the row offers no
                    // further decrement.
                    int quantity = dish.getQuantity() - 1;
                    if (quantity == 0) {
                        holder.removeButton.setVisibility(View.GONE);
                    }
                    dish.setQuantity(quantity);
                    holder.quantityView.setText(String.valueOf(quantity));
                    if (clickListener != null) {
                        clickListener.onChildClick(holder, view);
                    }
                }
            }
        });
        return holder;
    }


    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
        // The header text is the menu's type.
        final Menu menu = menus.get(groupPosition);
        holder.titleView.setText(menu.getType());
        // onCheckCanExpandOrCollapseGroup requires a clickable row, so this keeps headers
        // toggleable.
        holder.itemView.setClickable(true);
        final int expandState = holder.getExpandStateFlags();
        // Expand state flags: 0x80000000 = updated, 4 = expanded, 8 = expanded state changed
        if ((expandState & 0x80000000) != 0) {
            boolean isExpanded;
            boolean animateIndicator = ((expandState & 8) != 0);
            if ((expandState & 4) != 0) {
                isExpanded = true;
            } else {
                isExpanded = false;
            }

            // Expanded groups use the first arrow drawable, collapsed ones the second.
            int arrow = (isExpanded ? R.drawable.gf_menu_expandable_item_adapter_arrow : R.drawable.gf_menu_expandable_item_adapter_arrow_2);
            holder.arrowView.setImageResource(arrow);
            // Rebinding without a toggle only sets the image; the rotation plays just when the
            // state changed.
            if (animateIndicator) {
                if (isExpanded) {
                    holder.arrowView.startAnimation(rotateDownAnimation);
                } else {
                    holder.arrowView.startAnimation(rotateUpAnimation);
                }
            }
        }
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // Looks up the dish by menu index and dish index within that menu.
        final Dish dish = menus.get(groupPosition).getDishes().get(childPosition);
        if (dish != null) {
            holder.nameView.setText(dish.getName());
            if (TextUtils.isEmpty(dish.getDescription())) {
                holder.descriptionView.setVisibility(View.GONE);
            } else {
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.descriptionView.setText(dish.getDescription());
            }
            // The estimated price is held as a string and parsed as a float; the text is the
            // currency code, a space, then the formatted price.
            String priceString = dish.getCurrencyCode() + " " + CurrencyUtils.formatFloat(Float.parseFloat(dish.getEstimatedPrice()));
            holder.priceView.setText(priceString);
            holder.quantityView.setText(String.valueOf(dish.getQuantity()));
            // This branch only hides the controls; it never makes add or quantity visible again.
            if (!available) {
                holder.removeButton.setVisibility(View.GONE);
                holder.addButton.setVisibility(View.GONE);
                holder.quantityView.setVisibility(View.GONE);
            }
            // The quantity text was just set from getQuantity, so the remove button shows only
            // when the restaurant is available and the dish's quantity is not 0.
            if (!available || holder.quantityView.getText().toString().equalsIgnoreCase("0")) {
                holder.removeButton.setVisibility(View.GONE);
            } else {
                holder.removeButton.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // A tap expands or collapses a group only when its header is both enabled and clickable.
        return holder.itemView.isEnabled() && holder.itemView.isClickable();
    }

    /**
     * Returns null when the holder is detached from the list (NO_POSITION) or there are no menus;
     * otherwise unpacks the expandable position into group and child indexes and reads that dish.
     */
    private Dish getDish(ChildViewHolder holder) {
        Dish dish = null;
        final int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION && menus != null && !menus.isEmpty()) {
            final long expandablePosition = expandableManager.getExpandablePosition(adapterPosition);
            final int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
            final int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);
            dish = menus.get(groupPosition).getDishes().get(childPosition);
        }
        return dish;
    }

    /**
     * Holds the header's title text and expand arrow.
     */
    public static class GroupViewHolder extends AbstractExpandableItemViewHolder {
        public TextView titleView;
        public ImageView arrowView;

        public GroupViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.gfRmParentRow_txtTitle);
            arrowView = (ImageView) itemView.findViewById(R.id.gfRm_imgArrow);
        }

    }

    /**
     * Holds one dish row's text and its add and remove buttons; only quantityView is public.
     */
    public static class ChildViewHolder extends AbstractExpandableItemViewHolder {

        TextView nameView;
        TextView descriptionView;
        TextView priceView;
        ImageView removeButton;
        public TextView quantityView;
        ImageView addButton;


        public ChildViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.gfRmChildRow_txtName);
            descriptionView = (TextView) itemView.findViewById(R.id.gfRmChildRow_txtDescription);
            priceView = (TextView) itemView.findViewById(R.id.gfRmChildRow_txtPrice);
            quantityView = (TextView) itemView.findViewById(R.id.gfRmChildRow_txtQuantity);
            addButton = (ImageView) itemView.findViewById(R.id.gfRmChildRow_add);
            removeButton = (ImageView) itemView.findViewById(R.id.gfRmChildRow_remove);

        }

    }

    /**
     * Called after an add or remove tap has changed a dish's quantity; view is the button that was
     * tapped.
     */
    public interface ExpandableAdapterItemClickListener {
        void onChildClick(ChildViewHolder holder, View view);
    }
}
