package com.leanplum.uieditor.core;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Finds the editor changes that apply to a view: those of its activity whose target is the view
 * itself or one of its descendants.
 */
public final class ViewPropertyReader {
  private ViewPropertyReader() {
  }

  public static List<Map<String, Object>> readChanges(String activityName, View view) {
    List<Map<String, Object>> found = new ArrayList<>();
    for (Map<String, Object> change : EditorSession.getInstance().getChanges(activityName)) {
      if (findTarget(view, change) != null) {
        found.add(change);
      }
    }
    return found;
  }

  /**
   * The view a change targets, looked up by its id name under the given view; null when the view
   * does not hold it.
   */
  static View findTarget(View view, Map<String, Object> change) {
    Object target = change.get("target");
    if (target == null) {
      return null;
    }
    int id = view.getResources().getIdentifier(target.toString(), "id", view.getContext().getPackageName());
    return id == 0 ? null : view.findViewById(id);
  }
}
