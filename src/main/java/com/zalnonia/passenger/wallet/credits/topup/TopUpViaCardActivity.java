/*
 * Collects a card number, expiry date and CVV for a credit top up and hands them to the presenter.
 * The start data arrives as a TopUpViaCardData parcel under EXTRA_DATA. It configures injection in
 * onCreate, and it is read again for the expected card type, amount and reward id whenever input
 * is checked or submitted. Saving from the menu, or pressing done on the CVV field, validates the
 * fields and then calls presenter.submitCard. The presenter answers through the View methods,
 * which finish with a result, show an error, or open 3-D Secure verification whose outcome returns
 * through onActivityResult.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.R;
import com.google.auto.value.AutoValue;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.grabpay.AddCardAnalytics;
import com.solrazo.passenger.utils.CookieUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.grabpay.TopUpViaCardModule;
import com.zalnonia.passenger.utils.TypefaceUtils;
import com.zalnonia.passenger.wallet.CreditCardEditText;
import com.zalnonia.passenger.wallet.ExpiryDateEditText;
import com.zalnonia.passenger.wallet.PaymentsErrorHelper;
import com.zalnonia.passenger.wallet.adyen.ValidateWebActivity;

public class TopUpViaCardActivity extends ATrackedActivity implements TextWatcher,
    TextView.OnEditorActionListener, TopUpViaCardContract.View {

  /**
   * Extra key under which the top-up result string goes back to the caller with RESULT_OK.
   */
  private static final String RESULT_TOP_UP = "RESULT_TOP_UP";

  private static final String TAG = TopUpViaCardActivity.class.getSimpleName();

  /**
   * Extra key for the TopUpViaCardData parcel; every read of the start data uses it, so the
   * launching intent must carry it.
   */
  private static final String EXTRA_DATA = "EXTRA_DATA";
  /**
   * Request code for the verification screen started by launchThreeDs, matched again in
   * onActivityResult.
   */
  private static final int RESULT_3DS = 1;

  /**
   * Assigned by the inject call in initInjector; it stays null until onCreate has run that step.
   */
  TopUpViaCardContract.Presenter presenter;

  @BindView(R.id.til_credit_card_num) TextInputLayout mCardNumInputLayout;
  @BindView(R.id.til_credit_card_date) TextInputLayout mCardDateInputLayout;
  @BindView(R.id.til_credit_card_cvv) TextInputLayout mCardCvvInputLayout;

  @BindView(R.id.ed_credit_card_num) CreditCardEditText mCardNumEditText;
  @BindView(R.id.ed_credit_card_date) ExpiryDateEditText mCardDateEditText;
  @BindView(R.id.ed_credit_card_cvv) EditText mCardCvvEditText;

  @BindView(R.id.tv_primary) View mPrimaryTextView;
  @BindView(R.id.switch_primary) View mPrimarySwitchView;

  /**
   * Opens the screen for a result: on success the caller's onActivityResult gets RESULT_OK with
   * the top-up result extra, and on a cancelled top up it gets result code 2.
   */
  public static void start(Activity activity, TopUpViaCardData data, int requestCode) {
    Intent intent = new Intent(activity, TopUpViaCardActivity.class);
    intent.putExtra(EXTRA_DATA, data);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_top_up_via_card);
    // Injection runs right after the layout is set and before any listener is attached, so the
    // presenter exists before submitPayment can be reached.
    initInjector();

    // set toolbar
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    setActionBarHomeBtn(true);

    applyTypeface();

    mPrimarySwitchView.setVisibility(View.GONE);
    mPrimaryTextView.setVisibility(View.GONE);

    // One TextWatcher serves all three fields; onTextChanged tells them apart by which one has
    // focus.
    mCardNumEditText.addTextChangedListener(this);
    mCardDateEditText.addTextChangedListener(this);
    mCardCvvEditText.addTextChangedListener(this);

    // Only the CVV field, the last of the three, submits on the keyboard's done action.
    mCardCvvEditText.setOnEditorActionListener(this);
  }

  private void initInjector() {
    // The module receives the encryption public key, its generation time and the brand code from
    // the start data; without EXTRA_DATA this parcel is null and the getters below fail.
    TopUpViaCardData topUpViaCardData = getIntent().getParcelableExtra(EXTRA_DATA);

    PassengerApplication.from(this)
        .getComponent()
        .createTopUpViaCardComponent(new TopUpViaCardModule(this,
            this,
            topUpViaCardData.getPublicKey(),
            topUpViaCardData.getGeneratedTime(),
            topUpViaCardData.getBrandCode()))
        .inject(this);
  }

  /**
   * onCreateOptions to inflate the action bar button.
   *
   * @param menu The options menu in which you place your items.
   * @return true for the menu to be displayed; if you return false it will not be shown.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.top_up_via_card_activity_menu, menu);
    return true;
  }

  /**
   * Called whenever an item in your options menu is selected.
   *
   * @param item The menu item that was selected
   * @return boolean Return false to allow normal menu processing to proceed, true to consume it
   * here.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean consumed = false;

    switch (item.getItemId()) {
      case android.R.id.home:
        // Home is tracked and then left to the base class, so its default up handling still
        // applies.
        GeneralAnalytics.trackBack();
        consumed = super.onOptionsItemSelected(item);
        break;
      case R.id.action_save:
        AddCardAnalytics.saveCard();
        // When validation fails the screen stays open with field errors, yet the item still counts
        // as consumed.
        submitPayment();
        consumed = true;
        break;
      default:
        consumed = super.onOptionsItemSelected(item);
    }

    return consumed;
  }

  private void submitPayment() {
    // Nothing is sent unless every check in validateInput passes; amount and reward id come from
    // the start data, not from anything the user typed.
    if (validateInput()) {
      TopUpViaCardData topUpViaCardData = getIntent().getParcelableExtra(EXTRA_DATA);

      String cardNumber = mCardNumEditText.getCreditCardNum();
      int cardExpMonth = mCardDateEditText.getMonth();
      int cardExpYear = mCardDateEditText.getYear();
      String cardCVV = mCardCvvEditText.getText().toString();
      float amount = topUpViaCardData.getAmount();
      Integer rewardId = topUpViaCardData.getRewardId();

      presenter.submitCard(cardNumber, cardExpMonth, cardExpYear, cardCVV, amount, rewardId);
    }
  }

  @Override protected Object getEventListener() {
    return null;
  }

  @Override protected boolean isHandleDisconnection() {
    return false;
  }

  @Override protected String getAnalyticsScreenName() {
    return null;
  }

  @Override public String getAnalyticsStateName() {
    return null;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Only the verification request is handled; other request codes and non-OK results change
      // nothing.
      case RESULT_3DS:
        if (resultCode == RESULT_OK) {
          // The verification screen's result string is forwarded as the top-up result, so the
          // caller receives it under the same extra as a direct success.
          String resultString = data.getStringExtra("result");

          onTopUpSuccess(resultString);
          Logger.debug(TAG, resultString);
        }
        break;
    }
  }

  /**
   * call this function to validate the current edittext
   */
  private boolean validateInput() {
    TopUpViaCardData topUpViaCardData = getIntent().getParcelableExtra(EXTRA_DATA);

    // All three checks run even after one fails, so every bad field shows its error at once, not
    // just the first.
    boolean isAllDataValid = true;

    // check for credit card number
    String cardType = mCardNumEditText.getCardType();
    String ccNumber = mCardNumEditText.getCreditCardNum();
    // For example, 12 digits fail the length check and 13 pass it, but a number of valid length
    // still fails when the detected card type differs, ignoring case, from the type the top up was
    // created for.
    if (ccNumber == null
        || ccNumber.length() <= 12 // show error if value too small
        || !topUpViaCardData.getCardType().equalsIgnoreCase(cardType)) { // show error if incorrect card type

      mCardNumInputLayout.setError(getString(R.string.top_up_via_card_activity_card_num_input_layout_error));

      isAllDataValid = false;
    }

    // check CVV
    if (mCardCvvEditText.getText().toString().length() <= 2) {
      // A CVV of 2 characters fails and one of 3 or more passes.
      mCardCvvInputLayout.setError(getString(R.string.top_up_via_card_activity_card_cvv_input_layout_error));
      isAllDataValid = false;
    }

    // check month
    int month = mCardDateEditText.getMonth();
    // A month of 0 or above 12, such as 13, fails, while 1 through 12 pass.
    if (month == 0 || month > 12) {
      mCardDateInputLayout.setError(getString(R.string.top_up_via_card_activity_card_date_input_layout_error));
      isAllDataValid = false;
    }

    return isAllDataValid;
  }

  private void applyTypeface() {
    Typeface typeface = TypefaceUtils.getTypeface(this);
    mCardNumInputLayout.setTypeface(typeface);
    mCardDateInputLayout.setTypeface(typeface);
    mCardCvvInputLayout.setTypeface(typeface);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Setting an error in validateInput turns the layout's error state on, so the first edit after
    // it only clears the error and the auto-advance check waits for the next edit.
    if (mCardNumEditText.isFocused()) {
      if (mCardNumInputLayout.isErrorEnabled()) {
        mCardNumInputLayout.setError(null);
        mCardNumInputLayout.setErrorEnabled(false);
      } else if (mCardNumEditText.getMaxLength() <= mCardNumEditText.length()) {
        TopUpViaCardData topUpViaCardData = getIntent().getParcelableExtra(EXTRA_DATA);
        String cardType = mCardNumEditText.getCardType();
        if (!topUpViaCardData.getCardType().equalsIgnoreCase(cardType)) { // show error if incorrect card type

          // The error is posted to run 250 ms later, and the early return keeps focus on the
          // number so it can be corrected.
          Handler handler = new Handler();
          handler.postDelayed(new Runnable() {
            @Override public void run() {
              mCardNumInputLayout.setError(getString(R.string.top_up_via_card_activity_card_num_input_layout_error));
            }
          }, 250);

          return;
        }
        mCardNumEditText.clearFocus();
        mCardDateEditText.requestFocus();
      }
    }
    // Focus may just have moved here from the number field, so this block can run in the same call
    // and clear an error still shown on the date.
    if (mCardDateEditText.isFocused()) {
      if (mCardDateInputLayout.isErrorEnabled()) {
        mCardDateInputLayout.setError(null);
        mCardDateInputLayout.setErrorEnabled(false);
      } else if (mCardDateEditText.getMaxLength() <= mCardDateEditText.length()) {
        mCardDateEditText.clearFocus();
        mCardCvvEditText.requestFocus();
      }
    }
    // The CVV field never moves focus; it only clears its own error, and submitting is left to the
    // done action or the menu.
    if (mCardCvvEditText.isFocused()) {
      if (mCardCvvInputLayout.isErrorEnabled()) {
        mCardCvvInputLayout.setError(null);
        mCardCvvInputLayout.setErrorEnabled(false);
      }
    }
  }

  @Override public void afterTextChanged(Editable s) {

  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    switch (actionId) {
      case EditorInfo.IME_ACTION_DONE:
        submitPayment();
        // The action is not consumed in either case, so the editor's default handling of done
        // still runs after submitting.
        return false;
      default:
        return false;
    }
  }

  @Override public void showLoading(boolean show) {
    if (show) {
      showProgressDialog(getString(R.string.chat_activity_text), false);
    } else {
      hideProgressDialog();
    }
  }

  @Override public void showError(Throwable e) {
    // PaymentsErrorHelper turns the throwable into the message shown in the toast.
    toast(PaymentsErrorHelper.getErrorMessage(e, this), Toast.LENGTH_SHORT);
  }

  @Override public void onTopUpCancelled() {
    // Code 2 differs from both RESULT_OK and the default RESULT_CANCELED, so the caller can tell a
    // cancelled top up apart from a back press.
    setResult(2);
    finish();
  }

  @Override public void onTopUpSuccess(String topUpResult) {
    Intent data = new Intent();
    // The string is the presenter's JSON form of the response on a direct success, or the
    // verification screen's result after 3-D Secure.
    data.putExtra(RESULT_TOP_UP, topUpResult);
    setResult(RESULT_OK, data);
    finish();
  }

  @SuppressWarnings("deprecation") @Override
  public void setWebCookie(String url, String cookie) {
    // Before Lollipop a CookieSyncManager instance must exist and sync around the write for the
    // cookie to persist; from Lollipop on, CookieManager handles this itself. The domain given to
    // setCookie is derived from the cookie string.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      CookieSyncManager.createInstance(this).startSync();
    }
    CookieManager.getInstance().setCookie(CookieUtils.getCookieDomain(cookie), cookie);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      CookieSyncManager.createInstance(this).stopSync();
    }
  }

  @Override
  public void launchThreeDs(String md, String paRequest, String issuerUrl, String urlInfo,
      String callbackPath) {
    // Opens the verification web screen with the issuer data; its result returns to
    // onActivityResult under RESULT_3DS.
    ValidateWebActivity.start(this, md, paRequest, issuerUrl, urlInfo, callbackPath, RESULT_3DS);
  }

  /**
   * Immutable start data carried in the launching intent; AutoValue supplies the implementation
   * and builder behind these getters.
   */
  @AutoValue public static abstract class TopUpViaCardData implements Parcelable {

    /**
     * Passed through unchanged to submitCard and from there into the top-up request.
     */
    public abstract Integer getRewardId();

    public abstract String getPublicKey();

    public abstract String getGeneratedTime();

    public abstract float getAmount();

    public abstract String getBrandCode();

    /**
     * Compared, ignoring case, with the card type detected from the entered number; a mismatch
     * blocks both submission and auto-advance.
     */
    public abstract String getCardType();

    public static Builder newBuilder() {
      return new AutoValue_TopUpViaCardActivity_TopUpViaCardData.Builder();
    }

    @AutoValue.Builder public static abstract class Builder {

      public abstract Builder setRewardId(Integer value);

      public abstract Builder setPublicKey(String value);

      public abstract Builder setGeneratedTime(String value);

      public abstract Builder setAmount(float value);

      public abstract Builder setBrandCode(String value);

      public abstract Builder setCardType(String value);

      public abstract TopUpViaCardData build();
    }
  }
}
