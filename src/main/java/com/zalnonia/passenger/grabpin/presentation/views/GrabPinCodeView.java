/*
 * Sets PinCodeView's defaults for PIN entry: six digits drawn on the bullet drawable, black text
 * and a 7dp gap between digits.
 */
package com.zalnonia.passenger.grabpin.presentation.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.PinCodeView;

public class GrabPinCodeView extends PinCodeView {

    public GrabPinCodeView(Context context) {
        super(context);
    }

    public GrabPinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrabPinCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setDefaultAttributes(Context context) {
        super.setDefaultAttributes(context);

        digitBackground = R.drawable.ic_pin_bullet;
        digitCount = 6;
        // applyDimension multiplies the dp value by the screen density and the cast drops the
        // fraction; e.g. density 1.5 gives 10.5 and a margin of 10 px, density 2.0 gives 14.
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        textColor = ContextCompat.getColor(context, R.color.black);
    }
}
