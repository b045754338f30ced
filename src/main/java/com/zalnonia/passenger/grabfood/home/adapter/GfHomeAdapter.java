/*
 * Feeds a RecyclerView of restaurants and picks one of three row layouts for each item: an open
 * restaurant, a closed restaurant with a blurred photo, or a summary row marked by the id "-10".
 * getItemViewType decides the type from the item's id and service hours. onCreateViewHolder
 * inflates the matching layout and wires taps to the supplied listener, and onBindViewHolder fills
 * the views from the same list. setRestaurants replaces the list wholesale and redraws every row,
 * and getRestaurant maps a position back to its item.
 */
package com.zalnonia.passenger.grabfood.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class GfHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType; the same values drive the switches in
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int TYPE_AVAILABLE = 1;
    public static final int TYPE_NOT_AVAILABLE = 2;
    public static final int TYPE_RESULT = 3;
    /**
     * Read once by the static block at the bottom of the class and shared by every holder when
     * sizing photos.
     */
    private static final int screenWidth;
    /**
     * Never null, because setRestaurants substitutes an empty list for null, so getItemCount can
     * call size() directly; the list passed to setRestaurants is stored as given.
     */
    private List<Restaurant> restaurants = new ArrayList<>();
    private GfHomeRecyclerItemClickListener itemClickListener;

    /**
     * Sets the view's height to the cached screen width divided by 1.8, so a 1080-pixel width
     * gives 600 pixels. The change is skipped when UIUtils currently reports a width that is not
     * positive, leaving the layout's own height.
     */
    private static void adjustImageHeight(View callingText) {
        if (UIUtils.getScreenWidth() > 0) {
            ViewGroup.LayoutParams params = callingText.getLayoutParams();
            params.height = (int) (screenWidth / 1.8f);
            callingText.setLayoutParams(params);
        }
    }

    public GfHomeAdapter(GfHomeRecyclerItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose id is the string "-10" becomes the summary row before its service hours
        // are looked at; equals is called on the literal, so a null id is simply no match.
        if (restaurants.size() > 0 && "-10".equals(restaurants.get(position).getId())) {
            return TYPE_RESULT;
        }
        // A restaurant counts as available only when its data and service hours exist and isOpen()
        // is true; missing data or hours fall to TYPE_NOT_AVAILABLE.
        RestaurantData restaurantData = restaurants.get(position).getRestaurantData();
        return restaurantData != null && restaurantData.getServiceHours() != null
            && restaurantData.getServiceHours().isOpen() ? TYPE_AVAILABLE : TYPE_NOT_AVAILABLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type other than the three constants.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_AVAILABLE: {
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_restaurant_available, parent, false);
                final ViewHolderAvailable availableHolder = new ViewHolderAvailable(itemView);
                // The listener field is checked at tap time, so an adapter built with a null
                // listener shows rows that do nothing when tapped.
                availableHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onAvailableRestaurantClick(availableHolder, itemView);
                        }
                    }
                });
                holder = availableHolder;
                break;
            }
            case TYPE_NOT_AVAILABLE: {
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_restaurant_not_available, parent, false);
                final ViewHolderNA naHolder = new ViewHolderNA(itemView);
                naHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onUnavailableRestaurantClick(naHolder, itemView);
                        }
                    }
                });
                holder = naHolder;
                break;
            }
            // The summary row gets no click handling and never reaches the listener.
            case TYPE_RESULT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_restaurant_hint, parent, false);
                holder = new ViewHolderResult(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding reads the same list as getItemViewType, so holder type and item agree as long as
        // the list is only changed through setRestaurants.
        Restaurant restaurant = restaurants.get(position);
        if (restaurant != null) {
            switch (holder.getItemViewType()) {
                case TYPE_AVAILABLE: {
                    ViewHolderAvailable available = (ViewHolderAvailable) holder;
                    RestaurantData restaurantData = restaurant.getRestaurantData();
                    if (restaurantData != null) {
                        available.timeText.setText(String.valueOf(restaurantData.getEstimatedDeliveryTime()));
                        available.cuisineText.setText(restaurantData.getCuisine());
                        if (restaurant.getAddress() != null) {
                            available.addressText.setText(restaurant.getAddress().getName());
                        } else {
                            // Clearing the address stops a recycled row from keeping the previous
                            // restaurant's address.
                            available.addressText.setText(null);
                        }
                        available.halalBadge.setVisibility(restaurantData.getHalal() ? View.VISIBLE : View.GONE);
                        // The photo is loaded through the Picasso instance from ImageDownloader,
                        // with the square app icon as placeholder, and fitted to the height that
                        // adjustImageHeight set.
                        ImageDownloader
                            .getPicasso(available.imageView.getContext())
                            .load(restaurantData.getPhotoHref())
                            .placeholder(R.drawable.ic_app_icon_square)
                            .fit()
                            .into(available.imageView);
                    }
                    break;
                }
                case TYPE_NOT_AVAILABLE: {
                    ViewHolderNA na = (ViewHolderNA) holder;
                    RestaurantData restaurantData = restaurant.getRestaurantData();
                    if (restaurantData != null) {
                        if (restaurantData.getServiceHours() != null){
                            na.timeText.setText(String.valueOf(restaurantData.getServiceHours().getDisplayedHours()));
                        }
                        na.cuisineText.setText(restaurantData.getCuisine());
                        if (restaurant.getAddress() != null) {
                            na.addressText.setText(restaurant.getAddress().getName());
                        }
                        na.halalBadge.setVisibility(restaurantData.getHalal() ? View.VISIBLE : View.GONE);
                        Context context = na.imageView.getContext();
                        // Closed restaurants get their photo blurred with radius 25 before
                        // fitting, which sets them apart from open ones.
                        BlurTransformation blurTransformation = new BlurTransformation(context, 25);
                        ImageDownloader
                            .getPicasso(context)
                            .load(restaurantData.getPhotoHref())
                            .placeholder(R.drawable.ic_app_icon_square).transform(blurTransformation).fit()
                            .into(na.imageView);
                    }
                    break;
                }
                case TYPE_RESULT: {
                    ViewHolderResult result = (ViewHolderResult) holder;
                    // The count leaves out the summary row itself. With six items (five
                    // restaurants plus the summary row) the string is formatted with 5; with one
                    // item or fewer the inflated text is left unchanged.
                    if (restaurants != null && restaurants.size() > 1) {
                        String message = result.messageText.getContext().getString(R.string.restaurants_word, restaurants.size() - 1);
                        result.messageText.setText(message);
                    }
                    break;
                }
                default:
            }
        }
    }

    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    /**
     * Stores the given list, or a new empty one for null, then redraws every row through
     * notifyDataSetChanged.
     */
    public void setRestaurants(List<Restaurant> restaurants) {
        if (null != restaurants) {
            this.restaurants = restaurants;
        } else {
            this.restaurants = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
     */
    public Restaurant getRestaurant(int position) {
        return restaurants.get(position);
    }

    /**
     * Receives taps on open and closed rows together with the tapped holder and its row view.
     */
    public interface GfHomeRecyclerItemClickListener {
        void onAvailableRestaurantClick(ViewHolderAvailable holder, View view);

        void onUnavailableRestaurantClick(ViewHolderNA holder, View view);
    }

    public static class ViewHolderAvailable extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView timeText;
        TextView addressText;
        TextView cuisineText;
        View halalBadge;

        public ViewHolderAvailable(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.listitem_image_view);
            timeText = (TextView) itemView.findViewById(R.id.listitem_time);
            addressText = (TextView) itemView.findViewById(R.id.listitem_address);
            cuisineText = (TextView) itemView.findViewById(R.id.listitem_cuisine);
            halalBadge = itemView.findViewById(R.id.listitem_badge);
            // The photo is resized once, when the holder is created, so recycled holders keep that
            // size.
            adjustImageHeight(imageView);
        }
    }

    public static class ViewHolderNA extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView timeText;
        TextView addressText;
        TextView cuisineText;
        View halalBadge;

        public ViewHolderNA(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_view_2);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            addressText = (TextView) itemView.findViewById(R.id.address_text);
            cuisineText = (TextView) itemView.findViewById(R.id.cuisine_text);
            halalBadge = itemView.findViewById(R.id.halal_badge);
            adjustImageHeight(imageView);
        }
    }

    /**
     * Holds only the message text, which onBindViewHolder fills with the restaurant count.
     */
    public static class ViewHolderResult extends RecyclerView.ViewHolder {
        TextView messageText;

        public ViewHolderResult(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.message_text);
        }
    }

    static {
        // Evaluated once at class load; every holder created afterwards uses this same width.
        screenWidth = UIUtils.getScreenWidth();
    }

}
