/*
 * Builds a row of single-character EditText boxes that together hold a PIN code, with focus moving
 * from box to box as characters are typed or deleted. Construction sets default sizes and colors,
 * overrides them from XML attributes when given, then creates digitCount boxes and attaches to
 * each a KeyTextWatcher that knows its neighbors. After every text change a watcher moves focus
 * and tells the OnCompleteListener whether all boxes are filled. The code is read back by joining
 * the boxes in order, and DEL presses and the keyboard's Done action add backward navigation and
 * completion reporting.
 */
package com.zalnonia.passenger.register;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PinCodeView extends LinearLayout implements EditText.OnEditorActionListener {

    /**
     * Called from every watched text change, so both methods can fire many times during one entry;
     * onComplete also fires on the keyboard's Done action when every box is filled.
     */
    public interface OnCompleteListener {

        void onComplete();

        void onIncomplete();
    }

    /**
     * Boxes in left-to-right order, where index i supplies the i-th character of getCode; filled
     * once in addDigitInputs and never resized afterwards.
     */
    private final List<DigitEditText> digits = new ArrayList<>();
    private boolean cursorVisible = true;
    private boolean highlightOnError = false;
    private OnCompleteListener completeListener;
    /**
     * True only while setTransformationMethod runs; watchers then skip their focus moves but still
     * call the listener.
     */
    private boolean ignoreTextChanges = false;
    protected int margin;
    protected int digitCount;
    protected int digitSize;
    protected int digitBackground;
    protected int inputType;
    protected int textColor;
    protected int hintTextColor;

    public PinCodeView(Context context) {
        super(context);
        init(context, null);
    }

    public PinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PinCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Order matters: defaults first, then XML attributes, so a missing attribute keeps its
     * default; boxes are built last because getDigitInput reads these fields.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);

        setDefaultAttributes(context);

        if (attrs != null) {
            readAttributes(context, attrs);
        }

        addDigitInputs(digitCount);

        // digitCount must be at least 1, or get(-1) throws. The loop only gave watchers to boxes 0
        // to n-2, so the last box gets its own here with no next box: with 4 boxes it watches box
        // 3 with box 2 as previous, and with 1 box both neighbors are null.
        DigitEditText lastDigit = digits.get(digitCount - 1);
        lastDigit.addTextChangedListener(new KeyTextWatcher(
                digitCount > 1 ? digits.get(digitCount - 2) : null, null));
    }

    /**
     * Sets the default values of attributes to be used for the view.
     *
     * @param context Current context where view is used.
     */
    protected void setDefaultAttributes(Context context) {
        // 8 dp converted to pixels for the current display density; used as the margin on every
        // side of each box and as the row's own padding.
        margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        digitCount = 4;
        textColor = ContextCompat.getColor(context, R.color.black);
        hintTextColor = ContextCompat.getColor(context, R.color.black);
        digitBackground = R.drawable.bg_digit_primary;
        digitSize = UIUtils.dpToPx(48, getResources().getDisplayMetrics());
        inputType = InputType.TYPE_CLASS_NUMBER;
    }

    /**
     * The numeric indices are positions in the R.styleable.PinCodeView array. Each read falls back
     * to the value already in its field, except the two booleans, which fall back to fixed true
     * and false. recycle must come after the last read.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PinCodeView);

        digitCount = attributes.getInt(2, digitCount);
        hintTextColor = attributes.getColor(3, hintTextColor);
        textColor = attributes.getColor(1, textColor);
        margin = attributes.getDimensionPixelSize(4, margin);
        digitBackground = attributes.getResourceId(5, digitBackground);
        digitSize = attributes.getDimensionPixelSize(6, digitSize);
        inputType = attributes.getInt(0, inputType);
        cursorVisible = attributes.getBoolean(7, true);
        highlightOnError = attributes.getBoolean(8, false);

        attributes.recycle();
    }

    /**
     * Box i-1 gets its watcher only once box i exists, because that watcher needs box i as its
     * next input and box i-2 as its previous; with 4 boxes, box 0 watches (null, box 1), box 1
     * watches (box 0, box 2), box 2 watches (box 1, box 3).
     */
    private void addDigitInputs(int digitCount) {
        for (int i = 0; i < digitCount; i++) {
            DigitEditText digitInput = getDigitInput();
            digitInput.setKeyEventCallback(this);
            // Only the last box offers Done, which onEditorAction turns into onComplete; the
            // others offer Next.
            if (i == digitCount - 1) {
                digitInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                digitInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }

            if (i > 0) {
                digits.get(i - 1).addTextChangedListener(
                        new KeyTextWatcher(i > 1 ? digits.get(i - 2) : null, digitInput));
            }

            if (!cursorVisible) {
                digitInput.setCursorVisible(false);
            }

            digits.add(digitInput);
            addView(digitInput);
        }
    }

    public void setOnCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Besides building the box, it sets this row's padding to margin on each call. The
     * LengthFilter caps every box at one character, which isComplete relies on.
     */
    protected DigitEditText getDigitInput() {
        DigitEditText input = new DigitEditText(getContext());

        LinearLayout.LayoutParams params = new LayoutParams(digitSize, digitSize);
        params.setMargins(margin, margin, margin, margin);
        params.gravity = Gravity.CENTER;
        input.setLayoutParams(params);
        setPadding(margin, margin, margin, margin);

        input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        input.setPadding(0, 0, 0, 0);
        input.setHint(R.string.pin_code_hint);
        input.setInputType(inputType);
        input.setBackgroundResource(digitBackground);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        input.setTextAppearance(getContext(), android.R.style.TextAppearance_Large);
        input.setGravity(Gravity.CENTER);
        input.setTextColor(textColor);
        input.setHintTextColor(hintTextColor);

        return input;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // On delete, a full code drawn in an error style is first reset to the default
            // background with black text.
            if (isComplete() && highlightOnError) {
                setDigitStyle(digitBackground, R.color.black);
            }

            // If active digit is empty then set focus to previous input and remove digit
            for (int i = 1; i < digitCount; i++) {
                DigitEditText digit = digits.get(i);
                if (digit.isFocused() && digit.getText().length() == 0) {
                    // Example: with 4 boxes holding "12" and focus in empty box 2, DEL clears box
                    // 1 and focuses it while box 0 keeps "1". The loop starts at 1, so an empty
                    // first box does nothing here.
                    digits.get(i - 1).setText("");
                    digits.get(i - 1).requestFocus();
                    break;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each box holds at most one character, so a length equal to digitCount means every box is
     * filled.
     */
    public boolean isComplete() {
        return getCode().length() == digitCount;
    }

    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digitCount; i++) {
            code.append(digits.get(i).getText());
        }
        return code.toString();
    }

    /**
     * Null, empty or over-long codes are ignored. A shorter code fills only the first boxes and
     * leaves the rest as they were: "12" in 4 boxes sets boxes 0 and 1, and each setText fires
     * that box's watcher, moving focus on and calling the listener.
     */
    public void setCode(String code) {
        if (code == null || code.length() == 0 || code.length() > digitCount)
            return;

        for (int i = 0; i < code.length(); i++) {
            digits.get(i).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Each cleared box fires its watcher, so a set listener hears onIncomplete once per box.
     */
    public void clearCode() {
        for (int i = 0; i < digitCount; i++) {
            digits.get(i).setText("");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed; returning false for Next leaves the focus move to TextView's
        // default handling. Done reports onComplete only for a full code but is consumed even when
        // the code is short.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (completeListener != null && isComplete()) {
                completeListener.onComplete();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Returns the live list, not a copy, so changes to it affect every method here.
     */
    public List<DigitEditText> getDigits() {
        return digits;
    }

    /**
     * textColorId is a color resource id that is resolved here, not a color value.
     */
    public void setDigitStyle(int backgroundId, int textColorId) {
        for (DigitEditText digit : digits) {
            digit.setBackgroundResource(backgroundId);
            digit.setTextColor(ContextCompat.getColor(getContext(), textColorId));
        }
    }

    public void setTransformationMethod(TransformationMethod transformationMethod) {
        ignoreTextChanges = true;
        for (DigitEditText digit : digits) {
            digit.setTransformationMethod(transformationMethod);
        }
        ignoreTextChanges = false;
    }

    public void clearAndFocusFirst() {
        clearCode();
        digits.get(0).requestFocus();
    }

    /**
     * One per box, holding that box's neighbors; either neighbor is null at an end of the row.
     */
    private class KeyTextWatcher implements TextWatcher {

        private final EditText previousInput;
        private final EditText nextInput;

        KeyTextWatcher(EditText previous, EditText next) {
            this.previousInput = previous;
            this.nextInput = next;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Added text moves focus to the next box; removed text moves focus back only when the
            // previous box is empty too, so clearing one box amid filled ones keeps focus where it
            // is.
            if (!ignoreTextChanges) {
                if (s.length() > 0) {
                    if (nextInput != null)
                        nextInput.requestFocus();
                } else if (previousInput != null && previousInput.getText().length() == 0) {
                    previousInput.requestFocus();
                }
            }

            // Runs even while ignoreTextChanges is set, after every change to any box.
            if (completeListener != null) {
                if (isComplete()) {
                    completeListener.onComplete();
                } else {
                    completeListener.onIncomplete();
                }
            }
        }
    }
}
