/*
 * Shows one category of points history, earned or spent, in a list with an empty view that covers
 * loading, no data and errors. The category arrives in the arguments under "CATEGORY".
 * onCreateView injects the presenter, builds the list and adapter, registers the presenter on
 * EventBus and calls start. The presenter later calls showHistory with a map holding both
 * categories, and this fragment picks only its own list. onDestroyView unregisters the presenter.
 */
package com.zalnonia.passenger.loyalty.points;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.rest.model.rewards.PointUsage;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.AAppBarFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.rewards.DaggerPointsHistoryComponent;
import com.zalnonia.passenger.di.module.rewards.PointsHistoryModule;
import com.zalnonia.passenger.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PointsHistoryFragment extends AAppBarFragment implements PointsHistoryContract.IView {

    public static final String TAG = PointsHistoryFragment.class.getSimpleName();

    /**
     * Has no access modifier, so the members injector in this package can assign it. It stays null
     * until injectDependencies runs in onCreateView.
     */
    PointsHistoryContract.IPresenter presenter;

    private RecyclerView recyclerView;
    private EmptyView emptyView;
    private String category;

    private PointsHistoryAdapter adapter;
    private ArrayList<PointUsage> usages = new ArrayList<>();


    /**
     * "Earned_Points" selects earned history, and any other value is treated as spent history by
     * the methods below.
     */
    public static PointsHistoryFragment newInstance(String category) {
        PointsHistoryFragment fragment = new PointsHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORY", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = getArguments().getString("CATEGORY");
        // Both sides of the conditional yield category, so a missing argument leaves the field
        // null. getArguments is expected to be non-null, as newInstance always sets a bundle.
        this.category = (category != null) ? category : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points_history, container, false);
        // Must run before the presenter is registered and started below, because presenter is null
        // until then.
        injectDependencies();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        emptyView = (EmptyView) view.findViewById(R.id.emptyView);
        // The initial message and image. showEmptyState replaces both with category-specific ones.
        emptyView.setMessage(getString(R.string.PaxNativeApp_NoTransactionsError_Text));
        emptyView.setImage(R.drawable.ic_points_gift);

        adapter = new PointsHistoryAdapter(getContext(), category);
        recyclerView.setAdapter(adapter);

        // The presenter receives results through a subscribed method, so it is registered before
        // start issues the request.
        EventBus.register(presenter);

        presenter.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, which runs again whenever the view is
        // recreated.
        EventBus.unregister(presenter);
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
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void showHistory(HashMap<String, List<PointUsage>> usages) {
        // Any category other than "Earned_Points" reads the spent list. The cast assumes that the
        // lists in the map are ArrayLists.
        this.usages = category.equals("Earned_Points") ? (ArrayList) usages.get("Earned_Points")
                : (ArrayList) usages.get("Spent_Points");
        // A missing key gives null and is treated like an empty list. For example, if only
        // "Earned_Points" was put in the map, a spent fragment shows its empty state.
        if (this.usages == null || this.usages.size() == 0) {
            showEmptyState();
        } else {
            emptyView.setLoading(false);
            emptyView.setVisibility(View.GONE);
            // Returns to the top of the list before the adapter's data is replaced.
            recyclerView.smoothScrollToPosition(0);
            adapter.setUsages(this.usages);
        }
    }

    @Override
    public void showLoading() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setLoading(true);
    }

    /**
     * Switches to the history icon and chooses an earned or spent message based on the category.
     */
    public void showEmptyState() {
        emptyView.setLoading(false);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setImage(R.drawable.ic_vp_history);
        if (category.equals("Earned_Points")) {
            emptyView.setMessage(getString(R.string.PaxNativeApp_NoEarnedPointHistoryError_Text));
        } else {
            emptyView.setMessage(getString(R.string.PaxNativeApp_NoSpentPointHistoryError_Text));
        }
    }

    @Override
    public void showError() {
        // Reuses the empty view for the error message and leaves the list's current content in
        // place.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setMessage(getString(R.string.PaxNativeApp_Rewards_PointsHistoryErrorTitle));
    }

    public String getCategory() {
        return category;
    }

    /**
     * Builds the component with a module holding this fragment as the view, then injects the
     * presenter field.
     */
    private void injectDependencies() {
        DaggerPointsHistoryComponent.builder()
                .pointsHistoryModule(new PointsHistoryModule(this))
                .build()
                .inject(this);
    }
}
