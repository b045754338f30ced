/*
 * Binds the switch, illustration and how-it-works text view of HitchHowItWorkActivity and wires
 * their listeners to the activity's methods. The switch and text view are kept in fields so unbind
 * can remove the listeners after clearing the activity fields.
 */
package com.zalnonia.passenger.hitch.onthego;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchHowItWorkActivity_ViewBinding implements Unbinder {
  private HitchHowItWorkActivity target;

  private View switchView;

  private View howItWorkView;

  public HitchHowItWorkActivity_ViewBinding(final HitchHowItWorkActivity target) {
    // With no view given, the window decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public HitchHowItWorkActivity_ViewBinding(final HitchHowItWorkActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the switch field and the source of checked events, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.onGoSwitch, "field 'mSwitchCompat' and method 'onChecked'");
    target.mSwitchCompat = Utils.castView(view, R.id.onGoSwitch, "field 'mSwitchCompat'", SwitchCompat.class);
    // Kept so unbind can remove the checked listener.
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards only the new checked state; the button itself is not passed on.
        target.onChecked(p1);
      }
    });
    target.mIllustrationImageView = Utils.findRequiredViewAsType(source, R.id.illustrationImageView, "field 'mIllustrationImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.howItWorktTextView, "method 'onHowItWorkClick'");
    howItWorkView = view;
    // The debouncing listener drops a second click that arrives too close to the first, which
    // stops double taps from firing onHowItWorkClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowItWorkClick();
      }
    });
  }

  @Override
  public void unbind() {
    HitchHowItWorkActivity target = this.target;
    // A second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchCompat = null;
    target.mIllustrationImageView = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
    howItWorkView.setOnClickListener(null);
    howItWorkView = null;
  }
}
