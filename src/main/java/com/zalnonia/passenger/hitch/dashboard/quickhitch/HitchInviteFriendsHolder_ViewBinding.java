/*
 * Sets the holder's invite text view from the row layout, and fails if that view is missing or is
 * not a TextView. unbind clears the field again and throws if it is called twice, because target
 * is nulled on the first call.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import android.view.View;
import android.widget.TextView;

import com.zalnonia.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HitchInviteFriendsHolder_ViewBinding implements Unbinder {
  private HitchInviteFriendsHolder target;

  public HitchInviteFriendsHolder_ViewBinding(HitchInviteFriendsHolder target, View source) {
    this.target = target;

    target.mInviteContentTextView = Utils.findRequiredViewAsType(source, R.id.invite_content_text_view, "field 'mInviteContentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HitchInviteFriendsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteContentTextView = null;
  }
}
