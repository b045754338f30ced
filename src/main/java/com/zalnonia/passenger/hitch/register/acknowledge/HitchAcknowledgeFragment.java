/*
 * Shows an acknowledgement page in the driver registration flow, whose text holds terms and
 * privacy links chosen by the driver's country. onCreateView binds the text view, injects the
 * presenter and asks it to load the country, and the presenter answers at once through
 * showCountry. The host activity must implement IHitchUserOnBoardingCallBack, which onAttach
 * enforces; the page enables the host's Next button when visible. On this page, moving on submits
 * the driver authorisation rather than paging on.
 */
package com.zalnonia.passenger.hitch.register.acknowledge;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.geopip4j.model.CountryEnum;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchAcknowledgeModule;
import com.zalnonia.passenger.hitch.register.HitchTermsAndConditionsActivity;
import com.zalnonia.passenger.hitch.register.IHitchUserOnBoardingCallBack;
import com.zalnonia.passenger.hitch.register.IHitchUserRegister;

public class HitchAcknowledgeFragment extends ASafeFragment
    implements IHitchUserRegister, HitchAcknowledgeContract.View {
  @BindView(R.id.fifth_text_view) TextView mFifthTextView;
  HitchAcknowledgeContract.Presenter presenter;

  /**
   * Null until showCountry matches a listed country; the spans read these fields at click time.
   */
  private String termsUrl;
  private String privacyUrl;
  private IHitchUserOnBoardingCallBack onBoardingCallBack;

  public static HitchAcknowledgeFragment newInstance() {
    return new HitchAcknowledgeFragment();
  }

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    android.view.View view = inflater.inflate(R.layout.fragment_hitch_acknowledge, container, false);
    // Binding must come before loadCountry, because the presenter calls showCountry at once and
    // showCountry writes to mFifthTextView.
    ButterKnife.bind(this, view);
    PassengerApplication.from(getContext())
            .getComponent()
            .createHitchAcknowledgeComponent(new HitchAcknowledgeModule(this, this))
            .inject(this);
    presenter.loadCountry();

    // onAttach runs before onCreateView, so the callback is already set here and only the
    // visibility hint decides.
    enableNextIfVisible();
    return view;
  }

  /**
   * Called twice with the same SpannableString, so the second call sets text that carries both
   * spans. setMovementMethod makes the view focusable and clickable, so those flags are turned off
   * after it while link taps still reach the spans through LinkMovementMethod.
   */
  private void applyClickableSpan(SpannableString ss, TextView textView, ClickableSpan clickSpan,
      int index, int end) {
    ss.setSpan(clickSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(ss);
    textView.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.hitch_acknowledge_fragment_text_view_color));
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    textView.setFocusable(false);
    textView.setClickable(false);
    textView.setLongClickable(false);
  }

  @Override
  public void showCountry(CountryEnum countryEnum) {
    // countryEnum must not be null, since switching on a null enum throws NullPointerException.
    // Any other country leaves both URLs unchanged, so the links still show but do nothing when
    // tapped.
    switch (countryEnum) {
      case SINGAPORE:
        termsUrl = getString(R.string.hitch_acknowledge_fragment_terms_url_3);
        privacyUrl = getString(R.string.hitch_acknowledge_fragment_privacy_url_3);
        break;
      case MALAYSIA:
        termsUrl = getString(R.string.hitch_acknowledge_fragment_terms_url_2);
        privacyUrl = getString(R.string.hitch_acknowledge_fragment_privacy_url_2);
        break;
      case INDONESIA:
        termsUrl = getString(R.string.hitch_acknowledge_fragment_terms_url);
        privacyUrl = getString(R.string.hitch_acknowledge_fragment_privacy_url);
        break;
      case THAILAND:
        termsUrl = getString(R.string.hitch_acknowledge_fragment_terms_url_4);
        privacyUrl = getString(R.string.hitch_acknowledge_fragment_privacy_url_4);
        break;
      default:
        break;
    }
    String termsText = getString(R.string.hitch_acknowledge_fragment_terms_text);
    String privacyText = getString(R.string.hitch_acknowledge_fragment_privacy_text);
    String completeString = getString(R.string.hitch_acknowledge_fragment_complete_string, termsText, privacyText);
    mFifthTextView.setText(completeString);
    // indexOf takes the first match, and each text must occur in completeString or setSpan gets a
    // range that starts at -1. For the string "Agree to Terms and Privacy", "Terms" spans 9 to 14
    // and "Privacy" spans 19 to 26.
    int tIndex = completeString.indexOf(termsText);
    int pIndex = completeString.indexOf(privacyText);
    SpannableString ss = new SpannableString(completeString);

    // Each link opens the country-specific page in the terms screen
    ClickableSpan termsSpan = new ClickableSpan() {
      @Override public void onClick(android.view.View view) {
        // A null or empty URL turns the tap into a no-op, which covers countries the switch does
        // not list.
        if (view instanceof TextView && !TextUtils.isEmpty(termsUrl)) {
          HitchTermsAndConditionsActivity.start(getActivity(), termsText, termsUrl);
        }
      }
    };
    applyClickableSpan(ss, mFifthTextView, termsSpan, tIndex, tIndex + termsText.length());

    ClickableSpan privacySpan = new ClickableSpan() {
      @Override public void onClick(android.view.View view) {
        if (view instanceof TextView && !TextUtils.isEmpty(privacyUrl)) {
          HitchTermsAndConditionsActivity.start(getActivity(), privacyText, privacyUrl);
        }
      }
    };
    applyClickableSpan(ss, mFifthTextView, privacySpan, pIndex, pIndex + privacyText.length());
  }

  @Override
  protected String getAnalyticsStateName() {
    return null;
  }

  @Override
  protected String getAnalyticsScreenName() {
    return null;
  }

  /**
   * Called by the host when the pager shows this page, because a page made while hidden could not
   * enable Next in onCreateView.
   */
  @Override public void onPageShown() {
    enableNextIfVisible();
  }

  /**
   * Only ever enables Next and never disables it, and does nothing while the page is off screen or
   * before a host is attached.
   */
  private void enableNextIfVisible() {
    if (getUserVisibleHint() && null != onBoardingCallBack) {
      onBoardingCallBack.setNextEnabled(true);
    }
  }

  /**
   * The host callback is set in onAttach, so the null check only matters before attach or after
   * detach.
   */
  @Override public void goToNextPage() {
    if (onBoardingCallBack != null) {
      onBoardingCallBack.submitDriverAuth();
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof IHitchUserOnBoardingCallBack) {
      onBoardingCallBack = (IHitchUserOnBoardingCallBack) context;
    } else {
      // Fails as soon as it is attached to a host without the callback, rather than at the first
      // Next or visibility event.
      throw new ClassCastException(context.toString() + " should implement IHitchUserOnBoardingCallBack");
    }
  }
}
