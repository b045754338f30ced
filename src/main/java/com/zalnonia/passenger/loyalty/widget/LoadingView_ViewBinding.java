/*
 * Connects a LoadingView to its two child views by resource id and detaches them later. The
 * constructor fills both fields from the source view and fails if either id is absent. unbind
 * clears the fields and can run only once per binding.
 */
package com.zalnonia.passenger.loyalty.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  /**
   * Uses the target itself as the view hierarchy that is searched for the ids.
   */
  public LoadingView_ViewBinding(LoadingView target) {
    this(target, target);
  }

  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    target.mEmptyMessageView = Utils.findRequiredViewAsType(source, R.id.loyalty_empty, "field 'mEmptyMessageView'", TextView.class);
    target.mEmptyLoadingView = Utils.findRequiredView(source, R.id.loyalty_loading, "field 'mEmptyLoadingView'");
  }

  @Override
  public void unbind() {
    LoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyMessageView = null;
    target.mEmptyLoadingView = null;
  }
}
