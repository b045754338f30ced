/*
 * Binds InboxActivity's four view fields and the undo action's click to views found in a source
 * view, and undoes all of it in unbind.
 */
package com.zalnonia.passenger.notification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.R;

public class InboxActivity_ViewBinding implements Unbinder {
  private InboxActivity target;

  private View actionTextView;

  public InboxActivity_ViewBinding(InboxActivity target) {
    // Without an explicit source, the activity's window decor view is searched, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public InboxActivity_ViewBinding(final InboxActivity target, View source) {
    this.target = target;

    View view;
    target.mInboxRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_inbox, "field 'mInboxRecyclerView'", RecyclerView.class);
    target.mImageInboxEmpty = Utils.findRequiredView(source, R.id.image_inbox_empty, "field 'mImageInboxEmpty'");
    target.mTextInboxEmpty = Utils.findRequiredView(source, R.id.text_inbox_empty, "field 'mTextInboxEmpty'");
    target.mToast = Utils.findRequiredView(source, R.id.layout_undo_toast, "field 'mToast'");
    view = Utils.findRequiredView(source, R.id.action_text, "method 'undoDelete'");
    actionTextView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls undoDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.undoDelete();
      }
    });
  }

  @Override
  public void unbind() {
    InboxActivity target = this.target;
    // A second unbind throws. The first call also removes the click listener so the view no longer
    // calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInboxRecyclerView = null;
    target.mImageInboxEmpty = null;
    target.mTextInboxEmpty = null;
    target.mToast = null;

    actionTextView.setOnClickListener(null);
    actionTextView = null;
  }
}
