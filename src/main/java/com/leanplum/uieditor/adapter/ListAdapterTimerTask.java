package com.leanplum.uieditor.adapter;

import java.util.TimerTask;

/** Timer task that re-checks a list view's adapter on the UI thread */
final class ListAdapterTimerTask extends TimerTask {
  final AbsListAdapterWrapper wrapper;

  ListAdapterTimerTask(AbsListAdapterWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public void run() {
    if (wrapper.activity != null) {
      wrapper.activity.runOnUiThread(new ReswizzleTask(this));
    }
  }
}
