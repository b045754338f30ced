/*
 * Builds one intro page from three resource ids passed in as arguments. getNewInstance stores the
 * title, body and title color ids in the arguments Bundle, and onCreateView reads them back by the
 * same keys to fill the inflated layout. Keeping them in arguments rather than fields lets a
 * recreated fragment rebuild the same page.
 */
package com.zalnonia.passenger.lyft;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;

public class LyftIntroFragment extends ASafeFragment {

    /**
     * The color parameter is a color resource id, not a color value; it is resolved through
     * ContextCompat.getColor when the view is created.
     */
    public static LyftIntroFragment getNewInstance(int title, int content, int titleColor) {
        LyftIntroFragment lyftIntroFragment = new LyftIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_LYFT_DETAIL_TITLE", title);
        bundle.putInt("EXTRA_LYFT_DETAIL_SUB_TITLE", content);
        bundle.putInt("EXTRA_LYFT_DETAIL_TITLE_COLOR", titleColor);
        lyftIntroFragment.setArguments(bundle);
        return lyftIntroFragment;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lyft_intro, container, false);
        TextView textViewTitle = (TextView) view.findViewById(R.id.textview_lyft_intro_title);
        TextView textViewSubTitle = (TextView) view.findViewById(R.id.textview_lyft_intro_sub_title);

        // Without arguments the title and subtitle keep whatever the layout defines, and no color
        // lookup is attempted.
        if (getArguments() != null) {
            textViewTitle.setText(getArguments().getInt("EXTRA_LYFT_DETAIL_TITLE"));
            textViewTitle.setTextColor(ContextCompat.getColor(getContext(), getArguments().getInt("EXTRA_LYFT_DETAIL_TITLE_COLOR")));
            textViewSubTitle.setText(getArguments().getInt("EXTRA_LYFT_DETAIL_SUB_TITLE"));
        }
        return view;
    }
}
