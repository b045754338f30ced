/*
 * Shows a row of round, bordered avatar images loaded with Picasso. The views overlap, and the row
 * spans the view's exact width. setLayoutParams must supply an exact width and height with width
 * at least height, and the height becomes each avatar's size. setAvatars appends avatars and
 * spreads all children at an equal left-margin step, so the first starts at the left edge and the
 * last ends at the right edge. A lone avatar is centred instead, and clear empties the row.
 */
package com.zalnonia.passenger.hitch.candidate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * multiple avatar views
 */

public class AvatarCluster extends FrameLayout {
    /**
     * Stays zero until layout params are set, so avatars added before then get zero-sized layout
     * params.
     */
    private int avatarSize = 0;


    public AvatarCluster(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarCluster(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        updateAvatarSize();
    }

    /**
     * Negative width or height means a MATCH_PARENT or WRAP_CONTENT constant, which cannot give a
     * pixel size, so only exact sizes pass.
     */
    private void updateAvatarSize() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            throw new RuntimeException("Null LayoutParams");
        }
        if (lp.width < 0 || lp.height < 0) {
            throw new RuntimeException("Must supply an exactly size in LayoutParams");
        }
        if (lp.width < lp.height) {
            throw new RuntimeException("width must bigger than height");
        }
        avatarSize = lp.height;
    }

    /**
     * After clearing, the next setAvatars lays out from an empty row, so a single URL is centred
     * again.
     */
    public void clear() {
        super.removeAllViews();
    }

    /**
     * set avatar list
     */
    public void setAvatars(ArrayList<String> avatarURLs) {
        // A null or empty list leaves existing avatars untouched.
        if (avatarURLs == null || avatarURLs.size() == 0) {
            return;
        }
        int existingChildCount = getChildCount();
        int targetChildCount = existingChildCount + avatarURLs.size();
        // The centred case applies only when there are no existing children and exactly one URL.
        if (targetChildCount == 1) {//means, no exist, and avatars size is 1
            View v = createAvatarView(avatarURLs.get(0));
            LayoutParams lp = new LayoutParams(avatarSize, avatarSize);
            lp.gravity = Gravity.CENTER;
            v.setLayoutParams(lp);
            addView(v);
        } else {
            // Example: width 200, height 80 and 3 avatars in total give (200-80)/2 = 60, so the
            // margins are 0, 60 and 120, and the last avatar ends at 120+80 = 200.
            int spacing = computeSpacing(targetChildCount);
            int index = 0;
            int beginPixel = 0;
            // Existing children are re-laid out with the new spacing, and a previously centred
            // single avatar moves to the left edge.
            while (index < existingChildCount) {
                View v = getChildAt(index++);
                LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
                // Left gravity makes the left margin an offset from the left edge of the frame.
                lp.gravity = (Gravity.LEFT);
                lp.setMargins(beginPixel, 0, 0, 0);
                v.setLayoutParams(lp);
                beginPixel += spacing;
            }
            index = 0;
            while (index < avatarURLs.size()) {
                View v = createAvatarView(avatarURLs.get(index++));
                LayoutParams lp = new LayoutParams(avatarSize, avatarSize);
                lp.gravity = (Gravity.LEFT);
                lp.setMargins(beginPixel, 0, 0, 0);
                v.setLayoutParams(lp);
                // Later children draw above earlier ones, so each avatar covers part of its left
                // neighbour when the spacing is smaller than the height.
                addView(v);
                beginPixel += spacing;
            }
        }
    }

    private View createAvatarView(String avatarURL) {
        RoundedImageView v = new RoundedImageView(getContext());
        v.setBorderColor(getResources().getColor(R.color.white));
        v.setBorderWidth(getResources().getDimension(R.dimen.space_3)); // setting the border width
        v.setOval(true);
        // An empty or null URL shows the default picture directly, and Picasso uses the same
        // picture while loading and on error.
        if (TextUtils.isEmpty(avatarURL)) {
            v.setImageResource(R.drawable.hitch_passengers_no_user_display_pic_bg);
        } else {
            Picasso.with(getContext()).load(avatarURL).error(R.drawable.hitch_passengers_no_user_display_pic_bg).resizeDimen(R.dimen.circle_image_size, R.dimen.circle_image_size).placeholder(R.drawable.hitch_passengers_no_user_display_pic_bg).into(v);
        }
        return v;
    }

    /**
     * At least two children are required, so the divisor childCount - 1 is never zero.
     */
    private int computeSpacing(int childCount) {
        if (childCount < 2) {
            throw new IllegalArgumentException("must >= 2");
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Integer division drops any remainder, leaving those spare pixels at the right end.
        return (lp.width - lp.height) / (childCount - 1);
    }
}
