package com.leanplum.uieditor.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.leanplum.LeanplumActivityHelper;

import java.util.TimerTask;

/**
 * Timer task that wraps a recycler view's new adapter on the UI thread. A wrapper made without an
 * activity uses the current one.
 */
final class RecyclerAdapterTimerTask extends TimerTask {
  final RecyclerViewAdapterWrapper wrapper;

  RecyclerAdapterTimerTask(RecyclerViewAdapterWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public void run() {
    final Activity activity = wrapper.activity != null ? wrapper.activity : LeanplumActivityHelper.getCurrentActivity();
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        try {
          RecyclerView.Adapter adapter = wrapper.recyclerView.getAdapter();
          if (adapter != null && !(adapter instanceof RecyclerViewAdapterWrapper)) {
            AdapterSwizzler.swizzle(activity, wrapper.recyclerView);
          }
        } catch (Throwable t) {
          // Ignored, as in the list view task.
        }
      }
    });
  }
}
