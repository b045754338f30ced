/*
 * Shows an alert over an activity's content whenever a connectivity broadcast reports no connected
 * network, and hides it when a network returns. The constructor replaces the window content with
 * the alert layout, puts the caller's layout inside a touch-blocking container, and starts with
 * the alert hidden. show and hide switch four things together: touch blocking, the alert's
 * visibility, its alpha and the action bar. onReceive turns each broadcast into a connected flag,
 * and register and unregister attach and detach the receiver on the activity.
 */
package com.zalnonia.passenger.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

import java.lang.ref.WeakReference;

public class DisconnectAlertController extends BroadcastReceiver {
    /**
     * Held weakly so the receiver does not keep the activity alive; each use through this
     * reference checks for null first.
     */
    private final WeakReference<Activity> activityRef;
    private final TouchDisabledView touchDisabledView;
    private final View alertView;
    private ViewPropertyAnimator animator;
    private TextView messageView;
    private CharSequence message;
    /**
     * True after a disconnected broadcast until the next connected one, so a connected broadcast
     * hides the alert only when a disconnect showed it.
     */
    private boolean disconnected;
    private Handler handler = new Handler();
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            DisconnectAlertController.this.hide(false);
        }
    };
    private final boolean autoHide;

    /**
     * The only way to build one, with autoHide false, so the alert stays until something hides it.
     */
    public static DisconnectAlertController create(int resId, Activity activity) {
        return new DisconnectAlertController(activity, resId);
    }

    private DisconnectAlertController(Activity activity, int resId) {
        this(activity, resId, false);
    }

    private DisconnectAlertController(Activity activity, int resId, boolean autoHide) {
        activityRef = new WeakReference<>(activity);
        // The window content becomes the alert layout; the activity's own layout, passed as resId,
        // is then inflated into the touch-disabled container.
        activity.getWindow().setContentView(R.layout.disconnect_alert_controller);
        ActionBar actionBar = activity.getActionBar();
        this.touchDisabledView = (TouchDisabledView) activity.findViewById(R.id.touch_disabled_view);
        this.alertView = activity.findViewById(R.id.disconnect_alert_view);
        activity.getLayoutInflater().inflate(resId, touchDisabledView);
        this.autoHide = autoHide;
        animator = alertView.animate();
        messageView = (TextView) alertView.findViewById(R.id.tv_message);
        // Dismiss fades the alert out like the auto-hide does; the constructor then force-hides
        // it, so it starts GONE with alpha 0.
        alertView.findViewById(R.id.txt_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(false);
            }
        });
        //default to hide mode
        hide(true);
    }

    /**
     * Blocks touches on the wrapped content, sets the message and makes the alert visible. With
     * forCompulsoryUse it jumps straight to full opacity; otherwise it fades in over the
     * platform's short animation time.
     */
    public void show(boolean forCompulsoryUse, CharSequence message) {
        touchDisabledView.setTouchDisable(true);
        this.message = message;
        messageView.setText(this.message);
        // Drops any pending auto-hide so that a repeated show restarts the delay instead of
        // queueing a second hide.
        handler.removeCallbacks(hideRunnable);
        if (autoHide) {
            // hide again after a delay
            handler.postDelayed(hideRunnable, alertView.getResources().getInteger(R.integer.disconnect_alert_delay));
        }
        // Made visible before the alpha change so that a fade-in from 0 can be seen.
        alertView.setVisibility(View.VISIBLE);
        if (forCompulsoryUse) {
            // Clearing the listener before cancelling detaches the end callback left by
            // hide(false), which would set the view GONE and drop the message.
            animator.setListener(null);
            animator.cancel();
            alertView.setAlpha(1);
        } else {
            animator.cancel();
            animator.alpha(1)
                    .setDuration(alertView.getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setListener(null);
        }
        setActionBarVisible(false);
    }

    /**
     * With forced, the hidden state applies at once. Otherwise the alert fades to alpha 0 and
     * becomes GONE, with its message cleared, only when the fade ends. In both cases touches reach
     * the content again and the action bar returns.
     */
    public void hide(boolean forced) {
        touchDisabledView.setTouchDisable(false);
        handler.removeCallbacks(hideRunnable);
        if (forced) {
            alertView.setVisibility(View.GONE);
            alertView.setAlpha(0);
            message = null;
        } else {
            animator.cancel();
            animator.alpha(0)
                    .setDuration(alertView.getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            alertView.setVisibility(View.GONE);
                            message = null;
                        }
                    });
        }
        setActionBarVisible(true);
    }

    /**
     * Hides the action bar while the alert is up. Does nothing when the activity has been
     * collected or has no action bar.
     */
    private void setActionBarVisible(boolean visible) {
        Activity activity = activityRef.get();
        if (activity != null) {
            ActionBar supportActionBar = activity.getActionBar();
            if (supportActionBar != null) {
                if (visible) {
                    supportActionBar.show();
                } else {
                    supportActionBar.hide();
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean connect = (activeNetwork != null) && activeNetwork.isConnected();
        onConnectivityChanged(connect);
    }

    private void onConnectivityChanged(boolean connect) {

        // Example: a connected broadcast while disconnected is false leaves the views alone; after
        // a disconnect, it force-hides the alert at once.
        if (connect) {
            if (disconnected) {
                hide(true);
            }
            disconnected = false;
        } else {
            // Each disconnected broadcast shows the alert again with a fade and resets its text
            // from R.string.OVOP162.
            show(false, alertView.getContext().getString(R.string.OVOP162));
            disconnected = true;
        }

        // The activity is told on every broadcast, not only when the state changes.
        Activity activity = activityRef.get();
        if (activity instanceof ATrackedActivity) {
            ((ATrackedActivity) activity).internetConnectionChange(connect);
        }
    }

    /**
     * Pairs with a prior register; Android throws IllegalArgumentException when unregistering a
     * receiver that is not registered.
     */
    public void unregister() {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.unregisterReceiver(this);
        }
    }

    public void register() {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.registerReceiver(this,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
