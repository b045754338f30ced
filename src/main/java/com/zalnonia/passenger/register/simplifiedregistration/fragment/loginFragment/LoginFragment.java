/*
 * Shows the login landing screen with Google, Facebook and phone buttons and passes everything
 * else on. The order and labels of the buttons come from two remotely synced variables. Button
 * clicks go to an injected presenter. The presenter calls back through the View methods to start
 * the Google sign-in activity, to show progress and to report outcomes, and this fragment hands
 * those outcomes unchanged to the host activity as its LoginListener. The listener is captured in
 * onAttach and the presenter is built in onActivityCreated, so the presenter is still null while
 * the view is first inflated.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.model.UserInfo;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.register.LoginFragmentComponent;
import com.zalnonia.passenger.di.component.register.RegistrationComponent;
import com.zalnonia.passenger.di.module.registration.LoginFragmentModule;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Because LoginFragmentContract.View extends LoginListener, the three outcome methods below
 * satisfy both interfaces, and each one just delegates to the host.
 */
public class LoginFragment extends ASafeFragment implements LoginFragmentContract.View {

    public static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * These are the text labels inside the three buttons. setupButtonLabels may replace the text
     * that the layout gives them.
     */
    @BindView(R.id.lpValGoogleLoginTextView)
    TextView mGoogleLoginTextView;

    @BindView(R.id.lpValFacebookLoginTextView)
    TextView mFacebookLoginTextView;

    @BindView(R.id.lpValPhoneNumberLoginTextView)
    TextView mPhoneNumberLoginTextView;


    /**
     * The three button frames are the children of this container. Reordering removes all children
     * and adds the same three instances back.
     */
    @BindView(R.id.lpValButtonsGroup)
    LinearLayout mButtonsGroup;

    /**
     * The click bindings sit on these frames, not on their labels, so clicks keep working after
     * the frames are moved inside mButtonsGroup.
     */
    @BindView(R.id.lpValGoogleLoginButton)
    FrameLayout mGoogleButton;
    @BindView(R.id.lpValFacebookLoginButton)
    FrameLayout mFacebookButton;
    @BindView(R.id.lpValPhoneNumberLoginButton)
    FrameLayout mPhoneNumberButton;

    /**
     * The field is package-private so that LoginFragment_MembersInjector in this package can
     * assign it. It stays null until onActivityCreated injects it, and the guard there depends on
     * that.
     */
    @Inject
    LoginFragmentContract.Presenter presenter;
    /**
     * Holds the host activity, cast in onAttach. Every outcome that reaches this fragment is sent
     * to it.
     */
    private LoginFragmentContract.LoginListener listener;


