/*
 * Card expiry input that keeps the text in MM/YY form. After each insertion, onTextChanged removes
 * any slash and puts one back after the second digit, and the getters parse that text. A length
 * filter of five characters allows four digits plus the slash.
 */
package com.zalnonia.passenger.wallet;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Text box configuration helper for adding the  "/" character within a user's input
 */
public class ExpiryDateEditText extends AppCompatEditText {

    /**
     * Set while formatWithSlash rewrites the text, because setText calls onTextChanged again and
     * would otherwise reformat in a loop.
     */
    private boolean formatting;
    private int maxLength;

    public ExpiryDateEditText(Context context) {
        super(context);
        init();
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maxLength = 5;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Only edits that add characters reformat, so deleting the slash is not undone straight
        // away.
        if (!formatting && lengthAfter > lengthBefore) {
            formatWithSlash();
        }
    }

    private void formatWithSlash() {
        formatting = true;
        // For example typing "123" gives "12/3"; with fewer than two digits no slash is added.
        String date = getText().toString().replace("/", "");
        final String dateSeparator = "/";
        char separator = dateSeparator.charAt(0);

        StringBuilder builder = new StringBuilder(date);
        if (date.length() >= 2) {
            builder.insert(2, separator);
        }

        setText(builder.toString());
        // Moves the cursor to the end, because setText would otherwise leave it at the start.
        setSelection(getText().length());
        formatting = false;
    }

    /**
     * @return expiry date in numeric MMYY form
     */
    public String getDate() {
        String expirationString = getText().toString();
        return TextUtils.isEmpty(expirationString) ? null : expirationString.replace("/", "");
    }

    /**
     * @return month associated with the MM/YY expiration
     */
    public int getMonth() {
        String expirationString = getText().toString();
        // Parses the part before the slash: "1" gives 0 and "12/3" gives 12.
        return TextUtils.isEmpty(expirationString) || expirationString.length() < 2 ? 0 : Integer
                .parseInt(expirationString.split("/")[0]);
    }

    /**
     * @return year associated with the MM/YY expiration
     */
    public int getYear() {
        String expirationString = getText().toString();
        // Gives a year only at full length: "12/34" gives 2034, and "12/3" gives 0.
        return TextUtils.isEmpty(expirationString) || expirationString.length() < maxLength ? 0 : (Integer
                .parseInt(expirationString.split("/")[1]) + 2000);
    }

    public int getMaxLength() {
        return maxLength;
    }
}
