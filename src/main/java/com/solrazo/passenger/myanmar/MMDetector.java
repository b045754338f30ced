/*
 * Picks UNICODE_FONT or ZAWGYI_FONT by measuring rendered text widths in a TextView. The result is
 * stored in static state that isUnicode reads, so detect must run before isUnicode gives a
 * meaningful answer.
 */
package com.solrazo.passenger.myanmar;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class MMDetector {

    private static final String MM = "\u1000";
    private static final String STACKABLE_MM = "\u1000\u1039\u1000";

    public static final int UNICODE_FONT = 1;
    public static final int ZAWGYI_FONT = 2;
    /**
     * Starts at 0, which matches neither constant, so isUnicode returns false until detect runs.
     */
    private static int detectionResult;

    public static void detect(Context context) {
        detectionResult = measureFontType(new TextView(context));
    }

    public static boolean isUnicode() {
        return detectionResult == UNICODE_FONT;
    }

    static int measureFontType(TextView textView) {
        textView.setLayoutParams(new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));

        textView.setText(MM);
        textView.measure(WRAP_CONTENT, WRAP_CONTENT);
        int characterWidth = textView.getMeasuredWidth();

        // The same view is re-measured, so both widths come from one font and one set of layout
        // params.
        textView.setText(STACKABLE_MM);
        textView.measure(WRAP_CONTENT, WRAP_CONTENT);
        int stackableCharacterWidth = textView.getMeasuredWidth();

        // Equal widths for the one-character and three-character strings give UNICODE_FONT; any
        // difference gives ZAWGYI_FONT.
        return characterWidth == stackableCharacterWidth ? UNICODE_FONT : ZAWGYI_FONT;
    }


}
