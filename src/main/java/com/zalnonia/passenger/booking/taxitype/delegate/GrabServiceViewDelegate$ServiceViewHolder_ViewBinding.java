package com.zalnonia.passenger.booking.taxitype.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the holder's view fields from the inflated row and clears them on unbind.
 */
public class GrabServiceViewDelegate$ServiceViewHolder_ViewBinding implements Unbinder {
  private GrabServiceViewDelegate.ServiceViewHolder target;

  public GrabServiceViewDelegate$ServiceViewHolder_ViewBinding(
      GrabServiceViewDelegate.ServiceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or has the wrong type, and names the
    // field in the message.
    target.mTitlesLayout = Utils.findRequiredViewAsType(source, 2131756984, "field 'mTitlesLayout'", ViewGroup.class);
    target.mName = Utils.findRequiredViewAsType(source, 2131756985, "field 'mName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, 2131756986, "field 'mDescription'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, 2131756983, "field 'mIcon'", ImageView.class);
    target.mView = Utils.findRequiredView(source, 2131756982, "field 'mView'");
    target.mEtaAndFaresLayout = Utils.findRequiredViewAsType(source, 2131756988, "field 'mEtaAndFaresLayout'", ViewGroup.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, 2131756990, "field 'mPriceLayout'", ViewGroup.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, 2131756989, "field 'mOldPrice'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, 2131756991, "field 'mPriceView'", TextView.class);
    target.mEtaView = Utils.findRequiredViewAsType(source, 2131755907, "field 'mEtaView'", TextView.class);
    target.mCurrencyView = Utils.findRequiredViewAsType(source, 2131755322, "field 'mCurrencyView'", TextView.class);
    target.mSurgeImageView = Utils.findRequiredViewAsType(source, 2131756910, "field 'mSurgeImageView'", ImageView.class);
    target.mProgressTitleView = Utils.findRequiredView(source, 2131756987, "field 'mProgressTitleView'");
    target.mProgressPriceEtaView = Utils.findRequiredView(source, 2131756992, "field 'mProgressPriceEtaView'");

    // The dimension is resolved to whole pixels once per binding. It is a primitive, so unbind
    // leaves it as is.
    target.mIconSize = source.getContext().getResources().getDimensionPixelSize(
        2131296660);
  }

  @Override
  public void unbind() {
    GrabServiceViewDelegate.ServiceViewHolder target = this.target;
    // Unbinding twice throws. target is cleared before the fields, so a second call fails at once.
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
	this.target = null;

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
