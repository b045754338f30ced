/*
 * Runs the launch screen. It plays a one-shot GIF, asks for location permission, stores deep-link
 * data, and leaves flow decisions to an injected SplashContract.Presenter. In return it implements
 * SplashContract.View so the presenter can show dialogs and error states and start the next
 * activities. onCreate injects dependencies first, then sets up the GIF listener, the background
 * preload, the permission check and deep-link handling. The presenter's proceed() is reached when
 * the animation ends (or at once if a session exists), and again from onResume once
 * permissionGranted is true, directly or after an action or announcement dialog is dismissed.
 * Booking history and membership responses arrive through a bus listener and are forwarded to the
 * presenter.
 */
package com.zalnonia.passenger.splash;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.solrazo.geopip4j.GeoPIP4J;
import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.model.GetBookingHistoryResponse;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.deeplink.DeepLinkingUtils;
import com.zalnonia.passenger.di.module.DeepLinkingModule;
import com.zalnonia.passenger.di.module.splash.SplashModule;
import com.zalnonia.passenger.gcm.GCMRegistrationService;
import com.zalnonia.passenger.loyalty.RewardsActivity;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsData;
import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity;
import com.zalnonia.passenger.loyalty.details.RewardDetailsData;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.loyalty.utils.RewardsActivityData;
import com.zalnonia.passenger.runtimePermission.RuntimePermissionActivity;
import com.zalnonia.passenger.support.NavigatorHelper;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.wallet.main.GrabPayActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends ATrackedActivity implements SplashContract.View, AnimationListener {

  private static final String TAG = SplashActivity.class.getSimpleName();
  /**
   * Intent extra keys written by createIntent; showActionDialogOrProceed reads the dialog text,
   * call number and action type back from the launch intent.
   */
  private final static String EXTRA_ACTION_DIALOG_TEXT = "actionDisplayText";
  private final static String EXTRA_ACTION_CALL_NUMBER = "actionCallNumber";
  private final static String EXTRA_ACTION_TYPE_TEXT = "actionTypeText";
  private final static String EXTRA_CHAT_ID = "extraChatId";
  /**
   * Stays false until the pre-M branch of checkLocationPermission or an OK result for request 99
   * sets it; onResume only continues the launch flow while it is true.
   */
  private boolean permissionGranted = false;
  /**
   * Set to 1 by showErrorWithAction and 0 by showErrorWithoutAction, and 0 if neither ran; onClick
   * uses it to choose between the action and retry paths.
   */
  private int actionType;

  @BindView(R.id.error_layout)
  View mErrorLayout;
  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.tv_text)
  TextView mText;
  @BindView(R.id.tv_action)
  TextView mAction;

  /**
   * These fields are filled by SplashActivity_MembersInjector inside injectDependencies, so they
   * are null until onCreate has called it.
   */
  NavigationPresenter navigationPresenter;
  PassengerStorage passengerStorage;
  PreferenceUtils preferenceUtils;
  IntermediatePassengerAPI intermediatePassengerAPI;
  DeepLinkingHelper deepLinkingHelper;
  ToastWidget toastWidget;
  IBookingDao bookingDao;
  SplashContract.Presenter presenter;
  SDKLocationProvider locationProvider;
  NotificationUtils notificationUtils;

  /**
   * A non-empty dialog text with an action type other than 200, 100 or 105 makes the next resume
   * show a dialog before proceeding; the call number adds a Call button only when it is non-empty.
   */
  public static Intent createIntent(Context context, String actionDialogText, String actionCallNumber,
                                    int actionTypeText, String chatId) {
    Intent intent = new Intent(context, SplashActivity.class);
    intent.putExtra(EXTRA_ACTION_DIALOG_TEXT, actionDialogText);
    intent.putExtra(EXTRA_ACTION_CALL_NUMBER, actionCallNumber);
    intent.putExtra(EXTRA_ACTION_TYPE_TEXT, actionTypeText);
    intent.putExtra(EXTRA_CHAT_ID, chatId);
    return intent;
  }

  @Override
  protected String getAnalyticsScreenName() {
    return "";
  }

  @Override
  public String getAnalyticsStateName() {
    // A missing extra reads as false, so a plain launch reports "SPLASH" and only a true
    // fromRegistrationSuccess extra yields null.
    return !getIntent().getBooleanExtra("fromRegistrationSuccess", false) ? "SPLASH" : null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before any injected field is used below, for example passengerStorage and
    // presenter.
    injectDependencies();

    AppEventsLogger.activateApp(this);

    setContentView(R.layout.activity_splash);

    final GifImageView gifImageView = (GifImageView) findViewById(R.id.gif_anim);
    final GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
    // A single loop makes onAnimationCompleted fire once, and that callback is what moves the
    // presenter to step 2 on a fresh launch.
    gifDrawable.setLoopCount(1);
    gifDrawable.addAnimationListener(this);

    // With a session the animation jumps 3000 ms ahead and step 2 is entered at once, without
    // waiting; the listener stays attached, so onAnimationCompleted can still repeat these calls
    // when playback ends.
    if (passengerStorage.hasSessionId()) {
      gifDrawable.seekTo(3000);
      presenter.navigateToStep(2);
      proceed();
    }

    AnalyticsManager.getInstance().trackSplashScreen();
    passengerStorage.clearUsingRewards();

    // Preloading runs on an AsyncTask thread so GeoPIP4J.preload does not block onCreate.
    new PreloadTask().execute();

    GCMRegistrationService.startRegistration(this);

    // show version name if logging enabled
    if (APassengerSDKApplication.loggingEnabled) {
      TextView versionName = (TextView) findViewById(R.id.tv_version);
      versionName.setVisibility(View.VISIBLE);
      versionName.setText(APassengerSDKApplication.getInstance().getVersionString());
      // The server spinner appears only in logging builds; clicks on it are routed by onClick to
      // presenter.onActionClicked.
      findViewById(R.id.appServerSpinner).setVisibility(View.VISIBLE);
    }

    initAppsFlyer();

    // Runs before handleDeepLink, so on pre-M devices the presenter receives the launch data
    // before the deep-link preferences below are written.
    checkLocationPermission();

    handleDeepLink();
  }

  protected void injectDependencies() {
    // The same activity instance is passed to SplashModule three times; the resulting component
    // then sets the fields listed above.
    PassengerApplication.from(this).getComponent()
                        .createSplashComponent(new DeepLinkingModule(), new SplashModule(this, this, this)).inject(this);
  }

  private void initAppsFlyer() {
    AppsFlyerLib.getInstance().setGCMProjectNumber("YOUR_GCM_SENDER_ID");
    AppsFlyerLib.getInstance().startTracking(PassengerApplication.getInstance(), "YOUR_APPSFLYER_DEV_KEY");
    AppsFlyerLib.getInstance().sendDeepLinkData(this);
  }

  /**
   * On API 23 and up, the permission screen opens with request code 99 for fine location plus
   * READ_PHONE_STATE, and onActivityResult handles the answer. Older versions have no runtime
   * permissions, so the flag is set and the launch data goes to the presenter right away.
   */
  private void checkLocationPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      RuntimePermissionActivity.startForPermission(this, 99,
                                                   R.string.dialog_header_permission_location_generic,
                                                   Manifest.permission.ACCESS_FINE_LOCATION,
                                                   new String[]{Manifest.permission.READ_PHONE_STATE});
    } else {
      permissionGranted = true;
      presenter.handleLaunchIntent(getIntent().getData(), getIntent().getDataString());
    }
  }

  /**
   * Returns at once without launch data. Otherwise it stores the launch URI, then reads the
   * separate deferred URI from DeepLinkingUtils and branches on its screenType. BOOKING goes to
   * the presenter, REWARD records open time and any non-empty source id and campaign, and
   * HITCHDRIVERSIGNUP records a non-empty referral code. Comparisons are case-sensitive and
   * constant-first, so a missing or unknown screenType just matches nothing.
   */
  private void handleDeepLink() {
    Uri uri = getIntent().getData();
    if (uri == null)
      return;

    PreferenceUtils.setDeepLinkingContent(this, uri);
    Logger.debug(TAG, "Retarget DeepLinking:" + uri.toString());

    Uri deferredUri = DeepLinkingUtils.getDeferredDeepLinkUri(this);
    if (deferredUri != null) {
      String screenType = deferredUri.getQueryParameter("screenType");
      if ("BOOKING".equals(screenType)) {
        presenter.handleDeepLink(deferredUri);
      } else if ("REWARD".equals(screenType)) {
        PreferenceUtils.setDeepLinkingAppOpenTime(this, System.currentTimeMillis());
        String sourceId = deferredUri.getQueryParameter("sourceID");
        String deepLinkingCampaign = deferredUri.getQueryParameter("sourceCampaignName");
        deferredUri.getQueryParameter("promotionCode");
        if (!TextUtils.isEmpty(sourceId))
          PreferenceUtils.setDeepLinkingSourceId(this, sourceId);
        if (!TextUtils.isEmpty(deepLinkingCampaign))
          PreferenceUtils.setDeepLinkingSourceCampaign(this, deepLinkingCampaign);
      } else if ("HITCHDRIVERSIGNUP".equals(screenType)) {
        String referralCode = deferredUri.getQueryParameter("referralCode");
        if (!TextUtils.isEmpty(referralCode))
          preferenceUtils.setDeepLinkingReferralCode(referralCode);
      }
    }
  }

  @Override
  protected boolean isHandleDisconnection() {
    return false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    Logger.debug(TAG, "onResume " + permissionGranted);
    // Runs on every resume, so returning from the dialer or location settings repeats
    // onInitialised and the dialog check while the flag is true.
    if (permissionGranted) {
      showActionDialogOrProceed();
    }
  }

  /**
   * Tells the presenter it is initialised, then either proceeds at once or shows a dialog and
   * defers proceeding to its dismissal. For example, text "Driver arrived" with type 3 and a
   * number gives a dialog with Close and Call, while type 100 skips the dialog.
   */
  private void showActionDialogOrProceed() {
    presenter.onInitialised();
    Logger.debug(TAG, "Initialised");

    Intent intent = getIntent();
    // Only show the action dialog when there is text and the action type is not 200, 100 or 105
    if (intent == null || !intent.hasExtra(EXTRA_ACTION_DIALOG_TEXT) ||
            TextUtils.isEmpty(intent.getStringExtra(EXTRA_ACTION_DIALOG_TEXT)) ||
            intent.getIntExtra(EXTRA_ACTION_TYPE_TEXT, 0) == 200 ||
            intent.getIntExtra(EXTRA_ACTION_TYPE_TEXT, 0) == 100 ||
            intent.getIntExtra(EXTRA_ACTION_TYPE_TEXT, 0) == 105) {
      // Uses the same onActionDismissed(2) then proceed pair as the dismiss listener below, so
      // both paths reach the presenter the same way.
      presenter.onActionDismissed(2);
      presenter.proceed();
      return;
    }
    Logger.debug(TAG, "Initialised " + intent.getIntExtra(EXTRA_ACTION_TYPE_TEXT, 0));

    String dialogContent = intent.getStringExtra(EXTRA_ACTION_DIALOG_TEXT);
    final String actionCallNumber = intent.getStringExtra(EXTRA_ACTION_CALL_NUMBER);

    final AlertDialog dialog = new AlertDialog.Builder(this).create();
    dialog.setMessage(dialogContent);
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.common_lbl_close),
                     new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                         dialog.dismiss();
                       }
                     });
    // AlertDialog buttons close the dialog after their handler, so tapping Call dials and then
    // also reaches the dismiss listener.
    if (!TextUtils.isEmpty(actionCallNumber)) {
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.common_lbl_call),
                       new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                           SupportUtils.dialNumber(SplashActivity.this, actionCallNumber);
                         }
                       });
    }

    // Close, Call and the back key all end here, so proceeding waits for the dialog to go away and
    // happens once per dialog.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        presenter.onActionDismissed(2);
        presenter.proceed();
      }
    });
    dialog.show();
  }

  @Override
  public void showAnnouncement(final String title, final String message) {
    // A finishing activity gets neither a dialog nor a proceed call.
    if (isFinishing()) {
      return;
    }

    // A missing title or message counts as no announcement: it is marked dismissed and the flow
    // continues at once.
    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) {
      presenter.onAnnouncementDismissed(2);
      presenter.proceed();
      return;
    }

    AnalyticsManager.getInstance().trackAnnouncement(message);

    SpannableString s = new SpannableString(message);
    // If Linkify fails with UnsatisfiedLinkError the error is logged and the message is shown as
    // plain text without links.
    try {
      Linkify.addLinks(s, Linkify.ALL);
    } catch (UnsatisfiedLinkError e) {
      Logger.logException(TAG, "Linkify error: link = " + message, e);
    }

    Logger.debug(TAG, "Post announcement");
    AlertDialog dialog = new AlertDialog.Builder(this).create();
    dialog.setTitle(title);
    dialog.setMessage(s);
    // The button has no handler of its own; closing the dialog fires the dismiss listener, which
    // continues the flow.
    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.common_lbl_close),
                     (DialogInterface.OnClickListener) null);
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        presenter.onAnnouncementDismissed(2);
        presenter.proceed();
      }
    });
    // The message TextView exists only after show(), which is why the link movement method is set
    // after it; that lets tapping the Linkify spans open them.
    dialog.show();
    ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * The appServerSpinner view, and the action view when actionType is 1, go to onActionClicked;
   * every other click goes to retry. actionType is whatever the last showError* call set, or 0 if
   * none ran.
   */
  public void onClick(View v) {
    // The click is logged with the current actionType before the branch decides where it goes.
    AnalyticsManager.getInstance().trackErrorAction(actionType);
    if (v.getId() == R.id.appServerSpinner || actionType == 1) {
      presenter.onActionClicked();
    } else {
      presenter.onRetryClicked();
    }
  }

  @Override
  public void showUpdateDialog(boolean isForceUpdate) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    AlertDialog dialog = builder.create();
    dialog.setMessage(isForceUpdate ? getText(R.string.alert_force_upgrade) : getText(R.string.alert_upgrade));
    dialog.setCancelable(false);
    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getText(R.string.common_lbl_quit),
                     new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialogInterface, int which) {
                         closeActivity();
                       }
                     });
    if (!isForceUpdate) {
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.dialog_header_upgrade_app),
                       new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialogInterface, int which) {
                           try {
                             startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                     "market://details?id=" + getPackageName())));
                           } catch (ActivityNotFoundException anfe) {
                             // no store app installed; nothing to do
                           }
                           Logger.debug(TAG, "Close application for updated, quiting");
                           closeActivity();
                         }
                       });
    }
    dialog.show();
  }

  @Override
  public void showErrorToast() {
    toastWidget.showDefault(getString(R.string.main_lbl_no_internet_connection),
                            ContextCompat.getColor(this, R.color.passenger_default_error),
                            ContextCompat.getColor(this, R.color.white));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK is handled; any other result, including a cancelled permission screen, does
    // nothing here and does not reach super.
    if (Activity.RESULT_OK == resultCode) {
      if (99 == requestCode && data != null) {
        // A result without the extra reads as denied and finishes the activity; when granted,
        // tracking starts, the launch data goes to the presenter, and the following onResume sees
        // the flag.
        permissionGranted = data.getBooleanExtra("requested_permission", false);
        if (permissionGranted) {
          PassengerApplication.from(this).startTracking();
          presenter.handleLaunchIntent(getIntent().getData(), getIntent().getDataString());
        } else {
          closeActivity();
        }
      } else {
        super.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  protected Object getEventListener() {
    // Each call builds a new listener holding only a weak reference to this activity.
    return new EventListener(this);
  }

  @Override
  public void showErrorWithAction() {
    // actionType 1 makes a click on the action view go to onActionClicked instead of retry.
    actionType = 1;
    mErrorLayout.setVisibility(View.VISIBLE);
    mTitle.setText(R.string.common_lbl_caught_up_with_time);
    mText.setText(R.string.alert_upgrade_msg);
    mAction.setText(R.string.common_lbl_update);
  }

  @Override
  public void showErrorWithoutAction() {
    // actionType 0 sends action-view clicks to onRetryClicked.
    actionType = 0;
    mErrorLayout.setVisibility(View.VISIBLE);
    mTitle.setText(R.string.common_lbl_somethings_wrong);
    mText.setText(R.string.error_msg_request_failed);
    mAction.setText(R.string.common_lbl_try_again);
  }

  @Override
  public void onAnimationCompleted(int loopNumber) {
    // Animation finished: move on to step 2
    presenter.navigateToStep(2);
    proceed();
  }

  private void proceed() {
    presenter.proceed();
  }

  /**
   * Called only from EventListener after its liveness check.
   */
  private void forwardBookingHistory(GetBookingHistoryResponse response) {
    presenter.handleBookingHistory(response);
  }

  private void forwardMembership(MembershipResponse response) {
    presenter.handleMembership(response);
  }

  @Override
  public void openLocationSettings() {
    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }

  @Override
  public void navigate() {
    navigationPresenter.loadCurrentBooking();
  }

  @Override
  public void onNegativeButtonClick(int dialogId) {

  }


  @Override
  public void startIntents(List<Intent> taskStacks) {
    // startActivities launches the list as one back stack with the last intent on top, then this
    // screen finishes with a fade.
    startActivities(taskStacks.toArray(new Intent[taskStacks.size()]));
    finishWithTransition();
  }

  @Override
  public Intent getRewardsActivityIntent(RewardsActivityData data) {
    return RewardsActivity.createIntent(this, data);
  }

  @Override
  public Intent getRewardDetailsIntent(RewardDetailsData data) {
    return RewardsDetailsActivity.newIntent(this, data);
  }

  @Override
  public Intent getRewardV3DetailsIntent(RewardV3DetailsData data) {
    return RewardsV3DetailsActivity.createIntent(this, data);
  }

  @Override
  public Intent getGrabPayIntent() {
    return new Intent(this, GrabPayActivity.class);
  }

  @Override
  public Intent getLaunchIntent() {
    // Returns the intent this activity was started with, the same one carrying the action-dialog
    // extras and deep-link data.
    return getIntent();
  }

  @Override
  public Intent getInboxIntent() {
    return NavigatorHelper.getInboxActivityIntent(this);
  }

  public void closeActivity() {
    finish();
  }

  @Override
  public void finishWithTransition() {
    finish();
    // Called after finish() so the fade replaces the default exit animation; closeActivity
    // finishes without it.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override
  public void showTasks(List<String> taskStack) {
    showTasksDialogs(taskStack);
  }

  @Deprecated
  private final static class EventListener {

    private final WeakReference<SplashActivity> activityRef;

    public EventListener(SplashActivity activity) {
      activityRef =
              new WeakReference<>(activity);
    }

    @Subscribe
    public void onGetBookingHistory(GetBookingHistoryResponse response) {
      SplashActivity activity = activityRef.get();
      if (activity != null && activity.isSafe()) {
        activity.forwardBookingHistory(response);
      }
    }

    @Subscribe
    public void onGetMembership(MembershipResponse response) {
      SplashActivity activity = activityRef.get();
      if (activity != null && activity.isSafe()) {
        activity.forwardMembership(response);
      }
    }
  }

  /**
   * Static so the running task keeps no reference to the activity; it returns nothing and only
   * warms up GeoPIP4J.
   */
  private final static class PreloadTask extends AsyncTask<Void, Void, Void> {

    private PreloadTask() {
      Logger.debug(TAG, "PreloadTask created");
    }

    @Override
    protected Void doInBackground(Void... params) {
      Logger.debug(TAG, "Preloading GeoPIP4J");
      GeoPIP4J.preload();
      return null;
    }
  }

}
