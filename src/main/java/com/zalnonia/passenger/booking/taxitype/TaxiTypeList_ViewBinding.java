/*
 * Connects TaxiTypeList's view fields and click handlers to views found under a source view, and
 * undoes this in unbind. The button and the label get debounced click listeners that call
 * onTaxiTypeButtonClick and onTaxiTypeLoaderClick. The two clickable views are kept so unbind can
 * detach their listeners.
 */
package com.zalnonia.passenger.booking.taxitype;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class TaxiTypeList_ViewBinding implements Unbinder {
  private TaxiTypeList target;

  private View taxiTypeButtonView;

  private View loaderView;

  public TaxiTypeList_ViewBinding(TaxiTypeList target) {
    // Uses the target itself as the root to search for views.
    this(target, target);
  }

  public TaxiTypeList_ViewBinding(final TaxiTypeList target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the message text names the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.same_taxi_type_button, "field 'mTaxiTypeButton' and method 'onTaxiTypeButtonClick'");
    target.mTaxiTypeButton = view;
    taxiTypeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxiTypeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_taxi_type_label, "field 'mLoader' and method 'onTaxiTypeLoaderClick'");
    // castView checks that the label is a TextView before it is assigned.
    target.mLoader = Utils.castView(view, R.id.no_taxi_type_label, "field 'mLoader'", TextView.class);
    loaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxiTypeLoaderClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mShadowLeft = Utils.findRequiredViewAsType(source, R.id.shadow_left, "field 'mShadowLeft'", ImageView.class);
    target.mShadowRight = Utils.findRequiredViewAsType(source, R.id.shadow_right, "field 'mShadowRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaxiTypeList target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaxiTypeButton = null;
    target.mLoader = null;
    target.mRecyclerView = null;
    target.mShadowLeft = null;
    target.mShadowRight = null;

    // Removes whatever click listener each view holds at this point, including the one
    // TaxiTypeList later set on the label.
    taxiTypeButtonView.setOnClickListener(null);
    taxiTypeButtonView = null;
    loaderView.setOnClickListener(null);
    loaderView = null;
  }
}
