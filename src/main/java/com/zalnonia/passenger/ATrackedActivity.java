/*
 * Base activity that bundles lifecycle work shared by the app's screens. This covers Icepick
 * state, cashless card state, dependency injection, analytics reporting, one reusable progress
 * dialog and an optional disconnection alert around the content view. Two bus listeners are kept.
 * A subclass listener lives from onStart to onStop, and a global listener lives from onResume to
 * onPause; the global one handles forced logout, push messages, advance booking triggers and inbox
 * messages. PIN and email recovery prompts are driven by ATrackedPresenter, which receives this
 * activity as its view and is answered through the contract methods.
 */
package com.zalnonia.passenger;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.db.providers.BookingItineraryContentProvider;
import com.solrazo.passenger.db.providers.PointOfInterestContentProvider;
import com.solrazo.passenger.myanmar.MyanmarConfig;
import com.solrazo.passenger.rest.GrabAttentionAPI;
import com.solrazo.passenger.rest.GrabAttentionAPIConstant;
import com.solrazo.passenger.rest.model.InboxDetailsModel;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.LogOutNotification;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.gcm.AdvanceNotificationReceiver;
import com.zalnonia.passenger.gcm.GCMManager;
import com.zalnonia.passenger.gcm.GCMNotification;
import com.zalnonia.passenger.gcm.GCMRegistrationService;
import com.zalnonia.passenger.grabpin.presentation.SetupPinActivity;
import com.zalnonia.passenger.grabpin.presentation.ValidatePinActivity;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragment;
import com.zalnonia.passenger.notification.GpnsNotificationDialog;
import com.zalnonia.passenger.notification.InboxDetailsActivity;
import com.zalnonia.passenger.register.DatabaseCleanUpUtil;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterActivity;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.trackedbase.ATrackedContract;
import com.zalnonia.passenger.trackedbase.ATrackedModule;
import com.zalnonia.passenger.trackedbase.ATrackedPresenter;
import com.zalnonia.passenger.tracking.TrackingActivityIntentCreator;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.widget.DisconnectAlertController;
import com.zalnonia.passenger.widget.StandardFullWidthDialogFragment;
import com.squareup.otto.Subscribe;

