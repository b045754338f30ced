/*
 * Builds, entirely in code, a vertical white panel: the shared-ride title and body text, then a
 * confirm button and a close button, padded equally on all four sides from one dimension resource.
 * The panel keeps no state. Each click goes straight to the action given to the constructor, so
 * the caller decides what confirming or dismissing does, including removing the panel.
 */
package com.zalnonia.passenger.taxiPooling;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnonia.passenger.R;

/**
 * First-time explanation of a shared ride, laid over the bottom navigation. "Got it" confirms
 * and the close button dismisses; both go to the action.
 */
public class PoolingIntroView extends LinearLayout
{
    /**
     * Supplied by the host so it can react to either button.
     */
    public interface IPoolingIntroViewAction
    {
        void onPoolingIntroConfirmed();

        void onPoolingIntroDismissed();
    }

    /**
     * The action is used in the click listeners without a null check, so it must be non-null.
     */
    public PoolingIntroView(Context context, final IPoolingIntroViewAction action)
    {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        int padding = getResources().getDimensionPixelSize(R.dimen.pooling_overlay_padding);
        setPadding(padding, padding, padding, padding);

        // Children are added in display order (title, body, confirm, close) because the layout
        // stacks them vertically.
        TextView title = new TextView(context);
        title.setText(R.string.pooling_intro_title);
        addView(title);

        TextView body = new TextView(context);
        body.setText(R.string.pooling_intro_body);
        addView(body);

        Button ok = new Button(context);
        ok.setText(R.string.pooling_intro_ok);
        ok.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                action.onPoolingIntroConfirmed();
            }
        });
        addView(ok);

        Button close = new Button(context);
        close.setText(R.string.pooling_intro_close);
        close.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                action.onPoolingIntroDismissed();
            }
        });
        addView(close);
    }
}
