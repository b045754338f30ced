/*
 * Finds the four annotated views of a FavoriteItemViewHolder in the given root view and assigns
 * them to its fields; unbind clears those fields again. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, so a layout lacking one of these ids fails when the binding is
 * constructed.
 */
package com.zalnonia.passenger.favorite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;
import com.zalnonia.passenger.widget.PickupDropoffWidget;

public final class FavoriteItemViewHolder_ViewBinding implements Unbinder {
  private FavoriteItemViewHolder target;

  public FavoriteItemViewHolder_ViewBinding(FavoriteItemViewHolder target, View source) {
    this.target = target;

    target.mPickUpDropoffWidget = Utils.findRequiredViewAsType(source, R.id.pickup_dropoff_widget, "field 'mPickUpDropoffWidget'", PickupDropoffWidget.class);
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'paymentText'", TextView.class);
    target.taxiText = Utils.findRequiredViewAsType(source, R.id.taxi_text, "field 'taxiText'", TextView.class);
    target.bookNow = Utils.findRequiredViewAsType(source, R.id.book_now, "field 'bookNow'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteItemViewHolder target = this.target;
    // unbind may run only once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickUpDropoffWidget = null;
    target.paymentText = null;
    target.taxiText = null;
    target.bookNow = null;
  }
}
