/*
 * Binding for SplashActivity's four error-layout views. A constructor looks each id up under a
 * root view and assigns it to the matching field, and unbind() nulls those fields and the target.
 * A second unbind() throws.
 */
package com.zalnonia.passenger.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run for the ids to
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, naming the field in the message.
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mText'", TextView.class);
    target.mAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mAction'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first makes any later unbind() call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorLayout = null;
    target.mTitle = null;
    target.mText = null;
    target.mAction = null;
  }
}
