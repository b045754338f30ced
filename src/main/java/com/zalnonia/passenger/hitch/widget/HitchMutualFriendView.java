/*
 * Shows a horizontally scrolling row of rounded avatar images, one per friend. The layout is
 * inflated into this view in onFinishInflate, so the view has to be created from XML before
 * setFriend or hideExtraViews can work. setFriend replaces the row's images and loads each avatar
 * through the Picasso instance taken from ImageDownloader.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.utils.ImageDownloader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HitchMutualFriendView extends LinearLayout {

  private HorizontalScrollView scrollView;

  @BindView(R.id.friend_icon_layout)
  LinearLayout mFriendLayout;

  private Picasso picasso;

  public HitchMutualFriendView(Context context) {
    super(context);
  }

  public HitchMutualFriendView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HitchMutualFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    LayoutInflater.from(getContext()).inflate(R.layout.hitch_mutual_friend_view, this, true);
    ButterKnife.bind(this);

    scrollView = (HorizontalScrollView) findViewById(R.id.friend_scrollview);
    // Turns off the fading edges that the scroll view would otherwise draw at its ends.
    scrollView.setHorizontalFadingEdgeEnabled(false);
  }

  public void setFriend(ArrayList<HitchFaceBookFriend> avatars) {
    // A null or empty list leaves the avatars already shown in place instead of clearing them.
    if (avatars != null && avatars.size() > 0) {
      mFriendLayout.removeAllViews();

      int iconSize = getContext().getResources().getDimensionPixelOffset(R.dimen.activity_mini_height);
      int iconHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.hitch_mutual_friend_view_icon_height);
      int leftMargin;

      picasso = ImageDownloader.getPicasso(getContext());

      for (int i = 0; i < avatars.size(); i++) {
        LayoutParams layoutParams = new LayoutParams(iconSize, iconHeight);
        // The first icon gets the very_small margin and each later one the tiny margin. With three
        // friends the left margins are very_small, tiny and tiny, and the third icon also gets a
        // tiny right margin so the row ends with a gap.
        leftMargin = getContext().getResources().getDimensionPixelOffset(i == 0 ? R.dimen.activity_very_small_height : R.dimen.activity_tiny_height);
        layoutParams.leftMargin = leftMargin;
        if (i == avatars.size() - 1) {
          layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.activity_tiny_height);
        }
        RoundedImageView imageView = new RoundedImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadiusDimen(R.dimen.hitch_avatar_border_radius);
        imageView.setLayoutParams(layoutParams);
        mFriendLayout.addView(imageView);
        // Each image shows the placeholder drawable until Picasso finishes loading whatever
        // avatar() returns.
        picasso.load(avatars.get(i).avatar())
          .placeholder(R.drawable.common_avatar_placeholder_large)
          .into(imageView);
      }
    }
  }

  /**
   * Hides two views from the inflated layout; before onFinishInflate these lookups return null, so
   * this must be called afterwards.
   */
  public void hideExtraViews() {
    findViewById(R.id.left_scroll_view).setVisibility(View.GONE);
    findViewById(R.id.right_scroll_view).setVisibility(View.GONE);
  }
}
