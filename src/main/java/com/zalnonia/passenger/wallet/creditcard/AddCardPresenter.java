/*
 * Drives the add-card screen. It checks the typed card fields locally, then asks walletApi which
 * payment provider and keys to use. The card is then either encrypted with AdyenEncrypter or
 * turned into a Stripe source, and submitted through walletApi.addCard. handleAddCardResponse
 * sends the result to an Adyen 3-D Secure check, a Stripe 3-D Secure web view, or handleNewCard
 * for a finished card. Fields set in one step are read by the next: provider and countryCode by
 * the submit calls, stripeCard or adyenCard by the provider branch, and the Stripe 3-D Secure ids
 * by onThreeDsSucceeded, which saveState and restoreState carry across recreation.
 */
package com.zalnonia.passenger.wallet.creditcard;

import android.content.Context;
import android.os.Bundle;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.AddCardPayload;
import com.solrazo.passenger.rest.model.grabwallet.AddCardReqPayload;
import com.solrazo.passenger.rest.model.grabwallet.AddCardReqResponse;
import com.solrazo.passenger.rest.model.grabwallet.AddCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.SetPrimaryCardResponse;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.CreditCardTypeUtils;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.adyen.AdyenCard;
import com.zalnonia.passenger.wallet.adyen.AdyenEncrypter;
import com.zalnonia.passenger.wallet.adyen.EncrypterException;
import com.stripe.android.SourceCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceCardData;
import com.stripe.android.model.SourceParams;
import com.stripe.android.net.PollingResponse;
import com.stripe.android.net.PollingResponseHandler;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

/**
 * Per-attempt state lives in fields, so a second addCard started before the first finishes
 * overwrites provider, countryCode and the built card objects.
 */
public class AddCardPresenter extends RxPresenter implements AddCardContract.IPresenter {

    /**
     * Log lines from this presenter are tagged with the activity's class name.
     */
    public static final String TAG = AddCardActivity.class.getSimpleName();

    /**
     * Only these three 3-D Secure statuses reach walletApi.addCard unchanged;
     * mapThreeDSecureStatus turns any other value into null.
     */
    private static final String THREE_DSECURE_STATUS_REQUIRED = "required";
    private static final String THREE_DSECURE_STATUS_OPTIONAL = "optional";
    private static final String THREE_DSECURE_STATUS_NOT_SUPPORTED = "not_supported";

    /**
     * Bundle keys used by saveState and restoreState for the four Stripe 3-D Secure fields.
     */
    private static final String KEY_PUBLISH = "PUBLISH_KEY";
    private static final String KEY_CARD_ID = "CARD_ID";
    private static final String KEY_CLIENT_SECRET = "CLIENT_SECRET";
    private static final String KEY_SOURCE_ID = "SOURCE_ID";

    /**
     * Sent as the service code with getAddCardReq, both addCard calls and setPrimaryCardRequest.
     */
    private static final String SERVICE_CODE_GRABPAX_NEW = "GTPaxFunding";

    /**
     * Compared against the provider from getAddCardReq after it is lowercased; the same names are
     * sent back as the provider argument of addCard.
     */
    private static final String PROVIDER_ADYEN = "adyen";
    private static final String PROVIDER_STRIPE = "stripe";

    /**
     * The card type that isCardSupported accepts even when it is missing from supportedCardTypes.
     */
    private static final String DEFAULT_CARD_TYPE = "default";

    /**
     * Field ids handed to view.showFieldError. addCard and validateStripeCard check every field
     * before returning, so one submission can flag several fields.
     */
    private static final int ADD_CARD_FIELD_ERROR_CARD_NUMBER = 0;
    private static final int ADD_CARD_FIELD_ERROR_EXPIRY = 1;
    private static final int ADD_CARD_FIELD_ERROR_CVC = 2;

    /**
     * Timeout handed to stripe.pollSource in onThreeDsSucceeded.
     */
    private static final int POLL_TIMEOUT = 30000;

    /**
     * The weak reference lets the view be collected while requests are in flight; each callback
     * rereads it and skips view work once it is null.
     */
    private WeakReference<AddCardContract.IView> viewRef;

    /**
     * Set by setPayingDebt; when true a finished card goes to view.showPayFailedPayment instead of
     * showAddCardSuccess.
     */
    private boolean forResult;

    /**
     * When null or empty, isCardSupported rejects every card, including the default type.
     */
    private List<String> supportedCardTypes;

