/*
 * Builds its dependency graph first, then hosts the sign-in fragment as the root of a fragment
 * back stack. Fragment callbacks come in through the listener interfaces. Social sign-in details
 * go to the presenter, which decides when to open the sign-up form. The form and activation steps
 * are pushed onto the back stack, and the social link data travels between them in two fields that
 * survive recreation. Every successful path, whether direct login, a session found after a login
 * error, or activation, ends in onSignedIn, which stores the session and replaces the whole task
 * with the splash.
 */
package com.zalnonia.passenger.register.simplifiedregistration;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.rest.model.UserInfo;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.SubComponentBuildersProvider;
import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.di.component.register.RegisterActivityComponent;
import com.zalnonia.passenger.di.component.register.RegistrationComponent;
import com.zalnonia.passenger.di.module.register.RegisterActivityModule;
import com.zalnonia.passenger.gcm.GCMRegistrationService;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.ActivateFragment;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.RegisterFragment;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment.LoginFragment;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment.LoginFragmentContract;
import com.zalnonia.passenger.splash.SplashActivity;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Host of the sign-in and sign-up steps: LoginFragment (Google, Facebook or phone), then, for a new
 * account, RegisterFragment (name, email, phone) and ActivateFragment (the code sent by SMS or
 * call). Once signed in, the session is stored and the app starts over from the splash, which
 * routes a signed-in user.
 */
