/*
 * Translucent dialog announcing a tier upgrade, with a heading, sub-heading, optional info
 * message, coloured panel and privileges list. onCreateView inflates and binds the layout,
 * attaches a TierPrivilegesAdapter, then has Dagger inject the presenter and starts it. The
 * fragment is handed to the injection module, and it implements both the contract's View setters
 * and IResourcesProvider.color. A tap on the panel dismisses the dialog, and onDestroyView
 * releases the bindings.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.rewards.TierUpgradeDialogFragmentModule;

import java.util.List;

import javax.inject.Inject;

public class TierUpgradeDialogFragment extends ASafeDialogFragment implements TierUpgradeDialogFragmentContract.View, IResourcesProvider {

    /**
     * show uses this tag to find and replace an earlier instance.
     */
    public static final String TAG = TierUpgradeDialogFragment.class.getSimpleName();

    @BindView(R.id.heading)
    TextView mHeading;
    @BindView(R.id.sub_heading)
    TextView mSubHeading;
    @BindView(R.id.info_message)
    TextView mInfoMessage;
    @BindView(R.id.tier_privileges_list)
    RecyclerView mTierPrivilegeList;
    @BindView(R.id.loading_indicator)
    ProgressBar mLoadingIndicator;
    @BindView(R.id.layout_tier_info)
    LinearLayout mTierInfoLayout;

    @Inject
    TierUpgradeDialogFragmentContract.Presenter presenter;
    /**
     * Created anew in each onCreateView, so a recreated view starts with an empty list until
     * setPrivileges is called again.
     */
    TierPrivilegesAdapter privilegesAdapter;
    private Unbinder unbinder;

    /**
     * Any dialog already added under TAG is removed in the same transaction as the new add, so
     * repeated calls leave one instance attached. commitAllowingStateLoss lets the commit go
     * through even after the host has saved its state, but then the change is not kept if that
     * state is restored.
     */
    public static void show(final FragmentManager fragmentManager) {

        final TierUpgradeDialogFragment dialog = new TierUpgradeDialogFragment();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        final Fragment old = fragmentManager.findFragmentByTag(TAG);
        if (old != null) {
            transaction.remove(old);
        }
        transaction.add(dialog, TAG);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent no-title theme lets the screen behind show through around the panel.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        final View layout = inflater.inflate(R.layout.item_tier_info, container, false);
        // Views are bound before the adapter is attached and before the presenter starts, because
        // the view setters write to these fields.
        unbinder = ButterKnife.bind(this, layout);
        privilegesAdapter = new TierPrivilegesAdapter();
        mTierPrivilegeList.setAdapter(privilegesAdapter);
        mTierPrivilegeList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Injection must come before startPresenter, since presenter is null until the members
        // injector sets it.
        injectDependencies();
        startPresenter();

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so none of the view setters may be called.
        unbinder.unbind();
    }

    private void injectDependencies() {
        // The fragment is passed three times to the module, and the resulting component fills
        // presenter through inject(this).
        PassengerApplication.from(getContext()).getComponent().createTierUpgradeDialogFragmentComponent(
                new TierUpgradeDialogFragmentModule(this, this, this))
                .inject(this);
    }

    private void startPresenter() {
        presenter.start();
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
    public void setHeading(final String heading) {
        mHeading.setText(heading);
    }

    @Override
    public void setSubHeading(final String subHeading) {
        mSubHeading.setText(subHeading);
    }

    @Override
    public void setInfoMessage(final String infoMessage) {
        // The message is made visible only here, so until one is set it keeps the visibility the
        // layout gives it.
        mInfoMessage.setVisibility(View.VISIBLE);
        mInfoMessage.setText(infoMessage);
    }

    @Override
    public void setPrivileges(final List<TierPrivilege.Privilege> privileges) {
        privilegesAdapter.setPrivileges(privileges);
    }

    @Override
    public void setTierBackgroundColor(final int color) {
        mTierInfoLayout.setBackgroundColor(color);
    }

    /**
     * Bound to the whole tier panel, so a tap anywhere on it closes the dialog. The dismissal
     * tolerates a saved state, as show does.
     */
    @OnClick(R.id.layout_tier_info)
    @Override
    public void hideDialogFragment() {
        dismissAllowingStateLoss();
    }

    @Override
    public void showLoading() {
        mLoadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the indicator's space reserved, so the content does not shift.
        mLoadingIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public int color(int resId) {
        // Resolves a colour resource against the fragment's Context, so the fragment must be
        // attached when this is called.
        return ContextCompat.getColor(getContext(), resId);
    }
}
