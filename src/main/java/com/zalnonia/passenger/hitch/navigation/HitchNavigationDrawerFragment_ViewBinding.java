/*
 * Wires the drawer fragment's layout to its fields and click handler: the constructor looks up six
 * views into the fragment's fields and attaches a listener to each of six rows that forwards to
 * onDrawerItemClick, keeping each row so unbind can detach it. unbind drops the target first, then
 * nulls the fields and removes the listeners, so the fragment and its views no longer reference
 * one another.
 */
package com.zalnonia.passenger.hitch.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchNavigationSwitchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the drawer's views and its rows' click handler to the fragment; unbind reverses this and
 * may run only once.
 */
public class HitchNavigationDrawerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null as its already-cleared marker.
   */
  private HitchNavigationDrawerFragment target;

  /**
   * The row views are kept only so unbind can remove their listeners.
   */
  private View profileRowView;

  private View walletRowView;

  private View historyRowView;

  private View inboxRowView;

  private View supportRowView;

  private View inviteRowView;

  public HitchNavigationDrawerFragment_ViewBinding(final HitchNavigationDrawerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mProfilePhoto = Utils.findRequiredViewAsType(source, R.id.hitch_drawer_profile_photo, "field 'mProfilePhoto'", ImageView.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.hitch_drawer_profile_name, "field 'mProfileName'", TextView.class);
    target.mVehicleName = Utils.findRequiredViewAsType(source, R.id.hitch_drawer_vehicle_name, "field 'mVehicleName'", TextView.class);
    target.mVehiclePhoto = Utils.findRequiredViewAsType(source, R.id.hitch_drawer_vehicle_photo, "field 'mVehiclePhoto'", ImageView.class);
    target.mUnreadMessages = Utils.findRequiredViewAsType(source, R.id.hitch_drawer_unread_messages, "field 'mUnreadMessages'", TextView.class);
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.hitch_drawer_switch_view, "field 'mSwitchView'", HitchNavigationSwitchView.class);
    // Each row gets its own DebouncingOnClickListener, which ignores a click that comes right
    // after another, and passes the clicked view on so onDrawerItemClick can tell the rows apart
    // by id.
    view = Utils.findRequiredView(source, R.id.hitch_drawer_profile_row, "method 'onDrawerItemClick'");
    profileRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hitch_drawer_wallet_row, "method 'onDrawerItemClick'");
    walletRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hitch_drawer_history_row, "method 'onDrawerItemClick'");
    historyRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hitch_drawer_inbox_row, "method 'onDrawerItemClick'");
    inboxRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hitch_drawer_support_row, "method 'onDrawerItemClick'");
    supportRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hitch_drawer_invite_row, "method 'onDrawerItemClick'");
    inviteRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HitchNavigationDrawerFragment target = this.target;
    // A second unbind throws here instead of reaching the row fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfilePhoto = null;
    target.mProfileName = null;
    target.mVehicleName = null;
    target.mVehiclePhoto = null;
    target.mUnreadMessages = null;
    target.mSwitchView = null;

    // Listeners are removed before the references are dropped, since the row views can outlive
    // this binding.
    profileRowView.setOnClickListener(null);
    profileRowView = null;
    walletRowView.setOnClickListener(null);
    walletRowView = null;
    historyRowView.setOnClickListener(null);
    historyRowView = null;
    inboxRowView.setOnClickListener(null);
    inboxRowView = null;
    supportRowView.setOnClickListener(null);
    supportRowView = null;
    inviteRowView.setOnClickListener(null);
    inviteRowView = null;
  }
}
