/*
 * Shows a list of points of interest in a RecyclerView, with one footer row appended after them.
 * The caller fills the list through replacePois, sets city context through setCityInfo and a
 * listener through setOnPoiItemListener. Row taps and favourite-button taps are mapped back to the
 * stored entry and forwarded to that listener. A single null entry at the front turns the first
 * row into a no-saved-location message. After a favourite changes, updatePoiType changes the
 * stored entry's type and redraws just that row.
 */
package com.zalnonia.passenger.richpoi;

import android.graphics.Typeface;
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

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.PointOfInterest;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PoiRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NO_RESULT = 1;
    private static final int TYPE_POI = 2;
    private static final int TYPE_FOOTER = 3;
    private List<PointOfInterest> pois = new ArrayList<>();
    private OnPoiItemListener listener;

    private int cityId;
    private boolean highlightSuburb = false;

    /**
     * These values are stored without notifying the RecyclerView, so they only affect rows bound
     * afterwards.
     */
    public void setCityInfo(int cityId, boolean highlightSuburb) {
        this.cityId = cityId;
        this.highlightSuburb = highlightSuburb;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (type) {
            case TYPE_NO_RESULT:
                viewHolder = new NoResultHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.no_poi_suggestions, parent, false));
                break;
            case TYPE_POI:
                final PoiViewHolder poiHolder = new PoiViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_dropoff_poi, parent, false));

                poiHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can be negative while the adapter has changes not yet
                        // laid out, so the click is dropped instead of indexing the list.
                        int position = poiHolder.getAdapterPosition();
                        if (position >= 0) {
                            // getPoi yields null for an index past the list, which the check below
                            // ignores.
                            PointOfInterest poi = getPoi(position);
                            if (listener != null && poi != null) {
                                listener.onPoiClick(poi, position);
                            }
                        }
                    }
                });
                poiHolder.mFavoriteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = poiHolder.getAdapterPosition();
                        if (position >= 0) {
                            PointOfInterest poi = getPoi(position);
                            if (poi != null && listener != null) {
                                // Type 2 is the value bind shows as a checked favourite, so a tap
                                // on a checked box asks to remove and any other type asks to add;
                                // the adapter does not change the entry itself, that is left to
                                // updatePoiType.
                                if (poi.getType() == 2) {
                                    listener.onRemoveFavourite(poi, position);
                                } else {
                                    listener.onAddFavourite(poi, position);
                                }
                            }
                        }
                    }
                });

                viewHolder = poiHolder;
                break;
            case TYPE_FOOTER:
                viewHolder = new FooterViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_footer_image_only, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer type has no case here because its row has nothing to fill.
        switch (getItemViewType(position)) {
            case TYPE_NO_RESULT:
                ((NoResultHolder) holder).bind();
                break;
            case TYPE_POI:
                PointOfInterest item = pois.get(position);
                ((PoiViewHolder) holder).bind(item, cityId, highlightSuburb);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in this order: the position just past the list is the footer, then position 0
        // holding null is the no-result row, else a POI. With three entries, positions 0 to 2 are
        // POIs and 3 the footer; with an empty list, position 0 equals the size and is just a
        // footer; with a list of one null, position 0 is no-result and 1 the footer.
        return position == pois.size()
                ? TYPE_FOOTER
                : (position == 0 && pois.get(0) == null)
                ? TYPE_NO_RESULT
                : TYPE_POI;
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, so even an empty list shows one row.
        return pois.size() + 1;
    }

    public PointOfInterest getPoi(int i) {
        // Returns null instead of throwing for the footer position or beyond; the click handlers
        // only pass non-negative positions.
        return pois.size() > i ? pois.get(i) : null;
    }

    /**
     * ViewHolder for POI item
     */
    static class PoiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name) TextView mLocationView;
        @BindView(R.id.text_full) TextView mSuburbView;
        @BindView(R.id.text_distance) TextView mDistanceView;
        @BindView(R.id.btn_favorite) CheckBox mFavoriteView;
        @BindView(R.id.poi_icon) ImageView mIcon;
        @BindString(R.string.distance_km)String mDistanceMetrics;

        public PoiViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        public void bind(PointOfInterest item, int cityId, boolean highlightSuburb) {
            // A distance of -1.0 means no distance; the view is made INVISIBLE rather than GONE so
            // the row keeps its layout space. Otherwise the number is shown directly followed by
            // the suffix string, e.g. 2.5 then the suffix.
            if (item.getDistance().doubleValue() != -1.0) {
                mDistanceView.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder()
                        .append(item.getDistance())
                        .append(mDistanceMetrics);

                mDistanceView.setText(builder);
            } else {
                mDistanceView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(item.getIcon())) {
                Picasso.with(mIcon.getContext())
                        .load(item.getIcon())
                        .error(R.drawable.ic_location_search_result_pin_sm)
                        .into(mIcon);
            } else {
                // Rows are recycled, so a load still pending from an earlier item is cancelled
                // before the default pin is set; otherwise it could overwrite the pin later.
                Picasso.with(mIcon.getContext()).cancelRequest(mIcon);
                mIcon.setImageResource(R.drawable.ic_location_search_result_pin_sm);
            }
            mLocationView.setText(item.getAddress());
            updateSuburb(item, cityId, highlightSuburb);
            mFavoriteView.setChecked(item.getType() == 2);
        }

        /**
         * The suburb line is italic only when highlighting is on, both city ids are non-zero, they
         * differ, and HitchRolloutUtils.hasDropOffCity accepts the drop-off city for the cached
         * taxi type; for example cityId 3 with a drop-off in city 7 qualifies if that check
         * passes, while cityId 0 never does.
         */
        private void updateSuburb(PointOfInterest item, int cityId, boolean highlightCityInfo) {
            // A null item or a null full address both fall back to an empty string, so the span
            // and setText never receive null.
            int dropOffCityId = item != null ? item.getCityId() : 0;
            String suburb = item != null ? item.getFullAddress() : "";
            suburb = suburb == null ? "" : suburb;
            if (highlightCityInfo && cityId != 0 && dropOffCityId != 0 && cityId != dropOffCityId
                    && HitchRolloutUtils.hasDropOffCity(CacheUtils.getTaxiTypeId(), itemView.getContext(),
                    dropOffCityId)) {
                SpannableString spannableString = new SpannableString(suburb);
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, suburb.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSuburbView.setText(spannableString);
            } else {
                mSuburbView.setText(suburb);
                // The italic comes from a span, so plain setText already drops it; resetting the
                // typeface keeps a recycled view at normal style.
                mSuburbView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        }

    }

    static class NoResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.no_result_title) TextView mNoResultTitle;
        @BindView(R.id.no_result_subtitle) TextView mNoResultSubtitle;

        public NoResultHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        public void bind() {
            mNoResultTitle.setText(R.string.no_saved_location);
            mNoResultSubtitle.setText(R.string.no_saved_location_description);
        }
    }


    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void replacePois(List<PointOfInterest> newPois) {
        // A null list leaves the adapter empty, which still shows the footer row.
        pois.clear();
        if (newPois != null) {
            pois.addAll(newPois);
        }
        notifyDataSetChanged();
    }

    public void updatePoiType(PointOfInterest poi, int newType) {
        // An index of -1 means the entry is not in this list, and then nothing changes.
        int index = PoiPresenter.indexOfPoi(poi, pois);
        if (index != -1) {
            // The stored entry is changed in place and only its row is redrawn, which re-runs bind
            // and sets the checkbox from the new type.
            pois.get(index).state().changeType(newType);
            notifyItemChanged(index);
        }
    }

    public void setOnPoiItemListener(OnPoiItemListener listener) {
        this.listener = listener;
    }

    public interface OnPoiItemListener {
        void onPoiClick(PointOfInterest poi, int position);
        void onAddFavourite(PointOfInterest poi, int position);
        void onRemoveFavourite(PointOfInterest poi, int position);
    }
}
