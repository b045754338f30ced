/*
 * Wraps a RecyclerView adapter so that every bind with an activity and a delegate first applies
 * the editor's recorded changes for that activity's class to the cell, then lets the wrapped
 * adapter bind, then tracks the cell and schedules an update after 1000 ms. Count, view type and
 * holder creation pass straight to the delegate, giving 0 or null when there is none.
 * Unregistering an observer schedules a one-shot re-check of the recycler view's adapter after 100
 * ms.
 */
package com.leanplum.uieditor.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.leanplum.LeanplumActivityHelper;
import com.leanplum.uieditor.core.EditorEvents;
import com.leanplum.uieditor.core.EditorSession;
import com.leanplum.uieditor.core.Throttle;
import com.leanplum.uieditor.core.ViewPropertyReader;

import java.util.List;
import java.util.Map;

final class RecyclerViewAdapterWrapper extends RecyclerView.Adapter
{

  final Activity activity;
  final RecyclerView recyclerView;
  private final RecyclerView.Adapter delegate;

  /**
   * The view is cast to RecyclerView here, so any other type fails at construction with a
   * ClassCastException.
   */
  RecyclerViewAdapterWrapper(final Activity activity, final Object listView,
    final RecyclerView.Adapter delegate) {
    this.activity = activity;
    this.recyclerView = (RecyclerView) listView;
    this.delegate = delegate;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (activity != null && delegate != null) {
      try {
        // The binding flag stays true across the delegate's bind and is cleared in the second try
        // block, which runs even if reading changes threw.
        EditorEvents.setBindingCell(true);

        if (holder != null) {
          if (EditorSession.getInstance() != null) {
            // Check for view changes again.
            EditorSession.getInstance();

            // Apply the changes for this activity to the cell.
            List<Map<String, Object>> viewChanges = ViewPropertyReader
              .readChanges(activity.getClass().getName(), holder.itemView);

            // An empty change list is still passed on; only null skips applying.
            if (viewChanges != null) {
              EditorEvents.applyCellChanges(holder.itemView, position, true, viewChanges);
            }
          }
        }
      } catch (Throwable t) {
        // Ignored.
      }

      // Client code may process and set things.
      delegate.onBindViewHolder(holder, position);

      // Errors in tracking are swallowed, but one thrown by tracking skips clearing the flag and
      // scheduling.
      try {
        if (holder != null) {
          EditorEvents.trackCell(holder.itemView, position, false);
        }
        EditorEvents.setBindingCell(false);
        Throttle.scheduleUpdate(1000);
      } catch (Throwable t) {
        // Ignored.
      }
    } else if (delegate != null) {
      // Without an activity the cell binds with no editor work.
      delegate.onBindViewHolder(holder, position);
    }
  }

  @Override
  public final int getItemCount() {
    return delegate != null ? delegate.getItemCount() : 0;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return delegate != null ? delegate.onCreateViewHolder(parent, viewType) : null;
  }

  @Override
  public final int getItemViewType(int position) {
    return delegate != null ? delegate.getItemViewType(position) : 0;
  }

  @Override
  public final void registerAdapterDataObserver(final RecyclerView.AdapterDataObserver observer) {
    if (delegate != null) {
      delegate.registerAdapterDataObserver(observer);
    }
  }

  @Override
  public final void unregisterAdapterDataObserver(final RecyclerView.AdapterDataObserver observer) {
    if (delegate != null) {
      delegate.unregisterAdapterDataObserver(observer);
    }

    // A null activity matches any current activity, so the re-check is still scheduled.
    if ((LeanplumActivityHelper.getCurrentActivity() != null) &&
      (activity == null || LeanplumActivityHelper.getCurrentActivity().equals(activity))) {
      // Re-check the recycler view's adapter shortly after this one was unregistered.
      try {
        AdapterSwizzler.runOnceAfter(new RecyclerAdapterTimerTask(this), 100);
      } catch (Throwable t) {
        // Ignored.
      }
    }
  }
}
