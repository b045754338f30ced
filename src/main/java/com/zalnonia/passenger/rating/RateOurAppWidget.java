/*
 * Clickable panel that inflates its own content once XML inflation finishes and reports taps to a
 * single listener. A tap on the child with id on_click_listener_8 calls onRateAppClicked; a tap
 * anywhere else on the panel calls onOtherClicked. With no listener set, taps do nothing.
 */
package com.zalnonia.passenger.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.zalnonia.passenger.R;

public class RateOurAppWidget extends LinearLayout implements View.OnClickListener {

    public interface RateAppWidgetListener{
        void onRateAppClicked();
        void onOtherClicked();
    }

    private RateAppWidgetListener listener;

    public RateOurAppWidget(Context context) {
        super(context);
    }

    public RateOurAppWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RateOurAppWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attached to this layout, so the inflated views become its children and appear after any
        // children declared in XML.
        LayoutInflater.from(getContext()).inflate(R.layout.view_rate_our_app_widget, this, true);

        setBackgroundResource(R.color.located_widget_background_resource_color);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Replaces any layout params given by the parent with match-parent in both directions.
        setLayoutParams(params);

        setOnClickListener(this);
        findViewById(R.id.on_click_listener_8).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener taps are ignored; any id other than the button's counts as an other
        // click.
        if(listener != null){
            switch (v.getId()){
                case R.id.on_click_listener_8:
                    listener.onRateAppClicked();
                    break;
                default:
                    listener.onOtherClicked();
                    break;
            }
        }

    }

    public void setRateAppWidgetListener(RateAppWidgetListener rateAppWidgetListener){
        // Replaces any earlier listener; passing null stops click reports.
        listener = rateAppWidgetListener;
    }
}
