/*
 * Connects the failure activity's try-again and close views to onClickTryAgain and onClickClose
 * through debouncing listeners. The activity keeps no view fields, so the binding holds both views
 * itself in order to remove their listeners in unbind.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class TopUpFailActivity_ViewBinding implements Unbinder {
  private TopUpFailActivity target;

  private View tryAgainView;

  private View closeView;

  /**
   * Searches the whole window, starting from its decor view.
   */
  public TopUpFailActivity_ViewBinding(TopUpFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopUpFailActivity_ViewBinding(final TopUpFailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if click_try_again is not in the layout, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.click_try_again, "method 'onClickTryAgain'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTryAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpFailActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
