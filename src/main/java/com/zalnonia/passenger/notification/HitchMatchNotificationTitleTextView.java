/*
 * A text view that shows a square image on its right side, received as a Picasso Target,
 * optionally overlaid with a count badge in the image's lower right corner. The count stored by
 * setHitchBadgeCount is read both when loading starts and when the bitmap arrives.
 */
package com.zalnonia.passenger.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.TypefaceUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class HitchMatchNotificationTitleTextView
extends TextView
implements Target {
    private static final String TAG = HitchMatchNotificationTitleTextView.class.getSimpleName();
    private int hitchBadgeCount;

    public HitchMatchNotificationTitleTextView(Context context) {
        super(context);
    }

    public HitchMatchNotificationTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HitchMatchNotificationTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the parsed value minus one. For example, "3" gives 2 and a badge of "+2", and "1"
     * gives 0 and no badge. A non-numeric string is logged and leaves the previous count, 0 by
     * default, unchanged.
     */
    public void setHitchBadgeCount(String bookingId) {
        try {
            this.hitchBadgeCount = Integer.parseInt(bookingId) - 1;
        }
        catch (NumberFormatException e) {
            Logger.error(TAG, "setHitchBadgeCount(): " + e);
        }
    }

    /**
     * Scales the image to the square size from resources without filtering. For a positive count
     * it then renders a detached TextView to a bitmap and draws it so its bottom right corner
     * meets the image's. Counts above 99 show as "+99".
     */
    private Bitmap addBadge(Bitmap sample) {
        int defaultHitchSize = (int)this.getResources().getDimension(R.dimen.hitch_match_notification_title_text_view_default_hitch_size);
        Bitmap defaultHitch = Bitmap.createScaledBitmap(sample, defaultHitchSize, defaultHitchSize, false);
        if (this.hitchBadgeCount > 0) {
            Canvas canvas = new Canvas(defaultHitch);
            TextView badgeTV = new TextView(this.getContext());
            int badgeTvTextSize = (int)this.getResources().getDimension(R.dimen.hitch_match_notification_title_text_view_badge_tv_text_size);
            int badgeTVDimens = (int)this.getResources().getDimension(R.dimen.hitch_match_notification_title_text_view_badge_tv_dimens);
            badgeTV.setGravity(Gravity.CENTER);
            // The badge view has no parent, so layout is called by hand to give it a square size
            // before its drawing cache is captured.
            badgeTV.layout(0, 0, badgeTVDimens, badgeTVDimens);
            badgeTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTvTextSize);
            badgeTV.setTextColor(Color.WHITE);
            badgeTV.setTypeface(TypefaceUtils.getBadgeTypeface(this.getContext()));
            if (this.hitchBadgeCount > 99) {
                badgeTV.setText("+99");
            } else {
                badgeTV.setText("+" + this.hitchBadgeCount);
            }
            badgeTV.setBackgroundResource(R.drawable.hitch_match_notification_title_text_view_badge_tv);
            badgeTV.setDrawingCacheEnabled(true);
            canvas.drawBitmap(badgeTV.getDrawingCache(), defaultHitchSize - badgeTVDimens, defaultHitchSize - badgeTVDimens, null);
        }
        return defaultHitch;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Drawable d = new BitmapDrawable(this.getResources(), this.addBadge(bitmap));
        // Bounds are set explicitly because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, uses the drawable's bounds as given.
        int defaultHitchSize = (int)this.getResources().getDimension(R.dimen.hitch_match_notification_title_text_view_default_hitch_size);
        d.setBounds(0, 0, defaultHitchSize, defaultHitchSize);
        this.setCompoundDrawables(null, null, d, null);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // A negative count, such as -1 from the string "0", suppresses the placeholder; any other
        // count shows it on the right side.
        if (this.hitchBadgeCount >= 0) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, placeHolderDrawable, null);
        }
    }

    @Override
    public void onBitmapFailed(Drawable placeHolderDrawable) {
    }
}
