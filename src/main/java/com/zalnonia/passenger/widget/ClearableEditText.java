/*
 * An edit field that shows its right-hand compound drawable as a clear button only while the field
 * has text and the icon is enabled. Touches that land on that drawable are consumed, and lifting
 * the finger there empties the field. The drawable is captured once in init. Later text changes
 * re-evaluate the icon, but only after init has set ready. The enabled flag survives state save
 * and restore through SavedState.
 */
package com.zalnonia.passenger.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener {

    /**
     * User switch, combined with text presence in updateClearIcon, so the icon shows only when
     * both are true.
     */
    private boolean clearIconVisible = true;
    /**
     * Kept even while the icon is removed from the view, so updateClearIcon can attach it again.
     */
    private Drawable clearDrawable;
    /**
     * Stays false until init finishes, so onTextChanged ignores calls made during superclass
     * construction, before clearDrawable exists.
     */
    private boolean ready = false;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        setSaveEnabled(true);

        // Compound drawables come in left, top, right, bottom order, so index 2 is the right-hand
        // one from the layout.
        clearDrawable = getCompoundDrawables()[2];

        super.setOnTouchListener(this);

        // setCompoundDrawables uses a drawable's bounds as they are, so they are set to the
        // intrinsic size here.
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                    clearDrawable.getIntrinsicHeight());
        }
        updateClearIcon(!TextUtils.isEmpty(getText()));
        ready = true;
    }

    public void setClearIconVisible(boolean visible) {
        clearIconVisible = visible;
        // Passing false hides the icon at once whatever the text; the next text change decides
        // again.
        updateClearIcon(false);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable parentParcelable = super.onSaveInstanceState();
        SavedState state = new SavedState(parentParcelable);
        state.clearIconVisible = clearIconVisible;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState above.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        clearIconVisible = ss.clearIconVisible;
        updateClearIcon(clearIconVisible);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        if (ready)
            updateClearIcon(!TextUtils.isEmpty(s));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // The hit box spans from the icon's left edge to the view's right edge, in a band
            // centred vertically. For example, with height 100 and icon height 24, y must be from
            // 38 to 62.
            boolean tappedX = event.getX() >= (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) &&
                    event.getY() >= (getHeight() - clearDrawable.getIntrinsicHeight()) / 2 &&
                    event.getY() <= (getHeight() + clearDrawable.getIntrinsicHeight()) / 2;
            if (tappedX) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    updateClearIcon(false);
                }
                // Down and move events inside the box are consumed too, so the field does not
                // handle any part of the tap.
                return true;
            }
        }
        return false;
    }

    private void updateClearIcon(boolean isThereText) {
        // The other three drawables are read back each time, so only the right one changes.
        Drawable clearIcon = (clearIconVisible && isThereText) ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearIcon, getCompoundDrawables()[3]);
    }


    /**
     * Writes the flag as 1 or 0 after the superclass state, and the parcel constructor reads it
     * back in the same order.
     */
    private static class SavedState extends BaseSavedState {
        boolean clearIconVisible;

        private SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            clearIconVisible = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(clearIconVisible ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
