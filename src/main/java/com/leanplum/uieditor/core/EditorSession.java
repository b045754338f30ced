package com.leanplum.uieditor.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The visual editor's changes, kept per activity class name. Each change is a map with the id
 * name of the view it targets ("target"), the view property ("property") and its new value
 * ("value").
 */
public final class EditorSession {
  private static final EditorSession instance = new EditorSession();

  private final Map<String, List<Map<String, Object>>> changes = new HashMap<>();

  private EditorSession() {
  }

  public static EditorSession getInstance() {
    return instance;
  }

  /**
   * The changes for one activity; empty when the editor has none for it.
   */
  synchronized List<Map<String, Object>> getChanges(String activityName) {
    List<Map<String, Object>> activityChanges = changes.get(activityName);
    return activityChanges == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>(activityChanges);
  }
}
