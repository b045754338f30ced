/*
 * ButterKnife binding that looks up the four views of ReceiveCreditsActivity by ID and assigns
 * them to its fields. unbind clears them again.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class ReceiveCreditsActivity_ViewBinding implements Unbinder {
  private ReceiveCreditsActivity target;

  public ReceiveCreditsActivity_ViewBinding(ReceiveCreditsActivity target) {
    // With no source view given, lookups search the window's decor view, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveCreditsActivity_ViewBinding(ReceiveCreditsActivity target, View source) {
    this.target = target;

    // The required lookups throw if an ID is missing from the layout, and the typed ones also
    // throw if the view is not a TextView.
    target.mTokenTextView = Utils.findRequiredViewAsType(source, R.id.receive_credits_token, "field 'mTokenTextView'", TextView.class);
    target.mFooterTextView = Utils.findRequiredViewAsType(source, R.id.receive_credits_footer, "field 'mFooterTextView'", TextView.class);
    target.mTokenContainerView = Utils.findRequiredView(source, R.id.receive_credits_token_container, "field 'mTokenContainerView'");
    target.mLoadingIndicatorView = Utils.findRequiredView(source, R.id.receive_credits_loading_indicator, "field 'mLoadingIndicatorView'");
  }

  @Override
  public void unbind() {
    ReceiveCreditsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTokenTextView = null;
    target.mFooterTextView = null;
    target.mTokenContainerView = null;
    target.mLoadingIndicatorView = null;
  }
}
