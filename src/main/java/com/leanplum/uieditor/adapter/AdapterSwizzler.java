package com.leanplum.uieditor.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Puts the editor's wrapper around the adapter of a list or recycler view, so new cells get the
 * editor changes. An adapter that is already wrapped is left as it is.
 */
public final class AdapterSwizzler {
  private AdapterSwizzler() {
  }

  public static void swizzle(Activity activity, AbsListView listView) {
    ListAdapter adapter = listView.getAdapter();
    if (adapter != null && !(adapter instanceof AbsListAdapterWrapper)) {
      listView.setAdapter(new AbsListAdapterWrapper(activity, listView, adapter));
    }
  }

  public static void swizzle(Activity activity, RecyclerView recyclerView) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter != null && !(adapter instanceof RecyclerViewAdapterWrapper)) {
      recyclerView.setAdapter(new RecyclerViewAdapterWrapper(activity, recyclerView, adapter));
    }
  }

  /** Runs the task once, after delayMs, on a timer thread of its own that then ends. */
  static void runOnceAfter(final TimerTask task, long delayMs) {
    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        try {
          task.run();
        } finally {
          timer.cancel();
        }
      }
    }, delayMs);
  }
}
