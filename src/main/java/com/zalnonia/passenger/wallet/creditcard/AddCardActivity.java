/*
 * Collects a card number, expiry date and security code, rejects card types missing from a
 * per-country supported list, and hands the fields to an injected presenter that reports back
 * through the view methods here. The presenter may open an external validation page (request code
 * 1) or a 3DS page (request code 2). A validation result is parsed in onActivityResult into
 * mAddCardResponse and passed to the presenter on the following onResume. With the paying-debt
 * flag, the presenter loads the owed amount and can open a payment-retry widget run by a second
 * presenter registered on the EventBus. Focus changes on the three fields feed edit-time
 * analytics.
 */
package com.zalnonia.passenger.wallet.creditcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.R;
import com.google.gson.Gson;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.grabpay.AddCardAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.model.grabwallet.AddCardResponse;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.grabpay.AddCardModule;
import com.zalnonia.passenger.register.IFinishEditListener;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.support.SupportActivity;
import com.zalnonia.passenger.utils.TypefaceUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.CreditCardEditText;
import com.zalnonia.passenger.wallet.ExpiryDateEditText;
import com.zalnonia.passenger.wallet.adyen.ValidateWebActivity;
import com.zalnonia.passenger.wallet.decline.PayFailedPaymentPresenter;
import com.zalnonia.passenger.wallet.decline.PayFailedPaymentWidget;
import com.zalnonia.passenger.wallet.decline.ProcessFailedPaymentContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddCardActivity extends ATrackedActivity implements
        TextWatcher, View.OnClickListener, TextView.OnEditorActionListener,
        IFinishEditListener, AddCardContract.IView,
        PayFailedPaymentWidget.ICallback,
        ProcessFailedPaymentContract.View {
    public static final String TAG = AddCardActivity.class.getSimpleName();
    private static final String KEY_ADD_CARD_RES = "add_card_result";
    private static final String KEY_IS_PAYING_DEBT = "is_paying_debt";
    /**
     * KEY_IS_PAYING_DEBT_SUCCESS is the extra put on the result intent in onDoneClicked when the
     * screen was opened for a debt payment.
     */
    private static final String KEY_IS_PAYING_DEBT_SUCCESS = "is_paying_debt_success";
    private static final String KEY_CARDS_ADDED = "added_cards";
    @BindView(R.id.addCardResultView)
    View mAddCardResultView;
    @BindView(R.id.addCardResultImage)
    ImageView mAddCardResultImg;
    @BindView(R.id.addCardResultHeading)
    TextView mAddCardResultHeading;
    @BindView(R.id.addCardResultText)
    TextView mAddCardResultText;

    @BindView(R.id.cardNoInputLayout)
    TextInputLayout mCardNumInputLayout;
    @BindView(R.id.cardExpDateInputLayout)
    TextInputLayout mCardDateInputLayout;
    @BindView(R.id.cardSecurityCodeInputLayout)
    TextInputLayout mCardCvvInputLayout;

    @BindView(R.id.cardNoEditText)
    CreditCardEditText mCardNumEditText;
    @BindView(R.id.cardExpDateEditText)
    ExpiryDateEditText mCardDateEditText;
    @BindView(R.id.cardSecurityCodeEditText)
    EditText mCardCvvEditText;
    @BindView(R.id.cardIsPrimary)
    SwitchCompat mIsPrimarySwitch;
    @BindView(R.id.debtAmount)
    TextView mDebtAmountText;
    @Inject
    AddCardContract.IPresenter mPresenter;
    @Inject
    SDKLocationProvider mSDKLocationProvider;
    /**
     * Written to the saved state and read back in onCreate; it starts at 1 on a fresh launch.
     */
    private int mAddCardRes;
    /**
     * Last field that gained focus, set by the focus tracker. submitCard and onEditorAction clear
     * its focus, so its edit time is logged before submitting.
     */
    private View mCurrentFocusedView;
    /**
     * Created in showPayFailedPayment. While it is non-null, onBackPressed does nothing, and retry
     * status and results are forwarded to it.
     */
    private PayFailedPaymentWidget mPayFailedPaymentWidget;
    /**
     * Replaced on each showPayFailedPayment, with the old one unregistered from the EventBus first
     * so only one receives events.
     */
    private ProcessFailedPaymentContract.Presenter mPayDebtPresenter;
    /**
     * Just to check if the card is primary. Only applicable for the first added card.
     */
    private List<CreditCard> mCardsAdded;
    /**
     * Read from the launch intent and handed to the presenter, which then loads the debt amount.
     */
    private boolean mIsPayingDebt;
    /**
     * Last outcome from showResult, returned to the caller by onDoneClicked.
     */
    private boolean isDebtPaidSuccess;
    /**
     * Null until a validation result is parsed; onResume passes it to the presenter whether or not
     * it is null.
     */
    private AddCardResponse mAddCardResponse;

    /**
     * Opens the screen for a result. RESULT_OK is set when a card is added or when the debt flow
     * ends with Done.
     */
    public static void start(Activity activity, int requestCode, List<CreditCard> addedCards, boolean isPayingDebt) {
        Intent intent = createIntent(activity, addedCards, isPayingDebt);
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent createIntent(Context context, List<CreditCard> addedCards, boolean isPayingDebt) {
        Intent intent = new Intent(context, AddCardActivity.class);
        // The list is cast, so it must be null or an ArrayList; any other List implementation
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra(KEY_CARDS_ADDED, (ArrayList<? extends Parcelable>) addedCards);
        intent.putExtra(KEY_IS_PAYING_DEBT, isPayingDebt);
        return intent;
    }

    private void injectDependencies() {
        PassengerApplication app = PassengerApplication.from(this);
        // AddCardModule receives this activity twice. The component then fills mPresenter and
        // mSDKLocationProvider, so this must run before the presenter is used below.
        app.getComponent().createAddCardComponent(new AddCardModule(this, this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_card);

        injectDependencies();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.add_new_card));

        final Intent intent = getIntent();
        mCardsAdded = intent.getParcelableArrayListExtra(KEY_CARDS_ADDED);
        mIsPayingDebt = intent.getBooleanExtra(KEY_IS_PAYING_DEBT, false);

        // Default kept unless a saved state supplies another value.
        mAddCardRes = 1;

        // On recreation the saved bundle also goes to the presenter, before it gets any other
        // call.
        if (savedInstanceState != null) {
            mAddCardRes = savedInstanceState.getInt(KEY_ADD_CARD_RES);
            mPresenter.saveState(savedInstanceState);
        }

        // Set before loadDebtAmount and before any addCard, so the presenter knows which flow it
        // serves.
        mPresenter.setPayingDebt(mIsPayingDebt);

        // Must follow injection, because it reads the location provider and fills the
        // supported-card list that submitCard checks.
        loadSupportedCards();

        mAddCardResultView.setOnClickListener(this);
        mIsPrimarySwitch.setOnClickListener(this);

        attachFocusTracker(mCardNumEditText, this);
        attachFocusTracker(mCardDateEditText, this);
        attachFocusTracker(mCardCvvEditText, this);

        TextView txtHeader = (TextView) findViewById(R.id.addCardLabel);
        mCardNumEditText.addTextChangedListener(this);
        mCardDateEditText.addTextChangedListener(this);
        mCardCvvEditText.addTextChangedListener(this);
        mCardCvvEditText.setOnEditorActionListener(this);

        // With no previously added cards the new card becomes primary whatever the switch says
        // (see shouldSetAsPrimary). So the switch is hidden and a different heading is shown.
        final boolean useAsPrimary = mCardsAdded == null || mCardsAdded.isEmpty();
        mIsPrimarySwitch.setVisibility(useAsPrimary ? View.GONE : View.VISIBLE);
        txtHeader.setText(getString(useAsPrimary ? R.string.grab_pay : R.string.add_new_card_2));

        applyTypeface();

        TextView bottomHelpText = (TextView) findViewById(R.id.addCardBottomHelpText);
        bottomHelpText.setText(Html.fromHtml(getString(R.string.ensure_details_correct)));
        bottomHelpText.setOnClickListener(this);

        if (mIsPayingDebt) {
            mPresenter.loadDebtAmount();
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden on pause and shown again on resume for the card-number field.
        KeyboardUtils.hideKeyboard(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a validation result parsed there reaches the
        // presenter here. The field is not cleared, so later resumes pass the same response again.
        mPresenter.handleAddCardResponse(mAddCardResponse);
        KeyboardUtils.showKeyboard(this, mCardNumEditText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is dropped from the EventBus and nulled when the activity is destroyed,
        // so widget callbacks after a stop and restart still reach it.
        if (mPayDebtPresenter != null) {
            EventBus.unregister(mPayDebtPresenter);
            mPayDebtPresenter = null;
        }
    }

    @Override
    public void onBackPressed() {
        // While the debt-retry widget is attached, the back key is swallowed and the user must
        // leave through the widget's options.
        if (mPayFailedPaymentWidget == null) {
            super.onBackPressed();
        }
    }

    private void applyTypeface() {
        final Typeface typeface = TypefaceUtils.getTypeface(this);
        mCardNumInputLayout.setTypeface(typeface);
        mCardDateInputLayout.setTypeface(typeface);
        mCardCvvInputLayout.setTypeface(typeface);
    }

    private void loadSupportedCards() {
        if (!isSafe()) {
            return;
        }
        // Supported types come from the cached feature response for the device's country. Without
        // a country code the list is never set and only a toast is shown.
        final String countryCode = mSDKLocationProvider.getCountryCode();
        if (countryCode != null) {
            final String featureApiResponse = PreferenceUtils.getFeatureApiResponse(this);
            final List<String> supportedCards = FeatureResponse.getSupportCards(featureApiResponse, countryCode);
            this.mPresenter.setSupportedCards(supportedCards);
        } else {
            Toast.makeText(this, "Null country code", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ADD_CARD_RES, mAddCardRes);
        mPresenter.restoreState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_with_tick, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // Home logs the back-button event and then falls through to the default branch, so the
        // superclass still handles navigation. The tick item saves the card and always consumes
        // the event.
        switch (item.getItemId()) {
            case android.R.id.home:
                GeneralAnalytics.trackBackButton();
            default:
                ret = super.onOptionsItemSelected(item);
                break;
            case R.id.menu_tick:
                AddCardAnalytics.saveCard();
                submitCard();
                break;
        }
        return ret;
    }

    private void submitCard() {
        if (!isSafe()) {
            return;
        }

        // Clearing focus first lets the focus tracker log the active field's edit time.
        if (mCurrentFocusedView != null) {
            mCurrentFocusedView.clearFocus();
        }

        KeyboardUtils.hideKeyboard(this);

        // The type is checked before anything is read or sent; an unsupported type only shows a
        // toast naming it.
        final String cardType = mCardNumEditText.getCardType();
        if (!mPresenter.isCardSupported(cardType)) {
            Toast.makeText(this, cardType + " cards are not supported", Toast.LENGTH_LONG).show();
            return;
        }

        final String creditCardNum = mCardNumEditText.getCreditCardNum();
        final int expiryMonth = mCardDateEditText.getMonth();
        final int expiryYear = mCardDateEditText.getYear();
        final String cvv = mCardCvvEditText.getText().toString();
        // Primary status comes from shouldSetAsPrimary: always true for a first card, otherwise
        // the switch state.
        mPresenter.addCard(creditCardNum, expiryMonth, expiryYear, cvv, shouldSetAsPrimary());
    }

    @Override
    public void showUnsupportedCardError() {
        if (!isSafe()) {
            return;
        }
        Toast.makeText(this, mCardNumEditText.getCardType().toUpperCase() + " cards are not supported", Toast.LENGTH_LONG).show();
    }

    @Override
    public List<CreditCard> getAddedCards() {
        // Reads the list straight from the launch intent rather than mCardsAdded, and returns null
        // when isSafe() is false.
        return !isSafe() ? null : getIntent().getParcelableArrayListExtra(KEY_CARDS_ADDED);
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before,
                              int count) {
        // Auto-advance: in each field, the first change after an error only clears that error;
        // otherwise, reaching the field's maximum length moves focus to the next field. The checks
        // run in order within one call. So if focus jumps from a full card number to an expiry
        // date that is already full and has no error, it goes straight on to the security code.
        if (mCardNumEditText.isFocused()) {
            if (mCardNumInputLayout.isErrorEnabled()) {
                mCardNumInputLayout.setError(null);
                mCardNumInputLayout.setErrorEnabled(false);
            } else if (mCardNumEditText.getMaxLength() <= mCardNumEditText.length()) {
                mCardNumEditText.clearFocus();
                mCardDateEditText.requestFocus();
            }
        }
        if (mCardDateEditText.isFocused()) {
            if (mCardDateInputLayout.isErrorEnabled()) {
                mCardDateInputLayout.setError(null);
                mCardDateInputLayout.setErrorEnabled(false);
            } else if (mCardDateEditText.getMaxLength() <= mCardDateEditText.length()) {
                mCardDateEditText.clearFocus();
                mCardCvvEditText.requestFocus();
            }
        }
        // The security code is the last field, so it only clears its error and never moves focus.
        if (mCardCvvEditText.isFocused()) {
            if (mCardCvvInputLayout.isErrorEnabled()) {
                mCardCvvInputLayout.setError(null);
                mCardCvvInputLayout.setErrorEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable em) {
    }

    @Override
    public void showProgress(boolean enabled) {
        // Any open dialog is hidden first, so two calls with true leave one dialog, and a call
        // with false just closes it.
        hideProgressDialog();
        if (enabled) {
            showProgressDialog(getString(R.string.progress_please_wait), false);
        }
    }

    @Override
    public void showSupportPage() {
        if (isSafe()) {
            SupportActivity.start(this, null);
        }
    }

    @Override
    public void showFieldError(int field) {
        if (!isSafe()) {
            return;
        }
        // 0: card number, 1: expiry date, 2: security code
        if (field == 0) {
            mCardNumInputLayout.setError(getString(R.string.card_number_error_invalid));
        }
        // Codes other than 0, 1 and 2 set no error.
        if (1 == field) {
            mCardDateInputLayout.setError(getString(R.string.card_expired_on_error));
        }
        if (2 == field) {
            mCardCvvInputLayout.setError(getString(R.string.card_security_code_error_invalid));
        }
    }

    @Override
    public void showAddCardError() {
        if (isSafe()) {
            Toast.makeText(this, R.string.add_card_failure, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the success overlay and sets RESULT_OK without finishing; the user closes the screen
     * by tapping the overlay (see onClick).
     */
    @Override
    public void showAddCardSuccess() {
        if (isSafe()) {
            mAddCardResultView.setVisibility(View.VISIBLE);
            mAddCardResultImg.setImageResource(R.drawable.ic_check_grab);
            mAddCardResultHeading.setText(getString(R.string.night_mode_location_set));
            mAddCardResultText.setText(getString(R.string.success));
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void showPayFailedPayment(CreditCard creditCard) {
        // An earlier debt presenter is unregistered even when isSafe() is false below, so at most
        // one stays on the EventBus.
        if (mPayDebtPresenter != null) {
            EventBus.unregister(mPayDebtPresenter);
        }

        if (isSafe()) {
            mPayDebtPresenter = new PayFailedPaymentPresenter(creditCard, this, ProdGrabWalletAPI.getInstance(), CashlessManager.getInstance());
            EventBus.register(mPayDebtPresenter);
            mPayFailedPaymentWidget = new PayFailedPaymentWidget(this);
            mPayFailedPaymentWidget.setCallback(this);

            // The widget is laid over the whole content area; if the content root is not a
            // ViewGroup, the presenter still runs but no widget is shown.
            final View contentView = findViewById(android.R.id.content);
            if (contentView instanceof ViewGroup) {
                final ViewGroup rootLayout = (ViewGroup) contentView;
                rootLayout.addView(mPayFailedPaymentWidget);
            }

            // retry starts the first payment attempt, whose progress arrives through showRetrying
            // and showResult.
            mPayDebtPresenter.retry();
        }
    }

    @Override
    public void showAddCardFailure() {
        if (isSafe()) {
            AddCardAnalytics.trackAddCardFailed();

            mAddCardResultView.setVisibility(View.VISIBLE);
            mAddCardResultImg.setImageResource(R.drawable.ic_info_grab);
            mAddCardResultHeading.setText(getString(R.string.card_add_failed));
            mAddCardResultText.setText(getString(R.string.sorry_you_need_to_try_again));
        }
    }

    @Override
    public void startAdyenValidation(String baseUrl, String secureUrl, String sessionId, String redirectUrl) {
        final String callback = "thirdparty/issuer/adyen/callback/";
        // Request code 1 is matched in onActivityResult, which parses the returned result extra.
        ValidateWebActivity.start(this, baseUrl, secureUrl, sessionId, redirectUrl, callback, 1);
    }

    @Override
    public boolean shouldSetAsPrimary() {
        // Example: with an empty or missing added-cards list this is true even though the switch
        // is hidden; with two cards it follows the switch.
        return isSafe() && (mCardsAdded == null || mCardsAdded.isEmpty() || mIsPrimarySwitch.isChecked());
    }

    @Override
    public void showDebtAmount(String amount) {
        // An empty amount shows the resource text unformatted. Otherwise the amount is formatted
        // in and everything before the first colon is bold: for a formatted text such as "Owed:
        // 12.50", "Owed" is bold. With no colon, nothing is bold.
        if (TextUtils.isEmpty(amount)) {
            mDebtAmountText.setText(R.string.you_still_owe);
        } else {
            String formatted = String.format(getString(R.string.you_still_owe), amount);

            SpannableString styledString = new SpannableString(formatted);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // Apply bold to text before ':'
            int colonIndex = formatted.indexOf(":");
            if (colonIndex >= 0) {
                styledString.setSpan(boldSpan, 0, colonIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            mDebtAmountText.setText(styledString);
        }
        mDebtAmountText.setVisibility(View.VISIBLE);
    }

    @Override
    public void open3dsWebView(String url) {
        // Request code 2: in onActivityResult a non-OK result closes the progress dialog and an OK
        // one notifies the presenter.
        Add3dsCardWebActivity.launch(this, url, 2);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                if (mCurrentFocusedView != null) {
                    mCurrentFocusedView.clearFocus();
                }
                submitCard();
                break;
            default:
                break;
        }
        // Returning false lets the keyboard's default Done handling still run after submitting.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (!isSafe()) {
            return;
        }

        switch (v.getId()) {
            case R.id.cardIsPrimary:
                AddCardAnalytics.trackPrimarySwitchClicked();
                break;

            case R.id.addCardResultView:
                final String title = mAddCardResultHeading.getText().toString();
                // The overlay's heading tells the two outcomes apart. After a failure a tap hides
                // the overlay so the form can be tried again; after a success it finishes the
                // screen with the result already set.
                if (getString(R.string.card_add_failed).equalsIgnoreCase(title)) {
                    mAddCardResultView.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;

            case R.id.addCardBottomHelpText:
                mPresenter.onHelpRequested();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: // Adyen validation
                // Only an OK result with data is parsed; a cancelled validation leaves
                // mAddCardResponse unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    final String result = data.getStringExtra("result");
                    parseAddCardResult(result);
                }
                break;
            case 2: // 3DS verification
                // On 3DS success the presenter is notified and control falls through to the
                // superclass handler, which also receives every other request code.
                if (resultCode != RESULT_OK) {
                    showProgress(false);
                    break;
                }
                mPresenter.onThreeDsSucceeded();
                // falls through
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void parseAddCardResult(@Nullable final String result) {
        // An empty string leaves the previous response in place. JSON that parses to null becomes
        // an empty response, and a response with no card ID is marked failed, so the presenter
        // gets either success or failure.
        if (!TextUtils.isEmpty(result)) {
            final Gson gson = GsonUtils.getAutoValueGson();
            mAddCardResponse = gson.fromJson(result, AddCardResponse.class);
            if (null == mAddCardResponse) {
                mAddCardResponse = new AddCardResponse();
            }
            if (TextUtils.isEmpty(mAddCardResponse.getCardID())) {
                mAddCardResponse.setFail();
            } else {
                mAddCardResponse.setSuccess();
            }
        }
    }

    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "ADD_CARD";
    }

    @Nullable
    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onPrimaryOption() {
        // The widget's primary and tertiary options and cancel close the screen without setting a
        // result here; the secondary option runs another payment attempt.
        finishIfSafe();
    }

    @Override
    public void onSecondaryOption() {
        if (isSafe()) {
            mPayDebtPresenter.retry();
        }
    }

    @Override
    public void onTertiaryOption() {
        finishIfSafe();
    }

    @Override
    public void onCancel() {
        finishIfSafe();
    }

    @Override
    public void onCountDownFinished() {

    }

    @Override
    public void onDoneClicked() {
        // In the debt flow the caller gets the last showResult outcome under
        // KEY_IS_PAYING_DEBT_SUCCESS; otherwise it gets a plain RESULT_OK.
        if (isSafe()) {
            if (mIsPayingDebt) {
                Intent data = new Intent();
                data.putExtra(KEY_IS_PAYING_DEBT_SUCCESS, isDebtPaidSuccess);
                setResult(Activity.RESULT_OK, data);
            } else {
                setResult(Activity.RESULT_OK);
            }
            finishIfSafe();
        }
    }

    @Override
    public void showResult(boolean isDebtPaidSuccess) {
        // Kept for onDoneClicked even when no widget is attached.
        this.isDebtPaidSuccess = isDebtPaidSuccess;
        if (mPayFailedPaymentWidget != null) {
            mPayFailedPaymentWidget.showResult(isDebtPaidSuccess);
        }
    }

    private void finishIfSafe() {
        if (isSafe()) {
            finish();
        }
    }

    @Override
    public void showOptions() {
    }

    @Override
    public void showRetrying(String retryAttempt, String msg) {
        if (mPayFailedPaymentWidget != null) {
            mPayFailedPaymentWidget.showRetrying(retryAttempt, msg);
        }
    }

    /**
     * Each field gets its own listener with its own start time. Gaining focus resets the timer and
     * records the view; losing focus reports the milliseconds since the last gain. So a field
     * focused at 1,000 ms and left at 4,500 ms reports 3,500.
     */
    private void attachFocusTracker(View view, final IFinishEditListener listener) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            long timeStarted = System.currentTimeMillis();

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    timeStarted = System.currentTimeMillis();
                    mCurrentFocusedView = v;
                } else {
                    long timeElapsed = System.currentTimeMillis() - timeStarted;
                    listener.onFinishEdit(v, timeElapsed);
                }
            }
        });
    }

    @Override
    public void onFinishEdit(View target, long timeElapsed) {
        // Routes each edit time to the analytics call for its field; other views are ignored.
        switch (target.getId()) {
            case R.id.cardNoEditText:
                AddCardAnalytics.trackCardNumberEditTime(timeElapsed);
                break;

            case R.id.cardExpDateEditText:
                AddCardAnalytics.trackExpiryDateEditTime(timeElapsed);
                break;

            case R.id.cardSecurityCodeEditText:
                AddCardAnalytics.trackCvvEditTime(timeElapsed);
                break;
        }
    }
}
