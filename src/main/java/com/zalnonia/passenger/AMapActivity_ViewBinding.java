/*
 * Binds an AMapActivity's map error views, map frame and location icon to its fields, and routes
 * taps on the error text and location icon to its handlers. The constructor looks up each view
 * under a root view and fails when one is missing. unbind later nulls those fields and detaches
 * both listeners, and may run only once per binding.
 */
package com.zalnonia.passenger;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AMapActivity_ViewBinding implements Unbinder {
  private AMapActivity target;

  private View errorTextView;

  private View myLocationIconView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public AMapActivity_ViewBinding(AMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AMapActivity_ViewBinding(final AMapActivity target, View source) {
    this.target = target;

    View view;
    target.mErrorImageView = Utils.findRequiredViewAsType(source, R.id.mapErrorIcon, "field 'mErrorImageView'", ImageView.class);
    target.mMapFrame = Utils.findRequiredViewAsType(source, R.id.map_frame, "field 'mMapFrame'", FrameLayout.class);
    // The view is cast into the field and also kept here, so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.mapErrorTextView, "field 'mErrorText' and method 'onMapErrorClick'");
    target.mErrorText = Utils.castView(view, R.id.mapErrorTextView, "field 'mErrorText'", TextView.class);
    errorTextView = view;
    // The debouncing listener folds quick repeated taps into one onMapErrorClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMapErrorClick();
      }
    });
    target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.map_error_contanier, "field 'mErrorContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_location_icon, "field 'mMyLocationIcon' and method 'onLocationClick'");
    target.mMyLocationIcon = view;
    myLocationIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationClick();
      }
    });
    Context context = source.getContext();
    // Converts map_padding_bottom to whole pixels for the current display.
    target.mDefaultMapPaddingBottom = context.getResources().getDimensionPixelSize(R.dimen.map_padding_bottom);
  }

  @Override
  public void unbind() {
    AMapActivity target = this.target;
    // Because target is cleared first, a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorImageView = null;
    target.mMapFrame = null;
    target.mErrorText = null;
    target.mErrorContainer = null;
    target.mMyLocationIcon = null;

    errorTextView.setOnClickListener(null);
    errorTextView = null;
    myLocationIconView.setOnClickListener(null);
    myLocationIconView = null;
  }
}
