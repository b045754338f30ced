/*
 * Fills the group title row's name text and info icon from an inflated item view, failing
 * immediately if either id is missing or has the wrong type. unbind drops both references and
 * throws on a second call.
 */
package com.zalnonia.passenger.booking.taxitype.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public final class GroupTitleViewDelegate$GroupTitleViewHolder_ViewBinding implements Unbinder {
  private GroupTitleViewDelegate.GroupTitleViewHolder target;

  public GroupTitleViewDelegate$GroupTitleViewHolder_ViewBinding(
      GroupTitleViewDelegate.GroupTitleViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mInfoView = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfoView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupTitleViewDelegate.GroupTitleViewHolder target = this.target;
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
	// Clearing the target before the fields means any repeat call hits the check above.
	this.target = null;

    target.mName = null;
    target.mInfoView = null;
  }
}
