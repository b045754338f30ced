/*
 * Fills a PoiRecyclerAdapter.PoiViewHolder from its inflated row: five required views are looked
 * up by id and cast to their widget types, and the distance suffix string is read from resources.
 * unbind clears the five view fields once, throwing on a second call, and leaves the suffix string
 * in place.
 */
package com.zalnonia.passenger.richpoi;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class PoiRecyclerAdapter$PoiViewHolder_ViewBinding implements Unbinder {
  private PoiRecyclerAdapter.PoiViewHolder target;

  public PoiRecyclerAdapter$PoiViewHolder_ViewBinding(PoiRecyclerAdapter.PoiViewHolder target,
      View source) {
    this.target = target;

    target.mLocationView = Utils.findRequiredViewAsType(source,
        R.id.text_name, "field 'mLocationView'", TextView.class);
    target.mSuburbView = Utils.findRequiredViewAsType(source,
        R.id.text_full, "field 'mSuburbView'", TextView.class);
    target.mDistanceView = Utils.findRequiredViewAsType(source,
        R.id.text_distance, "field 'mDistanceView'", TextView.class);
    target.mFavoriteView = Utils.findRequiredViewAsType(source,
        R.id.btn_favorite, "field 'mFavoriteView'", CheckBox.class);
    target.mIcon = Utils.findRequiredViewAsType(source,
        R.id.poi_icon, "field 'mIcon'", ImageView.class);

    // The suffix comes from the row view's own context, so it follows that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDistanceMetrics = res.getString(R.string.poi_recycler_adapter_distance_metrics);
  }

  @Override
  public void unbind() {
    PoiRecyclerAdapter.PoiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.mLocationView = null;
    target.mSuburbView = null;
    target.mDistanceView = null;
    target.mFavoriteView = null;
    target.mIcon = null;
  }
}
