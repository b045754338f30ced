/*
 * Finds each of the row's nine views by ID in the item view and assigns them to
 * HitchConfirmedHolder's fields, for ButterKnife.bind(this, v) in that holder's constructor. Every
 * lookup is required, so a missing ID or a view of another type fails as the holder is created.
 * unbind clears all nine fields and throws if the bindings were already cleared.
 */
package com.zalnonia.passenger.hitch.dashboard.confirmed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;

public class HitchConfirmedHolder_ViewBinding implements Unbinder {
  private HitchConfirmedHolder target;

  public HitchConfirmedHolder_ViewBinding(HitchConfirmedHolder target, View source) {
    this.target = target;

    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.head_image_view, "field 'mHeaderImageView'", RoundedImageView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.icon_gender, "field 'mGender'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mName'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTimeTextView'", TextView.class);
    // label_ongoing fills a plain View field, so no type is checked for it.
    target.mExpiredView = Utils.findRequiredView(source, R.id.label_ongoing, "field 'mExpiredView'");
    target.mPickUpTextView = Utils.findRequiredViewAsType(source, R.id.textview_source, "field 'mPickUpTextView'", TextView.class);
    target.mDropOffTextView = Utils.findRequiredViewAsType(source, R.id.textview_destination, "field 'mDropOffTextView'", TextView.class);
    target.mCurrencyPriceTextView = Utils.findRequiredViewAsType(source, R.id.textview_fare, "field 'mCurrencyPriceTextView'", TextView.class);
    target.mPayTypeImageView = Utils.findRequiredViewAsType(source, R.id.payment_image_view, "field 'mPayTypeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HitchConfirmedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    target.mHeaderImageView = null;
    target.mGender = null;
    target.mName = null;
    target.mTimeTextView = null;
    target.mExpiredView = null;
    target.mPickUpTextView = null;
    target.mDropOffTextView = null;
    target.mCurrencyPriceTextView = null;
    target.mPayTypeImageView = null;
  }
}
