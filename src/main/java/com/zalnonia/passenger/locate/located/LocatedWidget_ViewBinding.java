/*
 * Connects each view field of a LocatedWidget to the child view with the matching id, and later
 * clears those fields. The constructor looks up every view in the source. It fails, quoting the
 * field name, when a required view is missing or has the wrong type. unbind sets the fields back
 * to null and can run only once per binding.
 */
package com.zalnonia.passenger.locate.located;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LocatedWidget_ViewBinding implements Unbinder {
  private LocatedWidget target;

  public LocatedWidget_ViewBinding(LocatedWidget target) {
    // With no separate source view, the widget itself is searched for its children.
    this(target, target);
  }

  public LocatedWidget_ViewBinding(LocatedWidget target, View source) {
    this.target = target;

    target.mDriverPhoto = Utils.findRequiredViewAsType(source, R.id.driverPhoto, "field 'mDriverPhoto'", RoundedImageView.class);
    target.mDriverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'mDriverName'", TextView.class);
    target.mPlateNumber = Utils.findRequiredViewAsType(source, R.id.plateNumber, "field 'mPlateNumber'", TextView.class);
    target.mTaxiTypeName = Utils.findRequiredViewAsType(source, R.id.vehicleType, "field 'mTaxiTypeName'", TextView.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.done_btn, "field 'mDoneButton'", Button.class);
    target.mTapAnyWhereText = Utils.findRequiredView(source, R.id.tap_anywhere_text, "field 'mTapAnyWhereText'");
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    LocatedWidget target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDriverPhoto = null;
    target.mDriverName = null;
    target.mPlateNumber = null;
    target.mTaxiTypeName = null;
    target.mDoneButton = null;
    target.mTapAnyWhereText = null;
    target.mRatingBar = null;
  }
}