import icepick.Icepick;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class ATrackedActivity extends RxActivity implements IProgressDialogProvider, IResourcesProvider, ATrackedContract.View,
        StandardFullWidthDialogFragment.ActionCallBacks {

    /**
     * Both email recovery reminders are posted under this one ID.
     */
    private static final int EMAIL_RECOVERY_REMINDER_NOTIFICATION_ID = 1;
    /**
     * Request codes passed to the PIN screens started for a result.
     */
    private static final int PIN_AUTHENTICATION_REQUEST = 101;
    private static final int SET_UP_PIN_REQUEST = 102;

    /**
     * These injected fields stay null until setUpDependencyInjection runs in onCreate; the
     * presenter is built from three of them.
     */
    @Inject
    PreferenceUtils mPreferenceUtils;

    @Inject
    UserRepository mUserRepository;

    @Inject
    PassengerStorage mPassengerStorage;

    @Inject
    NotificationUtils mNotificationUtils;

    /**
     * Non-null only when setContentView gave the layout to the controller; onStart and onStop
     * check it before registering or unregistering.
     */
    private DisconnectAlertController mDisconnectAlertController;
    /**
     * One dialog is reused by every show call until hideProgressDialog dismisses it and drops the
     * reference.
     */
    private ProgressDialog mProgressDialog;
    private Object mEventListener;
    /**
     * Created anew in each onCreate; it holds the activity only weakly.
     */
    private Object mGlobalListener;
    private ATrackedPresenter mPresenter;

    protected String getAnalyticsScreenName() {
        return null;
    }

    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Annotated fields get their saved values before any other onCreate step.
        Icepick.restoreInstanceState(this, savedInstanceState);
        setOrientation();

        // Card state is restored only on recreation; a fresh launch leaves CashlessManager as it
        // is.
        if (savedInstanceState != null) {
            CashlessManager.getInstance().restoreState(savedInstanceState);
        }
        GeneralAnalytics.setState(getAnalyticsStateName());
        // Injection must come before the presenter, which is built from the injected fields.
        setUpDependencyInjection();
        mPresenter = new ATrackedPresenter(this, this, mPreferenceUtils, mUserRepository, mPassengerStorage);

        mEventListener = getEventListener();
        mGlobalListener = new GlobalEventBusListener(this);

        // Lets GpnsNotificationDialog show any dialog it holds as pending, using this activity's
        // fragment manager.
        GpnsNotificationDialog.showPendingDialog(getSupportFragmentManager());
    }

    private void setUpDependencyInjection() {
        PassengerApplication.from(this).getComponent().createATrackedComponent(new ATrackedModule(this, this)).inject(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale converter wraps the base context first and Calligraphy wraps the result, so
        // Calligraphy's wrapper is the outer one.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(
                MyanmarConfig.getConverter(Locale.getDefault()).wrapContext(newBase)));
    }

    @Override
    public void setContentView(int layoutResID) {
        // With disconnection handling on, the controller gets the layout ID instead of
        // super.setContentView. ButterKnife binds afterwards on both paths.
        if (isHandleDisconnection()) {
            mDisconnectAlertController = DisconnectAlertController.create(layoutResID, this);
        } else {
            super.setContentView(layoutResID);
        }
        ButterKnife.bind(this);
    }

    @SuppressWarnings("SameReturnValue")
    protected boolean isHandleDisconnection() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (mDisconnectAlertController != null) {
            mDisconnectAlertController.register();
        }
        if (mEventListener != null) {
            EventBus.register(mEventListener);
        }

        // The name is null unless a subclass overrides getAnalyticsScreenName, and it is passed to
        // trackScreen unchanged.
        String analyticsScreenName = getAnalyticsScreenName();
        AnalyticsManager.getInstance().trackScreen(analyticsScreenName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The global listener is registered only while resumed, so among live activities only the
        // foreground one handles global events. A registration error is logged with the class name
        // and hash code, and onResume continues.
        try {
            EventBus.register(mGlobalListener);
        } catch (IllegalArgumentException e) {
            Logger.logException(this.getClass().getSimpleName(), "onResume(), Activity@" + hashCode(), e);
        }

        // The state is reported on every resume as well as in onCreate, so coming back to this
        // screen restores its analytics state.
        GeneralAnalytics.setState(getAnalyticsStateName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            EventBus.unregister(mGlobalListener);
        } catch (IllegalArgumentException e) {
            Logger.logException(this.getClass().getSimpleName(), "onPause(), Activity@" + hashCode(), e);
        }
    }

    @Override
    protected void onStop() {
        if (mDisconnectAlertController != null) {
            mDisconnectAlertController.unregister();
        }
        if (mEventListener != null) {
            EventBus.unregister(mEventListener);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog still open before the activity is destroyed.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The home button simply finishes this activity.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
        // Card state goes into the same bundle that onCreate reads back on recreation.
        CashlessManager.getInstance().saveState(outState);
    }

    public void setActionBarHomeBtn(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(enabled);
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void setActionBarTitle(String title) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }

    @Deprecated
    public boolean isSafe() {
        // isDestroyed exists only from API 17, so older devices check isFinishing alone.
        return ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) || !isDestroyed()) && (!isFinishing());
    }

    protected void requestForUnreadMessage() {
        // A session is required. The bitwise OR combines channel flags, so the two calls request
        // counts for global plus passenger and for global plus driver.
        if (isSafe() && PassengerStorage.getInstance().hasSessionId()) {
            GrabAttentionAPI.getInstance().getMessageCount(GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_GLOBAL | GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_PASSENGER);
            GrabAttentionAPI.getInstance().getMessageCount(GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_GLOBAL | GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_DRIVER);
        }
    }

    protected void logOutUser(int resultCode) {
        // The database deletion runs on the IO scheduler and is not awaited, so the registration
        // screen may start before it ends. The other clears run on this thread in the order shown.
        clearDatabaseLogOut();
        CashlessManager.getInstance().clearCards();
        GCMRegistrationService.unregister();
        PreferenceUtils.clearUserPromoCode(this);
        PassengerStorage.getInstance().clearUserData();
        HitchStorageUtils.clearHitchPrefsFiles();

        PreferenceUtils.clearDeepLinkingData(this);
        PreferenceUtils.setActivationCodeResent(this, false);
        // resultCode is passed through to the registration screen; for a forced logout it is the
        // LogOutNotification value.
        SimplifiedRegisterActivity.startWithLogOutCode(this, resultCode);
    }

    @Override
    public void showProgressDialog(final int message, final boolean isCancelable) {
        // Resolves the string resource and reuses the String overload.
        showProgressDialog(getString(message), isCancelable);
    }

    @Override
    public void showProgressDialog(final String message, final boolean isCancelable) {

        // The dialog is created lazily once; later calls only update its message and cancelable
        // flag. show is skipped while the dialog is visible, so repeated calls never stack
        // dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }

        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(isCancelable);

        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
            // Dropping the reference makes the next show build a fresh dialog.
            this.mProgressDialog = null;
        }
    }

    /**
     * Empty hook for subclasses that react to connectivity changes.
     */
    public void internetConnectionChange(boolean connected) {
    }

    protected void goToInbox(InboxDetailsModel inboxDetailsModel) {
        InboxDetailsActivity.start(this, inboxDetailsModel);
    }

    protected Object getEventListener() {
        return null;
    }

    protected void toast(int string, int duration) {
        Toast.makeText(this, string, duration).show();
    }

    protected void toast(String string, int duration) {
        Toast.makeText(this, string, duration).show();
    }

    /**
     * Locks portrait by default; called from onCreate and overridable by subclasses.
     */
    protected void setOrientation() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int color(int id) {
        return ContextCompat.getColor(this, id);
    }

    private void clearDatabaseLogOut() {
        // andThen starts each deletion only after the previous one completes, so the three run in
        // the order shown, and an error stops the chain.
        Completable logOutClearDb = DatabaseCleanUpUtil.deleteUri(getContentResolver(), PointOfInterestContentProvider.getContentUri())
                .andThen(DatabaseCleanUpUtil.deleteUri(getContentResolver(), BookingContentProvider.getContentUri()))
                .andThen(DatabaseCleanUpUtil.deleteUri(getContentResolver(), BookingItineraryContentProvider.getContentUri()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        // Errors are only logged; the Disposable is not kept, so the work cannot be cancelled from
        // here.
        logOutClearDb.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.logException(e);
            }
        });
    }

    @Override
    public void showPinSetupMandatoryDialog() {
        // Result code 14 ties this dialog to onPositiveButtonClick. It is made non-cancelable, so
        // it closes only through its button.
        StandardFullWidthDialogFragment mandatoryPinDialog = StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder.builder()
                .setDescriptionRes(R.string.pin_set_up_mandatory_dialog_content)
                .setTitleRes(R.string.pin_set_up_mandatory_dialog_content)
                .setImageRes(R.drawable.ic_pin_masked_passcode_dialog)
                .setPositiveButtonRes(R.string.pin_dialog_ok)
                .setNegativeButtonRes(-1)
                .setResultCode(14)
                .build());
        mandatoryPinDialog.setCancelable(false);
        mandatoryPinDialog.show(this, "StandardFullWidthDialogFragment", true);
    }

    @Override
    public void showPinSetupOptionalDialog() {
        // Uses result code 15 and, unlike the mandatory dialog, stays cancelable and has a not-now
        // button. Both dialogs share one fragment tag and commit with state loss allowed.
        StandardFullWidthDialogFragment optionalPinDialog = StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder.builder()
                .setDescriptionRes(R.string.pin_set_up_mandatory_dialog_content)
                .setTitleRes(R.string.pin_set_up_mandatory_dialog_content)
                .setImageRes(R.drawable.ic_pin_masked_passcode_dialog)
                .setPositiveButtonRes(R.string.pin_dialog_set_up_pin)
                .setNegativeButtonRes(R.string.pin_dialog_not_now_pin)
                .setResultCode(15)
                .build());
        optionalPinDialog.show(this, "StandardFullWidthDialogFragment", true);
    }

    @Override
    public void showVerifyEmailNotification() {
        // Both reminder methods post under the same ID, then tell the presenter which reminder was
        // shown.
        mNotificationUtils.postNotification(EMAIL_RECOVERY_REMINDER_NOTIFICATION_ID,
                mNotificationUtils.buildNotification(getString(R.string.verify_notification), null, 0,
                        R.drawable.ic_notifications_white_24dp, R.drawable.ic_notifications_white_24dp,
                        R.color.blue_electric, true));
        mPresenter.markVerifyEmailNotificationShown();
    }

    @Override
    public void showClickRecoveryLinkNotification() {
        mNotificationUtils.postNotification(EMAIL_RECOVERY_REMINDER_NOTIFICATION_ID,
                mNotificationUtils.buildNotification(getString(R.string.click_recovery_link_notification), null, 0,
                        R.drawable.ic_notifications_white_24dp, R.drawable.ic_notifications_white_24dp,
                        R.color.blue_electric, true));
        mPresenter.markRecoveryLinkNotificationShown();
    }

    @Override
    public void askForPinAuthentication() {
        ValidatePinActivity.startForResult(this, PIN_AUTHENTICATION_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void showTasksDialogs(List<String> tasks) {
        // Hands the task names to the presenter, which was given this activity as its view.
        mPresenter.handleTasks(tasks);
    }

    @Override
    public void startSetupPinProcess() {
        SetupPinActivity.startForResult(this, false, SET_UP_PIN_REQUEST);
    }

    @Override
    public void hideProgressingDialog() {
        hideProgressDialog();
    }

    @Override
    public void showProgressingDialog() {
        // Always uses the same message and a non-cancelable dialog.
        showProgressDialog(R.string.registration_please_wait, false);
    }

    @Override
    public void onPositiveButtonClick(int resultCode) {
        // 15: optional PIN setup dialog, 14: mandatory PIN setup dialog
        if (15 == resultCode || 14 == resultCode) {
            // Both PIN dialogs share this positive-click path; other result codes are ignored.
            mPresenter.onPinDialogPositiveClick();
        }
    }

    @Override
    public void onNegativeButtonClick(int resultCode) {

    }

    /**
     * Static, with a weak reference, so subscriptions never keep the activity alive. Each handler
     * re-reads the reference and does nothing once the activity is gone.
     */
    private static final class GlobalEventBusListener {

        private final WeakReference<ATrackedActivity> activityRef;

        GlobalEventBusListener(ATrackedActivity listener) {
            this.activityRef = new WeakReference<>(listener);
        }

        @Subscribe
        public void onForceLogOutNotification(LogOutNotification notification) {
            final ATrackedActivity activity = activityRef.get();
            // logOutUser ends by starting SimplifiedRegisterActivity, so a logout arriving while
            // that screen is current is ignored rather than starting it again.
            if (activity != null && !(activity instanceof SimplifiedRegisterActivity)) {
                activity.logOutUser(notification.getValue());
            }
        }

        @Subscribe
        public void onGCMNotification(final GCMNotification response) {
            final ATrackedActivity activity = activityRef.get();
            if (activity != null) {
                // The shown push notification is cleared even when no dialog follows.
                GCMManager.getInstance().clearNotification(activity);
                // A dialog is considered only for a live activity and a response with a non-empty
                // message.
                if ((activity.isSafe()) && (response != null) && (!TextUtils.isEmpty(response.getMessage()))) {
                    // Type 100 refreshes unread counts, then shows GpnsNotificationDialog. Types
                    // 200 and 103 fall through to nothing, and 105 opens
                    // TierUpgradeDialogFragment. Any other type gets a plain alert with an OK
                    // button.
                    if (response.getType() == 100) {
                        activity.requestForUnreadMessage();
                        GpnsNotificationDialog.showDialog(activity.getSupportFragmentManager(), response.getMessage());
                    } else if (200 == response.getType()
                            || 103 == response.getType()) {
                        // these notification types show no dialog
                    } else if (response.getType() == 105) {
                        TierUpgradeDialogFragment.show(activity.getSupportFragmentManager());
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(activity).create();
                        dialog.setMessage(response.getMessage());
                        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        });

                        // The call button is added only when the push carries a phone number; it
                        // dials that number through SupportUtils.
                        if (!TextUtils.isEmpty(response.getPhoneNumber())) {
                            dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.call), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    SupportUtils.dialNumber(activity, response.getPhoneNumber());
                                }
                            });
                        }
                        dialog.show();
                    }
                }
            }
        }

        @Subscribe
        public void onAdvanceTrigger(AdvanceNotificationReceiver.AdvanceBookingTrigger response) {
            final ATrackedActivity activity = activityRef.get();
            // Needs a non-empty booking ID. For bookingId "B1", the booking screen starts with
            // tracking for B1 on top, so pressing back from tracking lands on the booking screen.
            if ((activity != null) && (activity.isSafe()) && (response != null) && (!TextUtils.isEmpty(response.bookingId))) {
                Intent bookingTaxiIntent = BookingTaxiActivity.createIntent(activity);
                Intent trackingIntent = TrackingActivityIntentCreator.createIntent(activity, response.bookingId);

                TaskStackBuilder.create(activity).addNextIntent(bookingTaxiIntent).addNextIntent(trackingIntent).startActivities();
            }
        }

        @Subscribe
        public void openInboxMessage(InboxDetailsModel inboxDetailsModel) {

            final ATrackedActivity activity = activityRef.get();

            // Unlike the other handlers, this opens the inbox without an isSafe check.
            if (activity != null) {

                activity.goToInbox(inboxDetailsModel);

            }

        }

    }
}
