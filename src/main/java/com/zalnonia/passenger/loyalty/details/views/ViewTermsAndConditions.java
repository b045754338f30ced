package com.zalnonia.passenger.loyalty.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnonia.passenger.R;

import java.util.List;

/**
 * The reward's terms and conditions, one row per term, on the partner reward details. The full
 * list opens from the "view all" link beside it.
 */
public class ViewTermsAndConditions extends LinearLayout {

    public ViewTermsAndConditions(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ViewTermsAndConditions(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the rows with the given terms; no terms hides the view.
     */
    public void setUI(List<String> terms) {
        removeAllViews();
        if (terms == null || terms.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String term : terms) {
            View row = inflater.inflate(R.layout.terms_and_conditions_listitem, this, false);
            ((TextView) row.findViewById(R.id.tc8_txt)).setText(term);
            addView(row);
        }
        setVisibility(VISIBLE);
    }
}
