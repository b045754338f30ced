/*
 * Finds the six views the map fragment needs by id in the inflated layout, assigns them to its
 * fields, and clears them again on unbind. findRequiredViewAsType fails if an id is missing or the
 * view has the wrong type, and names the field in the message.
 */
package com.zalnonia.passenger.richpoi;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class RichPoiMapFragment_ViewBinding implements Unbinder {
  private RichPoiMapFragment target;

  /**
   * The ids must exist in the layout passed as source, normally the view inflated in onCreateView.
   */
  public RichPoiMapFragment_ViewBinding(RichPoiMapFragment target, View source) {
    this.target = target;

    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorText'", TextView.class);
    target.mErrorImageView = Utils.findRequiredViewAsType(source, R.id.btn_error_img, "field 'mErrorImageView'", ImageView.class);
    target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'mErrorContainer'", LinearLayout.class);
    target.mMapFrame = Utils.findRequiredViewAsType(source, R.id.map_frame, "field 'mMapFrame'", FrameLayout.class);
    target.mConfirmLocationBtn = Utils.findRequiredViewAsType(source, R.id.wannago_map_confirm_btn, "field 'mConfirmLocationBtn'", Button.class);
    target.mMarkerPinImage = Utils.findRequiredViewAsType(source, R.id.map_marker_pin, "field 'mMarkerPinImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RichPoiMapFragment target = this.target;
    // Unbinding works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target reference first, then nulls each field, so views from a destroyed layout
    // are not kept.
    this.target = null;

    target.mErrorText = null;
    target.mErrorImageView = null;
    target.mErrorContainer = null;
    target.mMapFrame = null;
    target.mConfirmLocationBtn = null;
    target.mMarkerPinImage = null;
  }
}
