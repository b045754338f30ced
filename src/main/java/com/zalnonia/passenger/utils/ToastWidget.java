/*
 * Shows a custom coloured toast for a chosen number of seconds, beyond the platform's fixed toast
 * lengths. The constructor measures the screen once to size the toast. showWithDuration inflates
 * the layout, builds a long toast and starts a CountDownTimer that re-shows it each second and
 * cancels it at the end. dismiss stops that timer early, and a new show dismisses any running one
 * first.
 */
package com.zalnonia.passenger.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnonia.passenger.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class ToastWidget {
    private int width;
    private CountDownTimer timer;
    private Toast toast;
    /**
     * Held weakly so the widget does not keep the context alive. If the context is gone,
     * showWithDuration does nothing.
     */
    private WeakReference<Context> contextRef;

    public ToastWidget(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(outMetrics);

        int toastMargin = context.getResources().getDimensionPixelSize(R.dimen.toast_padding);
        // The minimum toast width is the screen width less the toast_padding dimension. It is
        // measured once at construction, so a later rotation does not change it.
        this.width = outMetrics.widthPixels - toastMargin;
        this.contextRef = new WeakReference<Context>(context);
    }

    public void showWithDuration(String text, int color, int textColor, int durationInSecs) {
        Context context = contextRef.get();

        // Stops the previous timer and cancels its toast before a new one is built.
        if (toast != null && timer != null) {
            dismiss();
        }

        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View toastContainer = inflater.inflate(R.layout.layout_toast, null);
            FrameLayout toastLayout = (FrameLayout) toastContainer.findViewById(R.id.toast_layout);
            toastLayout.setVisibility(View.VISIBLE);
            // MULTIPLY tints the layout's background drawable with color.
            toastLayout.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            toastLayout.setMinimumWidth(width);
            TextView toastText = (TextView) toastContainer.findViewById(R.id.toast_text);
            toastText.setTextColor(textColor);
            toastText.setText(text);

            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setMargin(0, 0);
            toast.setView(toastContainer);

            // Re-show the toast every second so it stays visible for the whole duration
            long duration = TimeUnit.SECONDS.toMillis(durationInSecs);
            timer = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long millisLeft) {
                    toast.show();
                }

                @Override
                public void onFinish() {
                    toast.cancel();
                }
            };

            toast.show();
            timer.start();
        }
    }

    /**
     * Calls onFinish directly because CountDownTimer.cancel does not run it. That cancels the
     * toast, then the timer is stopped and cleared. Does nothing when no timer is running.
     */
    public void dismiss() {
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
    }

    public void showDefault(String text, int color, int textColor) {
        showWithDuration(text, color, textColor, 5);
    }

    public void showForSeconds(String text, int color, int textColor, int duration) {
        showWithDuration(text, color, textColor, duration);
    }

}
