/*
 * Binds the edit-profile screen's views into an EditProfileActivity's fields, wires its clickable
 * views to the activity's handler methods, and undoes both in unbind. The constructor looks up
 * each view by id under a root view and fails if one is missing or has the wrong type. The six
 * clickable views are also kept in this binding's own fields, so unbind can still detach their
 * listeners after the activity's fields are nulled. Country code and country flag share one
 * handler, and the log-out view gets a listener but is not stored on the activity.
 */
package com.zalnonia.passenger.register.editprofile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private EditProfileActivity target;

  /**
   * This field and the five below each hold one clicked view, so its listener can be removed in
   * unbind even after the matching activity field is nulled, or when the activity has no field for
   * it.
   */
  private View viewUserPoints;

  private View viewCountryCode;

  private View viewCountryFlag;

  private View viewLogOut;

  private View viewGoogleButton;

  private View viewFacebookButton;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string passed with each lookup only names the field or method for the failure message when
   * that id is missing or mistyped.
   */
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.profile_editor_name, "field 'mName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.profile_editor_email, "field 'mEmail'", AutoCompleteTextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.profile_editor_phone, "field 'mPhone'", EditText.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'mPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.profile_editor_fb_connect, "field 'mFacebookButton' and method 'onFacebookButtonClick'");
    target.mFacebookButton = view;
    viewFacebookButton = view;
    // Debouncing listeners drop a second tap that arrives before the first has been handed off, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_editor_google_connect, "field 'mGoogleButton' and method 'onGoogleButtonClick'");
    target.mGoogleButton = view;
    viewGoogleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleButtonClick();
      }
    });
    // Looked up untyped first, then cast separately, so the activity gets a TextView while the
    // binding keeps the plain View for removing its listener.
    view = Utils.findRequiredView(source, R.id.profile_editor_country_code, "field 'mCountryCode' and method 'newAcountryDialog'");
    target.mCountryCode = Utils.castView(view, R.id.profile_editor_country_code, "field 'mCountryCode'", TextView.class);
    viewCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newAcountryDialog();
      }
    });
    // Shares newAcountryDialog with the country code view, so tapping either the code or the flag
    // opens the same dialog.
    view = Utils.findRequiredView(source, R.id.profile_editor_country_flag, "field 'mCountryFlag' and method 'newAcountryDialog'");
    target.mCountryFlag = Utils.castView(view, R.id.profile_editor_country_flag, "field 'mCountryFlag'", ImageView.class);
    viewCountryFlag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newAcountryDialog();
      }
    });
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.tv_view_profile_user_name, "field 'mUserNameView'", TextView.class);
    target.mTierIcon = Utils.findRequiredViewAsType(source, R.id.iv_view_profile_tier_icon, "field 'mTierIcon'", ImageView.class);
    target.mTierBg = Utils.findRequiredViewAsType(source, R.id.ll_view_profile_tier_bg, "field 'mTierBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_view_profile_points, "field 'mUserPointsView' and method 'onUserPointsClick'");
    target.mUserPointsView = view;
    viewUserPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserPointsClick();
      }
    });
    target.mUserPointsTv = Utils.findRequiredViewAsType(source, R.id.tv_view_profile_points_value, "field 'mUserPointsTv'", TextView.class);
    target.mUserTierTv = Utils.findRequiredViewAsType(source, R.id.view_profile_tier, "field 'mUserTierTv'", TextView.class);
    target.mAppVersionTv = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'mAppVersionTv'", TextView.class);
    // Only a listener is bound here; the activity has no field for this view, so only the
    // binding's own field can reach it later.
    view = Utils.findRequiredView(source, R.id.profile_editor_logout, "method 'onLogOutButtonCLick'");
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogOutButtonCLick();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mPhoto = null;
    target.mFacebookButton = null;
    target.mGoogleButton = null;
    target.mCountryCode = null;
    target.mCountryFlag = null;
    target.mUserNameView = null;
    target.mTierIcon = null;
    target.mTierBg = null;
    target.mUserPointsView = null;
    target.mUserPointsTv = null;
    target.mUserTierTv = null;
    target.mAppVersionTv = null;

    // Listeners are removed after the activity fields are nulled; this works because the binding
    // kept its own references to the six clickable views.
    viewFacebookButton.setOnClickListener(null);
    viewFacebookButton = null;
    viewGoogleButton.setOnClickListener(null);
    viewGoogleButton = null;
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewCountryFlag.setOnClickListener(null);
    viewCountryFlag = null;
    viewUserPoints.setOnClickListener(null);
    viewUserPoints = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
  }
}
