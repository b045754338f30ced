/*
 * Binds the spinner, try-again button and no-more-data text of a HitchRefreshFooterView by id, and
 * routes clicks on the try-again button to onTryAgainClick. unbind clears the fields and the click
 * listener, and throws if called again.
 */
package com.zalnonia.passenger.hitch.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class HitchRefreshFooterView_ViewBinding implements Unbinder {
  private HitchRefreshFooterView target;

  private View tryAgainView;

  public HitchRefreshFooterView_ViewBinding(HitchRefreshFooterView target) {
    this(target, target);
  }

  public HitchRefreshFooterView_ViewBinding(final HitchRefreshFooterView target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.refresh_progressbar, "field 'mProgressBar'", ProgressBar.class);
    // The try-again view is looked up once and serves both as the mTryAgainTextView field and as
    // the click source; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tryagain_button, "field 'mTryAgainTextView' and method 'onTryAgainClick'");
    target.mTryAgainTextView = Utils.castView(view, R.id.tryagain_button, "field 'mTryAgainTextView'", TextView.class);
    tryAgainView = view;
    // The debouncing listener drops rapid repeated taps, so a quick burst triggers a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClick();
      }
    });
    target.mNoMoreDataTextView = Utils.findRequiredViewAsType(source, R.id.no_more_textview, "field 'mNoMoreDataTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HitchRefreshFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTryAgainTextView = null;
    target.mNoMoreDataTextView = null;

    // Detaches the listener so the button stops calling into the target after unbind.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
