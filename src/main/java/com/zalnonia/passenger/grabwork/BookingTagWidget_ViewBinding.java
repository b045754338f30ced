/*
 * Fills BookingTagWidget's four view fields from a source view and clears them again in unbind,
 * which throws if called a second time.
 */
package com.zalnonia.passenger.grabwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class BookingTagWidget_ViewBinding implements Unbinder {
  private BookingTagWidget target;

  @UiThread
  public BookingTagWidget_ViewBinding(BookingTagWidget target) {
    this(target, target);
  }

  @UiThread
  public BookingTagWidget_ViewBinding(BookingTagWidget target, View source) {
    this.target = target;

    target.mTagIcon = Utils.findRequiredViewAsType(source, R.id.tag_icon, "field 'mTagIcon'", ImageView.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'mTagText'", TextView.class);
    // Looked up without a type cast, matching the plain View field, so any view class is accepted
    // for concur_icon.
    target.mConcurIcon = Utils.findRequiredView(source, R.id.concur_icon, "field 'mConcurIcon'");
    target.mTagLabel = Utils.findRequiredViewAsType(source, R.id.tag_label, "field 'mTagLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingTagWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagIcon = null;
    target.mTagText = null;
    target.mConcurIcon = null;
    target.mTagLabel = null;
  }
}
