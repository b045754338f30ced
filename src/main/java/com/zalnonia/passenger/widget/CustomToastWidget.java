/*
 * An overlay that fades in a tinted message panel, places it vertically, and hides it after a
 * timer. showToast cancels any pending hide, tints the panel and sets its text, fades it in, then
 * schedules the hide. The hide runs through an RxJava timer whose result arrives on the main
 * thread. Callers supply the panel state, panel height and layout bottom that decide the vertical
 * position. These are applied at once only while the toast is visible and shown; otherwise they
 * take effect the next time it fades in. onFinishInflate binds the views, so it must run before
 * any show method.
 */
package com.zalnonia.passenger.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.ColorUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CustomToastWidget extends FrameLayout {

    @BindView(R.id.toaster_text)                TextView mTextView;
    @BindView(R.id.toaster_frame)               View mToastView;

    /**
     * Pending auto-hide; each scheduleHide replaces it and cancelHide disposes it.
     */
    private Disposable hideTimer;
    private boolean panelOpen;
    /**
     * Added to the position only while panelOpen is true; setting it does not move a toast that is
     * already shown.
     */
    private int panelHeight;
    private int poiLayoutBottom;
    private int baseOffset;
    private boolean toastShown = false;

    public CustomToastWidget(Context context) {
        this(context, null);
    }

    public CustomToastWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToastWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Starts hidden until the first show call.
        setVisibility(GONE);
        // Pixel offset read once from the dimension resource and added to every vertical position.
        baseOffset = getContext().getResources().getDimensionPixelSize(R.dimen.custom_toast_widget_base_offset);
    }

    public void showToast(String message, int bgColor, int textColor, int seconds) {

        // Without this, a timer left from an earlier message could hide the new one early.
        cancelHide();

        mToastView.getBackground()
                .setColorFilter(bgColor, PorterDuff.Mode.MULTIPLY);

        mTextView.setTextColor(textColor);
        mTextView.setText(message);

        animateIn();
        scheduleHide(seconds);
    }

    /**
     * Show toast for 5 seconds
     *
     * @param message   message to display
     * @param bgColor   background color
     * @param textColor text color
     */
    public void showToastWithColors(String message, int bgColor, int textColor) {
        showToast(message, bgColor, textColor, 5);
    }

    public void showToastRes(int stringId) {

        // Uses the default colours and, through showToastWithColors, the 5-second duration.
        showMessage(getContext().getString(stringId));
    }

    public void showMessage(String message) {

        showToastWithColors(message,
                ColorUtils.resolveColor(getContext(), R.color.custom_toast_widget_color_color),
                ColorUtils.resolveColor(getContext(), R.color.enter_pin_fragment_submit_button_color));
    }

    public void hide() {

        cancelHide();

        // The inner view is made invisible so the next fade-in starts unseen; onAnimationStart
        // makes it visible again.
        setVisibility(GONE);
        mToastView.setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here stops the timer from calling hide after the view has left the window.
        cancelHide();
    }

    private void scheduleHide(int seconds) {

        // a duration of 5000 means it shouldn't hide
        if (seconds != 5000) {
            // Only an argument of exactly 5000 skips this. The default of 5 becomes a 5000 ms
            // timer that emits once, and its result arrives on the main thread because hide
            // changes views.
            hideTimer = Single.timer(TimeUnit.SECONDS.toMillis(seconds), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long dismiss) throws Exception {
                            hide();
                        }
                    });
        }
    }

    public void cancelHide() {
        if (hideTimer != null && !hideTimer.isDisposed()) {
            hideTimer.dispose();
        }


    }

    private void animateIn() {

        setVisibility(VISIBLE);
        toastShown = true;

        // Cancelling the running fade lets a repeated show restart cleanly from alpha 0.
        mToastView.animate().cancel();
        mToastView.setAlpha(0f);
        // Positioned before the fade and again when it ends, so position changes made during the
        // 500 ms fade are applied.
        updateToastY();
        mToastView.animate().alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        mToastView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        toastShown = true;
                        updateToastY();
                    }
                })
                .setDuration(500)
                .start();
    }

    public void setPanelState(boolean isPanelOpened) {

        panelOpen = isPanelOpened;
        refreshPosition();
    }

    private void updateToastY() {
        // For example, with bottom 400, offset 16 and panel height 200, y is 616 while the panel
        // is open and 416 while it is closed.
        mToastView.setY(poiLayoutBottom + baseOffset + (panelOpen ? panelHeight : 0));
    }

    public void setPanelHeight(int panelHeight) {

        this.panelHeight = panelHeight;
    }

    public void setPoiLayoutBottom(int poiLayoutHeight) {

        poiLayoutBottom = poiLayoutHeight;
        refreshPosition();
    }

    private void refreshPosition() {

        // Moves the toast only while it is both visible and shown.
        if (getVisibility() == VISIBLE && toastShown) {
            updateToastY();
        }

    }
}
