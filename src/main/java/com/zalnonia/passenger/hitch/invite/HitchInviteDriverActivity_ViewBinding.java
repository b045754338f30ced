/*
 * Looks up the invite screen's three views, assigns them to the activity's fields, and wires the
 * code label and the invite button to copyReferralCode and sendInvites. unbind reverses this by
 * clearing the fields and removing both listeners. A second call to unbind throws.
 */
package com.zalnonia.passenger.hitch.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchInviteDriverActivity_ViewBinding implements Unbinder {
  private HitchInviteDriverActivity target;

  private View sendInvitesView;
  private View referralCodeView;

  /**
   * Uses the window's decor view as the root, so the views can only be found after setContentView
   * has run.
   */
  public HitchInviteDriverActivity_ViewBinding(HitchInviteDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HitchInviteDriverActivity_ViewBinding(HitchInviteDriverActivity target,
      View source) {
    this.target = target;

    View view;
    // The code label is both a bound field and a click target, so it is looked up once and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.codeTextView, "field 'mReferralCodeTextView' and method 'copyReferralCode'");
    target.mReferralCodeTextView = Utils.castView(view, R.id.codeTextView, "field 'mReferralCodeTextView'", TextView.class);
    referralCodeView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap copies
    // the code once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyReferralCode();
      }
    });
    target.mReferralCodeDescTextView = Utils.findRequiredViewAsType(source, R.id.codeDescriptionTextView, "field 'mReferralCodeDescTextView'", TextView.class);
    target.mTopIconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'mTopIconImageView'", ImageView.class);
    // The invite button has no field, so it is kept only in sendInvitesView for removing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.inviteBtn, "method 'sendInvites'");
    sendInvitesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInvites();
      }
    });
  }

  @Override
  public void unbind() {
    HitchInviteDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReferralCodeTextView = null;
    target.mReferralCodeDescTextView = null;
    target.mTopIconImageView = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    referralCodeView.setOnClickListener(null);
    referralCodeView = null;
    sendInvitesView.setOnClickListener(null);
    sendInvitesView = null;
  }
}
