/*
 * Adds Android Pay as a payment source in two activity-result steps. The presenter's repository
 * starts a card-selection flow, and its result (request code 1) stores the first instrument's type
 * and details, then reports request code 2 to the repository. The second result checks the
 * preauthorization flag. When the flag is set, or in a debug build, it asks the presenter to bind
 * the stored payment. The presenter sits on the event bus from onStart to onStop to receive the
 * bind response, and only onBindSuccess returns RESULT_OK to the caller.
 */
package com.zalnonia.passenger.wallet.androidpay.add;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.MaskedWallet;
import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.androidpay.AndroidPayRepository;

public class AddAndroidPayActivity extends ATrackedActivity implements AddAndroidPayContract.IView {

    private static final String PAYMENT_TYPE = "PAYMENT_TYPE";
    private static final String PAYMENT_INFO = "PAYMENT_INFO";
    /**
     * Code under which onActivityResult expects the card-selection result; getRequestCode hands it
     * to the presenter.
     */
    private static final int REQUEST_CODE_ANDROID_PAY_SELECTION = 1;
    /**
     * Code the activity passes to notifyRepository after a card is picked; its result is handled
     * as the second step.
     */
    private static final int REQUEST_CODE_LOAD_MASKED_WALLET = 2;

    private AddAndroidPayContract.IPresenter presenter;

    /**
     * Set in the first step and read in the second; both values are saved in the instance state
     * because the activity may be recreated between the two results.
     */
    private String paymentType;
    private String paymentInfo;

    /**
     * The caller gets RESULT_OK only after a successful bind; every other exit finishes without
     * setting a result, which Android reports as RESULT_CANCELED.
     */
    public static void start(Activity activity, int requestCode) {
        Intent i = new Intent(activity, AddAndroidPayActivity.class);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is passed both as the view and as the IRxBinder.
        presenter = new AddAndroidPayPresenter(this, this, ProdGrabWalletAPI.getInstance(), new AndroidPayRepository(this),  SDKLocationProvider.getInstance());
        if (savedInstanceState != null) {
            paymentType = savedInstanceState.getString(PAYMENT_TYPE);
            paymentInfo = savedInstanceState.getString(PAYMENT_INFO);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PAYMENT_TYPE, paymentType);
        outState.putString(PAYMENT_INFO, paymentInfo);
    }

    /**
     * Registered only while started, so a bind response posted while the activity is stopped does
     * not reach the presenter.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.register(presenter);
    }

    /**
     * Runs on every resume, including the one after each activity result, so the repository
     * callback is set and initialize() is called again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ANDROID_PAY_SELECTION:
                if (resultCode == RESULT_OK) {
                    // Assumes data is non-null and that the masked wallet holds at least one
                    // instrument; only the first instrument is used.
                    MaskedWallet wallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
                    InstrumentInfo[] infos = wallet.getInstrumentInfos();
                    paymentType = infos[0].getInstrumentType();
                    paymentInfo = infos[0].getInstrumentDetails();
                    // first step, payment card selected
                    presenter.notifyRepository(REQUEST_CODE_LOAD_MASKED_WALLET);
                } else {
                    //cannot add Android Pay, show error and close activity
                    Toast.makeText(this, R.string.add_android_pay_error, Toast.LENGTH_SHORT).show();
                    closeScreen();
                }
                break;
            case REQUEST_CODE_LOAD_MASKED_WALLET:
                if (resultCode == RESULT_OK) {
                    boolean preAuthorized = data.getBooleanExtra("com.google.android.gm.wallet.EXTRA_IS_USER_PREAUTHORIZED", false);
                    // A debug build skips the preauthorization requirement.
                    if (preAuthorized || BuildConfigHelper.DEBUG) {
                        // second step, bind the selected payment
                        presenter.bindPayment(paymentType, paymentInfo);
                    } else {
                        // show error and close activity
                        Toast.makeText(this, getString(R.string.launch_payment_failed), Toast.LENGTH_SHORT).show();
                        closeScreen();
                    }
                } else {
                    // show error and close activity
                    Toast.makeText(this, R.string.load_payment_failed, Toast.LENGTH_SHORT).show();
                    closeScreen();
                }
                break;
        }
    }

    /**
     * show/hide loading indicator
     * @param show
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            showProgressDialog(getString(R.string.loading), false);
        } else {
            hideProgressDialog();
        }
    }

    /**
     * get request code for activity result from launching Android Pay choosing card flow
      * @return
     */
    @Override
    public int getRequestCode() {
        return REQUEST_CODE_ANDROID_PAY_SELECTION;
    }

    /**
     * open wallet app (or Play Store if not installed)
     */
    @Override
    public void openWalletApp() {
        // Below KitKat nothing is launched. On KitKat and later, the installed wallet app opens if
        // present; otherwise the market link is tried, then the store web page if no app handles
        // that link. The screen finishes in every case.
        final String WALLET_PACKAGE_NAME = "com.google.android.apps.walletnfcrel";
        Intent appStartIntent = getPackageManager().getLaunchIntentForPackage(WALLET_PACKAGE_NAME);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (appStartIntent != null) {
                // Google Wallet app is installed
                startActivity(appStartIntent);
            } else {
                // Google Wallet app does not exist on device -- send to Play Store
                // First, attempt to open using market protocol.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + WALLET_PACKAGE_NAME));
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    // If Google Play isn't installed, open an HTTP url to the app in Google Play.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + WALLET_PACKAGE_NAME));
                    startActivity(i);
                }
            }
        }
        finish();
    }

    /**
     * handle success in second step payment
     */
    @Override
    public void onBindSuccess() {
        // The only place this screen sets a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showLoadError() {
        Toast.makeText(this, R.string.pending_card_load_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCardError() {
        Toast.makeText(this, R.string.pending_card_unsupported_payment, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "ADD_ANDROID_PAY";
    }

    @Nullable
    @Override
    protected Object getEventListener() {
        return null;
    }
}
