/*
 * Binds TierTabsView's four tab views, four details views and three icon labels by id, and wires
 * each tab to the click method that selects it. The constructor stores each view on the target and
 * keeps a private reference to each clickable tab. unbind uses those references to remove the
 * listeners after nulling the target's fields, and it may run only once.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class TierTabsView_ViewBinding implements Unbinder {
  private TierTabsView target;

  /**
   * These four references match the target's tab fields, but they live here so the listeners can
   * still be removed after the target's fields are nulled.
   */
  private View memberTabView;

  private View silverTabView;

  private View goldTabView;

  private View platinumTabView;

  public TierTabsView_ViewBinding(TierTabsView target) {
    // The view itself is searched for the child ids that TierTabsView's inflate placed under it.
    this(target, target);
  }

  public TierTabsView_ViewBinding(final TierTabsView target, View source) {
    this.target = target;

    View view;
    // Each tab view goes both to the target field and to the private reference. The description
    // names both the field and the method, so a missing id reports everything it feeds.
    view = Utils.findRequiredView(source, R.id.tab_member, "field 'mMemberTab' and method 'onClickMember'");
    target.mMemberTab = view;
    memberTabView = view;
    // Repeated clicks that arrive in quick succession are dropped, so a double tap runs
    // onClickMember once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_silver, "field 'mSilverTab' and method 'onClickSilver'");
    target.mSilverTab = view;
    silverTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickSilver();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_gold, "field 'mGoldTab' and method 'onClickGold'");
    target.mGoldTab = view;
    goldTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickGold();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_platinum, "field 'mPlatinumTab' and method 'onClickPlatinum'");
    target.mPlatinumTab = view;
    platinumTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickPlatinum();
      }
    });
    // A view under this id that is not a TierDetailsView throws, naming the field.
    target.mMemberDetailsView = Utils.findRequiredViewAsType(source, R.id.member_details, "field 'mMemberDetailsView'", TierDetailsView.class);
    target.mSilverDetailsView = Utils.findRequiredViewAsType(source, R.id.silver_details, "field 'mSilverDetailsView'", TierDetailsView.class);
    target.mGoldDetailsView = Utils.findRequiredViewAsType(source, R.id.gold_details, "field 'mGoldDetailsView'", TierDetailsView.class);
    target.mPlatinumDetailsView = Utils.findRequiredViewAsType(source, R.id.platinum_details, "field 'mPlatinumDetailsView'", TierDetailsView.class);
    target.mSilverIcon = Utils.findRequiredViewAsType(source, R.id.silver_icon, "field 'mSilverIcon'", TextView.class);
    target.mGoldIcon = Utils.findRequiredViewAsType(source, R.id.gold_icon, "field 'mGoldIcon'", TextView.class);
    target.mPlatinumIcon = Utils.findRequiredViewAsType(source, R.id.platinum_icon, "field 'mPlatinumIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    TierTabsView target = this.target;
    // target is cleared before anything else, so a repeat call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberTab = null;
    target.mSilverTab = null;
    target.mGoldTab = null;
    target.mPlatinumTab = null;
    target.mMemberDetailsView = null;
    target.mSilverDetailsView = null;
    target.mGoldDetailsView = null;
    target.mPlatinumDetailsView = null;
    target.mSilverIcon = null;
    target.mGoldIcon = null;
    target.mPlatinumIcon = null;

    // The listeners are removed so these tab views no longer call into a TierTabsView whose
    // bindings are gone.
    memberTabView.setOnClickListener(null);
    memberTabView = null;
    silverTabView.setOnClickListener(null);
    silverTabView = null;
    goldTabView.setOnClickListener(null);
    goldTabView = null;
    platinumTabView.setOnClickListener(null);
    platinumTabView = null;
  }
}
