package com.zalnonia.passenger.wallet;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * Text box for a card number: digits are shown in groups of four ("4111 1111 1111 1111") and the
 * card network's image follows the number as it is typed.
 */
public class CreditCardEditText extends AppCompatEditText {

    private final CreditCardTypeUtils creditCardTypeUtils = new CreditCardTypeUtils();
    private boolean formatting;
    private int maxLength;

    public CreditCardEditText(Context context) {
        super(context);
        init();
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Sixteen digits and the three spaces between their groups.
        maxLength = 19;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (creditCardTypeUtils == null) {
            // Text set by the super constructor, before this view's fields exist.
            return;
        }
        // setText below calls back here; only growth regroups, so a deleted space stays deleted.
        if (!formatting && lengthAfter > lengthBefore) {
            formatInGroups();
        }
        String number = getText().toString().replace(" ", "");
        int image = number.isEmpty() ? 0 : creditCardTypeUtils.getCardImageResId(number);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, image, 0);
    }

    private void formatInGroups() {
        formatting = true;
        String number = getText().toString().replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(number.charAt(i));
        }
        String grouped = builder.length() > maxLength ? builder.substring(0, maxLength) : builder.toString();
        setText(grouped);
        setSelection(getText().length());
        formatting = false;
    }

    /**
     * @return the digits typed, without the spaces between groups
     */
    public String getCreditCardNum() {
        return getText().toString().replace(" ", "");
    }

    /**
     * @return the network name of the number typed ("visa", "mastercard"...), or "default"
     */
    public String getCardType() {
        return creditCardTypeUtils.getCardTypeName(getCreditCardNum());
    }

    public int getMaxLength() {
        return maxLength;
    }
}
