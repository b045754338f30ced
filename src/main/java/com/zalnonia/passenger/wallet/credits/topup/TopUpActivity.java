/*
 * Lets a user enter or pick a credit top-up amount, choose a payment source (a category method or
 * a saved card) and submit the top-up. Network work goes to an injected presenter, and this
 * activity reacts to its view callbacks. onCreate injects the presenter before anything uses it,
 * then reads intent extras and restores saved state; its final refreshSummary result decides
 * whether the submit button starts enabled. Selection state lives in method, card,
 * selectedMethodId and selectedOption, and selectTopUpMethod clears both method and card before
 * setting at most one. Amount edits, method picks and opt-in toggles each re-run the range and
 * readiness checks; when an opted-in credit promotion applies, they ask the presenter for a bonus
 * check before submission. Child screens started with request codes 0 to 5 report back through
 * onActivityResult, which leads to success, pending, failure or finish handling.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnonia.passenger.R;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.grabpay.TopUpAnalytics;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.credit.TopUpMethod;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.model.credit.TopUpCategory;
import com.solrazo.passenger.rest.model.credit.TopUpMethodResponse;
import com.solrazo.passenger.rest.model.credit.TopUpResponse;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.grabpay.TopUpModule;
import com.zalnonia.passenger.loyalty.details.RewardDetailsData;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.TypefaceUtils;
import com.zalnonia.passenger.wallet.CardImgResUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity;
import com.zalnonia.passenger.wallet.credits.payment.ChooseTopUpMethodActivity;
import com.zalnonia.passenger.wallet.widget.TopUpCreditMessageView;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.parceler.Parcels;

public class TopUpActivity extends ATrackedActivity
        implements TopUpConfirmDialogFragment.Callback, TopUpContract.IView, TopUpPendingDialogFragment.Callback {

    /**
     * Fallback preset amounts, used by readIntentExtras when the intent supplies fewer than three
     * options or none at all.
     */
    private static final float[] presetAmounts = {50000, 100000, 200000};
    /**
     * Inclusive amount bounds read from the intent in readIntentExtras; isAmountInRange compares
     * against both.
     */
    private float minTopUp, maxTopUp;
    /**
     * The three preset amounts shown on the option views; the text watcher compares the typed
     * amount against these to re-highlight a matching option.
     */
    private float amountOne, amountTwo, amountThree;
    /**
     * Set by injectDependencies in onCreate; every presenter call in this class relies on that
     * injection having run first.
     */
    TopUpContract.IPresenter presenter;
    @BindView(R.id.tv_top_up_amount_one) TextView mAmountOneTextView;
    @BindView(R.id.tv_top_up_amount_two) TextView mAmountTwoTextView;
    @BindView(R.id.tv_top_up_amount_three) TextView mAmountThreeTextView;
    @BindView(R.id.et_top_up_amount) EditText mTopUpAmountEditText;
    @BindView(R.id.tv_top_up_error) TextView mAmountErrorTextView;
    @BindView(R.id.v_top_up_summary) View mTopUpSummaryView;
    @BindView(R.id.v_top_up_option_one) View mOptionOneView;
    @BindView(R.id.v_top_up_option_two) View mOptionTwoView;
    @BindView(R.id.v_top_up_option_three) View mOptionThreeView;
    @BindView(R.id.tv_top_up_source) TextView mTopUpSourceTextView;
    @BindView(R.id.fl_top_up_submit_wrapper) FrameLayout mSubmitWrapper;
    @BindView(R.id.sv_top_up_content) ObservableScrollView mScrollView;
    @BindView(R.id.tsl_top_up_summary_layout) TopUpSummaryLayout mTopUpSummaryLayout;
    @BindView(R.id.btn_top_up_submit) Button mSubmitButton;
    @BindView(R.id.v_top_up_credit_message) TopUpCreditMessageView mCreditMessage;
    @BindView(R.id.iv_top_up_payment_image) ImageView mTopUpPaymentImageView;
    @BindView(R.id.tv_top_up_payment_error) TextView mPaymentErrorTextView;
    @BindView(R.id.v_top_up_verifying_amount) View mVerifyingAmountView;
    @BindView(R.id.v_top_up_verifying_method) View mVerifyingMethodView;
    /**
     * Category unwrapped from the intent. Its method list decides whether the chooser or the
     * add-payment screen opens, and the category name "Others" allows the saved-card fallback
     * during restore.
     */
    private TopUpCategory category;

    // Variable area
    private int selectedOption = -1;
    /**
     * Saved card chosen as the payment source; null when a category method is chosen or nothing is
     * selected.
     */
    private CreditCard card;
    /**
     * Category method chosen as the payment source; updatePaymentView shows it in preference to
     * card.
     */
    private TopUpMethod method;
    /**
     * Identifier last passed to selectTopUpMethod; it is also pushed to the presenter and saved
     * across recreation.
     */
    private String selectedMethodId;
    /**
     * Set by onBonusApplied and reset at the start of every requestTopUp; onClickSubmitTopUp reads
     * it to decide whether the confirm dialog appears before submission.
     */
    private boolean bonusApplied;

    /**
     * Plain launch with no result expected, so finishWithResult will not set RESULT_OK for this
     * path.
     */
    public static void start(Activity activity, TopUpCategory category, String currency, float minTopUp, float maxTopUp,
                             float[] topUpOptions, TopUpMethodResponse.TopUpProviderInfo nativeInfo) {
        activity.startActivity(createIntent(activity, category, currency, minTopUp, maxTopUp, topUpOptions, nativeInfo));
    }

    /**
     * Packs every launch parameter as an extra; category and native info are wrapped with Parceler
     * and unwrapped again in onCreate and submitTopUp.
     */
    private static Intent createIntent(Activity activity, TopUpCategory category, String currency, float minTopUp,
                                       float maxTopUp, float[] topUpOptions, TopUpMethodResponse.TopUpProviderInfo nativeInfo) {
        Intent i = new Intent(activity, TopUpActivity.class);
        i.putExtra("EXTRA_TOP_UP_CATEGORY", Parcels.wrap(category));
        i.putExtra("EXTRA_CURRENCY", currency);
        i.putExtra("EXTRA_MIN_TOP_UP", minTopUp);
        i.putExtra("EXTRA_MAX_TOP_UP", maxTopUp);
        // Expected to hold at least three amounts; shorter or missing arrays make readIntentExtras
        // fall back to presetAmounts.
        i.putExtra("EXTRA_TOP_UP_OPTION", topUpOptions);
        i.putExtra("EXTRA_NATIVE_INFO", Parcels.wrap(nativeInfo));
        return i;
    }

    /**
     * Launching for a result gives this activity a calling activity, so finishWithResult sets
     * RESULT_OK when onDone closes it.
     */
    public static void startForResult(Activity context, TopUpCategory category, String currency, float minTopUp, float maxTopUp,
                                      float[] topUpOptions, TopUpMethodResponse.TopUpProviderInfo nativeInfo, int requestCode) {
        context.startActivityForResult(createIntent(context, category, currency, minTopUp, maxTopUp, topUpOptions, nativeInfo), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_top_up);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBtn(true);

        // Injections
        injectDependencies();

        // Read arguments
        category = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_TOP_UP_CATEGORY"));

        // Initialize views
        setActionBarTitle(getString(R.string.topup_title));
        mTopUpSummaryLayout.setCurrency(getIntent().getStringExtra("EXTRA_CURRENCY"));
        mTopUpSummaryLayout.initialize();
        // Restores the option index, chosen method, card and method id written by
        // onSaveInstanceState; the keys must match those used there exactly.
        if (savedInstanceState != null) {
            this.selectedOption = savedInstanceState.getInt("STATE_OPTION");
            this.method = Parcels.unwrap(savedInstanceState.getParcelable("STATE_TOP_UP_METHOD"));
            this.card = savedInstanceState.getParcelable("STATE_PAYMENT_MENTHOD");
            this.selectedMethodId = savedInstanceState.getString("STATE_SELECTED_TOP_UP_METHOD_ID");
        }
        String currencySymbol = CurrencyUtils.getCurrencySymbol(getIntent().getStringExtra("EXTRA_CURRENCY"));
        ((TextView) findViewById(R.id.tv_top_up_amount_title)).setText(getString(R.string.topup_select_amount, currencySymbol));
        ((TextView) findViewById(R.id.summary_title)).setText(getString(R.string.topup_summary_title, currencySymbol));
        // Order matters. The input filter and text watcher are attached first, then
        // readIntentExtras sets the range and presets. Only then does updatePaymentView run,
        // because clearing the amount there fires the watcher, which checks the range against
        // minTopUp and maxTopUp.
        setupAmountInput();
        readIntentExtras();
        updatePaymentView();
        setupScrollListener();
        // When the synced flag is on, the presenter's last method id replaces whatever selection
        // was restored from the bundle.
        restoreLastMethod();
        setSubmitEnabled(refreshSummary());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Notifies the presenter on every resume, including the first one right after onCreate.
        presenter.onViewResumed();
    }

    /**
     * Passes restore=true, so an id that matches no category method falls back to a saved card
     * only in the "Others" category.
     */
    private void restoreLastMethod() {
        if (LeanplumSyncedVariables.getLpLastTopupMethodSelection()) {
            String methodId = presenter.getLastTopUpMethodId();
            if (methodId != null) {
                selectTopUpMethod(methodId, true);
            }
        }
    }

    /**
     * Fades the submit wrapper out when scrolling starts and back in when it ends, using the short
     * and long system animation durations respectively.
     */
    private void setupScrollListener() {
        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            // Both animators are created once per listener and reused; the alpha checks below skip
            // starting an animation when the wrapper already sits at its target value.
            private ObjectAnimator hideSubmitAnimator
                    = ObjectAnimator.ofFloat(mSubmitWrapper, "alpha", 1, 0);
            private ObjectAnimator showSubmitAnimator
                    = ObjectAnimator.ofFloat(mSubmitWrapper, "alpha", 0, 1);

            {
                hideSubmitAnimator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
                showSubmitAnimator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
            }

            @Override
            public void onScrollEnded() {
                // Any alpha below 1 covers both a finished fade-out and one still in progress, so
                // the fade-in can start midway.
                if (mSubmitWrapper.getAlpha() != 1) {
                    showSubmitAnimator.start();
                }

            }

            @Override
            public void onScrolled(ObservableScrollView view, int x, int y, int oldX, int oldY) {
            }

            @Override
            public void onScrollStarted() {
                if (mSubmitWrapper.getAlpha() != 0) {
                    hideSubmitAnimator.start();
                }
            }
        });
    }

    /**
     * Builds the top-up subcomponent, passing this activity as both module arguments, and injects
     * the presenter field.
     */
    private void injectDependencies() {
        PassengerApplication.from(this).getComponent().createTopUpComponent(new TopUpModule(this, this)).inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the selection so onCreate can restore it. The method is wrapped with Parceler,
        // while the card is stored as a parcelable directly.
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_OPTION", selectedOption);
        outState.putParcelable("STATE_TOP_UP_METHOD", Parcels.wrap(method));
        outState.putParcelable("STATE_PAYMENT_MENTHOD", card);
        outState.putString("STATE_SELECTED_TOP_UP_METHOD_ID", selectedMethodId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes map to child screens: 0 the method chooser, 1 the web top-up, 2 add
        // payment, 3 the success screen, 4 the failure screen and 5 card entry. Each matches the
        // code passed when that screen was started.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // The chooser returns a brand code or card id. selectTopUpMethod resolves it
                    // against the category methods first and then against saved cards.
                    String selectedBrand = data.getStringExtra("EXTRA_SELECTED");
                    selectTopUpMethod(selectedBrand, false);
                    setSubmitEnabled(refreshSummary());
                    // When canSubmit holds, the bonus check starts at once, and the
                    // method-verifying indicator stays visible until setProgressVisible(false)
                    // hides it.
                    if (canSubmit()) {
                        mVerifyingMethodView.setVisibility(View.VISIBLE);
                        requestTopUp();
                    }

                }
                break;

            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra defaults to 2, which falls into the failure branch; 0 means
                    // success and 1 means pending.
                    int topUpResult = data.getIntExtra("TOP_UP_RESULT", 2);
                    switch (topUpResult) {
                        case 0:
                            onTopUpSuccess(data.getStringExtra("TOP_UP_TRANSACTION_ID"),
                                    data.getStringExtra("TOP_UP_PAYMENT_METHOD"));
                            break;
                        case 1:
                            onTopUpPending();
                            break;
                        default:
                            onTopUpFailed();
                            break;
                    }
                }
                break;

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // A payment was just added; the new card is found by the presenter's selected
                    // method id before the view and summary are refreshed.
                    this.card = CashlessManager.getInstance().findCardByPaymentTypeId(presenter.getSelectedTopUpMethodId());
                    updatePaymentView();
                    setSubmitEnabled(refreshSummary());
                }
                break;

            case 3:
                // Any return from the success screen records success and closes this screen,
                // whatever the result code.
                TopUpAnalytics.trackTopUpSuccess();
                finish();
                break;

            case 4:
                // RESULT_OK from the failure screen keeps this screen open; any other result
                // closes it.
                if (resultCode != RESULT_OK) {
                    finish();
                }
                break;

            case 5:
                // Result code 2 from the card-entry screen means failure and is checked before
                // RESULT_OK.
                if (resultCode == 2) {
                    onTopUpFailed();
                    return;
                }
                if (resultCode == RESULT_OK) {
                    String confirmResponse = data.getStringExtra("RESULT_TOP_UP");
                    // The card-entry screen returns the response as JSON, which is parsed with
                    // Gson and passed to the presenter's onCardTopUpResponse.
                    presenter.onCardTopUpResponse(GsonUtils.getPlainGson().fromJson(confirmResponse, TopUpResponse.class));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Each preset view maps to its option index through selectOption.
     */
    @OnClick(R.id.v_top_up_option_one)
    public void onClickTopUpOptionOne() {
        selectOption(R.id.v_top_up_option_one);
    }

    @OnClick(R.id.v_top_up_option_two)
    public void onClickTopUpOptionTwo() {
        selectOption(R.id.v_top_up_option_two);
    }

    @OnClick(R.id.v_top_up_option_three)
    public void onClickTopUpOptionThree() {
        selectOption(R.id.v_top_up_option_three);
    }

    /**
     * Tapping either the source label or its icon opens payment selection.
     */
    @OnClick({R.id.tv_top_up_source, R.id.iv_top_up_payment_image})
    public void onClickChooseTopUpMethod() {
        List<TopUpMethod> topUpMethods = category.getMethods();
        // The chooser opens when the presenter allows choosing or the category lists methods.
        // Otherwise the add-payment screen opens with the card group stored under key 0, or null
        // when there are no groups.
        if (presenter.canChooseTopUpMethod() || (topUpMethods != null && !topUpMethods.isEmpty())) {
            // Preselects the current choice in the chooser: the card's payment type id, replaced
            // by the method's brand code when a method is set.
            String topUpMethodId = card != null ? card.getPaymentTypeID() : null;
            if (method != null) {
                topUpMethodId = method.getBrandCode();
            }
            // The boolean tells the chooser whether the category is "Others"; request code 0
            // brings the pick back to onActivityResult.
            ChooseTopUpMethodActivity.start(this, topUpMethods, "Others".equals(category.getCategory()), topUpMethodId,
                    0);
        } else {
            Map<Integer, List<CreditCard>> cardGroups = CashlessManager.getInstance().getCardsByGroup();
            // Request code 2 brings the added payment back through onActivityResult.
            AddPaymentActivity.startForResult(this, false, false,
                    cardGroups != null ? cardGroups.get(Integer.valueOf(0)) : null, 2,
                    false);
        }
    }

    @OnClick(R.id.btn_top_up_submit)
    public void onClickSubmitTopUp() {
        // There are three outcomes. A promotion the user has not opted into shows the confirm
        // dialog built with false. An opted-in promotion whose bonus has not been applied shows it
        // built with true. Otherwise the top-up is submitted, applying the bonus only when a
        // promotion exists, the user opted in and a bonus was applied.
        if (presenter.hasCreditPromotion() && !presenter.isOptedIn()) {
            TopUpConfirmDialogFragment.newInstance(false).showDialog(getSupportFragmentManager());
        } else {
            if (presenter.hasCreditPromotion() && !bonusApplied && presenter.isOptedIn()) {
                TopUpConfirmDialogFragment.newInstance(true).showDialog(getSupportFragmentManager());
            } else {
                boolean shouldApplyBonus = presenter.hasCreditPromotion() && bonusApplied && presenter.isOptedIn();
                submitTopUp(shouldApplyBonus);
            }
        }
    }

    // Helper method area

    private void resetOptionSelection() {
        // A value of -1 means no preset is selected; submitTopUp tells analytics whether a preset
        // was used by checking this value.
        selectedOption = -1;
        highlightOption(mOptionOneView, false);
        highlightOption(mOptionTwoView, false);
        highlightOption(mOptionThreeView, false);
    }

    /**
     * Clears both method and card first, so at most one is set afterwards; the id reaches the
     * presenter even when nothing matches.
     */
    private void selectTopUpMethod(String methodId, boolean restore) {
        this.method = null;
        this.card = null;
        this.selectedMethodId = methodId;
        presenter.setSelectedTopUpMethodId(selectedMethodId);

        List<TopUpMethod> topUpMethods = category.getMethods();
        if (topUpMethods != null && !topUpMethods.isEmpty()) {
            for (TopUpMethod method : topUpMethods) {
                // Brand codes are compared case-sensitively; the first match wins, and the card
                // fallback below is skipped.
                if (method.getBrandCode().equals(methodId)) {
                    this.method = method;
                    updatePaymentView();
                    return;
                }
            }
        }
        // No matching top-up method: fall back to a saved card
        if (!restore || "Others".equals(category.getCategory())) {
            // Reached only when no category method matched. During restore the card lookup runs
            // only for the "Others" category; otherwise method and card both stay null.
            card = CashlessManager.getInstance().findCardByPaymentTypeId(methodId);
            updatePaymentView();
        }
    }

    private void setSubmitEnabled(boolean enabled) {
        mSubmitButton.setEnabled(enabled);
    }

    /**
     * Both bounds are inclusive: with minTopUp 0 and maxTopUp 300000, an amount of 300000 passes
     * and 300001 fails. An empty field reads as 0, so it passes when minTopUp is 0.
     */
    private boolean isAmountInRange(float amount) {
        return amount >= minTopUp && amount <= maxTopUp;
    }

    /**
     * A method takes priority over a card. With neither set, the label shows the pick-source hint
     * and the amount field is cleared, which fires the amount text watcher.
     */
    private void updatePaymentView() {
        if (method != null) {
            mTopUpSourceTextView.setTextColor(ContextCompat.getColor(this, R.color.text_secondary_color));
            // Loads the method icon through Picasso with a grey placeholder, resized to fit the
            // image view.
            ImageDownloader.getPicasso(this).load(method.getIcon()).placeholder(R.drawable.grey_payment_background).fit().into
                    (mTopUpPaymentImageView);
            mTopUpPaymentImageView.setVisibility(View.VISIBLE);
            mTopUpSourceTextView.setText(method.getName());
        } else if (card != null) {
            mTopUpSourceTextView.setTextColor(ContextCompat.getColor(this, R.color.text_secondary_color));
            int iconRes = CardImgResUtils.getCardIconRes(card.getType());
            mTopUpPaymentImageView.setImageResource(iconRes);
            mTopUpPaymentImageView.setVisibility(View.VISIBLE);
            mTopUpSourceTextView.setText(card.getHiddenRefNumber());
        } else {
            mTopUpSourceTextView.setTextColor(ContextCompat.getColor(this, R.color.text_primary_hint_color));
            mTopUpSourceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTopUpSourceTextView.setText(R.string.topup_pick_source);
            mTopUpAmountEditText.setText("");
        }
    }

    private void setupAmountInput() {
        // The filter rejects any edit that would leave a non-digit in the field, so getAmount's
        // parseFloat only ever sees digit strings.
        mTopUpAmountEditText.setFilters(new InputFilter[] {new CurrencyFormatInputFilter()});
        mTopUpAmountEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // An empty value is reported to analytics when the user focuses the field for
                    // manual entry.
                    TopUpAnalytics.selectTopUpValue("");
                }
            }
        });
        mTopUpAmountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the range error and the automatic bonus check first, then adjusts the
                // typeface, the summary and the preset highlight.
                TopUpActivity.this.onAmountChanged();
                // The typeface changes only on a transition. Text emptied by a deletion gets the
                // hint typeface, and an insertion that replaced nothing gets the input typeface.
                if (s.length() == 0 && before > 0) {
                    mTopUpAmountEditText.setTypeface(TypefaceUtils.getHintTypeface(TopUpActivity.this));
                } else if (s.length() > 0 && before == 0) {
                    mTopUpAmountEditText.setTypeface(TypefaceUtils.getInputTypeface(TopUpActivity.this));
                }
                setSubmitEnabled(refreshSummary());
                resetOptionSelection();
                float amount = getAmount();
                // An exact match re-highlights its preset: with the default presets, typing 100000
                // selects option index 1. Because selectPresetAmount also writes this text, a
                // preset tap passes through here and gets the same highlight again.
                if (amount == amountOne) {
                    selectedOption = 0;
                    highlightOption(mOptionOneView, true);
                } else if (amount == amountTwo) {
                    selectedOption = 1;
                    highlightOption(mOptionTwoView, true);
                } else if (amount == amountThree) {
                    selectedOption = 2;
                    highlightOption(mOptionThreeView, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * @return Whether or not the form is ready for TopUp submission
     */
    private boolean refreshSummary() {
        // The summary shows only when the amount is in range and a method or card is set; showing
        // it also hides the bonus row.
        boolean ready = false;
        float amount = getAmount();
        if (isAmountInRange(amount) && (method != null || card != null)) {
            mTopUpSummaryView.setVisibility(View.VISIBLE);
            mTopUpSummaryLayout.setAmount(amount);
            ready = true;
            hideBonus();
        } else {
            mTopUpSummaryView.setVisibility(View.GONE);
        }
        return ready;
    }

    private void submitTopUp(boolean applyBonus) {
        // The reward id comes from the presenter's credit promotion only when the bonus applies.
        // Otherwise null is sent and the summary bonus is set to 0.
        Integer rewardId = applyBonus ? presenter.getCreditPromotion().rewardID() : null;
        if (!applyBonus) {
            mTopUpSummaryLayout.setBonus(0);
        }
        String analyticsMethodName = null;
        boolean savedCard = false;
        // A set card is submitted directly through the presenter; otherwise a method is needed.
        // With neither set no request is made, though the analytics event below still fires.
        if (card != null) {
            presenter.topUpWithCard(getIntent().getStringExtra("EXTRA_CURRENCY"), getAmount(), card.getPaymentTypeID(),
                    rewardId);
        } else {
            if (method != null) {
                // Native methods collect the card details in TopUpViaCardActivity
                if (method.isNative()) {
                    // Native info comes from the launch intent. Its payload's public key and
                    // generated time go to the card-entry screen along with the brand, native
                    // type, amount and reward id, and the result returns under request code 5.
                    TopUpMethodResponse.TopUpProviderInfo info = Parcels
                            .unwrap(getIntent().getParcelableExtra("EXTRA_NATIVE_INFO"));
                    TopUpViaCardActivity.TopUpViaCardData data =
                            TopUpViaCardActivity.TopUpViaCardData.newBuilder()
                                    .setPublicKey(info.getPayload().getPublicKey())
                                    .setGeneratedTime(info.getPayload().getGenerateTime())
                                    .setBrandCode(method.getBrandCode())
                                    .setRewardId(rewardId)
                                    .setCardType(method.getNativeType())
                                    .setAmount(getAmount())
                                    .build();
                    TopUpViaCardActivity.start(this, data, 5);
                } else {
                    // Methods that are not native go straight to the presenter with their brand
                    // code, the intent currency, the amount and the reward id.
                    presenter.topUpWithMethod(method.getBrandCode(), getIntent().getStringExtra("EXTRA_CURRENCY"), getAmount(),
                            rewardId);
                }
            }
        }
        // The analytics name prefers the masked card number over the method name, and savedCard is
        // true only for card payments.
        analyticsMethodName = method != null ? method.getName() : null;
        if (card != null) {
            analyticsMethodName = card.getHiddenRefNumber();
            savedCard = true;
        }
        // The first flag records whether a preset option is still selected at the moment of
        // submission.
        TopUpAnalytics.submitTopUp(selectedOption != -1, getAmount(), analyticsMethodName, savedCard);
    }

    /**
     * Hides the keyboard and clears focus from the amount field before applying the tapped preset.
     */
    private void selectOption(int viewId) {
        KeyboardUtils.hideKeyboard(this);
        mTopUpAmountEditText.clearFocus();
        resetOptionSelection();
        switch (viewId) {
            case R.id.v_top_up_option_one:
                selectedOption = 0;
                selectPresetAmount(mOptionOneView, amountOne);
                break;
            case R.id.v_top_up_option_two:
                selectedOption = 1;
                selectPresetAmount(mOptionTwoView, amountTwo);
                break;
            case R.id.v_top_up_option_three:
                selectedOption = 2;
                selectPresetAmount(mOptionThreeView, amountThree);
                break;
            default:
                break;
        }
    }

    /**
     * True only when a credit promotion exists, the user has opted in, the amount is in range and
     * a payment source is set. It gates the automatic bonus check, not the submit button, which
     * follows refreshSummary.
     */
    private boolean canSubmit() {
        boolean requiresOptIn = presenter.hasCreditPromotion();
        boolean optIn = presenter.isOptedIn();
        boolean inRange = isAmountInRange(getAmount());
        boolean paymentSelected = method != null || card != null;
        return requiresOptIn && inRange && paymentSelected && optIn;
    }

    private void selectPresetAmount(View view, float amount) {
        highlightOption(view, true);
        // Presets are written as whole numbers, so 50000.0 becomes "50000", which the digit-only
        // input filter accepts.
        String formattedAmount = String.valueOf((int) amount);
        mTopUpAmountEditText.setText(formattedAmount);
        TopUpAnalytics.selectTopUpValue(formattedAmount);
    }

    /**
     * @return Amount in the specified currency as float value, or {@code 0} if the input is empty.
     */
    public float getAmount() {
        // Parses the trimmed text with Float.parseFloat; the input filter keeps it to digits, so
        // any non-empty value parses.
        String amountString = mTopUpAmountEditText.getText().toString().trim();
        return TextUtils.isEmpty(amountString) ? 0 : Float.parseFloat(amountString);
    }

    private void readIntentExtras() {
        // The minimum defaults to 0 and the maximum to 300000 when the extras are absent.
        minTopUp = getIntent().getFloatExtra("EXTRA_MIN_TOP_UP", 0f);
        maxTopUp = getIntent().getFloatExtra("EXTRA_MAX_TOP_UP", 300000f);
        float[] optionArray = getIntent().getFloatArrayExtra("EXTRA_TOP_UP_OPTION");
        // Use default options if the one from Intent is incomplete
        if (optionArray == null || optionArray.length < 3) {
            optionArray = presetAmounts;
        }
        // Options are truncated to whole numbers, so 50000.7 becomes 50000. The preset text built
        // from them then parses back to exactly the value the text watcher compares against.
        amountOne = (int) optionArray[0];
        amountTwo = (int) optionArray[1];
        amountThree = (int) optionArray[2];
        String currency = getIntent().getStringExtra("EXTRA_CURRENCY");
        mAmountOneTextView.setText(formatAmount(currency, amountOne));
        mAmountTwoTextView.setText(formatAmount(currency, amountTwo));
        mAmountThreeTextView.setText(formatAmount(currency, amountThree));
    }

    /**
     * SGD is shown as a whole number, and other currencies use the currency-specific formatter;
     * the currency must not be null, because equals is called on it.
     */
    private String formatAmount(String currency, float amount) {
        return currency.equals("SGD") ? CurrencyUtils.formatWholeNumber(amount) :
                CurrencyUtils.formatForCurrency(amount, currency);
    }

    /**
     * A highlighted option gets the primary background and zero elevation. Others get a
     * translucent white background and, on Lollipop and later, 4dp of elevation.
     */
    private void highlightOption(View view, boolean highlight) {
        view.setBackgroundColor(ContextCompat.getColor(this, highlight ? R.color.background_primary_color : R.color.background_white_translucent_color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, highlight ? 0 : 4,
                    getResources().getDisplayMetrics()));
        }
    }

    private void onAmountChanged() {
        // The range error is suppressed for an empty field, so clearing the text hides it even
        // when 0 is below minTopUp.
        boolean showError = !isAmountInRange(getAmount()) &&
                mTopUpAmountEditText.getText().toString().trim().length() > 0;
        showAmountError(showError);
        // Runs on every text change, so each keystroke for which canSubmit holds sends a new bonus
        // check.
        checkAmountAndProceed();
    }

    private void checkAmountAndProceed() {
        if (canSubmit()) {
            mVerifyingAmountView.setVisibility(View.VISIBLE);
            requestTopUp();
        } else if(presenter.isAmountOutOfRange(getAmount(), 0, getMaxTopUp())) {
            showAmountOutOfRange();
        }
    }

    /**
     * Displays the error message when Top Up amount is out of allowed range
     * @param showError whether the error is shown
     */
    private void showAmountError(boolean showError) {
        mAmountErrorTextView.setVisibility(showError ? View.VISIBLE : View.GONE);
        mAmountErrorTextView.setText(R.string.topup_amount_out_of_range);
        int amountTextColor = ContextCompat.getColor(this, showError ? R.color.accent_red_color : R.color.text_primary_hint_color);
        mAmountErrorTextView.setTextColor(amountTextColor);
        // The field's underline is tinted with the same color; mutate keeps the tint from reaching
        // other users of the shared drawable.
        Drawable background = DrawableCompat.wrap(mTopUpAmountEditText.getBackground());
        DrawableCompat.setTint(background.mutate(), amountTextColor);
        // setBackground exists from Jelly Bean onward; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mTopUpAmountEditText.setBackground(background);
        } else {
            mTopUpAmountEditText.setBackgroundDrawable(background);
        }
    }

    private void requestTopUp() {
        // Clearing bonusApplied routes the next submit back through the confirm dialog until the
        // presenter reports a new bonus.
        bonusApplied = false;
        mAmountErrorTextView.setVisibility(View.GONE);
        mPaymentErrorTextView.setVisibility(View.GONE);
        // A card is identified by its type and a method by its brand code. Every caller checks
        // canSubmit first, which requires one of them to be set.
        String brandCode = card == null ? method.getBrandCode() : card.getType();
        presenter.checkCreditBonus(getAmount(), brandCode, presenter.getCreditPromotion().rewardID());
    }

    @Override
    public void onBonusApplied(float creditBonus) {
        // Hides progress and both verifying indicators, then records the bonus so the next submit
        // applies it.
        setProgressVisible(false);
        bonusApplied = true;
        mTopUpSummaryLayout.setBonus(creditBonus);
    }

    @Override
    public void onTopUpSuccess(String txId, String paymentName) {
        String currency = getIntent().getStringExtra("EXTRA_CURRENCY");
        // The amount and bonus are taken from the summary layout, not from the field; request code
        // 3 makes this screen close when the success screen returns.
        TopUpSuccessActivity.start(this, mTopUpSummaryLayout.getAmount(), mTopUpSummaryLayout.getBonus(), currency,
                3, txId, paymentName);
        GeneralAnalytics.setState("TOP_UP_CREDITS_STATUS_DIALOG");
    }

    @Override
    public void onTopUpFailed() {
        setProgressVisible(false);
        // Under request code 4, RESULT_OK from the failure screen keeps this screen open.
        TopUpFailActivity.startForResult(this, 4);
        GeneralAnalytics.setState("TOP_UP_CREDITS_STATUS_DIALOG");
    }

    @Override
    public void onTopUpPending() {
        TopUpPendingDialogFragment.showDialog(this);
        GeneralAnalytics.setState("TOP_UP_CREDITS_STATUS_DIALOG");
    }

    @Override
    public void openWebTopUp(String redirectUrl, String title) {
        // Request code 1 brings the web result back as a TOP_UP_RESULT code.
        TopUpWebActivity.start(this, redirectUrl, title, 1);
    }

    @Override
    public void showDefaultError() {
        Toast.makeText(this, getString(R.string.generic_undefined_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showValidationError(String field, String message) {
        setProgressVisible(false);
        // With no field name, the message is shown as a toast, or the generic error is shown when
        // the message is empty too. Known field keys place the message under the amount or the
        // payment source, and unknown keys are ignored.
        if (TextUtils.isEmpty(field)) {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else {
                showDefaultError();
            }
        } else {
            switch (field) {
                case "var.payment.topup.amount":
                    mAmountErrorTextView.setText(message);
                    mAmountErrorTextView.setVisibility(View.VISIBLE);
                    mAmountErrorTextView.setTextColor(ContextCompat.getColor(this, R.color.refunds_alert));
                    break;
                case "var.payment.topup.brandcode":
                    mPaymentErrorTextView.setText(message);
                    mPaymentErrorTextView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void hideBonus() {
        mTopUpSummaryLayout.setBonusVisible(false);
    }

    @Override
    public void updateCreditMessage(long endTime, boolean requiresOptIn) {

        // An end time of 0 shows only the promotion name. Otherwise the message includes the
        // formatted time and date, with the wording chosen by requiresOptIn.
        if (endTime == 0) {
            mCreditMessage.setMessage(presenter.getCreditPromotion().name());
        } else {
            // Both placeholders are filled from the same end time in milliseconds: first as
            // 12-hour time with am/pm, then as day, short month name and year.
            String message = String.format(getString(requiresOptIn ? R.string.promotion_expiry_sentence_one : R.string.promotion_expiry_sentence_one_6d),
                    DateTimeUtils.formatMillis(endTime, "hh:mma"),
                    DateTimeUtils.formatMillis(endTime, "dd MMM yyyy"));
            mCreditMessage.setMessage(message);
            if (requiresOptIn) {
                mCreditMessage.setSubMessage(getString(R.string.promotion_expiry_sentence_two_6d));
            } else {
                mCreditMessage.setExpiryMessage(this.presenter.getCreditPromotion().summary(),
                        this.presenter.getCreditPromotion().endTime(),
                        this.presenter.getCreditPromotion().usageBalance());
            }
        }
        // The A/B layout is used only for timed promotions, and the left icon only for promotions
        // without an end time.
        mCreditMessage.setUpABTestUI(endTime != 0);
        mCreditMessage.setLeftPromotionIconViewVisibility(endTime == 0);
    }

    @Override
    public void setupCreditMessage() {
        // Without a credit promotion nothing is set up, so the opt-in callback and the
        // more-details link exist only when there is one.
        if (presenter.hasCreditPromotion()) {
            mCreditMessage.setCallback(new TopUpCreditMessageView.Callback() {
                @Override
                public void onOptInChanged(boolean checked) {
                    presenter.setOptIn(checked);
                    if (canSubmit()) {
                        requestTopUp();
                    }
                    if (checked) {
                        mCreditMessage.setMessage(getResources().getString(R.string.promotion_offer_accepted));
                    } else {
                        mCreditMessage.setMessage(presenter.getCreditPromotion().name());
                        // Opting out also hides the payment error.
                        mPaymentErrorTextView.setVisibility(View.GONE);
                    }
                    onAmountChanged();
                    refreshSummary();
                }

                @Override
                public void onMoreDetailsClicked() {
                    RewardDetailsData details = RewardDetailsData.builder()
                            .setRewardId(presenter.getCreditPromotion().rewardID())
                            .setHideActionButton(true).build();
                    Intent intent = RewardsDetailsActivity.newIntent(TopUpActivity.this, details);
                    startActivity(intent);
                }
            });
            mCreditMessage.setVisibility(View.VISIBLE);
            mCreditMessage.setUsageBalance(presenter.getCreditPromotion().usageBalance());
            mCreditMessage.setExpiryMessage(this.presenter.getCreditPromotion().summary(),
                    this.presenter.getCreditPromotion().endTime(),
                    this.presenter.getCreditPromotion().usageBalance());
            // The current opt-in state is pushed to the view only when the presenter reports no
            // opt-in choice.
            if (!presenter.hasOptInChoice()) {
                mCreditMessage.setOptIn(presenter.isOptedIn());
            }
        }
    }


    @Override
    public void onDeclined() {
        // Declining in the confirm dialog submits without the bonus.
        submitTopUp(false);
    }

    @Override
    public void onConfirmed() {
        // Confirming turns on opt-in in the credit message view instead of submitting directly.
        mCreditMessage.optIn();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            // The progress dialog is shown as not cancelable; hiding it also clears both verifying
            // indicators.
            showProgressDialog(getString(R.string.generic_string_processing), false);
        } else {
            hideProgressDialog();
            mVerifyingAmountView.setVisibility(View.GONE);
            mVerifyingMethodView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Records the back event and falls through, so the base class still handles
            // navigation.
            case android.R.id.home:
                GeneralAnalytics.trackBack();
                // falls through to the default handling

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDone() {
        GeneralAnalytics.setState(getAnalyticsStateName());
        finishWithResult();
    }

    private void finishWithResult() {
        // RESULT_OK is set only when this screen was launched for a result.
        if(getCallingActivity() != null){
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void showAmountOutOfRange() {
        String currency = getIntent().getStringExtra("EXTRA_CURRENCY");
        // The message quotes the currency code and the formatted maximum; for example, with SGD
        // and a maximum of 300000, the amount appears as a whole number.
        String amount = formatAmount(currency, maxTopUp);
        setProgressVisible(false);
        mAmountErrorTextView.setVisibility(View.VISIBLE);
        mAmountErrorTextView.setTextColor(ContextCompat.getColor(this, R.color.refunds_alert));
        mAmountErrorTextView.setText(getString(R.string.limit_error, currency, amount));
    }

    @Override
    public float getMaxTopUp() {
        return maxTopUp;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        // Also set as the analytics state in onDone just before the screen finishes.
        return "TOP_UP_CREDITS";
    }

    /**
     * Validates the whole resulting text rather than only the inserted piece, which also covers
     * pasting and replacing a selection.
     */
    private static class CurrencyFormatInputFilter implements InputFilter {
        private Pattern digitPattern = Pattern.compile("([0-9]*)");

        @Override
        public CharSequence filter(CharSequence sourceText, int sourceStart, int sourceEnd, Spanned destText,
                                   int destStart, int destEnd) {
            // Builds the text as it would look after the edit: the kept prefix, then the new
            // input, then the kept suffix.
            String newString = destText.subSequence(0, destStart) + sourceText.toString() +
                    destText.subSequence(destEnd, destText.length());
            // Returning null accepts the edit, while returning the replaced span keeps the old
            // text. For example, typing "x" after "12" gives "12x", which fails, so "12" stays.
            return digitPattern.matcher(newString).matches() ? null : destText.subSequence(destStart, destEnd);

        }
    }
}
