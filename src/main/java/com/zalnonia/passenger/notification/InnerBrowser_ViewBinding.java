/*
 * Connects the three view fields of an InnerBrowser to views in a layout, looked up by id and
 * type, and sets them back to null in unbind. The one-argument constructor searches the activity's
 * window decor view. Each binding can be cleared only once: a second unbind throws
 * IllegalStateException.
 */
package com.zalnonia.passenger.notification;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class InnerBrowser_ViewBinding implements Unbinder {
  private InnerBrowser target;

  public InnerBrowser_ViewBinding(InnerBrowser target) {
    this(target, target.getWindow().getDecorView());
  }

  public InnerBrowser_ViewBinding(InnerBrowser target, View source) {
    this.target = target;

    // A missing id or a view of another type makes construction fail rather than leaving a field
    // null.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InnerBrowser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
