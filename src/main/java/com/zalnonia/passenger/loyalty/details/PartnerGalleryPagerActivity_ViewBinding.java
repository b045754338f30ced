/*
 * Binds the views of a PartnerGalleryPagerActivity by finding required views under a root view and
 * assigning them to the activity's fields, and clears them again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. unbind nulls the target
 * reference first, so it can run only once and a second call throws IllegalStateException.
 */
package com.zalnonia.passenger.loyalty.details;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.loyalty.details.views.CustomProgressBar;

public class PartnerGalleryPagerActivity_ViewBinding implements Unbinder {
  private PartnerGalleryPagerActivity target;

  public PartnerGalleryPagerActivity_ViewBinding(PartnerGalleryPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerGalleryPagerActivity_ViewBinding(PartnerGalleryPagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted string names the field in that failure message.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.product_detail_pager, "field 'mPager'", ViewPager.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.image_fullscreen_progress, "field 'mProgressBar'", CustomProgressBar.class);
    target.mIndex = Utils.findRequiredViewAsType(source, R.id.image_fullscreen_index, "field 'mIndex'", TextView.class);
    target.mCaption = Utils.findRequiredViewAsType(source, R.id.image_fullscreen_caption, "field 'mCaption'", TextView.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.merchant_gallery_detail_image_category, "field 'mCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerGalleryPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mProgressBar = null;
    target.mIndex = null;
    target.mCaption = null;
    target.mCategory = null;
  }
}
