/*
 * Wires the no-result row's two title views into a PoiRecyclerAdapter.NoResultHolder and later
 * detaches them: the constructor looks each required view up in the inflated row and stores it on
 * the holder, and unbind nulls those fields again.
 */
package com.zalnonia.passenger.richpoi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class PoiRecyclerAdapter$NoResultHolder_ViewBinding implements Unbinder {
  private PoiRecyclerAdapter.NoResultHolder target;

  public PoiRecyclerAdapter$NoResultHolder_ViewBinding(PoiRecyclerAdapter.NoResultHolder target,
      View source) {
    this.target = target;

    target.mNoResultTitle = Utils.findRequiredViewAsType(source,
        R.id.no_result_title, "field 'mNoResultTitle'", TextView.class);
    target.mNoResultSubtitle = Utils.findRequiredViewAsType(source,
        R.id.no_result_subtitle, "field 'mNoResultSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PoiRecyclerAdapter.NoResultHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoResultTitle = null;
    target.mNoResultSubtitle = null;
  }
}
