/*
 * Pages through a list of reward images, inflating one layout per page and loading that image's
 * full-size URL into it with Picasso. Each page is identified by its root view: instantiateItem
 * adds that view to the container and returns it, isViewFromObject compares by identity, and
 * destroyItem removes the same view. The page count is the list size, so the list must not be
 * null.
 */
package com.zalnonia.passenger.loyalty.details;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.R;

import java.util.List;

class PartnerImagePagerAdapter extends PagerAdapter {

  private List<RewardImage> images;
  /**
   * Overwritten by every instantiateItem call, so it refers only to the image view of the most
   * recently created page.
   */
  private ImageView imageView;

  private int position;

  public PartnerImagePagerAdapter(List<RewardImage> rewards, int position) {
    this.images = rewards;
    this.position = position;
  }

  @Override
  public Object instantiateItem(ViewGroup collection, int pos) {
    LayoutInflater inflater = LayoutInflater.from(collection.getContext());

    final int layoutId = R.layout.partner_detail_image_pager;
    final View layout = inflater.inflate(layoutId, null);

    imageView = (ImageView) layout.findViewById(R.id.partner_detail_image_pager);
    imageView.setImageResource(R.drawable.default_bg);
    // An empty URL is replaced by null before load, so Picasso shows the default_bg placeholder
    // instead of requesting an empty path.
    String imageUrl = images.get(pos).fullImage();
    ImageDownloader.getPicasso(collection.getContext())
      .load(TextUtils.isEmpty(imageUrl) ? null : imageUrl)
      .placeholder(R.drawable.default_bg)
      .fit().noFade().into(imageView);
    collection.addView(layout);
    return layout;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return (view == object);
  }

  @Override
  public int getCount() {
    return images.size();
  }
}
