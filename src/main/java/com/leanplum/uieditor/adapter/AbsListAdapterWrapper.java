package com.leanplum.uieditor.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.database.DataSetObserver;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.leanplum.LeanplumActivityHelper;
import com.leanplum.uieditor.core.EditorEvents;
import com.leanplum.uieditor.core.EditorSession;
import com.leanplum.uieditor.core.Throttle;
import com.leanplum.uieditor.core.ViewPropertyReader;

import java.util.List;
import java.util.Map;

/**
 * A wrapper around an AbsListView adapter that triggers a refresh of the visual editor changes.
 * This wrapper listens for new cell views and processes changes to apply to that new view.
 */
class AbsListAdapterWrapper implements ListAdapter {
  final Activity activity;
  final AbsListView listView;

  @Override
  public int getCount() {
    return delegate != null ? delegate.getCount() : 0;
  }

  @Override
  public Object getItem(int position) {
    return delegate != null ? delegate.getItem(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return delegate != null ? delegate.getItemId(position) : 0;
  }

  @Override
  public boolean hasStableIds() {
    return delegate != null && delegate.hasStableIds();
  }

  @Override
  public int getItemViewType(int pos) {
    return delegate != null ?  delegate.getItemViewType(pos) : 0;
  }

  @Override
  public boolean isEmpty() {
    // With no delegate this reports false even though getCount reports 0.
    if (delegate != null) {
      return delegate.isEmpty();
    } else {
      return false;
    }
  }

  @Override
  public int getViewTypeCount() {
    // Falls back to 1 because AbsListView rejects a view type count below one.
    return delegate != null ? delegate.getViewTypeCount() : 1;
  }

  @Override
  public boolean isEnabled(int position) {
    return delegate != null && delegate.isEnabled(position);
  }

  private final ListAdapter delegate;

  public AbsListAdapterWrapper(
      final Activity activity, final AbsListView listView,
      final ListAdapter delegate) {
    this.activity = activity;
    this.listView = listView;
    this.delegate = delegate;
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    if (delegate != null) {
      delegate.registerDataSetObserver(observer);
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    if (delegate != null) {
      delegate.unregisterDataSetObserver(observer);
    }

    // Re-check only while this wrapper's activity is the current one; an unregister from a
    // background activity schedules nothing.
    if (LeanplumActivityHelper.getCurrentActivity() != null
      && LeanplumActivityHelper.getCurrentActivity().equals(activity)) {
      // Re-check the list view's adapter shortly after this one was unregistered.
      try {
        // A new timer thread per unregister, ended after its one run; the task runs on it after 100 ms,
        // by which time a replacement adapter may be set.
        AdapterSwizzler.runOnceAfter(new ListAdapterTimerTask(this), 100);
      } catch (Throwable t) {
        // Ignored.
      }
    }
  }

  @Override
  public boolean areAllItemsEnabled() {
    return delegate != null && delegate.areAllItemsEnabled();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Without a delegate there is no cell to bind, so editor tracking is skipped too.
    if (delegate == null) {
      return null;
    }

    try {
      // The binding flag stays set across change application and the delegate's getView, and is
      // cleared only after tracking.
      EditorEvents.setBindingCell(true);
      // Check for view changes again.
      if (convertView != null && EditorSession.getInstance() != null && activity != null) {
        EditorSession.getInstance();
        List<Map<String, Object>> viewChanges = ViewPropertyReader
          .readChanges(activity.getClass().getName(), convertView);
        if (viewChanges != null && viewChanges.size() > 0) {
          EditorEvents.applyCellChanges(convertView, position, true, viewChanges);
        }
      }
    } catch (Throwable t) {
      // Ignored.
    }

    // Client code may process and set things.
    View cell = delegate.getView(position, convertView, parent);

    // The delegate may return a view other than convertView, so tracking uses the returned cell.
    if (cell != null) {
      EditorEvents.trackCell(cell, position, false);
    }
    EditorEvents.setBindingCell(false);
    Throttle.scheduleUpdate(1000);
    return cell;
  }
}
