/*
 * Points EmptyView's four view fields at children of a source view, and clears them again on
 * unbind.
 */
package com.zalnonia.passenger.widget;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  public EmptyView_ViewBinding(EmptyView target) {
    // The view itself is the source, so the ids are looked up among its own children.
    this(target, target);
  }

  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    // Each lookup throws with the field's name in its message if the id is missing or, where a
    // type is given, the view has a different type.
    target.mLoaderView = Utils.findRequiredViewAsType(source, R.id.loader_loading_data, "field 'mLoaderView'", ContentLoadingProgressBar.class);
    target.mContentView = Utils.findRequiredView(source, R.id.scrollview, "field 'mContentView'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'mImageView'", ImageView.class);
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyView target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoaderView = null;
    target.mContentView = null;
    target.mImageView = null;
    target.mTxtMessage = null;
  }
}
