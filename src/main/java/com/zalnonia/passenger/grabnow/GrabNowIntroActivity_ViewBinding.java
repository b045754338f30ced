/*
 * Connects GrabNowIntroActivity's title image and text fields to their views, and routes taps on
 * the close and go buttons to onClickClose() and go2GrabNow(). The parent binding is set up first
 * and torn down last. The two button views are kept so unbind() can detach their listeners.
 */
package com.zalnonia.passenger.grabnow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class GrabNowIntroActivity_ViewBinding extends GrabNowBaseActivity_ViewBinding {
  private GrabNowIntroActivity target;

  private View viewClose;

  private View viewGoGrabNow;

  public GrabNowIntroActivity_ViewBinding(GrabNowIntroActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GrabNowIntroActivity_ViewBinding(final GrabNowIntroActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.txt_intro_first, "field 'mTvContent'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.img_intro_title, "field 'mIvTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_intro_close, "method 'onClickClose'");
    viewClose = view;
    // Taps pass through a debouncing listener, so a burst of taps delivered together runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_intro_go_grabnow, "method 'go2GrabNow'");
    viewGoGrabNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2GrabNow();
      }
    });
  }

  @Override
  public void unbind() {
    GrabNowIntroActivity target = this.target;
    // A second unbind() throws, because target is cleared here before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvTitle = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewGoGrabNow.setOnClickListener(null);
    viewGoGrabNow = null;

    super.unbind();
  }
}
