/*
 * A ProgressBar that caps primary progress at its max and treats secondary progress as an amount
 * stacked on top of the primary, trimmed so that the sum stays within max. It keeps its own copies
 * of max and progress so the capping can read them.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CustomProgressBar extends ProgressBar {

    int progress;
    int max;
    private Paint paint;

    public CustomProgressBar(Context context) {
        super(context);
        initDefaults();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
        // initDefaults has just reset max to 100, so this re-reads the value the superclass holds
        // after applying the XML attributes.
        max = getMax();

    }

    @Override
    public synchronized void setMax(int maxValue) {
        max = maxValue;
        super.setMax(maxValue);
    }

    @Override
    public synchronized void setProgress(int value) {
        // Only the upper bound is enforced: with max 100, a value of 150 becomes 100, while
        // negative values pass through.
        value = (value > max) ? max : value;
        progress = value;
        super.setProgress(value);
    }

    @Override
    public synchronized void setSecondaryProgress(int secondaryProgress) {

        // Example with max 100 and progress 70: 50 would overflow, so it becomes 30 and the bar
        // shows 100, while 20 is kept and the bar shows 90.
        secondaryProgress = (progress + secondaryProgress > max) ? max - progress : secondaryProgress;
        super.setSecondaryProgress(progress + secondaryProgress);
    }

    private void initDefaults() {
        // Set up a default Paint object
        paint = new Paint();
        paint.setColor(Color.BLACK);
        progress = 0;
        max = 100;

    }

}
