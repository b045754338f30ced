/*
 * Looks up the ten row views of a candidate holder in the source view and assigns them to the
 * holder's fields, then nulls them again on unbind. No click listeners are set here; row clicks
 * are handled by the list adapter.
 */
package com.zalnonia.passenger.hitch.candidate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;

public class HitchCandidateHolder_ViewBinding implements Unbinder {
  private HitchCandidateHolder target;

  /**
   * source is the row's item view. Each lookup throws if its id is missing or the view has another
   * type, so the row layout must contain all ten ids.
   */
  public HitchCandidateHolder_ViewBinding(HitchCandidateHolder target, View source) {
    this.target = target;
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender_icon, "field 'mGender'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTextView'", TextView.class);
    target.mPickUpTextView = Utils.findRequiredViewAsType(source, R.id.pick_up, "field 'mPickUpTextView'", TextView.class);
    target.mDropOffTextView = Utils.findRequiredViewAsType(source, R.id.drop_off, "field 'mDropOffTextView'", TextView.class);
    target.mCurrencyPriceTextView = Utils.findRequiredViewAsType(source, R.id.currency_price, "field 'mCurrencyPriceTextView'", TextView.class);
    target.mPickUpDistanceTextView = Utils.findRequiredViewAsType(source, R.id.pick_up_distance, "field 'mPickUpDistanceTextView'", TextView.class);
    target.mDropOffDistanceTextView = Utils.findRequiredViewAsType(source, R.id.drop_off_distance, "field 'mDropOffDistanceTextView'", TextView.class);
    target.mPayTypeImageView = Utils.findRequiredViewAsType(source, R.id.pay_type_image, "field 'mPayTypeImageView'", ImageView.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'mHeaderImageView'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HitchCandidateHolder target = this.target;
    // target doubles as the cleared marker, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mGender = null;
    target.mName = null;
    target.mTimeTextView = null;
    target.mPickUpTextView = null;
    target.mDropOffTextView = null;
    target.mCurrencyPriceTextView = null;
    target.mPickUpDistanceTextView = null;
    target.mDropOffDistanceTextView = null;
    target.mPayTypeImageView = null;
    target.mHeaderImageView = null;
  }
}
