package com.leanplum.uieditor.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Gathers cell updates: the first request schedules one refresh of the tracked cells on the main
 * thread, and requests made before it runs are folded into it.
 */
public final class Throttle {
  private static final Handler handler = new Handler(Looper.getMainLooper());
  private static boolean scheduled;

  private Throttle() {
  }

  public static synchronized void scheduleUpdate(int delayMillis) {
    if (scheduled) {
      return;
    }
    scheduled = true;
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        synchronized (Throttle.class) {
          scheduled = false;
        }
        EditorEvents.refreshCells();
      }
    }, delayMillis);
  }
}