public class SimplifiedRegisterActivity extends ATrackedActivity implements SimplifiedRegisterContract.View,
        SubComponentBuildersProvider, LoginFragmentContract.LoginListener,
        RegisterFragment.IRegisterListener, ActivateFragment.IActivateListener {

    /**
     * Int extra holding the log-out code; a missing extra reads as 0, which shows no message.
     */
    public static final String EXTRA_LOG_OUT_CODE = "logOutCode";

    /**
     * Request code for the phone-state permission; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int REQUEST_PHONE_PERMISSION = 41;
    /**
     * Bundle keys that keep linkMethod and linkToken across recreation.
     */
    private static final String STATE_LINK_METHOD = "linkMethod";
    private static final String STATE_LINK_TOKEN = "linkToken";

    /**
     * The injected fields stay null until injectDependencies has run in onCreate.
     */
    @Inject
    SessionRepository sessionRepository;

    @Inject
    SDKLocationProvider locationProvider;

    @Inject
    SimplifiedRegisterContract.Presenter presenter;

    /**
     * Filled from the registration component in injectDependencies and handed out through
     * SubComponentBuildersProvider, so the hosted fragments can build their components from the
     * same registration component.
     */
    private Map<Class<?>, Provider<SubComponentBuilder>> subComponentBuilders;

    /**
     * Social sign-in method and token of a sign-up in progress, handed to the activation step so the
     * new account gets linked; both null for a phone sign-up.
     */
    private String linkMethod;
    private String linkToken;

    /**
     * Plain intent for this activity, without flags or extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SimplifiedRegisterActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Opens sign-in as the only screen left, after a log-out. Codes 2 and 3 (the account is
     * banned) are told to the user.
     */
    public static void startWithLogOutCode(Activity activity, int logOutCode) {
        Intent intent = createIntent(activity);
        intent.putExtra(EXTRA_LOG_OUT_CODE, logOutCode);
        // Clearing the task leaves sign-in as the only activity, so pressing back from it leaves
        // the app instead of returning to the signed-out screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "SIMPLIFIED_REGISTRATION";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before the layout and before any fragment transaction, so the presenter
        // and the builder map exist by the time LoginFragment is added.
        super.onCreate(savedInstanceState);
        injectDependencies();
        setContentView(R.layout.activity_container);
        // The shared container layout has a toolbar, and this flow hides it.
        findViewById(R.id.toolbar).setVisibility(View.GONE);

        // Only on first creation. After recreation the fragment manager restores the current step
        // and its back stack, so adding LoginFragment again would stack a duplicate; only the link
        // fields need restoring.
        if (savedInstanceState == null) {
            // For example, code 3 shows the banned toast once. A rotation does not show it again,
            // because savedInstanceState is then non-null.
            int logOutCode = getIntent().getIntExtra(EXTRA_LOG_OUT_CODE, 0);
            if (logOutCode == 2 || logOutCode == 3) {
                Toast.makeText(this, R.string.error_auth_message_banned, Toast.LENGTH_LONG).show();
            }
            // Replace without addToBackStack makes sign-in the root, so pressing back on it
            // finishes the activity.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, LoginFragment.newInstance(), LoginFragment.TAG)
                    .commit();
        } else {
            // Either value may come back null, just as it was saved.
            linkMethod = savedInstanceState.getString(STATE_LINK_METHOD);
            linkToken = savedInstanceState.getString(STATE_LINK_TOKEN);
        }
    }

    private void injectDependencies() {
        // The application component's builder map yields the registration builder, and the built
        // registration component exposes its own map. The casts go through a raw Provider because
        // the map's values are typed only as builder providers. Each call builds a fresh
        // registration component.
        RegistrationComponent registrationComponent = ((RegistrationComponent.Builder) ((Provider) PassengerApplication.from(this)
                .getComponent()
                .getSubComponentBuilders()
                .get(RegistrationComponent.Builder.class)).get()).build();
        // Kept here and returned by getSubComponentBuilders.
        subComponentBuilders = registrationComponent.getSubComponentBuilders();
        ((RegisterActivityComponent.Builder) subComponentBuilders.get(RegisterActivityComponent.Builder.class).get())
                .setRegisterActivityModule(new RegisterActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null values are written as null and read back as null in onCreate.
        outState.putString(STATE_LINK_METHOD, linkMethod);
        outState.putString(STATE_LINK_TOKEN, linkToken);
    }

    @Override
    public Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders() {
        return subComponentBuilders;
    }

    // ------------------------------------------------------------------ LoginListener

    @Override
    public void onSocialLoginDetails(String loginType, String sessionId, String socialToken, String name,
                                     String email, String phoneNumber, String photoUrl) {
        // Only a non-empty URL overwrites the stored photo, so an empty one keeps whatever photo
        // was stored before.
        if (!TextUtils.isEmpty(photoUrl)) {
            passengerStorage().setProfilePhotoUrl(photoUrl);
        }
        // The presenter decides when to call showRegisterPage; per the contract, that happens once
        // the phone permission has been asked for.
        presenter.submitRegistration(new GotoRegisterData(loginType, sessionId, socialToken, name, email,
                phoneNumber, photoUrl));
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo, String sessionId, String photoUrl) {
        if (!TextUtils.isEmpty(photoUrl)) {
            passengerStorage().setProfilePhotoUrl(photoUrl);
        }
        onSignedIn(userInfo, sessionId);
    }

    /**
     * The sign-in that found an account through the v3 login reports here, with the session it
     * stored; without a session the user stays on the sign-in screen.
     */
    @Override
    public void onLoginError(String sessionId) {
        // A null or empty session shows a generic error, and LoginFragment stays on screen.
        if (TextUtils.isEmpty(sessionId)) {
            Toast.makeText(this, R.string.err_something_went_wrong, Toast.LENGTH_LONG).show();
        } else {
            // A null userInfo makes onSignedIn skip saving the profile, so only the session is
            // stored.
            onSignedIn(null, sessionId);
        }
    }

    // ------------------------------------------------------------------ sign-up steps

    @Override
    public boolean hasPhonePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPhonePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                REQUEST_PHONE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PHONE_PERMISSION) {
            // An empty grantResults array, as with an interrupted request, is treated as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onPermissionGranted();
            } else {
                presenter.onPermissionDenied();
            }
        }
    }

    @Override
    public void showRegisterPage(GotoRegisterData data) {
        // Null data means a phone sign-up. It clears both link fields, so a social attempt
        // abandoned earlier is not linked to the new account.
        linkMethod = data == null ? null : data.getLinkMethod();
        linkToken = data == null ? null : data.getLinkToken();
        // Passing all nulls opens an empty form.
        showStep(data == null
                ? RegisterFragment.newInstance(null, null, null, null)
                : RegisterFragment.newInstance(data.getSessionId(), data.getName(), data.getEmail(),
                data.getFullPhoneNumber()), RegisterFragment.TAG);
    }

    @Override
    public void onProfileRegistered(String sessionId, int callingCode, String code, String phone) {
        // The link fields set in showRegisterPage, or restored after recreation, are carried into
        // activation so the new account can be linked.
        showStep(ActivateFragment.newInstance(linkMethod, linkToken, sessionId, code, callingCode, phone),
                ActivateFragment.TAG);
    }

    @Override
    public void onUserActivated(UserInfo userInfo, String sessionId) {
        onSignedIn(userInfo, sessionId);
    }

    /**
     * When isSafe() is false the step is dropped and nothing retries it. Pushing each step under
     * its tag lets back return one step at a time: activate goes back to register, and register
     * goes back to login.
     */
    private void showStep(Fragment fragment, String tag) {
        if (isSafe()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    /**
     * Stores the profile and session, asks for the membership and push registration, and starts the
     * app over from the splash.
     */
    private void onSignedIn(UserInfo userInfo, String sessionId) {
        // userInfo is null only when the call comes from onLoginError.
        if (userInfo != null) {
            passengerStorage().saveProfile(userInfo.getEmail(), userInfo.getName(), userInfo.getCountryISOCode(),
                    userInfo.getCountryCode(), userInfo.getPhoneNumber());
        }
        // The session token is saved and the analytics user id is set from it before the
        // membership request and push registration start.
        sessionRepository.saveToken(sessionId);
        GeneralAnalytics.setUserIdFromToken(sessionId);
        RewardsAPI.getInstance().getMembership(locationProvider.getLastLocation());
        GCMRegistrationService.startRegistration(this);

        Intent intent = new Intent(this, SplashActivity.class);
        // Clearing the task makes the splash the only activity left, so back cannot return to
        // sign-in; the splash then routes the signed-in user.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the storage singleton on each call instead of keeping an injected field.
     */
    private PassengerStorage passengerStorage() {
        return PassengerStorage.getInstance();
    }
}
