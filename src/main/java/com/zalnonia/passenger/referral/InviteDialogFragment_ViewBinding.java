/*
 * ButterKnife binding for the invite dialog. It finds the description TextView and wires the close
 * and invite views to the fragment's click methods. A required view missing from the layout throws
 * at bind time. unbind undoes all of this and may run only once.
 */
package com.zalnonia.passenger.referral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class InviteDialogFragment_ViewBinding implements Unbinder {
  private InviteDialogFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View closeView;

  private View inviteView;

  public InviteDialogFragment_ViewBinding(final InviteDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mInviteDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mInviteDescriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseBtnClick'");
    closeView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so the close and invite handlers do not fire twice for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onInviteBtnClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteDialogFragment target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteDescriptionTv = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' hold on it.
    closeView.setOnClickListener(null);
    closeView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
