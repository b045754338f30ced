/*
 * Binds a HitchCreateFirstRouteHolder's two buttons. The constructor finds the create-route and
 * close views, and fails if either is missing. It then attaches debouncing click listeners that
 * call the holder's onCreateRouteClick and onCloseClick. unbind detaches both listeners and drops
 * the references, and a second unbind throws IllegalStateException.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import android.view.View;

import com.zalnonia.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HitchCreateFirstRouteHolder_ViewBinding implements Unbinder {
  private HitchCreateFirstRouteHolder target;

  private View createRouteView;

  private View closeView;

  public HitchCreateFirstRouteHolder_ViewBinding(final HitchCreateFirstRouteHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.create_route_button, "method 'onCreateRouteClick'");
    createRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateRouteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so it is checked and cleared before anything else, and any
    // repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    createRouteView.setOnClickListener(null);
    createRouteView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
