/*
 * Lays out a row of circular avatar images that overlap each other, stacked in a FrameLayout and
 * shifted right by their left margins. setAvatars clears the old images and adds one per entry.
 * Each image is loaded with Picasso, or the placeholder drawable is used when the entry is empty.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrazo.passenger.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HitchOverlappedHeaderView extends FrameLayout {
    public HitchOverlappedHeaderView(Context context) {
        super(context);
    }

    public HitchOverlappedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HitchOverlappedHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAvatars(ArrayList<String> avatars,
                           int avatarSizeDimenId,
                           int avatarOverlapDimenId,
                           int borderWidth,
                           int borderColor) {
        // Cleared before the null check, so passing null or an empty list removes all avatars.
        removeAllViews();

        if (avatars != null && avatars.size() > 0) {
            // The dimensions are resolved as pixel floats and truncated to ints.
            int diameter = (int) getResources().getDimension(avatarSizeDimenId);
            int overlapSize = (int) getResources().getDimension(avatarOverlapDimenId);

            for (int i = 0; i < avatars.size(); i++) {
                RoundedImageView roundedImageView = new RoundedImageView(getContext());
                roundedImageView.setOval(true);
                roundedImageView.setScaleType(ImageView.ScaleType.CENTER);
                // A zero or negative width leaves the image without a border, and borderColor goes
                // unused.
                if (borderWidth > 0) {
                    roundedImageView.setBorderColor(borderColor);
                    roundedImageView.setBorderWidth(borderWidth);
                }

                LayoutParams layoutParams = new LayoutParams(diameter, diameter);
                // Each image starts diameter - overlapSize pixels after the previous one. With a
                // 40 px diameter and a 10 px overlap the margins are 0, 30 and 60, so neighbours
                // share 10 px. Later images are drawn over earlier ones because FrameLayout draws
                // its children in order.
                layoutParams.setMargins((diameter - overlapSize) * i, 0, 0, 0);
                roundedImageView.setLayoutParams(layoutParams);

                // An empty or null entry loads the placeholder drawable itself, resized like the
                // real avatars.
                if (TextUtils.isEmpty(avatars.get(i))) {
                    Picasso.with(getContext())
                            .load(R.drawable.common_avatar_placeholder_large)
                            .resizeDimen(R.dimen.favourites_profile_image_size, R.dimen.favourites_profile_image_size)
                            .placeholder(R.drawable.common_avatar_placeholder_large)
                            .into(roundedImageView);
                } else {
                    // A failed download falls back to the same placeholder through error().
                    Picasso.with(getContext()).load(avatars.get(i))
                            .error(R.drawable.common_avatar_placeholder_large)
                            .resizeDimen(R.dimen.favourites_profile_image_size,
                                    R.dimen.favourites_profile_image_size)
                            .placeholder(R.drawable.common_avatar_placeholder_large)
                            .into(roundedImageView);
                }

                addView(roundedImageView);
            }
        }

    }
}