    private CashlessManager cashlessManager;
    private GrabWalletAPI walletApi;
    private CreditCardTypeUtils creditCardTypeUtils;
    private SDKLocationProvider locationProvider;
    private Context context;

    //provider related
    private String provider;
    // The country the add-card request was made for; the add-card call sends the same.
    private String countryCode;

    //adyen vars
    private AdyenEncrypter adyenEncrypter;
    /**
     * Built by buildAdyenCard during validation and read later by addAdyenCard; it keeps the last
     * attempt's card.
     */
    private AdyenCard adyenCard;

    //stripe vars
    private Card stripeCard;
    /**
     * Created once by initStripe with the first publishable key it is given; later keys do not
     * replace it.
     */
    private Stripe stripe;


    //stripe 3DS related
    private String cardId;
    /**
     * sourceId and clientSecret come from handleAddCardResponse's Stripe 3-D Secure branch or from
     * restoreState, and are read by onThreeDsSucceeded.
     */
    private String sourceId;
    /**
     * Set from the getAddCardReq payload or restored from the Bundle, so a recreated presenter can
     * still build its Stripe client.
     */
    private String publishKey;
    private String clientSecret;

    /**
     * Only stores the collaborators; no request or view call happens until a contract method runs.
     */
    public AddCardPresenter(AddCardContract.IView view,
                            IRxBinder rxBinder,
                            Context context,
                            CashlessManager cashlessManager,
                            GrabWalletAPI walletApi,
                            CreditCardTypeUtils creditCardTypeUtils,
                            SDKLocationProvider locationProvider) {
        super(rxBinder);

        viewRef = new WeakReference<>(view);
        this.context = context;
        this.walletApi = walletApi;
        this.cashlessManager = cashlessManager;
        this.creditCardTypeUtils = creditCardTypeUtils;
        this.locationProvider = locationProvider;
    }

    @Override
    public void setPayingDebt(boolean forResult) {
        this.forResult = forResult;
    }

    @Override
    public void setSupportedCards(List<String> supportedCardTypes) {
        this.supportedCardTypes = supportedCardTypes;
    }

    @Override
    public void loadDebtAmount() {
        AddCardContract.IView view = viewRef.get();
        if (view != null) {
            // Shows the total that cashlessManager reports for failed payments.
            view.showDebtAmount(cashlessManager.getFailedPaymentTotal());
        }
    }

    @Override
    public void onHelpRequested() {
        AddCardContract.IView view = viewRef.get();
        if (view != null) {
            view.showSupportPage();
        }
    }

    /**
     * Called after the Stripe 3-D Secure web view succeeds; it needs the sourceId, clientSecret
     * and publishKey stored by handleAddCardResponse or restoreState.
     */
    @Override
    public void onThreeDsSucceeded() {
        // After recreation stripe is null and only publishKey came back from the Bundle, so the
        // client is rebuilt here before polling.
        initStripe(publishKey);

        stripe.pollSource(sourceId, clientSecret, publishKey, new PollingResponseHandler() {
            @Override
            public void onPollingResponse(PollingResponse pollResponse) {
                // Only a successful poll that carries a source goes on; its status is forwarded
                // unmapped with cardId, and the server's answer decides success.
                if (pollResponse.isSuccess() && pollResponse.getSource() != null) {
                    String status = pollResponse.getSource().getStatus();

                    walletApi.stripe3dsCallback(PaymentsUtils.generateRequestId(), cardId, status)
                            .compose(asyncCallWithinLifecycle())
                            .subscribe(new Consumer<AddCardResponse>() {
                                @Override public void accept(final AddCardResponse addCardResponse) throws Exception {
                                    if (!addCardResponse.isSuccess() || addCardResponse.getPayload() == null) {
                                        onAddCardFailed();
                                        return;
                                    }
                                    // This path goes straight to handleNewCard, skipping
                                    // handleAddCardResponse, so no further 3-D Secure step can
                                    // start from here.
                                    handleNewCard(addCardResponse.getPayload().getAddedCardInfo());
                                }
                            }, new Consumer<Throwable>() {
                                @Override public void accept(final Throwable throwable) throws Exception {
                                    Logger.error(TAG,"pollSourceForStripe3dsCard.onFailure(), msg: " + throwable.getMessage());
                                    onAddCardFailed();
                                }
                            });
                }
                else {
                    onAddCardFailed();
                }
            }
        }, POLL_TIMEOUT);
    }

