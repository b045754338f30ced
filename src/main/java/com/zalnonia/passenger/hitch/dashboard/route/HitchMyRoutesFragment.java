/*
 * Shows the driver's valid hitch plans as a list, with an empty view, a loading bar, a
 * remove-confirmation dialog and navigation to the create, edit and candidate screens. Plans come
 * from one of three sources: a list passed in the arguments at creation, a list saved across
 * recreation, or a request through GrabHitchAPI. lazyLoadPlans picks among them only when the
 * fragment is visible and its view exists. Replies to the plan and cancel requests arrive as bus
 * events in the nested EventListener, which holds the fragment weakly and updates the views. Only
 * one row's more-options view is tracked as open at a time.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.hitchdriver.HitchDriverHomeAnalytics;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCancelPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetPlanResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.candidate.HitchCandidateActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HitchMyRoutesFragment extends ASafeFragment implements IHitchMyRoutesListener {

  private final String tag = HitchMyRoutesFragment.class.getSimpleName();
  @BindView(R.id.mhmr_recyclerview)
  RecyclerView mRecyclerView;
  @BindView(R.id.mhmr_empty_view_layout)
  LinearLayout mEmptyView;
  @BindView(R.id.mhmr_progress_bar)
  ContentLoadingProgressBar mProgressBar;
  @BindView(R.id.mhmr_create_route_now)
  View mCreateRouteNow;
  /**
   * The view is cached so onCreateView inflates and binds only once per view lifetime.
   * onDestroyView resets it.
   */
  private View rootView = null;
  /**
   * This is the currently open more-options view of one row. A tap on a row while it is visible
   * closes it instead of opening the row.
   */
  private View moreOptionsView;
  private AlertDialog dialog;
  private HitchMyRoutesAdapter routesAdapter;
  /**
   * This holds the last list taken from the arguments or from a successful plan response, and it
   * is what onSaveInstanceState stores.
   */
  private ArrayList<HitchPlan> plans;
  private int itemSpacing;
  /**
   * This is the list read back from saved state. lazyLoadPlans consumes it once and then nulls it.
   */
  private ArrayList<HitchPlan> restoredPlans;

  public static HitchMyRoutesFragment newInstance(ArrayList<HitchPlan> plans) {
    HitchMyRoutesFragment fragment = new HitchMyRoutesFragment();
    Bundle args = new Bundle();
    // The caller's list is put in the arguments and shown on the first visible load. lazyLoadPlans
    // then removes it so later loads hit the API.
    args.putParcelableArrayList("extra_hitch_plan_list", plans);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The spacing is read once in pixels for the item decoration below.
    itemSpacing = (int) getResources().getDimension(R.dimen.hitch_my_route_item_spacing);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_hitch_my_routes, container, false);
      ButterKnife.bind(this, rootView);

      mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      mRecyclerView.setHasFixedSize(true);
      mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
          super.getItemOffsets(outRect, view, parent, state);
          int itemPosition = parent.getChildAdapterPosition(view);
          // The last row gets the spacing above and below, and every other row gets it only above.
          // With a spacing of 16 px and three rows, rows 0 and 1 get (0,16,0,0) and row 2 gets
          // (0,16,0,16).
          if (itemPosition == parent.getLayoutManager().getItemCount() - 1) {
            outRect.set(0, itemSpacing, 0, itemSpacing);
          } else {
            outRect.set(0, itemSpacing, 0, 0);
          }
        }
      });

      routesAdapter = new HitchMyRoutesAdapter(getContext(), this);
      mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      mRecyclerView.setAdapter(routesAdapter);
    }

    // On recreation the saved list is taken, and the arguments list is dropped so lazyLoadPlans
    // falls through to the restored data instead of the list the fragment was first created with.
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("state_plans")) {
        restoredPlans = savedInstanceState.getParcelableArrayList("state_plans");
      }
      if (getArguments() != null && getArguments().containsKey("extra_hitch_plan_list")) {
        getArguments().remove("extra_hitch_plan_list");
      }
    }
    // This call handles the case where the fragment is already visible. setUserVisibleHint covers
    // the case where it becomes visible later.
    lazyLoadPlans();
    return rootView;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    Logger.debug(tag, "setUserVisibleHint, isVisibleToUser:" + isVisibleToUser);
    super.setUserVisibleHint(isVisibleToUser);
    // The visibility hint can arrive before the view exists, and lazyLoadPlans ignores it until
    // rootView is set.
    lazyLoadPlans();
  }

  private void lazyLoadPlans() {
    if (getUserVisibleHint() && rootView != null) {
      Logger.debug(tag, "lazyLoadPlans");
      Bundle args = getArguments();
      // An arguments list is used only when it is non-empty and is removed after use. An empty or
      // missing list falls through to the restored or remote path.
      if (args != null && args.containsKey("extra_hitch_plan_list")) {
        ArrayList<HitchPlan> plans = args.getParcelableArrayList("extra_hitch_plan_list");
        if (plans != null && plans.size() > 0) {
          this.plans = plans;
          routesAdapter.setItems(plans);
          args.remove("extra_hitch_plan_list");
          return;
        }
      }

      // A restored non-empty list is shown and an empty one shows the empty view. The field is
      // then cleared, so the next visible load fetches from the API.
      if (restoredPlans != null) {
        if (restoredPlans.size() > 0) {
          onLoadPlansSuccess(restoredPlans);
        } else {
          showEmpty();
        }
        restoredPlans = null;
      } else {
        loadPlans();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The remove dialog is dismissed here because it was built on this view's activity window.
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    // Clearing rootView makes the next onCreateView inflate and bind a fresh layout.
    rootView = null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (plans != null) {
      outState.putParcelableArrayList("state_plans", plans);
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  protected String getAnalyticsScreenName() {
    return null;
  }

  @Override
  protected String getAnalyticsStateName() {
    return null;
  }

  private void showList() {
    mEmptyView.setVisibility(View.GONE);
    mRecyclerView.setVisibility(View.VISIBLE);
    mProgressBar.setVisibility(View.GONE);
  }

  private void showEmpty() {
    mEmptyView.setVisibility(View.VISIBLE);
    mRecyclerView.setVisibility(View.GONE);
    mProgressBar.setVisibility(View.GONE);
  }

  private void showLoading() {
    mEmptyView.setVisibility(View.GONE);
    mRecyclerView.setVisibility(View.GONE);
    mProgressBar.setVisibility(View.VISIBLE);
  }

  public void loadPlans() {
    Logger.debug(tag, "loadPlans");
    // The reference is dropped because the reload rebinds the rows that held it.
    if (moreOptionsView != null) {
      moreOptionsView = null;
    }
    showLoading();
    // The result is not returned. It arrives as a HitchGetPlanResponse in
    // EventListener.getMyPlans, which replaces the loading state.
    GrabHitchAPI.getInstance()
        .getMyPlans("VALID", CacheUtils.getTaxiTypeId());
  }

  @Override
  protected Object getEventListener() {
    // Provides the object whose @Subscribe methods receive the plan and cancel responses.
    return new EventListener(this);
  }

  public void requestCancelPlan(int operatorPlanId) {
    if (isSafe()) {
      // This progress dialog stays up through the reload that follows a successful cancel.
      // getMyPlans hides it.
      showProgressDialog(getString(R.string.pdialog_submit), false);
      GrabHitchAPI.getInstance()
          .cancelPlan(String.valueOf(operatorPlanId));
    }
  }

  private void onLoadPlansSuccess(ArrayList<HitchPlan> plans) {
    Logger.debug(tag, "onLoadPlansSuccess:" + ((plans == null) ? 0 : String.valueOf(plans.size())));
    showList();
    routesAdapter.setItems(plans);
  }

  @OnClick(R.id.mhmr_create_route_now)
  public void onCreateRouteNowClick() {
    // The analytics state name passed here is the null returned by getAnalyticsStateName.
    HitchDriverHomeAnalytics.openCreateRoute(getAnalyticsStateName());
    HitchCreatePlanActivity.launch(getActivity(), 1);
  }

  @Override
  public void onPlanSelected(HitchPlan plan) {
    if (isSafe() && plan != null && getActivity() != null) {
      HitchCreatePlanActivity.launchWithPlan(getActivity(), 2, plan);
    }
  }

  @Override
  public void onMoreOptionsDismiss() {
    Logger.debug(tag, "onMoreOptionsDismiss");
    if (isSafe()) {
      moreOptionsView = null;
    }
  }

  @Override
  public void onMoreOptionsShow(View moreOptions) {
    Logger.debug(tag, "onMoreOptionsShow");
    if (isSafe()) {
      // Any other row's visible options are hidden before the new one is remembered, so at most
      // one stays open.
      if (moreOptionsView != null && moreOptionsView.getVisibility() == View.VISIBLE) {
        moreOptionsView.setVisibility(View.GONE);
      }
      moreOptionsView = moreOptions;
    }
  }

  @Override
  public void onPlanItemSelected(HitchPlan plan, int position) {
    Logger.debug(tag, "onItemClick");
    if (isSafe()) {
      // A tap while options are open only closes them, and the candidate screen opens only on a
      // tap with nothing open.
      if (moreOptionsView != null && moreOptionsView.getVisibility() == View.VISIBLE) {
        moreOptionsView.setVisibility(View.GONE);
        moreOptionsView = null;
      } else {
        int planCount = routesAdapter.getItemCount();
        // The position is reported 1-based along with the total count. Tapping the third of five
        // rows reports 5 and 3.
        HitchDriverHomeAnalytics.selectedRoutes(planCount, position+1);
        HitchCandidateActivity.start(getActivity(), plan, 3, false);
      }
    }
  }

  @Override
  public void onPlanRemoved(final int operatorPlanId) {
    if (isSafe()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      View customizedView = getActivity().getLayoutInflater()
          .inflate(R.layout.dialog_hitch_plan_remove, null);
      // One listener serves both buttons and tells them apart by view id. It re-checks isSafe
      // because the tap can come after the fragment has stopped.
      View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!isSafe()) {
            return;
          }
          switch (v.getId()) {
            case R.id.mhpr_yes:
              // For yes, any open options are closed and the dialog dismissed before the cancel
              // request starts.
              if (moreOptionsView != null && moreOptionsView.getVisibility() == View.VISIBLE) {
                moreOptionsView.setVisibility(View.GONE);
                moreOptionsView = null;
              }
              if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
              }
              requestCancelPlan(operatorPlanId);
              break;
            case R.id.mhpr_no:
              if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
              }
              break;
          }
        }
      };
      customizedView.findViewById(R.id.mhpr_no)
          .setOnClickListener(clickListener);
      customizedView.findViewById(R.id.mhpr_yes)
          .setOnClickListener(clickListener);
      builder.setView(customizedView);
      // The dialog can close only through its buttons, because back presses and outside touches
      // are disabled.
      builder.setCancelable(false);
      // A dialog still showing from an earlier removal is dismissed before the field is replaced,
      // so no dialog is left without a reference.
      if (dialog != null) {
        dialog.dismiss();
      }
      dialog = builder.create();
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }
  }

  /**
   * This bus subscriber holds the fragment through a WeakReference, so it does not keep the
   * fragment alive. Each handler does nothing when the fragment is gone, not safe, or the response
   * is null.
   */
  private static final class EventListener {

    private final WeakReference<HitchMyRoutesFragment> fragmentRef;

    public EventListener(HitchMyRoutesFragment fragment) {
      fragmentRef = new WeakReference<HitchMyRoutesFragment>(fragment);
    }

    @Subscribe
    public void getMyPlans(HitchGetPlanResponse response) {
      HitchMyRoutesFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.isSafe()) {
        if (response != null) {
          // The progress dialog is hidden here because a successful cancel leaves it showing until
          // this reload answers.
          fragment.hideProgressDialog();
          if (response.isSuccess()) {
            // The response list is stored even when it is empty or null, so saved state matches
            // what was shown.
            fragment.plans = response.getPlans();
            if (response.getPlans() != null && response.getPlans()
                .size() > 0) {
              fragment.onLoadPlansSuccess(response.getPlans());
            } else {
              fragment.showEmpty();
            }
          } else {
            // A failed load shows the empty view, then one toast. Rejected, banned and kicked
            // authorization errors each get their own message and return. Any other failure,
            // including an authorization error with none of those flags, gets the
            // connection-failed toast.
            fragment.showEmpty();
            if (response.isAuthorizationError()) {
              if (response.isRejected()) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.dialog_hitch_not_accepted_yet_body), Toast.LENGTH_LONG)
                    .show();
                return;
              } else if (response.isBanned()) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.banned_by_admin), Toast.LENGTH_LONG)
                    .show();
                return;
              } else if (response.isKicked()) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.banned_by_grab), Toast.LENGTH_LONG)
                    .show();
                return;
              }
            }
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.connection_failed), Toast.LENGTH_LONG)
                .show();
          }
        }
      }
    }

    @Subscribe
    public void cancelPlan(HitchCancelPlanResponse response) {
      HitchMyRoutesFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.isSafe()) {
        if (response != null) {
          if (response.isSuccess()) {
            // A successful cancel only reloads the list. The progress dialog stays until
            // getMyPlans handles the reload.
            fragment.loadPlans();
          } else {
            // On failure the progress dialog is closed here, because no reload follows.
            fragment.hideProgressDialog();
            if (response.isAuthorizationError()) {
              if (response.isRejected()) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.dialog_hitch_not_accepted_yet_body), Toast.LENGTH_LONG)
                    .show();
                return;
              } else if (response.isBanned()) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.banned_by_admin), Toast.LENGTH_LONG)
                    .show();
                return;
              } else if (response.isKicked()) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.banned_by_grab), Toast.LENGTH_LONG)
                    .show();
                return;
              }
            }
            // An argument message of exactly "405" shows the action-not-allowed toast, and any
            // other failure shows a shorter generic one.
            if ("405".equals(response.getArgMessage())) {
              Toast.makeText(fragment.getContext(), fragment.getString(R.string.hitch_action_not_allowed), Toast.LENGTH_LONG)
                  .show();
            } else {
              Toast.makeText(fragment.getContext(), fragment.getString(R.string.hitch_my_routes_fragment_text), Toast.LENGTH_SHORT)
                  .show();
            }
          }
        }
      }
    }
  }
}