    /**
     * Sets no arguments Bundle, so the fragment carries no saved construction state.
     */
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // A host that doesn't implement LoginListener fails here, at attach time, with a readable
        // message. Otherwise the failure would come later, on the first callback.
        try {
            listener = (LoginFragmentContract.LoginListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ILoginListener");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View loginView = inflater.inflate(R.layout.fragment_all_login, container, false);
        // Binding has to come before the two setup calls, because both of them touch the bound
        // views.
        ButterKnife.bind(this, loginView);
        setupButtonOrder();
        setupButtonLabels();
        return loginView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must run before the presenter calls below. setupGoogleApiClient also needs the
        // host activity, which exists by this callback. A view created again on return from the
        // back stack keeps the presenter: the activity still manages its Google client, and a
        // second one under the same id throws.
        if (presenter == null) {
            injectDependencies();
            presenter.setupGoogleApiClient();
            presenter.registerFacebookCallback();
        }
    }

    /**
     * Walks down two levels of subcomponents. The application component's builder map yields a
     * RegistrationComponent builder, and that component's own map yields the
     * LoginFragmentComponent builder. The raw Provider casts are needed because both maps are
     * looked up by builder class. LoginFragmentModule gets this fragment in all three constructor
     * slots, and inject then sets the presenter field.
     */
    private void injectDependencies() {
        RegistrationComponent.Builder builder = (RegistrationComponent.Builder) ((Provider) PassengerApplication.from(getContext())
                        .getComponent()
                        .getSubComponentBuilders()
                        .get(RegistrationComponent.Builder.class)).get();
        RegistrationComponent registrationComponent = builder.build();

        LoginFragmentComponent.Builder loginComponentBuilder = (LoginFragmentComponent.Builder) ((Provider) registrationComponent.getSubComponentBuilders()
                .get(LoginFragmentComponent.Builder.class)).get();

        LoginFragmentComponent loginFragmentComponent = loginComponentBuilder.setLoginFragmentModule(new LoginFragmentModule(this, this, this))
                .build();
        loginFragmentComponent.inject(LoginFragment.this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a null Intent are dropped here. For those results neither the Facebook
        // callback manager nor the Google result check runs.
        if (data != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "SIMPLIFIED_REGISTRATION_START";
    }

    @Override
    protected String getAnalyticsStateName() {
        // The presenter passes this same literal to LoginAnalytics on every click, so keep the two
        // strings in step.
        return "REGISTRATION_LANDING_LOGIN";
    }

    /**
     * All three handlers only delegate. Any analytics or launching happens in the presenter.
     */
    @OnClick(R.id.lpValGoogleLoginButton)
    void onGoogleSignInBtnClicked() {
        presenter.onGoogleSignInClicked();
    }

    @OnClick(R.id.lpValFacebookLoginButton)
    void onFacebookSignInBtnClicked() {
        presenter.onFacebookSignInClicked();
    }

    @OnClick(R.id.lpValPhoneNumberLoginButton)
    void onSignInWithPhoneNumberBtnClicked() {
        presenter.onPhoneSignInClicked();
    }

    @Override
    public void launchSignInIntent(final Intent intent) {
        // The request code 123 must equal the value the presenter's handleActivityResult checks
        // for a Google result. Starting the activity from the fragment sends its result back to
        // this fragment's onActivityResult.
        startActivityForResult(intent, 123);
    }

    @Override
    public void showProgressDialogWithMessage(final int stringId) {
        // The string id is resolved here, so the presenter only ever deals in resource ids.
        showProgressDialog(getString(stringId), false);
    }

    @Override
    public void onSocialLoginDetails(final String loginType,
                                     final String sessionId,
                                     final String socialToken,
                                     final String name,
                                     final String email,
                                     final String phoneNumber,
                                     final String photoUrl) {
        listener.onSocialLoginDetails(loginType, sessionId, socialToken, name, email, phoneNumber, photoUrl);
    }

    @Override
    public void onLoginSuccess(final UserInfo userInfo,
                               final String sessionId,
                               final String photoUrl) {
        listener.onLoginSuccess(userInfo, sessionId, photoUrl);
    }

    /**
     * A, B and C each pick one fixed order. Any other value leaves the order from the layout file.
     * For example, "C" gives phone, then Facebook, then Google.
     */
    private void setupButtonOrder() {
        switch (LeanplumSyncedVariables.getLpLoginBtnArrangement()) {
            case "A":
                arrangeFacebookFirst();
                break;
            case "B":
                arrangePhoneFirst();
                break;
            case "C":
                arrangePhoneFacebookFirst();
                break;
        }
    }

    private void arrangeFacebookFirst() {
        // The buttons are detached first because addView throws IllegalStateException for a view
        // that still has a parent.
        mButtonsGroup.removeAllViews();
        mButtonsGroup.addView(mFacebookButton);
        mButtonsGroup.addView(mGoogleButton);
        mButtonsGroup.addView(mPhoneNumberButton);
    }

    private void arrangePhoneFirst() {
        mButtonsGroup.removeAllViews();
        mButtonsGroup.addView(mPhoneNumberButton);
        mButtonsGroup.addView(mGoogleButton);
        mButtonsGroup.addView(mFacebookButton);
    }

    private void arrangePhoneFacebookFirst() {
        mButtonsGroup.removeAllViews();
        mButtonsGroup.addView(mPhoneNumberButton);
        mButtonsGroup.addView(mFacebookButton);
        mButtonsGroup.addView(mGoogleButton);
    }

    /**
     * Swaps in one of three label sets for all three buttons. Any value other than A, B or C keeps
     * the layout's text.
     */
    private void setupButtonLabels() {
        switch (LeanplumSyncedVariables.getLpLoginBtnNaming()) {
            case "A":
                mGoogleLoginTextView.setText(com.zalnonia.passenger.R.string.lp_variation_A_sign_in_with_whatsapp);
                mFacebookLoginTextView.setText(com.zalnonia.passenger.R.string.lp_variation_A_sign_in_with_facebook);
                mPhoneNumberLoginTextView.setText(com.zalnonia.passenger.R.string.lp_variation_A_sign_in_with_phone_number);
                break;
            case "B":
                mGoogleLoginTextView.setText(com.zalnonia.passenger.R.string.lp_variation_B_sign_in_with_whatsapp);
                mFacebookLoginTextView.setText(com.zalnonia.passenger.R.string.lp_variation_B_sign_in_with_facebook);
                mPhoneNumberLoginTextView.setText(com.zalnonia.passenger.R.string.lp_variation_B_sign_in_with_phone_number);
                break;
            case "C":
                mGoogleLoginTextView.setText(com.zalnonia.passenger.R.string.lp_variation_C_sign_in_with_whatsapp);
                mFacebookLoginTextView.setText(com.zalnonia.passenger.R.string.lp_variation_C_sign_in_with_facebook);
                mPhoneNumberLoginTextView.setText(com.zalnonia.passenger.R.string.lp_variation_C_sign_in_with_phone_number);
                break;
        }
    }

    @Override
    public void onLoginError(final String sessionId) {
        listener.onLoginError(sessionId);
    }
}
