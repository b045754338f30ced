/*
 * Connects ReportRewardsIssueActivity's views and click handlers to its layout with ButterKnife,
 * and undoes this on unbind. Four fields are filled. The clear icon is both a field and the
 * trigger for onCancelClick, while the send button is only a click target for onClickSend. Both
 * clickable views are kept here so unbind can detach their listeners.
 */
package com.zalnonia.passenger.loyalty.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class ReportRewardsIssueActivity_ViewBinding implements Unbinder {
  private ReportRewardsIssueActivity target;

  private View crossImgView;
  private View sendButtonView;

  public ReportRewardsIssueActivity_ViewBinding(ReportRewardsIssueActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ReportRewardsIssueActivity_ViewBinding(final ReportRewardsIssueActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_issue, "field 'mEditText'", EditText.class);
    target.mDescribelabel = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribelabel'", TextView.class);
    // findRequiredView followed by castView lets one view serve as both field and click target;
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_cross, "field 'mCrossImg' and method 'onCancelClick'");
    target.mCrossImg = Utils.castView(view, R.id.img_cross, "field 'mCrossImg'", ImageView.class);
    this.crossImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The send button has no field on the activity, so this binding holds the only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.vg_send_button, "method 'onClickSend'");
    this.sendButtonView = view;
    // Debounced, so a fast double tap calls onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
  }

  @Override
  public void unbind() {
    ReportRewardsIssueActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditText = null;
    target.mDescribelabel = null;
    target.mCrossImg = null;

    // Listeners are removed after the fields are cleared, using the views this binding kept.
    crossImgView.setOnClickListener(null);
    crossImgView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
