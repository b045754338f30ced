/*
 * Sets the RecyclerView field of PartnerGalleryActivity by id and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first. A missing or wrongly typed view throws, and a second unbind throws.
 */
package com.zalnonia.passenger.loyalty.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class PartnerGalleryActivity_ViewBinding implements Unbinder {
  private PartnerGalleryActivity target;

  public PartnerGalleryActivity_ViewBinding(PartnerGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerGalleryActivity_ViewBinding(PartnerGalleryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gc_partner_gallery_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartnerGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
