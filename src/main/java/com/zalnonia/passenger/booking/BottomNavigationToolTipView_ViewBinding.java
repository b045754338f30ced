/*
 * Fills the tooltip's content view, description text view and padding from a source view, and
 * clears the two view fields on unbind. The one-argument constructor uses the tooltip itself as
 * the lookup root. A second unbind throws IllegalStateException. The int padding is left
 * unchanged.
 */
package com.zalnonia.passenger.booking;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class BottomNavigationToolTipView_ViewBinding implements Unbinder {
  private BottomNavigationToolTipView target;

  public BottomNavigationToolTipView_ViewBinding(BottomNavigationToolTipView target) {
    this(target, target);
  }

  public BottomNavigationToolTipView_ViewBinding(BottomNavigationToolTipView target, View source) {
    this.target = target;

    // Throws if the tooltip's layout has not been inflated into source yet, because both ids are
    // required.
    target.mContentView = Utils.findRequiredView(source, R.id.view_tooltip_content_view, "field 'mContentView'");
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.view_tooltip_descriptor_tv, "field 'mDescTv'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Converted to whole pixels here; this is the value calculateAnchorBounds uses as the inset.
    target.mPadding = res.getDimensionPixelSize(R.dimen.sw48);
  }

  @Override
  public void unbind() {
    BottomNavigationToolTipView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContentView = null;
    target.mDescTv = null;

  }
}
