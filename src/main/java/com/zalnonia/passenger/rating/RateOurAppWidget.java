package com.zalnonia.passenger.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
        // Content is inflated only in onFinishInflate, which runs after XML inflation. A widget
        // built with a constructor in code stays empty.
        LayoutInflater.from(getContext()).inflate(2130903555, this, true);

        setBackgroundResource(2131689495);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // Replaces whatever width and height the XML gave with MATCH_PARENT on both axes.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        // The whole widget and one child share this listener. The child's id goes to
        // onRateAppClicked, any other id goes to onOtherClicked.
        setOnClickListener(this);
        findViewById(2131757114).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if(listener != null){
            switch (v.getId()){
                case 2131757114:
                    listener.onRateAppClicked();
                    break;
                default:
                    listener.onOtherClicked();
                    break;
            }
        }

    }

    public void setRateAppWidgetListener(RateAppWidgetListener rateAppWidgetListener){
        listener = rateAppWidgetListener;
    }
}
