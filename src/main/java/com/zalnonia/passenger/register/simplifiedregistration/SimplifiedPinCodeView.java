package com.zalnonia.passenger.register.simplifiedregistration;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnonia.passenger.register.PinCodeView;

/**
 * The digit-per-box code input of the simplified screens, laid out from XML attributes like
 * PinCodeView.
 */
public class SimplifiedPinCodeView extends PinCodeView {

    public SimplifiedPinCodeView(Context context) {
        super(context);
    }

    public SimplifiedPinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimplifiedPinCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
