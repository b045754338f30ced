/*
 * Checks a PIN string in a fixed order (format, then a run of consecutive digits, then one
 * repeated digit) and returns the first failing result code. getErrorMessageRes turns that code
 * into a string resource for display.
 */
package com.zalnonia.passenger.grabpin;

import android.support.annotation.StringRes;

import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.R;

public class GrabPinValidationUtil {
    public static final int RESULT_VALID = 0;
    public static final int RESULT_SEQUENTIAL_NUM_ERROR = 1;
    /**
     * Also returned for non-blank input that is not exactly six ASCII digits, such as "12345" or
     * "12a456".
     */
    public static final int RESULT_PIN_NULL_OR_BLANK = 3;
    public static final int RESULT_ALL_SAME_NUM_ERROR = 4;

    public static int validatePin(String pin) {
        // The || short-circuits, so isSixDigits runs only when the blank check is false; passing
        // this step means every later check sees six digit characters.
        if (StringUtils.isBlank(pin) || !isSixDigits(pin)){
            return RESULT_PIN_NULL_OR_BLANK;
        }
        if (!isNotSequential(pin)){
            return RESULT_SEQUENTIAL_NUM_ERROR;
        }
        if (!isNotRepeatedDigits(pin)) {
            return RESULT_ALL_SAME_NUM_ERROR;
        }
        return RESULT_VALID;
    }

    public static boolean isSixDigits(String pin){
        return pin.matches("[0-9]{6}");
    }

    public static boolean isNotRepeatedDigits(String pin){
        // The backreference matches a string of one character repeated, so "444444" gives false
        // and "444445" gives true.
        return !pin.matches("^(.)\\1*$");
    }

    public static boolean isNotSequential(String pin){
        return !(isDescending(pin) || isAscending(pin));
    }

    public static boolean isAscending(String pin) {
        boolean ascending = true;

        for(int i = 1; i < pin.length(); i++) {
            // Compares char codes, so "123456" is ascending but "890123" is not, because '9' + 1
            // is ':' rather than '0'.
            if(pin.charAt(i - 1) + 1 != pin.charAt(i)) {
                ascending = false;
                break;
            }
        }

        return ascending;
    }

    public static boolean isDescending(String pin) {
        boolean descending = true;

        for(int i = 1; i < pin.length(); i++) {
            // Mirror of isAscending: "654321" is descending, while "109876" is not, because '0' -
            // 1 is not '9'.
            if(pin.charAt(i - 1) - 1 != pin.charAt(i)) {
                descending = false;
                break;
            }
        }

        return descending;
    }

    public static @StringRes int getErrorMessageRes(int result){
        if (RESULT_SEQUENTIAL_NUM_ERROR == result){
            return R.string.grab_pin_set_up_pin_error_sequential;
        }
        if (RESULT_ALL_SAME_NUM_ERROR == result){
            return R.string.grab_pin_set_up_pin_error_repeated;
        }
        // Every other code, including RESULT_PIN_NULL_OR_BLANK and RESULT_VALID, falls back to the
        // generic message.
        return R.string.grab_pin_set_up_pin_error;
    }
}
