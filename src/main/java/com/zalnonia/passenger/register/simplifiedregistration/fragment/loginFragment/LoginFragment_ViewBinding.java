/*
 * Wires a LoginFragment to its inflated layout. The constructor looks up each required view under
 * the source view and stores it in the fragment's fields. It also attaches debounced click
 * listeners to the Google, Facebook and phone-number button frames, and these forward to the
 * fragment's handler methods. The binder keeps its own references to the three clickable views so
 * that unbind can later detach their listeners. unbind clears the fragment fields and the
 * listeners, and calling it a second time throws.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnonia.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binder
 */
public class LoginFragment_ViewBinding implements Unbinder {

    /**
     * Holds the bound fragment until unbind runs; null afterwards marks the bindings as already
     * cleared.
     */
    private LoginFragment loginFragment;
    /**
     * Kept only so unbind can remove the click listener; the fragment's own field holds the same
     * view cast to FrameLayout.
     */
    private View googleButtonView;
    private View facebookButtonView;
    private View phoneNumberButtonView;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.loginFragment = target;

        target.mButtonsGroup = Utils.findRequiredViewAsType(source, R.id.llButtonGroup, "field 'mButtonsGroup'", LinearLayout.class);

        // The view is looked up once and then cast, so one instance backs both the fragment field
        // and the listener; the description string is what the lookup reports if the id is absent
        // from the layout.
        View view = Utils.findRequiredView(source, R.id.frame_google_button, "field 'mGoogleButton' and method 'onGoogleSignInBtnClicked'");
        target.mGoogleButton = Utils.castView(view, R.id.frame_google_button, "field 'mGoogleButton'", FrameLayout.class);
        googleButtonView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
        // start the Google sign-in handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoogleSignInBtnClicked();
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.frame_facebook_button, "field 'mFacebookButton' and method 'onFacebookSignInBtnClicked'");
        target.mFacebookButton = Utils.castView(view1, R.id.frame_facebook_button, "field 'mFacebookButton'", FrameLayout.class);
        facebookButtonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFacebookSignInBtnClicked();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.frame_phone_number_button, "field 'mPhoneNumberButton' and method 'onSignInWithPhoneNumberBtnClicked'");
        target.mPhoneNumberButton = Utils.castView(view2, R.id.frame_phone_number_button, "field 'mPhoneNumberButton'", FrameLayout.class);
        phoneNumberButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSignInWithPhoneNumberBtnClicked();
            }
        });

        // The three label TextViews get no listeners, so the binder keeps no reference to them and
        // unbind only nulls the fragment fields.
        target.mGoogleLoginTextView      = Utils.findRequiredViewAsType(source, R.id.tvGoogleLogin,      "field 'mGoogleLoginTextView'",      TextView.class);
        target.mFacebookLoginTextView    = Utils.findRequiredViewAsType(source, R.id.tvFacebookLogin,    "field 'mFacebookLoginTextView'",    TextView.class);
        target.mPhoneNumberLoginTextView = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberLogin, "field 'mPhoneNumberLoginTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginFragment target = loginFragment;
        // A null target means unbind already ran; throwing here stops a second call from reaching
        // the view fields below, which are null by then.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so that any later call hits the guard above.
            loginFragment = null;
            target.mButtonsGroup             = null;
            target.mGoogleButton             = null;
            target.mFacebookButton           = null;
            target.mPhoneNumberButton        = null;
            target.mGoogleLoginTextView      = null;
            target.mFacebookLoginTextView    = null;
            target.mPhoneNumberLoginTextView = null;
            // Removing the listener drops the view's reference to the anonymous listener, which in
            // turn holds the fragment.
            googleButtonView.setOnClickListener(null);
            googleButtonView = null;
            facebookButtonView.setOnClickListener(null);
            facebookButtonView = null;
            phoneNumberButtonView.setOnClickListener(null);
            phoneNumberButtonView = null;
        }
    }
}
