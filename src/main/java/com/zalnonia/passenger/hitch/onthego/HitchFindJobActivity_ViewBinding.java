/*
 * Binds the found-a-job view of HitchFindJobActivity on top of the map bindings of its parent
 * class, and clears them again on unbind.
 */
package com.zalnonia.passenger.hitch.onthego;

import android.view.View;

import butterknife.internal.Utils;

import com.zalnonia.passenger.AMapActivity_ViewBinding;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchFoundAJobView;

public class HitchFindJobActivity_ViewBinding extends AMapActivity_ViewBinding {
  private HitchFindJobActivity target;

  public HitchFindJobActivity_ViewBinding(HitchFindJobActivity target) {
    // With no view given, the window decor view is the root searched for the view ids.
    this(target, target.getWindow().getDecorView());
  }

  public HitchFindJobActivity_ViewBinding(HitchFindJobActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or of another type, so the layout must contain this id as a
    // HitchFoundAJobView.
    target.mFoundAJobView = Utils.findRequiredViewAsType(source, R.id.hitchFoundAJobView, "field 'mFoundAJobView'", HitchFoundAJobView.class);
  }

  @Override
  public void unbind() {
    HitchFindJobActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoundAJobView = null;

    // The subclass clears its own field first, then the parent clears the map bindings.
    super.unbind();
  }
}
