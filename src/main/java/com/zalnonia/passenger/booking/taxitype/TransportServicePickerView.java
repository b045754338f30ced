/*
 * A frame layout that shows the service picker list with a page-switch button under it.
 * `setComponent` must be called after construction: it injects the presenter and adapter, then
 * binds views and sets up the list. Scrolling toggles a shadow or a divider above the switch area.
 * The presenter drives the label, its arrow and the list padding through `showSwitchPageLabel`.
 */
package com.zalnonia.passenger.booking.taxitype;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.booking.NewBottomNavigationComponent;
import com.zalnonia.passenger.di.module.booking.TransportServicePickerModule;
import com.zalnonia.passenger.utils.RecyclerViewDividerDecoration;

public class TransportServicePickerView extends FrameLayout implements ITransportServicePickerView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.switch_page_container)
    ViewGroup mSwitchPageContainer;

    @BindView(R.id.switch_page_btn)
    TextView mSwitchPageBtn;

    @BindView(R.id.switch_page_shadow)
    View mSwitchPageShadow;

    @BindView(R.id.switch_page_divider)
    View mSwitchPageDivider;

    @BindDimen(R.dimen.recycler_switch_pages_padding)
    int mRecyclerSwitchPagesPadding;

    @BindDimen(R.dimen.recycler_switch_pages_normal_padding)
    int mRecyclerSwitchPagesNormalPadding;

    /**
     * Set by injection in `setComponent`; null until then.
     */
    TransportServicePickerRecyclerAdapter adapter;

    ITransportServicePickerPresenter presenter;


    public TransportServicePickerView(Context context) {
        this(context, null);
    }

    public TransportServicePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransportServicePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        // Attached to this view itself, so the bound child views can be found from `this`.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_view_taxi_type_picker, this, true);
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
        // Uses the injected `adapter` field, so binding has to come after injection.
        setupRecyclerView(adapter);
    }

    private void setupRecyclerView(final TransportServicePickerRecyclerAdapter adapter) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        final Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.ic_divider_horizontal_light);
        final RecyclerViewDividerDecoration dividerItemDecoration = new RecyclerViewDividerDecoration(divider);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Re-checks on every scroll so the shadow or divider tracks the list's end.
                updateSwitchPageVisibility(layoutManager, adapter);
            }
        });
        // Runs once at setup too, so the state is right before any scroll.
        updateSwitchPageVisibility(layoutManager, adapter);
    }

    private void updateSwitchPageVisibility(LinearLayoutManager layoutManager,
                                            TransportServicePickerRecyclerAdapter adapter) {
        // When the last item is fully visible, the divider shows and the shadow is hidden;
        // otherwise the shadow shows and the divider takes no space.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
            mSwitchPageShadow.setVisibility(View.INVISIBLE);
            mSwitchPageDivider.setVisibility(View.VISIBLE);
        } else {
            mSwitchPageShadow.setVisibility(View.VISIBLE);
            mSwitchPageDivider.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.switch_page_btn)
    void onSwitchPageClick() {
        presenter.showNextPage();
    }

    public void setComponent(NewBottomNavigationComponent component) {
        // Injection comes before `bindViews` so that `adapter` and `presenter` are set before the
        // list is set up or clicked.
        component.buildTransportServicePickerComponent(new TransportServicePickerModule(getContext(), this)).inject(this);
        bindViews(this);
    }

    @Override
    public void showSwitchPageLabel(String label, int direction) {
        // An empty or null label hides the switch container and gives the list its normal bottom
        // padding; any other label uses the larger padding.
        if (TextUtils.isEmpty(label)) {
            mSwitchPageContainer.setVisibility(View.GONE);
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), mRecyclerView.getPaddingTop(),
                    mRecyclerView.getPaddingRight(), mRecyclerSwitchPagesNormalPadding);
        } else {
            mSwitchPageContainer.setVisibility(View.VISIBLE);
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), mRecyclerView.getPaddingTop(),
                    mRecyclerView.getPaddingRight(), mRecyclerSwitchPagesPadding);
            mSwitchPageBtn.setText(label);
            // Zero shows no arrow, a negative value puts a page-up icon on the left and a positive
            // value puts a page-down icon on the right.
            if (direction == 0) {
                mSwitchPageBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (direction < 0) {
                mSwitchPageBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_all_page_up), null, null, null);
            } else {
                mSwitchPageBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_all_page_down), null);
            }
        }
    }

    /**
     * Asks the presenter to move to the page that holds the selected service.
     */
    public void refreshPage() {
        presenter.onViewReady();
    }
}
