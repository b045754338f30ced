package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrazo.passenger.R;

/**
 * Bar with a thumb the driver drags to the right end to accept a job. Letting go before the end
 * sends the thumb back. Reaching the end tells the listener once; the host then shows progress
 * and finally the accepted state.
 */
public class HitchSlideToAcceptView extends FrameLayout {

    /**
     * Called once the thumb has been dragged to the end.
     */
    public interface OnAcceptListener {
        void onAccepted();
    }

    /**
     * Share of the track the thumb must cover before a release counts as accept.
     */
    private static final float ACCEPT_THRESHOLD = 0.85f;
    private static final int THUMB_SIZE_DP = 56;

    private TextView mHintTextView;
    private View mThumbView;
    private ProgressBar mProgressBar;

    private OnAcceptListener onAcceptListener;
    private boolean acceptEnabled = true;
    private boolean accepted;
    private float touchStartX;
    private float thumbStartX;

    public HitchSlideToAcceptView(Context context) {
        super(context);
        init(context);
    }

    public HitchSlideToAcceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HitchSlideToAcceptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int thumbSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, THUMB_SIZE_DP,
                getResources().getDisplayMetrics());
        setMinimumHeight(thumbSize);
        setBackgroundColor(getResources().getColor(R.color.hitch_green_dark));

        mHintTextView = new TextView(context);
        mHintTextView.setGravity(Gravity.CENTER);
        mHintTextView.setTextColor(Color.WHITE);
        mHintTextView.setText(R.string.hitch_slide_to_accept);
        addView(mHintTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thumbSize, Gravity.CENTER));

        mThumbView = new View(context);
        mThumbView.setBackgroundColor(Color.WHITE);
        addView(mThumbView, new LayoutParams(thumbSize, thumbSize, Gravity.START | Gravity.CENTER_VERTICAL));

        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar, new LayoutParams(thumbSize, thumbSize, Gravity.CENTER));
    }

    public void setOnAcceptListener(OnAcceptListener onAcceptListener) {
        this.onAcceptListener = onAcceptListener;
    }

    /**
     * A disabled bar ignores drags, e.g. for a booking the driver has already confirmed.
     */
    public void setAcceptEnabled(boolean enabled) {
        this.acceptEnabled = enabled;
        setAlpha(enabled ? 1f : 0.5f);
        if (!enabled) {
            resetThumb();
        }
    }

    public void showProgress() {
        mThumbView.setVisibility(View.INVISIBLE);
        mHintTextView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Back to the start unless the job has been accepted meanwhile.
     */
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        mHintTextView.setVisibility(View.VISIBLE);
        if (!accepted) {
            mThumbView.setVisibility(View.VISIBLE);
            resetThumb();
        }
    }

    public void showAccepted() {
        accepted = true;
        mProgressBar.setVisibility(View.GONE);
        mThumbView.setVisibility(View.INVISIBLE);
        mHintTextView.setVisibility(View.VISIBLE);
        mHintTextView.setText(R.string.hitch_slide_accepted);
    }

    /**
     * Puts the thumb back at the start after the bar's width has changed.
     */
    public void refreshLayout() {
        if (!accepted) {
            resetThumb();
        }
    }

    /**
     * Nudges the thumb a little to the right and back, to show the bar can be dragged.
     */
    public void playHintAnimation() {
        if (accepted || !acceptEnabled || getMaxThumbX() <= 0) {
            return;
        }
        mThumbView.animate().translationX(getMaxThumbX() / 4f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                mThumbView.animate().translationX(0).setDuration(300).start();
            }
        }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!acceptEnabled || accepted || mThumbView.getVisibility() != View.VISIBLE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                thumbStartX = mThumbView.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = thumbStartX + event.getX() - touchStartX;
                mThumbView.setTranslationX(Math.max(0, Math.min(x, getMaxThumbX())));
                return true;
            case MotionEvent.ACTION_UP:
                if (getMaxThumbX() > 0 && mThumbView.getTranslationX() >= getMaxThumbX() * ACCEPT_THRESHOLD) {
                    mThumbView.setTranslationX(getMaxThumbX());
                    if (onAcceptListener != null) {
                        onAcceptListener.onAccepted();
                    }
                } else {
                    mThumbView.animate().translationX(0).setDuration(200).start();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetThumb();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int getMaxThumbX() {
        return Math.max(getWidth() - mThumbView.getWidth(), 0);
    }

    private void resetThumb() {
        mThumbView.animate().cancel();
        mThumbView.setTranslationX(0);
    }
}
