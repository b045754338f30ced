package com.zalnonia.passenger.loyalty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;

/**
 * Placeholder over a rewards list: a spinner while loading, otherwise a message (empty list,
 * error, no search results).
 */
public class LoadingView extends FrameLayout {

    @BindView(R.id.loyalty_empty) TextView mEmptyMessageView;
    @BindView(R.id.loyalty_loading) View mEmptyLoadingView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_loyalty_loading, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Loading shows only the spinner; otherwise the message shows (when it has text).
     */
    public void setLoading(boolean loading) {
        mEmptyLoadingView.setVisibility(loading ? VISIBLE : GONE);
        mEmptyMessageView.setVisibility(loading || mEmptyMessageView.length() == 0 ? GONE : VISIBLE);
    }

    public void setMessage(String message) {
        mEmptyMessageView.setText(message);
        mEmptyMessageView.setVisibility(mEmptyLoadingView.getVisibility() == VISIBLE
                || message == null || message.isEmpty() ? GONE : VISIBLE);
    }
}
