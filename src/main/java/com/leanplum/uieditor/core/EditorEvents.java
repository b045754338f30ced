package com.leanplum.uieditor.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Applies editor changes to list and recycler cells, and keeps the cells on screen so a later
 * update can apply the changes again.
 */
public final class EditorEvents {
  private static final Map<View, Integer> cells = new WeakHashMap<>();
  private static boolean bindingCell;

  private EditorEvents() {
  }

  /**
   * True while an adapter binds a cell, so changes made by the bind are not taken for edits.
   */
  public static void setBindingCell(boolean binding) {
    bindingCell = binding;
  }

  public static boolean isBindingCell() {
    return bindingCell;
  }

  /**
   * Sets each change's property on its target view. Known properties: text, textColor,
   * backgroundColor, visibility and alpha; others are left alone.
   */
  public static void applyCellChanges(View cell, int position, boolean binding, List<Map<String, Object>> changes) {
    for (Map<String, Object> change : changes) {
      View target = ViewPropertyReader.findTarget(cell, change);
      Object property = change.get("property");
      Object value = change.get("value");
      if (target == null || property == null || value == null) {
        continue;
      }
      switch (property.toString()) {
        case "text":
          if (target instanceof TextView) {
            ((TextView) target).setText(value.toString());
          }
          break;
        case "textColor":
          if (target instanceof TextView) {
            ((TextView) target).setTextColor(((Number) value).intValue());
          }
          break;
        case "backgroundColor":
          target.setBackgroundColor(((Number) value).intValue());
          break;
        case "visibility":
          target.setVisibility(((Number) value).intValue());
          break;
        case "alpha":
          target.setAlpha(((Number) value).floatValue());
          break;
        default:
          break;
      }
    }
  }

  /**
   * Remembers a cell and its position until the view is gone.
   */
  public static synchronized void trackCell(View cell, int position, boolean binding) {
    cells.put(cell, position);
  }

  /**
   * Applies the current changes again to every cell still held.
   */
  static void refreshCells() {
    List<Map.Entry<View, Integer>> held;
    synchronized (EditorEvents.class) {
      held = new ArrayList<>(cells.entrySet());
    }
    for (Map.Entry<View, Integer> cell : held) {
      Context context = cell.getKey().getContext();
      if (context instanceof Activity) {
        List<Map<String, Object>> changes =
          ViewPropertyReader.readChanges(context.getClass().getName(), cell.getKey());
        applyCellChanges(cell.getKey(), cell.getValue(), false, changes);
      }
    }
  }
}
