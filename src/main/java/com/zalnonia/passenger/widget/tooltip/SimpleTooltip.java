/*
 * Builds a balloon from a layout, shows it in a PopupWindow beside an anchor view and adds an
 * overlay view to the anchor's root view behind it. Builder collects the options, build() checks
 * that an anchor is set, and show() creates the overlay, the rounded content, the arrow and the
 * popup, then places the popup by measuring it against the anchor's screen rectangle. Dismissal
 * goes through the popup: dismiss() and the touch listeners close it, and onDismiss removes the
 * overlay and clears the popup so show() can run again.
 */
package com.zalnonia.passenger.widget.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A balloon next to an anchor view: the given content layout on a rounded background, with an
 * arrow pointing at the anchor, shown in a popup over a dimmed overlay that leaves the anchor
 * clear. It sits above the anchor for {@link Gravity#TOP} and below it otherwise.
 */
public class SimpleTooltip implements PopupWindow.OnDismissListener {

    private final Context context;
    private final View anchorView;
    private final int contentLayoutId;
    private final int gravity;
    private final boolean dismissOnOutsideTouch;
    private final boolean dismissOnInsideTouch;
    private final float margin;
    private final float padding;
    private final float cornerRadius;
    private final int backgroundColor;

    /**
     * Set by show(); onDismiss clears the overlay and popup, and a null or closed popup means the
     * tooltip is not showing.
     */
    private PopupWindow popupWindow;
    private OverlayView overlay;
    private ViewGroup rootView;

    private SimpleTooltip(Builder builder) {
        context = builder.context;
        anchorView = builder.anchorView;
        contentLayoutId = builder.contentLayoutId;
        gravity = builder.gravity;
        dismissOnOutsideTouch = builder.dismissOnOutsideTouch;
        dismissOnInsideTouch = builder.dismissOnInsideTouch;
        margin = builder.margin;
        padding = builder.padding;
        cornerRadius = builder.cornerRadius;
        backgroundColor = builder.backgroundColor;
    }

    public void show() {
        // A second show() while the popup is open would add a second overlay and popup, so it
        // returns early.
        if (isShowing()) {
            return;
        }
        // Only the vertical bits are compared: TOP | CENTER_HORIZONTAL still counts as above,
        // while CENTER_VERTICAL or BOTTOM places the balloon below.
        final boolean above = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;

        rootView = (ViewGroup) anchorView.getRootView();
        overlay = new OverlayView(context, anchorView, 1, 0);
        overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // With outside dismissal, a click on the overlay closes the popup, and the popup itself is
        // also made outside-touchable.
        if (dismissOnOutsideTouch) {
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        rootView.addView(overlay);

        View content = LayoutInflater.from(context).inflate(contentLayoutId, null, false);
        int pad = Math.round(padding);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        content.setBackground(background);
        if (dismissOnInsideTouch) {
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        ImageView arrow = new ImageView(context);
        // The arrow is a square margin pixels wide, at least 1px, so a margin of 0 still gives a
        // 1px arrow and not a zero-size view.
        int arrowSize = Math.max(1, Math.round(margin));
        arrow.setImageDrawable(new ArrowDrawable(backgroundColor, above ? 3 : 1));
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL;

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The arrow always goes between the content and the anchor: last when the balloon is
        // above, first when it is below.
        if (above) {
            container.addView(content);
            container.addView(arrow, arrowParams);
        } else {
            container.addView(arrow, arrowParams);
            container.addView(content);
        }

        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(dismissOnOutsideTouch);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(this);

        // The container is measured by hand, capped at the root's width and free in height,
        // because the popup is not laid out yet and x and y need its size.
        container.measure(View.MeasureSpec.makeMeasureSpec(rootView.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        RectF anchor = SimpleTooltipUtils.calculateRectOnScreen(anchorView);
        int x = Math.round(anchor.centerX() - container.getMeasuredWidth() / 2f);
        // Centres the balloon on the anchor, then clamps it to the root's width: anchor centre
        // 100, balloon 300 wide, root 1080 gives x = -50, clamped to 0; a balloon wider than the
        // root also lands at 0.
        x = Math.max(0, Math.min(x, rootView.getWidth() - container.getMeasuredWidth()));
        // Above, the bottom of the arrow meets the anchor's top; below, the arrow starts at the
        // anchor's bottom.
        int y = Math.round(above ? anchor.top - container.getMeasuredHeight() : anchor.bottom);
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, x, y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Runs however the popup closed, so the overlay is removed here and not in dismiss().
        if (rootView != null && overlay != null) {
            rootView.removeView(overlay);
        }
        overlay = null;
        popupWindow = null;
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int contentLayoutId;
        /**
         * Defaults: below the anchor, closing on any touch, black background, and zero margin,
         * padding and corner radius.
         */
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private float margin;
        private float padding;
        private float cornerRadius;
        private int backgroundColor = Color.BLACK;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder contentView(int layoutId) {
            this.contentLayoutId = layoutId;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        /**
         * Gap between the anchor and the balloon, in pixels; the arrow fills it.
         */
        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder padding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder cornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
