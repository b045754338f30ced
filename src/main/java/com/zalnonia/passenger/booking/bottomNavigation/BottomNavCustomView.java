package com.zalnonia.passenger.booking.bottomNavigation;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.zalnonia.passenger.utils.ViewUtils;

/**
 * Base view for a bottom navigation with an extra view placed relative to it.
 * <p>
 * Subclasses implement {@link #getExtrasLayout()} so that others can locate the extra view,
 * and {@link #computeBottomOffset(boolean)} for its offset from the bottom.
 */
public abstract class BottomNavCustomView extends CoordinatorLayout {

    /**
     * Offset in pixels from the bottom of the extras layout, including any drag offset.
     */
    protected float bottomOffset;
    /**
     * Extras height at the last position update. It is 0 until then and is written by saveState.
     */
    protected int cachedExtrasHeight;

    public BottomNavCustomView(Context context) {
        this(context, null);
    }

    public BottomNavCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * update position of extra layout without a drag offset
     *
     * @param visible  flag to indicate if view should be visible or not
     * @param animated if animated
     */
    public void setExtrasVisible(boolean visible, boolean animated) {
        updateExtrasPosition(visible, animated, 0);
    }

    /**
     * update position of extra layout
     *
     * @param visible     if entries should be visible
     * @param animated    if animated
     * @param dragYOffset the offset if need to offset the location of extras
     */
    public void updateExtrasPosition(boolean visible, boolean animated, int dragYOffset) {
        // The offset is measured from the bottom of the extras layout
        bottomOffset = computeBottomOffset(visible);
        // A drag adds straight to the offset: computed 200 and drag 30 give 230.
        bottomOffset += dragYOffset;

        View extrasView = getExtrasLayout();
        if (extrasView != null) {
            // Cache the height so we won't have to relayout every time we need the size
            cachedExtrasHeight = extrasView.getHeight();

            // When not animated, directly set the translation
            if (!animated) {
                // Moves the layout down so that bottomOffset pixels stay visible: height 500 and
                // offset 230 give translationY 270. When animated, the translation is left
                // unchanged here.
                extrasView.setTranslationY(cachedExtrasHeight - bottomOffset);
            }
        }
    }

    /**
     * Returns the height of the extras layout (including the extras)
     *
     * @return extras layout height
     */
    public int getExtrasLayoutHeight() {
        // Uses ViewUtils when nothing is cached yet, for example before the first update.
        return cachedExtrasHeight > 0 ? cachedExtrasHeight : ViewUtils.getVisibleHeight(getExtrasLayout());
    }

    /**
     * Returns the real max-Y where the extras can till start at this point
     *
     * @return the max-Y if the extras are shown at this location
     */
    public float getExtrasLayoutMaxY() {
        // Needs getExtrasLayout to be non-null. Height 500, offset 230 and translation 270 give 0.
        return getExtrasLayout().getHeight() - bottomOffset - getExtrasLayout().getTranslationY();
    }

    public float getExtrasLayoutTranslationY() {
        return getExtrasLayout().getTranslationY();
    }

    public void saveState(Bundle outState) {
        // Stored under "extra_layout_height". Restoring code must read the same key.
        outState.putInt("extra_layout_height", cachedExtrasHeight);
    }

    /**
     * Returns the bottom offset in pixels for the current state,
     * which is used by {@link #getExtrasLayoutMaxY()}
     *
     * @param extrasVisible flag to indicate if entries should be visible or not
     */
    protected abstract float computeBottomOffset(boolean extrasVisible);

    /**
     * Returns the main extras layout, where the entries reside in
     *
     * @return the main entry layout
     */
    public abstract View getExtrasLayout();

}
