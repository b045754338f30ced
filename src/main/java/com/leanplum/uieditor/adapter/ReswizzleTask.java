package com.leanplum.uieditor.adapter;

import android.widget.ListAdapter;

/** Task that reinstalls wrappers on the adapters */
final class ReswizzleTask implements Runnable {
  ReswizzleTask(ListAdapterTimerTask outer) {
    refreshTask = outer;
  }
  private ListAdapterTimerTask refreshTask;

  @Override
  public final void run() {
    // Any failure is swallowed so the timer thread never sees an exception.
    try {
      // Wrap a newly assigned adapter unless it is a generated proxy.
      ListAdapter adapter = refreshTask.wrapper.listView.getAdapter();
      // Adapters whose class name contains "$ByteBuddy$" are left as they are; any other adapter
      // is swizzled again.
      if (adapter != null
        && !(adapter.getClass().toString()
          .contains("$ByteBuddy$"))) {
        AdapterSwizzler.swizzle(refreshTask.wrapper.activity, refreshTask.wrapper.listView);
      }
    } catch (Throwable t) {
      // Ignored.
    }
  }
}
