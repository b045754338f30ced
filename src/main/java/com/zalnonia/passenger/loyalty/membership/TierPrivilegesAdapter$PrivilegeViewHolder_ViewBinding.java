/*
 * Fills PrivilegeViewHolder's one text field from an item view and clears it on unbind. The
 * holder's ButterKnife.bind(this, itemView) call uses this class, so the item layout must contain
 * member_privilege_text as a TextView or binding throws.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class TierPrivilegesAdapter$PrivilegeViewHolder_ViewBinding implements Unbinder {
  private TierPrivilegesAdapter.PrivilegeViewHolder target;

  public TierPrivilegesAdapter$PrivilegeViewHolder_ViewBinding(
    TierPrivilegesAdapter.PrivilegeViewHolder target, View source) {
    this.target = target;

    target.mPrivilegeTextView = Utils.findRequiredViewAsType(source, R.id.member_privilege_text, "field 'mPrivilegeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TierPrivilegesAdapter.PrivilegeViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivilegeTextView = null;
  }
}
