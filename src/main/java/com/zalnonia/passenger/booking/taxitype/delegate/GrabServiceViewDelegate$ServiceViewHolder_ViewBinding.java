/*
 * Fills the service view holder's view fields and icon size from an inflated item view, following
 * ButterKnife's Unbinder contract. The constructor assigns every bound field at once and fails
 * immediately when a required view is missing. unbind clears the view references once and rejects
 * a second call.
 */
package com.zalnonia.passenger.booking.taxitype.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class GrabServiceViewDelegate$ServiceViewHolder_ViewBinding implements Unbinder {
  private GrabServiceViewDelegate.ServiceViewHolder target;

  public GrabServiceViewDelegate$ServiceViewHolder_ViewBinding(
      GrabServiceViewDelegate.ServiceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and puts the
    // quoted field name in that error message.
    target.mTitlesLayout = Utils.findRequiredViewAsType(source, R.id.titles_layout, "field 'mTitlesLayout'", ViewGroup.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name_2, "field 'mName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'mIcon'", ImageView.class);
    // mView is a plain View, so no type check applies. The holder constructor also assigns mView
    // to the item view after super(v).
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mEtaAndFaresLayout = Utils.findRequiredViewAsType(source, R.id.eta_and_fares_layout, "field 'mEtaAndFaresLayout'", ViewGroup.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'mPriceLayout'", ViewGroup.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'mOldPrice'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.selected_taxi_fare, "field 'mPriceView'", TextView.class);
    target.mEtaView = Utils.findRequiredViewAsType(source, R.id.selected_taxi_eta, "field 'mEtaView'", TextView.class);
    target.mCurrencyView = Utils.findRequiredViewAsType(source, R.id.selected_taxi_currency, "field 'mCurrencyView'", TextView.class);
    target.mSurgeImageView = Utils.findRequiredViewAsType(source, R.id.surge_image_view, "field 'mSurgeImageView'", ImageView.class);
    target.mProgressTitleView = Utils.findRequiredView(source, R.id.progress_title_view, "field 'mProgressTitleView'");
    target.mProgressPriceEtaView = Utils.findRequiredView(source, R.id.progress_price_eta_view, "field 'mProgressPriceEtaView'");

    // Read once in pixels at binding time. loadIcon resizes remote icons to a square of this size.
    target.mIconSize = source.getContext().getResources().getDimensionPixelSize(
        R.dimen.grab_service_view_delegate_icon_size);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing makes a second unbind fail at the
    // check instead of running twice.
    GrabServiceViewDelegate.ServiceViewHolder target = this.target;
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
	this.target = null;

    // mIconSize is a primitive and is left alone; only view references are dropped.
    target.mTitlesLayout = null;
    target.mName = null;
    target.mDescription = null;
    target.mIcon = null;
    target.mView = null;
    target.mEtaAndFaresLayout = null;
    target.mPriceLayout = null;
    target.mOldPrice = null;
    target.mPriceView = null;
    target.mEtaView = null;
    target.mCurrencyView = null;
    target.mSurgeImageView = null;
    target.mProgressTitleView = null;
    target.mProgressPriceEtaView = null;
  }
}
