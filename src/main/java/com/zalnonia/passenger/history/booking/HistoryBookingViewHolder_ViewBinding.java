/*
 * Looks up each view field of a HistoryBookingViewHolder in the row view by id and assigns it. Any
 * required view that is missing or of the wrong type fails with an error naming the field. unbind
 * clears the same fields and may run only once.
 */
package com.zalnonia.passenger.history.booking;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.PickupDropoffWidget;

public class HistoryBookingViewHolder_ViewBinding implements Unbinder {
  private HistoryBookingViewHolder target;

  public HistoryBookingViewHolder_ViewBinding(HistoryBookingViewHolder target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'headerText'", TextView.class);
    target.mPickUpDropoffWidget = Utils.findRequiredViewAsType(source, R.id.pickup_dropoff, "field 'mPickUpDropoffWidget'", PickupDropoffWidget.class);
    target.iconText = Utils.findRequiredViewAsType(source, R.id.icon_txt, "field 'iconText'", TextView.class);
    target.favoriteView = Utils.findRequiredViewAsType(source, R.id.cbFavorite, "field 'favoriteView'", CheckBox.class);
    target.tagTypeText = Utils.findRequiredViewAsType(source, R.id.txtExpenseTag, "field 'tagTypeText'", TextView.class);
    // This lookup has no type argument because the field is a plain View, so any view with this id
    // is accepted.
    target.concurIcon = Utils.findRequiredView(source, R.id.concur_icon, "field 'concurIcon'");
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryBookingViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.mPickUpDropoffWidget = null;
    target.iconText = null;
    target.favoriteView = null;
    target.tagTypeText = null;
    target.concurIcon = null;
    target.txtTotal = null;
  }
}
