/*
 * Shows the available taxi types either as a horizontal scrolling list or, when the watch tower
 * feature is on, as a single button for the selected type. A label doubles as loading indicator,
 * error message and retry button. Lists come from the listener, from a TaxiTypeResponse on the
 * event bus while registered, or from saved state, and each of these goes through showTaxiTypes,
 * which picks the selection and updates the views. A listener must be set before lists are shown,
 * since a missing one leads to the error state and both buttons call it without a null check.
 */
package com.zalnonia.passenger.booking.taxitype;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.TaxiTypeResponse;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.UIUtils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TaxiTypeList extends FrameLayout implements View.OnClickListener {
    private static final String TAG = TaxiTypeList.class.getSimpleName();
    /**
     * Bundle keys for the saved taxi type list and for the superclass state nested in the same
     * Bundle.
     */
    private static final String ARG_TAXI_TYPES = "TaxiTypeList.List";
    private static final String ARG_INSTANCE = "TaxiTypeList.Instance";

    /**
     * Filled by inject(); every view update checks it to choose between the single-button layout
     * and the list layout.
     */
    @Inject
    WatchTower watchTower;

    @BindView(R.id.same_taxi_type_button)
    View mTaxiTypeButton;

    @BindView(R.id.no_taxi_type_label)
    TextView mLoader;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.shadow_left)
    ImageView mShadowLeft;

    @BindView(R.id.shadow_right)
    ImageView mShadowRight;

    /**
     * Receives retry and same-type taps and supplies the list, selected and default taxi types; it
     * is also handed on to the adapter.
     */
    private ITaxiTypesListener listener;

    /**
     * Last list accepted by showTaxiTypes, passed back to the listener when the single button is
     * tapped.
     */
    private List<TaxiType> taxiTypes;
    private TaxiType selectedTaxiType;

    private LinearLayoutManager layoutManager;
    private TaxiTypeListAdapter adapter;

    private final Picasso picasso;

    public TaxiTypeList(Context context) {
        this(context, null);
    }

    public TaxiTypeList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Picasso is fetched before inflating. In the layout editor nothing is inflated and
     * onFinishInflate skips binding, but injection still runs.
     */
    public TaxiTypeList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        picasso = ImageDownloader.getPicasso(context);
        if (!isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.booking_taxi_type_list, this, true);
        }
        inject();
    }

    private void inject() {
        PassengerApplication.from(getContext())
                .getComponent().injectTaxiTypeList(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            // Replaces the click listener that binding put on the label, so its taps go through
            // onClick and then onTaxiTypeLoaderClick.
            mLoader.setOnClickListener(this);

            mRecyclerView.addOnScrollListener(scrollListener);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setDrawingCacheEnabled(true);
            mRecyclerView.setAnimationCacheEnabled(true);

            // Horizontal orientation; updateShadows and the scroll to the selected type both query
            // this manager.
            layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);
            // getAdapter returns the instance setListener may already have created, so a listener
            // set earlier stays attached.
            mRecyclerView.setAdapter(getAdapter());
            // Shows nothing unless a listener is already set and returns a non-empty list.
            refreshTaxiTypes();
        }
    }

    @Override
    public void onClick(final View v) {
        if (v == mLoader) {
            onTaxiTypeLoaderClick();
        }
    }

    @OnClick(R.id.no_taxi_type_label)
    public void onTaxiTypeLoaderClick() {
        listener.onRetryClicked();
    }

    @OnClick(R.id.same_taxi_type_button)
    public void onTaxiTypeButtonClick() {
        // Sends the selected type's id as the service id together with the last shown list, so
        // showTaxiTypes must have run first to set selectedTaxiType.
        listener.onTaxiTypesLoaded(selectedTaxiType.getId(), taxiTypes);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state and a copy of the adapter's list in one Bundle; TaxiType must
        // be Parcelable for this to work.
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_INSTANCE, super.onSaveInstanceState());
        if (adapter != null) {
            Logger.debug(TAG, "onSaveInstanceState list " + (adapter.getTaxiTypes() == null ? "null" : "" + adapter.getTaxiTypes().size()));
            bundle.putParcelableArrayList(ARG_TAXI_TYPES, new ArrayList<>(adapter.getTaxiTypes()));
        }
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Non-Bundle state is passed to the superclass unchanged.
        if (state == null || !(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final Bundle bundle = (Bundle) state;
        final List<TaxiType> taxiTypes = bundle.getParcelableArrayList(ARG_TAXI_TYPES);
        Logger.debug(TAG, "onRestoreInstanceState list " + (taxiTypes == null ? "null" : "" + taxiTypes.size()));
        // The restored list is shown without analytics tracking; a null or empty list shows the
        // clickable error label instead.
        showTaxiTypes(taxiTypes, false);
        super.onRestoreInstanceState(bundle.getParcelable(ARG_INSTANCE));
    }

    // region - otto
    public void register() {
        // While registered, each TaxiTypeResponse posted to the bus reaches getTaxiType;
        // unregister stops this.
        EventBus.register(this);
    }

    public void unregister() {
        EventBus.unregister(this);
    }

    //endregion

    // region - listener

    public void setListener(ITaxiTypesListener listener) {
        this.listener = listener;
        // The adapter holds the listener only weakly, so this view's field is what keeps it
        // reachable from here.
        getAdapter().setListener(listener);
    }

    // endregion

    // region - show taxi type list

    public void refreshTaxiTypes() {
        if (listener != null) {
            final List<TaxiType> taxiTypes = listener.getTaxiTypes();
            if (taxiTypes != null && taxiTypes.size() > 0) {
                showTaxiTypes(taxiTypes, false);
            }
        }
    }

    /**
     * Runs in this order: hide the loader, validate the input, pick the selection, update either
     * the single button or the list, then optionally track analytics.
     */
    private void showTaxiTypes(List<TaxiType> mTaxiTypes, boolean triggerTracking) {
        setLoading(false);

        // Empty input or a missing listener ends in the error state, where tapping the label asks
        // the listener to retry.
        if (mTaxiTypes == null || mTaxiTypes.isEmpty() || listener == null) {
            showError(R.string.booking_state_info_request_fail, true);
            return;
        }


        selectedTaxiType = listener.getSelectedTaxiType();
        // without a selection the default taxi type is selected and reported to the listener
        boolean isDefault = false;
        if (selectedTaxiType == null) {
            selectedTaxiType = listener.getDefaultTaxiType();
            isDefault = true;
        }

        this.taxiTypes = mTaxiTypes;
        // A default pick goes through selectTaxiType, so the listener is told with fromUser false.
        // An existing selection is only copied into the adapter, with no callbacks.
        if (isDefault) {
            getAdapter().selectTaxiType(selectedTaxiType, false);
        } else {
            getAdapter().setSelectedTaxiType(selectedTaxiType);
        }

        // In single-button mode the adapter does not get the new list; the selected type's name
        // and icon fill the button instead.
        if (UIUtils.isWatchTowerEnabled(watchTower)) {
            final TextView nameView = (TextView) TaxiTypeList.this
                    .findViewById(R.id.same_taxi_type_button_label);
            nameView.setText(selectedTaxiType.getName());

            final ImageView iconView = (ImageView) TaxiTypeList.this
                    .findViewById(R.id.same_taxi_type_button_icon);
            if (picasso != null && !TextUtils.isEmpty(selectedTaxiType.getIcon())) {
                picasso.load(selectedTaxiType.getIcon())
                        .placeholder(R.drawable.taxi_type_icon_car_default)
                        .into(iconView);
            } else {
                iconView.setImageResource(R.drawable.taxi_type_icon_car_default);
            }

        } else {
            // setTaxiTypes also recomputes card widths and redraws the rows, which renders the
            // selection set above.
            getAdapter().setTaxiTypes(mTaxiTypes);
            final int index = indexOfTaxiType(selectedTaxiType, mTaxiTypes);
            layoutManager.scrollToPositionWithOffset(index, 0);
            // Shadows are recomputed for the new contents right away rather than on the next
            // scroll.
            updateShadows();
        }

        if (triggerTracking) {
            AnalyticsManager.getInstance().trackTaxiTypes(mTaxiTypes, selectedTaxiType, true);
        }
    }

    /**
     * Created lazily because setListener can run before onFinishInflate attaches the adapter to
     * the RecyclerView.
     */
    private TaxiTypeListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new TaxiTypeListAdapter(getContext());
        }
        return adapter;
    }

    public void showLoading() {
        setLoading(true);
    }

    /**
     * The null checks cover calls made before binding or in edit mode. The label text and its
     * non-clickable state are reset even when the label is hidden.
     */
    private void setLoading(boolean shouldShowLoader) {
        if (mLoader != null) {
            mLoader.setVisibility(shouldShowLoader ? View.VISIBLE : View.GONE);
            mLoader.setText(R.string.no_taxi_type_label_loading);
            mLoader.setClickable(false);
        }

        // Shadows are only hidden here; updateShadows brings them back after the list is rebuilt
        // or scrolled.
        if (shouldShowLoader && mShadowLeft != null && mShadowRight != null) {
            mShadowLeft.setVisibility(View.GONE);
            mShadowRight.setVisibility(View.GONE);
        }

        if (UIUtils.isWatchTowerEnabled(watchTower)) {
            if (mTaxiTypeButton != null) {
                mTaxiTypeButton.setVisibility(shouldShowLoader ? View.GONE : View.VISIBLE);
            }
        } else {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(shouldShowLoader ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Hides the button or list so only the message shows; isClickable decides whether a tap
     * reaches onRetryClicked through onClick.
     */
    private void showError(int messageId, boolean isClickable) {
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
            mLoader.setText(messageId);
            mLoader.setClickable(isClickable);
        }

        if (UIUtils.isWatchTowerEnabled(watchTower)) {
            if (mTaxiTypeButton != null) {
                mTaxiTypeButton.setVisibility(View.GONE);
            }
        } else {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    // endregion

    // region - scroll

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateShadows();
        }
    };

    /**
     * Both shadows are hidden first. They stay hidden in single-button mode, before setup, and
     * when there are four or more items.
     */
    private void updateShadows() {
        if (UIUtils.isWatchTowerEnabled(watchTower)) {
            return;
        }
        if (mShadowLeft != null && mShadowRight != null) {
            mShadowLeft.setVisibility(GONE);
            mShadowRight.setVisibility(GONE);
            if (layoutManager == null || adapter == null ||
                    adapter.getItemCount() > 3.5f) {
                return;
            }
            // With three items end is 2. If item 0 is only partly visible the left shadow shows,
            // and if item 2 is fully visible the right one stays hidden.
            final int end = adapter.getItemCount() - 1;
            final int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
            final int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

            if (mShadowLeft != null) {
                mShadowLeft.setVisibility(firstVisible == 0 ? GONE : VISIBLE);
            }

            if (mShadowRight != null) {
                mShadowRight.setVisibility(lastVisible == end ? GONE : VISIBLE);
            }
        }
    }

    // endregion

    private int indexOfTaxiType(TaxiType taxiType, List<TaxiType> currentTaxiTypes) {
        // Returns 0 for null or empty input; otherwise it returns the equals-based index, which is
        // -1 when the type is absent.
        return (taxiType == null || currentTaxiTypes == null || currentTaxiTypes.size() == 0) ?
                0 : currentTaxiTypes.indexOf(taxiType);
    }

    // region - otto

    @Subscribe
    public void getTaxiType(final TaxiTypeResponse response) {
        // Unlike restored or refreshed lists, lists arriving from the bus are tracked in
        // analytics.
        if (response != null) {
            showTaxiTypes(response.getTaxiTypeList(), true);
        }
    }

    // endregion
}
