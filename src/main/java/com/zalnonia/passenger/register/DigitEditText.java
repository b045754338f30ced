package com.zalnonia.passenger.register;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * One digit input of a PinCodeView. Key presses are handed to the callback first (the PinCodeView,
 * which moves back to the previous digit on delete in an empty input), then handled as usual.
 */
public class DigitEditText extends AppCompatEditText {

    private KeyEvent.Callback keyEventCallback;

    public DigitEditText(Context context) {
        super(context);
    }

    public DigitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DigitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyEventCallback(KeyEvent.Callback keyEventCallback) {
        this.keyEventCallback = keyEventCallback;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyEventCallback != null) {
            keyEventCallback.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
