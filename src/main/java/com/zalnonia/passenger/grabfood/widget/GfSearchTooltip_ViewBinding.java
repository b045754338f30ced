/*
 * Implements ButterKnife's Unbinder for GfSearchTooltip. The constructor looks up the content
 * layout and both text views by id and assigns them to the tooltip's fields, and unbind sets them
 * back to null. The one-argument constructor searches within the tooltip itself.
 */
package com.zalnonia.passenger.grabfood.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class GfSearchTooltip_ViewBinding implements Unbinder {
  private GfSearchTooltip target;

  public GfSearchTooltip_ViewBinding(GfSearchTooltip target) {
    this(target, target);
  }

  public GfSearchTooltip_ViewBinding(GfSearchTooltip target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.layout_content, "field 'mContentView'");
    target.mTooltipTitleText = Utils.findRequiredViewAsType(source, R.id.text_tooltip_title, "field 'mTooltipTitleText'", TextView.class);
    target.mTooltipDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_tooltip_description, "field 'mTooltipDescriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    GfSearchTooltip target = this.target;
    // A second unbind throws IllegalStateException, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mTooltipTitleText = null;
    target.mTooltipDescriptionText = null;
  }
}
