/*
 * Connects PartnerOutletDetailActivity's bound fields and its book-button click handler to views
 * found under a root view, and undoes both on unbind. The one-argument constructor uses the
 * activity window's decor view as the root. unbind clears the target reference first, so it may
 * run only once and a second call throws IllegalStateException.
 */
package com.zalnonia.passenger.loyalty.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.loyalty.details.views.GalleryViewLayout;
import com.zalnonia.passenger.loyalty.details.views.OutletOpeningScheduleView;

public class PartnerOutletDetailActivity_ViewBinding implements Unbinder {
  private PartnerOutletDetailActivity target;

  /**
   * Kept apart from target.mBookBtn so unbind can still detach the click listener after the
   * activity's fields have been nulled.
   */
  private View bookBtnView;

  public PartnerOutletDetailActivity_ViewBinding(PartnerOutletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerOutletDetailActivity_ViewBinding(final PartnerOutletDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mOutletTitle = Utils.findRequiredViewAsType(source, R.id.outlet_title, "field 'mOutletTitle'", TextView.class);
    target.mOutletAddress = Utils.findRequiredViewAsType(source, R.id.outlet_address, "field 'mOutletAddress'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    target.mRecommendations = Utils.findRequiredViewAsType(source, R.id.routing, "field 'mRecommendations'", TextView.class);
    target.mFeatures = Utils.findRequiredViewAsType(source, R.id.features, "field 'mFeatures'", TextView.class);
    target.mGalleryViewLayout = Utils.findRequiredViewAsType(source, R.id.outlet_gallery, "field 'mGalleryViewLayout'", GalleryViewLayout.class);
    // Looked up as a plain View because it serves both as a field and as the click source; the
    // message names both for a missing-id failure.
    view = Utils.findRequiredView(source, R.id.book_a_ride_btn, "field 'mBookBtn' and method 'onBookARideOnClick'");
    target.mBookBtn = view;
    bookBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap starts
    // booking only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookARideOnClick();
      }
    });
    target.mContact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContact'", TextView.class);
    target.mAdapterView = Utils.findRequiredViewAsType(source, R.id.outlet_opening_hours, "field 'mAdapterView'", OutletOpeningScheduleView.class);
  }

  @Override
  public void unbind() {
    PartnerOutletDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mOutletTitle = null;
    target.mOutletAddress = null;
    target.mDistance = null;
    target.mRecommendations = null;
    target.mFeatures = null;
    target.mGalleryViewLayout = null;
    target.mBookBtn = null;
    target.mContact = null;
    target.mAdapterView = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    bookBtnView.setOnClickListener(null);
    bookBtnView = null;
  }
}
