/*
 * Looks up the friend icon container of a HitchMutualFriendView into its mFriendLayout field and
 * clears it again on unbind, which throws if called a second time.
 */
package com.zalnonia.passenger.hitch.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class HitchMutualFriendView_ViewBinding implements Unbinder {
  private HitchMutualFriendView target;

  public HitchMutualFriendView_ViewBinding(HitchMutualFriendView target) {
    this(target, target);
  }

  public HitchMutualFriendView_ViewBinding(HitchMutualFriendView target, View source) {
    this.target = target;

    // Throws if the layout has no friend_icon_layout LinearLayout, so binding must happen after
    // the layout is inflated.
    target.mFriendLayout = Utils.findRequiredViewAsType(source, R.id.friend_icon_layout, "field 'mFriendLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HitchMutualFriendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFriendLayout = null;
  }
}
