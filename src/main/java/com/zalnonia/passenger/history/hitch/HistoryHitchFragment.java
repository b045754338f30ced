/*
 * Shows the passenger's hitch booking history as a list with a loading or empty placeholder, and
 * asks the injected presenter for data once the view exists and the fragment is visible. The
 * view-created, visibility-hint and resume paths all lead to loadIfVisible, which a loading flag
 * guards so that no new request starts while one is pending. showBookings and showError clear the
 * flag and fill the adapter, whose empty-state callback toggles the placeholder, while onStop
 * drops a pending spinner so a later resume can retry.
 */
package com.zalnonia.passenger.history.hitch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.HitchBooking;
import com.zalnonia.passenger.AAppBarFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.history.HistoryActivityComponentProvider;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule;
import com.zalnonia.passenger.history.IHistoryAdapterListener;
import com.zalnonia.passenger.widget.EmptyView;

import java.util.ArrayList;

import javax.inject.Inject;

public class HistoryHitchFragment extends AAppBarFragment implements HistoryHitchContract.View {

    private static final String STATE_IS_LOADING = "STATE_IS_LOADING";

    @Inject
    HistoryHitchContract.Presenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.place_holder_view)
    EmptyView mPlaceHolderView;

    private HistoryHitchAdapter adapter;
    private boolean viewReady;
    /**
     * Set when a request is issued and cleared by a result, an error or onStop; while set, it
     * blocks repeat requests from all three entry points.
     */
    private boolean loading;

    private IHistoryAdapterListener listener = new IHistoryAdapterListener() {

        @Override
        public void onEmptyStateChanged(boolean empty) {

            if(null != mPlaceHolderView) {

                mPlaceHolderView.setVisibility(empty? View.VISIBLE: View.GONE);
            }
        }
    };

    public static HistoryHitchFragment newInstance() {

        return new HistoryHitchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection runs in onCreate, before onCreateView and onViewCreated, so presenter is
        // already set when loadIfVisible first calls it, as long as the activity provides the
        // component.
        injectDependencies();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_hitch_history_list, container, false);
        ButterKnife.bind(this, rootView);

        mPlaceHolderView.setMessage(getString(R.string.history_empty_hitch_description));
        mPlaceHolderView.setImage(R.drawable.ic_hitch_empty_state);
        mPlaceHolderView.setLoading(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);

        // A new adapter is built on each view creation, and it inflates rows from this fragment's
        // context, so it must be built while the fragment is attached.
        adapter = new HistoryHitchAdapter(this);
        adapter.setListener(listener);

        mRecyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Saved with the loading state. A recreated instance has a new presenter that has not
        // loaded, so onViewCreated clears it before loadIfVisible checks it.
        outState.putBoolean(STATE_IS_LOADING, loading);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(null != savedInstanceState) {

            loading = false;
        }

        // Set before loading because setUserVisibleHint can fire before any view exists, and
        // loadIfVisible must then do nothing.
        viewReady = true;

        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        loadIfVisible();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clears a pending spinner so that the next onResume or visibility change can issue a
        // fresh request instead of being blocked by a stale flag.
        hideLoading();
    }

    private void injectDependencies() {

        // When the host activity doesn't provide the history component, presenter is left unset.
        if(getActivity() instanceof HistoryActivityComponentProvider) {

            ((HistoryActivityComponentProvider) getActivity()).getHistoryActivityComponent()
                    .plus(new HistoryFragmentModule(this, this))
                    .inject(this);
        }
    }

    @Override
    public void showBookings(ArrayList<HitchBooking> bookings) {

        if(isSafe()) {

            loading = false;

            mPlaceHolderView.setLoading(false);
            mRecyclerView.setVisibility(View.VISIBLE);

            adapter.setBookings(bookings);

            updateAppBarState(mRecyclerView);
        }
    }

    @Override
    public void showError(@StringRes int errorRes) {

        loading = false;

        mPlaceHolderView.setLoading(false);
        // Passing null empties the adapter, whose empty callback then makes the placeholder
        // visible.
        adapter.setBookings((ArrayList<HitchBooking>) null);
        updateAppBarState(mRecyclerView);

        Toast.makeText(getContext(), getString(errorRes), Toast.LENGTH_LONG).show();
    }

    private void hideLoading() {

        if(loading) {

            loading = false;

            mPlaceHolderView.setLoading(false);

            // If rows are already present, the list is shown again; with no rows, the placeholder
            // stays as loadIfVisible left it.
            if(adapter.getItemCount() > 0) {

                mPlaceHolderView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadIfVisible() {

        // All three conditions must hold: without a view there are no widgets to update, an
        // invisible fragment doesn't fetch, and a pending request isn't repeated.
        if(viewReady && getUserVisibleHint() && !loading) {

            loading = true;

            mPlaceHolderView.setLoading(true);
            mPlaceHolderView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

            presenter.loadBookings();
        }
    }

}
