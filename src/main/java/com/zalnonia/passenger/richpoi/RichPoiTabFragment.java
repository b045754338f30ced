/*
 * Lists points of interest in a RecyclerView. The adapter is built in onAttach from the city id
 * and cross-country flag and wired to the host as its item listener. showPois replaces the list,
 * scrolls to the top and registers a one-shot global layout listener. After the next layout,
 * onGlobalLayout enables nested scrolling only when some item is not fully visible, installs a
 * fresh StickyFooterItemDecoration and unregisters itself. Scrolling hides the keyboard.
 */
package com.zalnonia.passenger.richpoi;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.PointOfInterest;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.KeyboardUtils;

import java.util.List;

public class RichPoiTabFragment extends ASafeFragment
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final String logTag = RichPoiTabFragment.class.getSimpleName();

    private static String pickUpCityIdArg = "pickUpCityId";
    private static String enableXCountryArg = "enableXCountry";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private PoiRecyclerAdapter adapter;

    /**
     * Recomputed on every onGlobalLayout run.
     */
    private boolean isScrollable;

    /**
     * Kept so it can be removed before a new one is added; otherwise decorations would pile up and
     * their offsets would add together.
     */
    private StickyFooterItemDecoration footerDecoration;


    public static RichPoiTabFragment newInstance(int cityId, boolean isXCountryApplicable) {
        final RichPoiTabFragment fragment = new RichPoiTabFragment();
        final Bundle args = new Bundle();
        args.putInt(pickUpCityIdArg, cityId);
        args.putBoolean(enableXCountryArg, isXCountryApplicable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rich_poi_tab, container, false);
        ButterKnife.bind(this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Hides the keyboard as soon as the list starts dragging or settling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideKeyboard(getActivity());
                }
            }
        });
        // The adapter already exists because onAttach runs before onCreateView.
        mRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onGlobalLayout() {
        if (isSafe()) {
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            // With 10 items, a first fully visible position of 0 and a last of 9 means everything
            // fits, so scrolling is off; a last of 7 turns it on. When no item is fully visible,
            // the positions are -1, so scrolling is on.
            if (adapter != null && adapter.getItemCount() > 0 && layoutManager != null) {
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                // disable nested scrolling if all items are visible
                isScrollable = lastVisibleItemPosition != adapter.getItemCount() - 1
                        || firstVisibleItemPosition != 0;
            } else {
                // disable nested scrolling if no items
                isScrollable = false;
            }

            mRecyclerView.setNestedScrollingEnabled(isScrollable);

            // Add footer item decoration after setNestedScrollingEnabled
            if (footerDecoration != null) {
                mRecyclerView.removeItemDecoration(footerDecoration);
            }
            footerDecoration = new StickyFooterItemDecoration();
            mRecyclerView.addItemDecoration(footerDecoration);

            // One-shot: each showPois call registers the listener again.
            removeLayoutListener();
        }
    }
    @SuppressWarnings("deprecation")
    private void removeLayoutListener() {
        // Uses the newer removal method from Jelly Bean on and the deprecated one before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    public void showPois(List<PointOfInterest> pointOfInterestList) {
        if (isSafe()) {
            adapter.replacePois(pointOfInterestList);
            mRecyclerView.smoothScrollToPosition(0);
            // Register listener to update footer view details
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    /**
     * Needs onAttach to have run; before that, adapter is null.
     */
    public int getPoiCount() {
        return adapter.getItemCount();
    }

    public void addPoi(PointOfInterest pointOfInterest) {
        if (isSafe()) {
            // addPoi and updatePoi differ only in the type code they pass to the adapter's
            // updatePoiType.
            adapter.updatePoiType(pointOfInterest, 2);
        }
    }

    public void updatePoi(PointOfInterest pointOfInterest) {
        if (isSafe()) {
            adapter.updatePoiType(pointOfInterest, 0);
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any failure here is reported as ClassCastException, including a missing arguments
        // bundle. A new adapter is built on every attach.
        try {
            final int cityId = getArguments().getInt(pickUpCityIdArg);
            final boolean isXCountryApplicable = getArguments().getBoolean(enableXCountryArg);

            final PoiRecyclerAdapter.OnPoiItemListener listener = (PoiRecyclerAdapter.OnPoiItemListener) context;
            adapter = new PoiRecyclerAdapter();
            adapter.setCityInfo(cityId, isXCountryApplicable);
            adapter.setOnPoiItemListener(listener);
        } catch (Exception e) {
            throw new ClassCastException(context.toString() + " must implement OnPoiItemListener");
        }
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

}
