/*
 * Connects RichPoiActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each id, casts where the field type needs it and attaches click listeners
 * that call the matching target method. findRequiredView and castView fail when an id is missing
 * or has the wrong type. Clicked views are kept in fields so that unbind can detach their
 * listeners and clear every bound field.
 */
package com.zalnonia.passenger.richpoi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class RichPoiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then throws.
   */
  private RichPoiActivity target;

  private View backView;

  private View clearView;

  private View listIconView;

  private View mapIconView;

  private View removeStopView;

  public RichPoiActivity_ViewBinding(RichPoiActivity target) {
    // Binds against the window's decor view, so setContentView must run first, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public RichPoiActivity_ViewBinding(final RichPoiActivity target, View source) {
    this.target = target;

    View view;
    target.mMapAddress = Utils.findRequiredViewAsType(source, R.id.rich_poi_view_pickup_title, "field 'mMapAddress'", TextView.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.rich_poi_view_search_text, "field 'mSearchText'", EditText.class);
    // This view backs both a field and a click method, so it is cast for the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.rich_poi_button_remove_stop, "field 'mRemoveStopButton' and method 'onRemoveStopClick'");
    target.mRemoveStopButton = Utils.castView(view, R.id.rich_poi_button_remove_stop, "field 'mRemoveStopButton'", TextView.class);
    removeStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveStopClick(v);
      }
    });
    // mProgress and the two containers are plain View fields, so they need no cast.
    target.mProgress = Utils.findRequiredView(source, R.id.rich_poi_view_progress, "field 'mProgress'");
    view = Utils.findRequiredView(source, R.id.rich_poi_button_clear_search, "field 'mClearButton' and method 'onClearSearch'");
    target.mClearButton = view;
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearSearch(v);
      }
    });
    target.mListContainer = Utils.findRequiredView(source, R.id.rich_poi_layout_list_fragment_container, "field 'mListContainer'");
    target.mMapContainer = Utils.findRequiredView(source, R.id.rich_poi_layout_map_fragment_container, "field 'mMapContainer'");
    view = Utils.findRequiredView(source, R.id.rich_poi_icon_menu_list, "field 'mListIconMenu' and method 'onMenuListClick'");
    target.mListIconMenu = Utils.castView(view, R.id.rich_poi_icon_menu_list, "field 'mListIconMenu'", ImageView.class);
    listIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuListClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rich_poi_icon_menu_map, "field 'mMapIconMenu' and method 'onMenuMapClick'");
    target.mMapIconMenu = Utils.castView(view, R.id.rich_poi_icon_menu_map, "field 'mMapIconMenu'", ImageView.class);
    mapIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuMapClick(v);
      }
    });
    // The back button has only a click method and no field, so it is kept only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.navigation_imagebutton_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RichPoiActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapAddress = null;
    target.mSearchText = null;
    target.mRemoveStopButton = null;
    target.mProgress = null;
    target.mClearButton = null;
    target.mListContainer = null;
    target.mMapContainer = null;
    target.mListIconMenu = null;
    target.mMapIconMenu = null;

    // Each listener is detached before the reference is dropped, so the views no longer call back
    // into the activity.
    removeStopView.setOnClickListener(null);
    removeStopView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    listIconView.setOnClickListener(null);
    listIconView = null;
    mapIconView.setOnClickListener(null);
    mapIconView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
