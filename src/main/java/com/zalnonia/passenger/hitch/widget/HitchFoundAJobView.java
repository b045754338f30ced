package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Panel of the on-the-go screen shown over the map once a job is found.
 */
public class HitchFoundAJobView extends LinearLayout {

    public HitchFoundAJobView(Context context) {
        super(context);
    }

    public HitchFoundAJobView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HitchFoundAJobView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
