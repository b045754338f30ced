/*
 * Builds a vertical white panel in code: a title with the fare in it, one button per seat count,
 * and a close button. Both seat buttons come from seatButton, which fixes its count (1 or 2)
 * inside the click listener, so onPoolingSeatPickerConfirmed only ever receives 1 or 2. No choice
 * is stored; each tap goes straight to the action.
 */
package com.zalnonia.passenger.taxiPooling;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnonia.passenger.R;

/**
 * Asks how many seats a shared ride needs (one or two), laid over the bottom navigation. A seat
 * button confirms with that count; the close button dismisses.
 */
public class PoolingSeatPickerView extends LinearLayout
{
    public interface IPoolingSeatPickerViewAction
    {
        void onPoolingSeatPickerDismissed();

        void onPoolingSeatPickerConfirmed(int numSeats);
    }

    public PoolingSeatPickerView(Context context, String fare, final IPoolingSeatPickerViewAction action)
    {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        int padding = getResources().getDimensionPixelSize(R.dimen.pooling_overlay_padding);
        setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        // A null fare becomes "" so the format placeholder is not filled with the text "null". For
        // example, a fare of "12.50" fills the placeholder in the title string.
        title.setText(context.getString(R.string.pooling_seats_title, fare == null ? "" : fare));
        addView(title);

        addView(seatButton(context, R.string.pooling_seats_one, 1, action));
        addView(seatButton(context, R.string.pooling_seats_two, 2, action));

        Button close = new Button(context);
        // Reuses the intro panel's close text.
        close.setText(R.string.pooling_intro_close);
        close.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                action.onPoolingSeatPickerDismissed();
            }
        });
        addView(close);
    }

    /**
     * seats is final so the anonymous listener can capture it, and each button keeps its own
     * count.
     */
    private static Button seatButton(Context context, int textRes, final int seats, final IPoolingSeatPickerViewAction action)
    {
        Button button = new Button(context);
        button.setText(textRes);
        button.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                action.onPoolingSeatPickerConfirmed(seats);
            }
        });
        return button;
    }
}
