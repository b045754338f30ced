/*
 * Lists a reward's partner outlets in a vertical RecyclerView. onCreate reads eligibility, reward
 * id and name from the intent, titles the toolbar with the name and attaches an adapter, then
 * injects the presenter and calls loadOutlets. The presenter then drives progress, title and list
 * through the View methods.
 */
package com.zalnonia.passenger.loyalty.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.rewards.OutletLocation;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsLocationModule;

import java.util.List;

public class PartnerOutletsLocationActivity extends ATrackedActivity implements PartnerOutletsLocationActivityContract.View {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.my_recycler_view) RecyclerView mRecyclerView;

  PartnerOutletsLocationActivityContract.Presenter presenter;

  private PartnerOutletsLocationsAdapter adapter;
  private Reward.Eligibility eligibility;
  private String name;
  private int rewardId;

  /**
   * Besides building the intent, this starts the activity with it on the given context.
   */
  public static Intent createIntent(Context context, Reward.Eligibility eligibility, int rewardId, String name) {
    Intent intent = new Intent(context, PartnerOutletsLocationActivity.class);
    intent.putExtra("location_data", eligibility);
    intent.putExtra("rewardID", rewardId);
    intent.putExtra("name", name);
    context.startActivity(intent);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sge_partner_outlet_list);
    ButterKnife.bind(this);

    Intent data = getIntent();
    eligibility = data.getParcelableExtra("location_data");
    // A missing "rewardID" extra yields 0.
    rewardId = data.getIntExtra("rewardID", 0);
    name = data.getStringExtra("name");

    // Runs after name is read, since the toolbar title is set from it.
    setupToolbar();
    adapter = new PartnerOutletsLocationsAdapter();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    // The adapter is attached before loading starts, so it is in place whenever showOutlets is
    // called.
    mRecyclerView.setAdapter(adapter);

    injectDependencies();
    // presenter is assigned only by the injection just above, so loadOutlets must follow it.
    presenter.loadOutlets(rewardId, name);
  }

  private void injectDependencies() {
    PassengerApplication.from(this)
      .getComponent()
      .createPartnerOutletsLocationComponent(new PartnerOutletsLocationModule(this, this))
      .inject(this);
  }

  private void setupToolbar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setTitle(name);
  }

  /**
   * Besides the title, this adds the close icon and up button, which setupToolbar does not set.
   */
  @Override public void showTitle(String title) {
    ActionBar actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.drawable.ic_close_primary_blue_grey);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(title);
  }

  @Override public void showOutlets(List<OutletLocation> outlet) {
    // Passes the reward name from the intent along with each outlet list.
    adapter.setData(outlet, name);
  }

  @Override public void showEmptyState() {

  }

  @Override public void showProgress() {
    showProgressDialog(R.string.progress_fetching_please_wait, false);
  }

  @Override public void hideProgress() {
    hideProgressDialog();
  }
}
