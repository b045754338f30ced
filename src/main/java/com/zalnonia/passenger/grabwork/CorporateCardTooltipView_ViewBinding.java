/*
 * Fills the tooltip's content view and description text fields from a source view, and clears both
 * in unbind, which throws once the binding has already been cleared.
 */
package com.zalnonia.passenger.grabwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class CorporateCardTooltipView_ViewBinding implements Unbinder {
  private CorporateCardTooltipView targetView;

  @UiThread
  public CorporateCardTooltipView_ViewBinding(CorporateCardTooltipView target) {
    this(target, target);
  }

  @UiThread
  public CorporateCardTooltipView_ViewBinding(CorporateCardTooltipView target, View source) {
    this.targetView = target;

    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mTooltipDescriptionText = Utils.findRequiredViewAsType(source, R.id.tooltip_description_text, "field 'mTooltipDescriptionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateCardTooltipView target = this.targetView;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call fails at the check above.
    this.targetView = null;

    target.mContentView = null;
    target.mTooltipDescriptionText = null;
  }
}
