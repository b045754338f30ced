/*
 * Renders taxi types as equal-width horizontal cards and turns taps into selection changes for an
 * ITaxiTypesListener. The selected card is drawn opaque with a caret and an action button, and the
 * others at half opacity. Tapping another card selects it, announces it for accessibility,
 * notifies the listener and tracks analytics. Tapping the action button, or the selected card
 * unless it is a food type, reports a repeat tap instead. Card width comes from setTaxiTypes, so
 * the list must be set before view holders are created for the width to apply.
 */
package com.zalnonia.passenger.booking.taxitype;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.R;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TaxiTypeListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts as an empty reference, so get() returns null until setListener is called; the weak
     * reference does not keep the listener alive.
     */
    private WeakReference<ITaxiTypesListener> listenerRef = new WeakReference<>(null);

    private List<TaxiType> taxiTypes;
    private TaxiType selectedTaxiType;
    /**
     * -1 means unknown. screenWidth is set only from an Activity's display metrics, and an
     * itemWidth of -1 means no fixed card width.
     */
    private int screenWidth = -1;
    private float itemWidth = -1.0f;

    private final Picasso picasso;

    public TaxiTypeListAdapter(final Context context) {
        this.taxiTypes = new ArrayList<>(0);
        this.selectedTaxiType = null;

        picasso = ImageDownloader.getPicasso(context);
        // Other contexts leave screenWidth at -1. setTaxiTypes then yields a width of zero or
        // below, and cards keep their layout width.
        if (context instanceof Activity) {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
    }

    /**
     * Caches the card's child views; actionButton is the view with id fun, which onClick treats as
     * a repeat tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public View selectedMark;
        public TextView nameText;
        public ImageView iconView;
        public ImageView actionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            selectedMark = itemView.findViewById(R.id.selected_taxi_type_caret);
            nameText = (TextView) itemView.findViewById(R.id.taxi_type_label);
            iconView = (ImageView) itemView.findViewById(R.id.taxi_type_icon);
            actionButton = (ImageView) itemView.findViewById(R.id.fun);
        }
    }

    @Override
    public void onClick(View v) {
        // When the listener is unset or has been collected, the tap is dropped.
        final ITaxiTypesListener listener = listenerRef.get();
        if (listener != null) {
            switch (v.getId()) {
                case R.id.fun:
                    listener.onSameTaxiTypeClicked();
                    break;
                default:
                    // Card taps read the TaxiType tag set in bindItem. Nothing happens unless the
                    // listener reports a current selection.
                    TaxiType currentTaxiType = listener.getSelectedTaxiType();
                    Object tag = v.getTag();
                    if (currentTaxiType != null && tag != null && tag instanceof TaxiType) {
                        TaxiType selectedTaxiType = (TaxiType) tag;
                        // Re-tapping the selected type reports a repeat, except for food types,
                        // which run the full selection again.
                        if (currentTaxiType.equals(tag) && !selectedTaxiType.isGrabFood()) {
                            listener.onSameTaxiTypeClicked();
                            break;
                        }
                        // announceForAccessibility() requires minimum API level of 16
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            // Announces the user that TaxiType is selected
                            String selected = String.format("%s %s", selectedTaxiType.getName(), v.getContext().getString(R.string.taxi_type_selected));
                            v.announceForAccessibility(selected);
                        }
                        // Selection and its listener callbacks run before analytics, and both
                        // analytics calls receive the adapter's full list.
                        selectTaxiType(selectedTaxiType, true);
                        AnalyticsManager.getInstance().trackTaxiTypes(taxiTypes, (TaxiType) tag, false);
                        BookingAnalytics.trackServiceSelected(((TaxiType) tag).getId(), taxiTypes);
                    }
            }
        }
    }

    // overrides

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTaxiTypeViewHolder(parent, viewType);
    }

    public ViewHolder createTaxiTypeViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booking_taxi_type_list_item, parent, false);

        // Only a positive width is applied, for example (int) 308.57 = 308 pixels for 1080 / 3.5;
        // otherwise the inflated layout width stays.
        if (itemWidth > 0) {
            view.setLayoutParams(new ViewGroup.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The action button and the whole card both route to onClick, which tells them apart by
        // view id.
        view.findViewById(R.id.fun).setOnClickListener(this);
        view.setOnClickListener(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        TaxiType taxiType = taxiTypes.get(position);
        holder.nameText.setText(taxiType.getName());

        // Icons load through Picasso with a default car placeholder; without Picasso or an icon
        // URL the default image is set directly.
        if (picasso != null && !TextUtils.isEmpty(taxiType.getIcon())) {
            picasso.load(taxiType.getIcon())
                    .placeholder(R.drawable.taxi_type_icon_car_default)
                    .into(holder.iconView);
        } else {
            holder.iconView.setImageResource(R.drawable.taxi_type_icon_car_default);
        }

        // onClick reads this tag to learn which type was tapped.
        holder.rootView.setTag(taxiType);
        // Selection is matched by id here, not by equals as in onClick. Without a selected id,
        // alpha, caret and action button are left as they were.
        if (selectedTaxiType != null && !TextUtils.isEmpty(selectedTaxiType.getId())) {
            boolean isSelected = selectedTaxiType.getId().equals(taxiType.getId());
            holder.rootView.setAlpha(isSelected ? 1.0f : 0.5f);
            holder.selectedMark.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            // The action button shows only on the selected card, and never for food types.
            holder.actionButton.setVisibility(!isSelected || taxiType.isGrabFood() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return taxiTypes.size();
    }

    // public methods

    public void setTaxiTypes(List<TaxiType> taxiTypes) {
        // A null list clears the stored one; any other list is kept by reference, not copied.
        if (taxiTypes == null) {
            this.taxiTypes.clear();
        } else {
            this.taxiTypes = taxiTypes;
        }

        if (!this.taxiTypes.isEmpty()) {
            // Up to three items share the screen, for example 1080 px over 3 items gives 360. This
            // division is on ints, so any remainder is dropped. An empty list keeps the previous
            // width.
            if (this.taxiTypes.size() <= 3.5f) {
                itemWidth = this.screenWidth / this.taxiTypes.size();
            } else {
                // 3.5 items will be displayed on screen
                itemWidth = this.screenWidth / 3.5f;
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(final ITaxiTypesListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Null is ignored. Otherwise the listener hears onTaxiTypeChanged and then onTaxiTypeSelected,
     * and all rows are redrawn to move the highlight.
     */
    public void selectTaxiType(TaxiType taxiType, boolean fromUser) {
        if (taxiType != null) {
            this.selectedTaxiType = taxiType;

            final ITaxiTypesListener listener = listenerRef.get();
            if (listener != null) {
                listener.onTaxiTypeChanged(taxiType, fromUser);
                listener.onTaxiTypeSelected(taxiType, fromUser);
            }
            notifyDataSetChanged();
        }
    }

    public List<TaxiType> getTaxiTypes() {
        return taxiTypes;
    }

    /**
     * Sets the highlight without listener callbacks or a redraw; rows change only on the next
     * notify, such as the one in setTaxiTypes.
     */
    public void setSelectedTaxiType(TaxiType taxiType) {
        this.selectedTaxiType = taxiType;
    }
}