    /**
     * Matching ignores case. With supported ["VISA","MasterCard"], "visa" returns true, "default"
     * returns true without an error, and "amex" shows the unsupported-card error and returns
     * false.
     */
    @Override
    public boolean isCardSupported(String cardType) {
        final AddCardContract.IView view = viewRef.get();
        if (view == null) {
            return false;
        }

        if (supportedCardTypes == null || supportedCardTypes.isEmpty()) {
            return false;
        }

        boolean cardSupported = false;

        for (String supportedCard : supportedCardTypes) {
            if (supportedCard.equalsIgnoreCase(cardType)) {
                cardSupported = true;
                break;
            }
        }

        if (cardSupported) {
            return true;
        } else {
            // Unknown card type: assume supported
            if (DEFAULT_CARD_TYPE.equalsIgnoreCase(cardType)) {
                return true;
            }

            // notify view to handle card not found
            view.showUnsupportedCardError();
            return false;
        }
    }

    @Override
    public void addCard(final String number, final int month, final int year, final String cvc, final boolean isPrimary) {
        final AddCardContract.IView view = viewRef.get();
        if (view == null) {
            return;
        }

        boolean fieldsValid = true;

        // A number needs at least 13 characters, which also gives isCardUnique room to take the
        // last four digits.
        if (number == null || number.length() <= 12) {
            view.showFieldError(ADD_CARD_FIELD_ERROR_CARD_NUMBER);
            fieldsValid = false;
        }

        if (cvc == null || cvc.length() <= 2) {
            view.showFieldError(ADD_CARD_FIELD_ERROR_CVC);
            fieldsValid = false;
        }

        // The year is not checked here; on the Stripe path validateExpiryDate covers it later.
        if (month < 1 || month > 12) {
            view.showFieldError(ADD_CARD_FIELD_ERROR_EXPIRY);
            fieldsValid = false;
        }

        // All three checks run before returning so every bad field is flagged at once.
        if (!fieldsValid) {
            return;
        }

        // Rejects a card already listed by the view before any network call.
        if (!isCardUnique(number, month, year)) {
            view.showAddCardError();
            return;
        }

        // From here each failure path hides the progress through onAddCardFailed, or directly when
        // validation fails.
        view.showProgress(true);

        // Stored in the field so the later addCard call sends the same country as this request; a
        // blank result falls back to "SG".
        countryCode = locationProvider.getCountryCode();
        if (StringUtils.isBlank(countryCode)) {
            countryCode = "SG";
        }
        walletApi.getAddCardReq(countryCode, PaymentsUtils.generateRequestId(), SERVICE_CODE_GRABPAX_NEW)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<AddCardReqResponse>() {
                    @Override
                    public void accept(final AddCardReqResponse response) throws Exception {
                        final AddCardContract.IView view = viewRef.get();
                        // Lowercased with Locale.US so the provider switch matches regardless of
                        // the server's casing and the device locale.
                        provider = response.getProvider().toLowerCase(Locale.US);
                        final AddCardReqPayload payload = response.getPayload();
                        if (payload == null) {
                            onAddCardFailed();
                            return;
                        }

                        // Validation runs only now because validateCard branches on the provider
                        // field, which is set just above.
                        boolean ret = validateCard(
                                number,
                                month,
                                year,
                                cvc);
                        if (!ret) {
                            view.showProgress(false);
                            return;
                        }

                        switch (provider) {
                            case PROVIDER_ADYEN:
                                final String publicKey = payload.getPublicKey();
                                final String generationTime = payload.getGenerateTime();
                                addAdyenCard(publicKey, generationTime);
                                break;
                            case PROVIDER_STRIPE:
                                // Kept in the field so onThreeDsSucceeded and saveState can use
                                // the key later.
                                publishKey = payload.getPublishableKey();
                                createStripeSource(publishKey);
                                break;
                            default:
                                Logger.error(TAG,"Add card with unknown provider!");
                                onAddCardFailed();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(final Throwable throwable) throws Exception {
                        Logger.error(TAG,"getAddCardReq.onFailure(), msg: " + throwable.getMessage());
                        onAddCardFailed();
                    }
                });
    }

    /**
     * Example: number ending 4242, month 3, year 2027 gives "03/2027", parsed to [3, 2027]. An
     * existing card with refNumber "4242", expiry "3/2027" and the same type name matches because
     * the parsed integers are compared, so the result is false.
     */
    private boolean isCardUnique(final String cardNumber, final int exprMonth, final int exprYear) {
        final AddCardContract.IView view = viewRef.get();
        // A missing view or empty number counts as not unique.
        if (view == null || cardNumber == null || cardNumber.length() == 0) {
            return false;
        }

        final List<CreditCard> cards = view.getAddedCards();
        // With no card list there is nothing to clash with.
        if (cards == null) {
            return true;
        }

        final String expiryDate = String.format(Locale.US,"%02d/%d", exprMonth, exprYear);
        final int length = cardNumber.length();
        final String lastFourDigit = cardNumber.substring(length - 4, length);
        final String newCardType = creditCardTypeUtils.getCardTypeName(cardNumber);

        for (final CreditCard cc : cards) {
            final Integer[] dateOne = parseExpiryDate(cc.getExpiryDate());
            final Integer[] dateTwo = parseExpiryDate(expiryDate);

            // All four must match to count as a duplicate: last four digits against refNumber,
            // month, year, and card type name ignoring case.
            if (lastFourDigit.equalsIgnoreCase(cc.getRefNumber()) &&
                    dateOne != null && dateTwo != null &&
                    dateOne[0].intValue() == dateTwo[0].intValue() &&
                    dateOne[1].intValue() == dateTwo[1].intValue() &&
                    newCardType.equalsIgnoreCase(cc.getType())) {

                return false;
            }
        }

        return true;
    }

    /**
     * Splits "M/Y" on "/" and returns [month, year]. It returns null for a null date, anything
     * other than two parts, or a part that is not an integer; for example "12/2025" gives [12,
     * 2025] and "12/25/1" gives null.
     */
    private Integer[] parseExpiryDate(final String date) {
        if (date != null) {
            final Integer[] ret = new Integer[2];
            final String[] tmp = date.split("/");

            if (tmp.length == 2) {
                try {
                    ret[0] = Integer.parseInt(tmp[0]);
                    ret[1] = Integer.parseInt(tmp[1]);
                    return ret;
                } catch (NumberFormatException e) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * Dispatches on the provider chosen by getAddCardReq; a missing view, unset provider or
     * unknown provider returns false.
     */
    public boolean validateCard(final String number,
                                final int exprMonth,
                                final int exprYear,
                                final String exprCVC) {
        final AddCardContract.IView view = viewRef.get();
        if (view == null) {
            return false;
        }

        if (provider == null) {
            return false;
        }

        switch (provider) {
            case PROVIDER_STRIPE: {
                return validateStripeCard(number, exprMonth, exprYear, exprCVC);
            }
            case PROVIDER_ADYEN: {
                return buildAdyenCard(number, exprMonth, exprYear, exprCVC);
            }
            default:
                return false;
        }
    }

    /**
     * Builds the stripeCard field even when it fails validation, then flags each failing field.
     */
    private boolean validateStripeCard(final String number,
                                      final int exprMonth,
                                      final int exprYear,
                                      final String exprCVC) {
        final AddCardContract.IView view = viewRef.get();
        if (view == null) {
            return false;
        }

        stripeCard = new Card(
                number,
                exprMonth,
                exprYear,
                exprCVC);

        // validate card
        boolean ret = true;
        if (!stripeCard.validateNumber()) {
            view.showFieldError(ADD_CARD_FIELD_ERROR_CARD_NUMBER);
            ret = false;
        }

        if (!stripeCard.validateExpiryDate()) {
            view.showFieldError(ADD_CARD_FIELD_ERROR_EXPIRY);
            ret = false;
        }

        // The CVC check comes last, so returning early here still reports every failing field.
        if (!stripeCard.validateCVC()) {
            view.showFieldError(ADD_CARD_FIELD_ERROR_CVC);
            return false;
        }

        return ret;
    }

    /**
     * Performs no checks and always returns true. Month and year are stored as plain decimal
     * strings, so month 3 becomes "3".
     */
    private boolean buildAdyenCard(final String number,
                                    final int exprMonth,
                                    final int exprYear,
                                    final String exprCVC) {
        adyenCard = new AdyenCard();
        adyenCard.setNumber(number);
        adyenCard.setExpiryMonth(String.valueOf(exprMonth));
        adyenCard.setExpiryYear(String.valueOf(exprYear));
        adyenCard.setCvc(exprCVC);
        return true;
    }

    /**
     * Needs stripeCard from validateStripeCard; otherwise, or with an empty key, it returns
     * without sending anything.
     */
    public void createStripeSource(final String publishKey) {
        if (publishKey == null || publishKey.isEmpty()) {
            return;
        }

        if (stripeCard == null) {
            return;
        }

        initStripe(publishKey);
        // initStripe logs a rejected key and leaves stripe null, which this check turns into a
        // failure.
        if (stripe == null) {
            onAddCardFailed();
            return;
        }

        final SourceParams sourceParams = SourceParams.createCardParams(stripeCard);
        stripe.createSource(sourceParams, new SourceCallback() {
            @Override
            public void onError(Exception error) {
                onAddCardFailed();
            }

            @Override
            public void onSuccess(Source source) {
                if (source == null) {
                    return;
                }

                // The cast relies on the source having been created from card params just above.
                String threeDSStatus = ((SourceCardData) source.getSourceTypeModel()).getThreeDSecureStatus();
                walletApi.addCard(countryCode, PaymentsUtils.generateRequestId(), SERVICE_CODE_GRABPAX_NEW,
                        PROVIDER_STRIPE, source.getId(), threeDSStatus == null ? null : mapThreeDSecureStatus(threeDSStatus))
                        .compose(asyncCallWithinLifecycle())
                        .subscribe(new Consumer<AddCardResponse>() {
                            @Override
                            public void accept(final AddCardResponse response) throws Exception {
                                handleAddCardResponse(response);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable t) throws Exception {
                                Logger.error(TAG, "addCardUsingStripe.onFailure(), msg: " + t.getMessage());
                                onAddCardFailed();
                            }
                        });
            }
        });
    }

    /**
     * Only the first call builds the client; a key the constructor rejects is logged and stripe
     * stays null.
     */
    private void initStripe(final String publishKey) {
        if (stripe != null) {
            return;
        }

        try {
            stripe = new Stripe(context, publishKey);
        } catch (IllegalArgumentException e) {
            Logger.logException(e);
        }
    }

    /**
     * Passes through only the three known statuses; any other value becomes null. A null status
     * would make the String switch throw NullPointerException, so the caller passes null on
     * without calling this.
     */
    private String mapThreeDSecureStatus(final String status) {
        switch (status) {
            case THREE_DSECURE_STATUS_REQUIRED:
                return THREE_DSECURE_STATUS_REQUIRED;
            case THREE_DSECURE_STATUS_OPTIONAL:
                return THREE_DSECURE_STATUS_OPTIONAL;
            case THREE_DSECURE_STATUS_NOT_SUPPORTED:
                return THREE_DSECURE_STATUS_NOT_SUPPORTED;
        }

        return null;
    }

    private void onAddCardFailed() {
        final AddCardContract.IView view = viewRef.get();
        if (view != null) {
            view.showProgress(false);
            view.showAddCardFailure();
        }
    }

    private void onAddCardSucceeded() {
        final AddCardContract.IView view = viewRef.get();
        if (view != null) {
            view.showProgress(false);
            view.showAddCardSuccess();
        }
    }

    /**
     * Used when forResult is set, handing the new card to the view for the failed-payment flow.
     */
    private void onCardAdded(final CreditCard card) {
        final AddCardContract.IView view = viewRef.get();
        if (view != null) {
            view.showProgress(false);
            view.showPayFailedPayment(card);
        }
    }

    /**
     * Encrypts the card stored by buildAdyenCard with the server's public key and sends it as the
     * add-card payload. Returns quietly when there is no key or no card. An EncrypterException is
     * logged and ends in onAddCardFailed.
     */
    public void addAdyenCard(final String publicKey, final String generationTime) {
        if (publicKey == null || publicKey.isEmpty()) {
            return;
        }

        if (adyenCard == null) {
            return;
        }

        // The generation time from getAddCardReq is set on the card before it is serialised and
        // encrypted.
        adyenCard.setGenerationtime(generationTime);

        // One encrypter is kept and reused; the public key is set again on every call.
        if (adyenEncrypter == null) {
            adyenEncrypter = new AdyenEncrypter();
        }

        try {
            adyenEncrypter.setPublicKey(publicKey);

            // The encrypted card string goes where the Stripe path sends its source id, and no 3-D
            // Secure status is sent.
            walletApi.addCard(
                    countryCode,
                    PaymentsUtils.generateRequestId(),
                    SERVICE_CODE_GRABPAX_NEW,
                    PROVIDER_ADYEN, adyenEncrypter.encrypt(adyenCard.toString()), null)
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<AddCardResponse>() {
                        @Override
                        public void accept(final AddCardResponse response) throws Exception {
                            handleAddCardResponse(response);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(final Throwable t) throws Exception {
                            Logger.error(TAG, "addCardUsingAdyen.onFailure(), msg: " + t.getMessage());
                            onAddCardFailed();
                        }
                    });
        } catch (EncrypterException e) {
            Logger.logException(e);
            onAddCardFailed();
        }
    }

    /**
     * Runs only when the view asks for a primary card. On success the payment type is remembered
     * in cashlessManager; a failure is only logged and does not change the add-card result shown.
     */
    public void setPrimaryCard(final CreditCard card) {
        final AddCardContract.IView view = viewRef.get();
        if (view == null || card == null || !view.shouldSetAsPrimary()) {
            return;
        }

        walletApi.setPrimaryCardRequest(PaymentsUtils.generateRequestId(), SERVICE_CODE_GRABPAX_NEW, card.getPaymentTypeID())
                 .compose(asyncCallWithinLifecycle())
                 .subscribe(new Consumer<SetPrimaryCardResponse>() {
                     @Override
                     public void accept(final SetPrimaryCardResponse response) throws Exception {
                         if (response.isSuccess()) {
                             cashlessManager.rememberPaymentType(card.getPaymentTypeID());
                         }
                         else {
                             Logger.error(TAG, "setPrimaryCardRequest.onFailure(), msg: " + response.getDeveloperMessage());
                         }
                     }
                 }, new CancellationConsumer() {
                     @Override
                     public void onError(final Exception e) throws Exception {
                         Logger.error(TAG, "setPrimaryCardRequest.onFailure(), msg: " + e.getMessage());
                     }
                 });
    }

    /**
     * Add-card response, from the wallet or passed in through the contract. Ignored when the
     * response is null or the view is gone. A successful add ends in one of three ways: Adyen 3-D
     * Secure, Stripe 3-D Secure, or a finished card.
     */
    @Override
    public void handleAddCardResponse(final AddCardResponse response) {
        final AddCardContract.IView view = viewRef.get();
        if (view == null || response == null) {
            return;
        }

        if (!response.isSuccess()) {
            onAddCardFailed();
            return;
        }

        final AddCardPayload payload = response.getPayload();
        if (payload == null) {
            onAddCardFailed();
            return;
        }

        // Adyen is checked first, so a payload that claims both goes to Adyen validation.
        if (payload.supportsAdyen3D()) {
            view.startAdyenValidation(
                    payload.getMd(),
                    payload.getPaRequest(),
                    payload.getIssuerUrl(),
                    payload.getUrlInfo());
        }
        else if (payload.supportStripe3DS()) {
            // These ids are kept for onThreeDsSucceeded and saved by saveState while the web view
            // is open.
            cardId = response.getCardID();
            sourceId = payload.getSourceID();
            clientSecret = payload.getSourceClientSecret();
            view.open3dsWebView(payload.getRedirectURL());
        }
        else {
            handleNewCard(payload.getAddedCardInfo());
        }
    }

    /**
     * The primary-card request is started asynchronously before the card is stored in
     * cashlessManager and the view is told.
     */
    public void handleNewCard(final CreditCard card) {
        setPrimaryCard(card);

        cashlessManager.addCard(card);

        if (forResult) {
            onCardAdded(card);
        } else {
            onAddCardSucceeded();
        }
    }

    @Override
    public void saveState(final Bundle outState) {
        // Only the four Stripe 3-D Secure fields survive recreation; provider, countryCode and the
        // built cards do not.
        outState.putString(KEY_PUBLISH, publishKey);
        outState.putString(KEY_CARD_ID, cardId);
        outState.putString(KEY_CLIENT_SECRET, clientSecret);
        outState.putString(KEY_SOURCE_ID, sourceId);
    }

    @Override
    public void restoreState(final Bundle savedInstanceState) {
        // A key absent from the Bundle restores as null.
        publishKey = savedInstanceState.getString(KEY_PUBLISH);
        cardId = savedInstanceState.getString(KEY_CARD_ID);
        clientSecret = savedInstanceState.getString(KEY_CLIENT_SECRET);
        sourceId = savedInstanceState.getString(KEY_SOURCE_ID);
    }
}
