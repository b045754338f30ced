/*
 * Shows place search results in a RecyclerView, where entries of type -1 become heading separators
 * and all other entries become place rows. updateList replaces the list and the request that
 * produced it together, which lets isNoNeedToUpdate skip a repeat of the same request. The list
 * can also be saved to a Bundle as JSON and restored from it. Row holders bind the address,
 * suburb, distance and a Picasso-loaded icon. They toggle favourites directly through
 * PointOfInterestDAO and pass row taps to a listener held by weak reference.
 */
package com.zalnonia.passenger.poi;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView Adapter for List of Poi
 */
public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {
    /**
     * Starts as an empty immutable list, so the item count is 0 before the first update.
     */
    List<PointOfInterest> mList = Collections.emptyList();
    /**
     * Starts holding null, so get() can always be called; the weak reference does not keep the
     * listener alive.
     */
    WeakReference<IPoiItemClickListener> mIPoiItemClickListener = new WeakReference<>(null);
    /**
     * Request behind mList; it is used for the equality check and for italic styling of suburbs.
     */
    PlacesAPIRequest mPlacesAPIRequest;
    /**
     * Unit suffix added after each distance, read once from resources.
     */
    String mDistanceMetrics;

    public PoiAdapter(Context context) {
        mDistanceMetrics = context.getString(R.string.distance_metrics);
    }


    /**
     * False on a fresh adapter; otherwise it depends on PlacesAPIRequest.equals against the last
     * request passed to updateList.
     */
    public boolean isNoNeedToUpdate(PlacesAPIRequest placesAPIRequest) {
        // previous request and the current request must be the same
        return mPlacesAPIRequest != null && mPlacesAPIRequest.equals(placesAPIRequest);
    }

    public Bundle onSaveInstanceState(Bundle outState) {
        // Saves nothing for an empty list and returns outState as given, which may be null.
        if (mList == null || mList.isEmpty()) {
            return outState;
        }
        if (outState == null) {
            outState = new Bundle();
        }

        String json = PointOfInterest.toJsonArrayString(mList);
        outState.putString("mLastPlacesSearchResult", json);

        return outState;
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state != null) {
            String json = state.getString("mLastPlacesSearchResult");
            List<PointOfInterest> list = PointOfInterest.fromJsonArrayString(json);

            // Reuses the current mPlacesAPIRequest, which is null on a fresh adapter, so
            // isNoNeedToUpdate stays false and no suburb is italic after a restore.
            updateList(list, mPlacesAPIRequest);
        }
    }

    public void setOnItemClickListener(IPoiItemClickListener listener) {
        mIPoiItemClickListener = new WeakReference<>(listener);
    }

    public void updateList(List<PointOfInterest> list, PlacesAPIRequest placesAPIRequest) {
        // A null list becomes an empty list so getItem and getItemCount work; a non-null list is
        // kept by reference.
        mList = list == null ? new ArrayList<PointOfInterest>() : list;
        mPlacesAPIRequest = placesAPIRequest;
        // Rebinds every row, since there is no diff against the previous list.
        notifyDataSetChanged();
    }

    /**
     * Returns 0 for a separator and 1 for a place row; onCreateViewHolder inflates the layout that
     * matches the value.
     */
    @Override
    public int getItemViewType(int position) {
        // if type is -1, then it's a separator
        return getItem(position).getType() == -1 ? 0 : 1;
    }

    public PointOfInterest getItem(int position) {
        return mList.get(position);
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        View view;
        switch (itemViewType) {
            case 1:
                // list item
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_place_browser, parent, false);
                break;
            case 0:
            // Any unknown view type also gets the separator layout.
            default:
                // separator
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_poi_separator, parent, false);
                break;
        }

        return new PoiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PoiViewHolder holder, int position) {
        holder.bindTo(getItem(position), getItemViewType(position), position, mPlacesAPIRequest);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface IPoiItemClickListener {
        void onItemClicked(PointOfInterest poi, int position);
    }

    /**
     * An inner, non-static class, so it can read mDistanceMetrics and the click listener. In each
     * layout, the lookups for views of the other layout return null, and bindTo touches only the
     * views for its type.
     */
    final class PoiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView separatorText;
        private final TextView locationView, suburbView, distanceView;
        private final CheckBox favoriteView;
        private final ImageView icon;

        private PointOfInterest item;
        private int position;

        public PoiViewHolder(View itemView) {
            super(itemView);
            separatorText = (TextView) itemView.findViewById(R.id.text_view_separator);
            locationView = (TextView) itemView.findViewById(R.id.place_browser_address_view);
            suburbView = (TextView) itemView.findViewById(R.id.place_browser_suburb_view);
            distanceView = (TextView) itemView.findViewById(R.id.place_browser_distance_view);
            favoriteView = (CheckBox) itemView.findViewById(R.id.place_browser_favorite_icon);
            icon = (ImageView) itemView.findViewById(R.id.poi_category_icon);

            // Only the row layout has a container, so separators are not clickable.
            View container = itemView.findViewById(R.id.container);
            if (container != null) {
                container.setOnClickListener(this);
            }
        }

        public void bindTo(PointOfInterest item, int itemViewType, int position, PlacesAPIRequest placesAPIRequest) {
            // Kept for onClick, which acts on the item and position last bound.
            this.item = item;
            this.position = position;

            if (itemViewType == 0) {
                separatorText.setText(item.getHeadingResourceId());
            } else {
                final int type = item.getType();
                favoriteView.setOnClickListener(this);
                locationView.setText(item.getAddress());
                setupSuburbView(placesAPIRequest);
                // Type 2 marks a saved favourite, the same value onClick sets after saving.
                favoriteView.setChecked(type == 2);

                Double distance = item.getDistance();
                if (distance != null) {
                    distanceView.setVisibility(View.VISIBLE);
                    StringBuilder distanceText = new StringBuilder();
                    // Appends the raw Double and then the unit; for example 1.5 gives "1.5"
                    // followed by the distance_metrics text.
                    distanceText.append(item.getDistance()).append(mDistanceMetrics);
                    distanceView.setText(distanceText);
                } else {
                    // INVISIBLE rather than GONE, so the row keeps its layout space.
                    distanceView.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(item.getIcon())) {
                    // Falls back to the default drawable when the image load fails.
                    Picasso.with(icon.getContext())
                            .load(item.getIcon())
                            .error(R.drawable.location_default)
                            .into(icon);
                } else {
                    icon.setImageResource(R.drawable.location_default);
                }
            }
        }

        /**
         * Italic only when all of these hold: the request allows cross-country results, both city
         * ids are non-zero and differ, and the result's city is a drop-off city. Example:
         * reference city 10 and result city 12 with xCountry on gives italics, if 12 passes the
         * drop-off check. A zero id on either side gives plain text.
         */
        private void setupSuburbView(PlacesAPIRequest placesAPIRequest) {
            int refCityId = placesAPIRequest != null ? placesAPIRequest.getRefCityId() : 0;
            int resultCityId = item != null ? item.getCityId() : 0;
            String fullAddress = item != null ? item.getFullAddress() : "";
            // A null full address is shown as empty text.
            if (fullAddress == null) {
                fullAddress = "";
            }

            // cross-country results in another drop-off city are shown in italics
            if (placesAPIRequest != null && placesAPIRequest.isxCountry()
                    && refCityId != 0
                    && resultCityId != 0
                    && refCityId != resultCityId
                    && HitchRolloutUtils.isDropOffCity(CacheUtils.getTaxiTypeId(), itemView.getContext(), resultCityId)) {
                SpannableString spannableString = new SpannableString(fullAddress);
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, fullAddress.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                suburbView.setText(spannableString);
            } else {
                suburbView.setText(fullAddress);
                // A recycled holder may have shown an italic span before; this sets plain text
                // with the normal typeface.
                suburbView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.place_browser_favorite_icon:
                    // Type 2 deletes the entry by UID and sets the type to 0. Any other type saves
                    // the item and sets the type to 2. The type changes only when the DAO reports
                    // success, and the checkbox is then set to the actual type, so a failed call
                    // undoes the user's toggle.
                    switch (item.getType()) {
                        case 2:
                            boolean isDeleted = PointOfInterestDAO.getInstance().deleteByKey(item.getUid());

                            if (isDeleted) {
                                item.setType(0);
                            }
                            break;
                        default:
                            boolean isSaved = PointOfInterestDAO.getInstance().saveFavourite(item);
                            if (isSaved) {
                                item.setType(2);
                            }
                            break;
                    }
                    favoriteView.setChecked(item.getType() == 2);
                    break;
                case R.id.container:
                    // this View belongs to a RecyclerView item
                    if (mIPoiItemClickListener.get() != null && item != null) {
                        mIPoiItemClickListener.get().onItemClicked(item, position);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
