/*
 * Gathers support actions for the passenger app: static helpers that fire Android intents (dial,
 * email, browse, share), build support tickets, and format fare text. Ticket creation reads the
 * passenger's name, email and phone from PassengerStorage, tags the ticket with defaultTags plus
 * the lowercase country code, and hands a plain-text report to ZendeskAPI.createTicket. For ride
 * tickets the report gets booking details through the lazily created singleton, whose constructor
 * injects bookingDao, so the dependency component must exist before the first ticket. The fare
 * helpers choose between one fare and a low-high range with isSameFare and the synced fare-range
 * flag, then fill string-resource patterns.
 */
package com.zalnonia.passenger.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.v4.util.Pair;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.BrandingUtils;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.solrazo.passenger.utils.optional.Optional;
import com.solrazo.units.services.FaresUtils;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.services.zendesk.ZendeskAPI;
import com.zalnonia.passenger.services.zendesk.callback.IZendeskCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SupportUtils {

    /**
     * Base tags for every ticket. Each ticket copies this list before adding its country tag, so
     * the shared list keeps only these two entries.
     */
    private static final List<String> defaultTags = new ArrayList<String>(){{
        add("app_support");
        add("android");
    }};
    /**
     * Kept for the process lifetime once getInstance creates it. Only findBooking needs the
     * instance, because it reads the injected bookingDao.
     */
    private static SupportUtils instance;

    /**
     * Set by SupportUtils_MembersInjector during construction, and null until injectDependencies
     * has run.
     */
    @Inject
    IBookingDao bookingDao;

    /**
     * Creates the instance on first call. The constructor requests injection at once, so the
     * application component must already be available.
     */
    public static SupportUtils getInstance() {
        if (instance == null) {
            instance = new SupportUtils();
        }
        return instance;
    }

    private SupportUtils() {
        injectDependencies();
    }

    private void injectDependencies() {
        PassengerApplication.from(PassengerApplication.getInstance())
                .getComponent()
                .injectSupportUtils(this);
    }

    /**
     * ACTION_VIEW with a tel: URI opens the dialer prefilled with the number instead of placing
     * the call. When no app handles it, the exception is logged and the method returns quietly.
     */
    public static void dialNumber(final Context context, final String phoneNumber) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }

    /**
     * Works like dialNumber, but skips null or empty numbers, so no intent with a bare tel: URI is
     * started.
     */
    public static void dialNumberIfPresent(final Context context, final String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                context.startActivity(intent);

            } catch (ActivityNotFoundException e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * The message/rfc822 type narrows the chooser to mail apps. A null cc leaves EXTRA_CC null
     * rather than a one-element array. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start
     * the mail app.
     */
    public static void sendEmail(final Context context, final String[] to, final String subject, final String body,
                                 final String cc) {
        try {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }

    /**
     * Logs and swallows ActivityNotFoundException when no app can view the URI, so callers get no
     * signal of failure.
     */
    public static void openUrl(final Context context, final String url) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }

    public static void openTermsPage(final Context context) {
        SupportUtils.openUrl(context, "https://taxiapp.example/terms/");
    }

    public static void openPrivacyPage(final Context context) {
        SupportUtils.openUrl(context, "https://taxiapp.example/privacy/");
    }

    /**
     * The page address is the format resource filled with the branding's new name. A missing
     * handler is logged and ignored.
     */
    public static void openBrandingPage(final Context content) {
        try {
            final String brandPage = content
                    .getString(R.string.passenger_about_us_branding_page_fmt, BrandingUtils.getBranding().getNewName());
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(brandPage));
            content.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }

    /**
     * Wraps the plain-text send intent in a chooser titled with title, so the user picks the
     * target app each time.
     */
    public static void shareText(final Context context, final String title, final String body) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, title));
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package. That path reports the
     * exception through Logger.logCrash and returns false.
     */
    public static boolean isPackageInstalled(final Context context, final String packageName) {
        final PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (final PackageManager.NameNotFoundException e) {
            Logger.logCrash(e);
            return false;
        }
    }

    public static boolean isDeepLinkUrl(final Context context, final String url) {

        if (StringUtils.isBlank(url)) {
            return false;
        }

        final List<String> urlPrefixes = new ArrayList<>();

        urlPrefixes.add(context.getString(R.string.go_jek_scheme_sandbox) + "://");
        urlPrefixes.add(context.getString(R.string.go_jek_scheme_staging) + "://");
        urlPrefixes.add(context.getString(R.string.go_jek_scheme_production) + "://");

        for (final String urlPrefix : urlPrefixes) {
            if (url.startsWith(urlPrefix)) {
                return true;
            }
        }

        return false;
    }

    public static void createZendeskTicket(final String feedback,
                                           final IZendeskCallback callback,
                                           final String lastBookingId,
                                           final SDKLocationProvider sdkLocationProvider) {

        final APassengerSDKApplication appInstance = APassengerSDKApplication.getInstance();

        final String name = PassengerStorage.getInstance().getName();
        final String email = PassengerStorage.getInstance().getEmail();
        final String phoneNum = PassengerStorage.getInstance().getFullPhoneNumber();

        // Copied so the country tag added below never lands in the shared defaultTags list.
        final List<String> tags = new ArrayList<>(defaultTags);

        final String countryId = sdkLocationProvider.getCountryCode();
        if (!TextUtils.isEmpty(countryId)) {
            // Locale.US keeps the lowercasing independent of the device locale, so a code such as
            // ID always becomes id.
            tags.add(countryId.toLowerCase(Locale.US));
        }

        // This call can block: buildFeedbackMessage looks up the booking through a blocking DAO
        // read.
        final String feedbackMsg = buildFeedbackMessage(appInstance, feedback, name, email, phoneNum, lastBookingId);

        // The phone number goes into the subject only when it is present. Otherwise the bare
        // subject is used.
        final String subject = TextUtils.isEmpty(phoneNum) ? "App Support Ticket - Android"
                : "App Support Ticket - Android (" + phoneNum + ")";
        ZendeskAPI.createTicket(name, email, subject, feedbackMsg, tags, callback);
    }

    /**
     * Follows the same flow as createZendeskTicket, except the report is built straight from the
     * given HitchBooking, so no DAO lookup or blocking read happens.
     */
    public static void createHitchZendeskTicket(final String feedback,
                                                final IZendeskCallback callback,
                                                final HitchBooking hitchBooking,
                                                final SDKLocationProvider sdkLocationProvider) {

        final APassengerSDKApplication appInstance = APassengerSDKApplication.getInstance();

        final String name = PassengerStorage.getInstance().getName();
        final String email = PassengerStorage.getInstance().getEmail();
        final String phoneNum = PassengerStorage.getInstance().getFullPhoneNumber();

        final List<String> tags = new ArrayList<>(defaultTags);

        final String countryId = sdkLocationProvider.getCountryCode();
        if (!TextUtils.isEmpty(countryId)) {
            tags.add(countryId.toLowerCase(Locale.US));
        }

        final String feedbackMsg = SupportUtils.buildHitchFeedbackMessage(appInstance, feedback, name, email, phoneNum, hitchBooking);

        final String subject = TextUtils.isEmpty(phoneNum) ? "App Support Ticket - Android"
                : "App Support Ticket - Android (" + phoneNum + ")";
        ZendeskAPI.createTicket(name, email, subject, feedbackMsg, tags, callback);
    }

    /**
     * A non-empty id looks up that booking, and a null or empty id falls back to the current
     * booking. blockingGet holds the calling thread until the DAO emits, and an absent result
     * becomes null.
     */
    private Booking findBooking(final String bookingId) {
        final Optional<Booking> bookingOptional;
        if (!TextUtils.isEmpty(bookingId)) {
            bookingOptional = bookingDao.getBookingById(bookingId).blockingGet();
        } else {
            bookingOptional = bookingDao.getCurrentBooking().blockingGet();
        }
        return bookingOptional.isPresent() ? bookingOptional.get() : null;
    }

    private static String buildFeedbackMessage(final APassengerSDKApplication appInstance,
                                               final String feedback,
                                               final String name,
                                               final String email,
                                               final String phoneNum,
                                               final String lastBookingId) {
        // getInstance is needed here because findBooking reads the injected bookingDao, which this
        // static method cannot reach.
        final Booking booking = getInstance().findBooking(lastBookingId);

        final StringBuilder sb = new StringBuilder();

        // The report is plain text: sections are separated by --- lines, with one Label: value
        // pair per line, and missing values are left blank.
        sb.append("Feedback").append('\n').append(feedback);

        sb.append('\n').append("---").append('\n').append("Passenger Info");
        sb.append('\n').append("Name: ").append(TextUtils.isEmpty(name) ? "" : name);
        sb.append('\n').append("Email: ").append(TextUtils.isEmpty(email) ? "" : email);
        sb.append('\n').append("Phone: ").append(TextUtils.isEmpty(phoneNum) ? "" : phoneNum);

        sb.append('\n').append("---").append('\n').append("Driver Info");
        sb.append('\n').append("Name: ").append(booking != null ? booking.getDriverName() : "");
        sb.append('\n').append("Plate Number: ").append(booking != null ? booking.getDriverPlateNum() : "");
        sb.append('\n').append("Mobile Number: ").append(booking != null ? booking.getDriverPhoneNum() : "");
        sb.append('\n').append("Fleet Name: ").append(booking != null ? booking.getDriverFleetName() : "");

        sb.append('\n').append("---").append('\n').append("Booking Details");
        sb.append('\n').append("Last Booking ID: ").append(booking != null ? booking.getBookingId() : "");
        sb.append('\n').append("Vertical: ").append(booking != null ? booking.getDriverTaxiType() : "");
        sb.append('\n').append("Time of Pick-up: ").append(booking != null ? booking.getPickUpTime() : "");
        sb.append('\n').append("Pick-up Location: ")
                .append(booking != null && booking.getPickUp() != null ? booking.getPickUp().getFullAddress() : "");
        sb.append('\n').append("Drop-off Location: ")
                .append(booking != null && booking.getDropOff() != null ? booking.getDropOff().getFullAddress() : "");
        sb.append('\n').append("Estimated Fare: ").append(formatEstimatedFare(booking));
        // Without a booking the payment line reports Cash rather than a blank, and the distance
        // line reads 0KM.
        sb.append('\n').append("Payment Method: ")
                .append(booking != null && booking.isCashless() ? "Card" : "Cash");
        sb.append('\n').append("Distance: ").append(booking != null ? booking.getDistance() : "0").append("KM");
        sb.append('\n').append("Booking State: ").append(booking != null ? booking.getState() : "");

        sb.append('\n').append("---").append('\n').append("App Details");
        sb.append('\n').append("App Version : ").append(appInstance.getVersionString());
        sb.append('\n').append("OS Version : ").append(android.os.Build.VERSION.RELEASE);
        sb.append('\n').append("BRAND : ").append(Build.BRAND);
        sb.append('\n').append("CPU_ABI : ").append(Build.CPU_ABI);
        sb.append('\n').append("CPU_ABI2 : ").append(Build.CPU_ABI2);
        sb.append('\n').append("MANUFACTURER : ").append(Build.MANUFACTURER);
        sb.append('\n').append("MODEL : ").append(Build.MODEL);

        return sb.toString();
    }

    /**
     * Mirrors buildFeedbackMessage for a HitchBooking. The fleet name is always blank, the
     * vertical is a fixed literal, and payment reads Cashless only when the booking's payment type
     * equals that exact string.
     */
    private static String buildHitchFeedbackMessage(final APassengerSDKApplication appInstance,
                                                   final String feedback,
                                                   final String name,
                                                   final String email,
                                                   final String phoneNum,
                                                   final HitchBooking booking) {
        final StringBuilder sb = new StringBuilder();

        sb.append("Feedback").append('\n').append(feedback);

        sb.append('\n').append("---").append('\n').append("Passenger Info");
        sb.append('\n').append("Name: ").append(TextUtils.isEmpty(name) ? "" : name);
        sb.append('\n').append("Email: ").append(TextUtils.isEmpty(email) ? "" : email);
        sb.append('\n').append("Phone: ").append(TextUtils.isEmpty(phoneNum) ? "" : phoneNum);

        sb.append('\n').append("---").append('\n').append("Driver Info");
        sb.append('\n').append("Name: ").append(booking != null ? booking.getDriverName() : "");
        sb.append('\n').append("Plate Number: ").append(booking != null ? booking.getDriverVehiclePlateNumber() : "");
        sb.append('\n').append("Mobile Number: ").append(booking != null ? booking.getDriverPhone() : "");
        sb.append('\n').append("Fleet Name: ").append("");

        sb.append('\n').append("---").append('\n').append("Booking Details");
        sb.append('\n').append("Last Booking ID: ").append(booking != null ? booking.getBookingCode() : "");
        sb.append('\n').append("Vertical: GRABHITCH");
        sb.append('\n').append("Time of Pick-up: ").append(booking != null ? booking.getPickUpTime() : "");
        sb.append('\n').append("Pick-up Location: ")
                .append(booking != null && booking.getPickUp() != null ? booking.getPickUp().getFullAddress() : "");
        sb.append('\n').append("Drop-off Location: ")
                .append(booking != null && booking.getDropOff() != null ? booking.getDropOff().getFullAddress() : "");
        sb.append('\n').append("Estimated Fare: ").append(booking != null ? booking.getFormattedBookingFare() : "");
        sb.append('\n').append("Payment Method: ")
                .append(booking != null && "Cashless".equals(booking.getBookingPaymentType()) ? "Cashless" : "Cash");
        sb.append('\n').append("Distance: ").append(booking != null ? booking.getBookingDistance() : "0").append("KM");
        sb.append('\n').append("Booking State: ").append(booking != null ? booking.getBookingStatus() : "");

        sb.append('\n').append("---").append('\n').append("App Details");
        sb.append('\n').append("App Version : ").append(appInstance.getVersionString());
        sb.append('\n').append("OS Version : ").append(android.os.Build.VERSION.RELEASE);
        sb.append('\n').append("BRAND : ").append(Build.BRAND);
        sb.append('\n').append("CPU_ABI : ").append(Build.CPU_ABI);
        sb.append('\n').append("CPU_ABI2 : ").append(Build.CPU_ABI2);
        sb.append('\n').append("MANUFACTURER : ").append(Build.MANUFACTURER);
        sb.append('\n').append("MODEL : ").append(Build.MODEL);

        return sb.toString();
    }

    /**
     * Returns an empty string for a null booking. Null bounds count as 0. If either bound is 0,
     * the other is shown alone; otherwise both are shown as a range. With symbol $, lower 10 and
     * upper 15 give $10 - 15, lower 0 and upper 12 give $12, and both null give $0.
     */
    private static String formatEstimatedFare(final Booking booking) {
        String fare = "";
        if (booking != null) {
            final int lowerFare = booking.getLowerFare() == null ? 0 : booking.getLowerFare();
            final int upperFare = booking.getUpperFare() == null ? 0 : booking.getUpperFare();
            if (upperFare == 0 || lowerFare == 0) {
                fare = booking.getCurrencySymbol() + (upperFare > 0 ? upperFare : lowerFare);
            } else {
                fare = booking.getCurrencySymbol() + lowerFare + " - " + upperFare;
            }
        }

        return fare;
    }

    /**
     * Puts getFareLabel and getFareText into the fare_pattern resource and applies the app
     * typeface span across the whole string.
     */
    public static SpannableStringBuilder buildFareSpannable(final Resources res, Booking booking) {
        String label = getFareLabel(res, booking);
        final String mCurrency = SupportUtils.getFareText(booking);

        final String fare = res.getString(R.string.fare_pattern, label, mCurrency);
        final SpannableString ss = new SpannableString(fare);

        ss.setSpan(TypefaceUtils.getTypefaceSpan(res), 0, fare.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return new SpannableStringBuilder(ss);
    }

    /**
     * Puts a label, the actual fare struck through and the discounted fare into
     * fare_range_pattern. booking is dereferenced at once, so it must not be null. Without a
     * drop-off, or when either formatted fare is null, it returns the currency symbol followed by
     * " - ".
     */
    public static SpannableStringBuilder buildFareRangeSpannable(Context context, Booking booking) {
        final String currencySymbol = booking.getCurrencySymbol();
        final Pair<Float, Float> actualFares = FaresUtils
                .getFarePair(booking.getActualLowerFare(), booking.getActualUpperFare(), 0);
        final Pair<Float, Float> discountFares = FaresUtils
                .getFarePair(booking.getFareDiscountedLowerBound(), booking.getFareDiscountedUpperBound(), 0);
        String actualFareText = CurrencyUtils.formatWholeNumber(actualFares.first);
        String discountedFareText = CurrencyUtils.formatWholeNumber(discountFares.first);

        final String text;
        if (actualFareText != null && discountedFareText != null && !booking.isEmptyDropOff()) {
            String fareLabel;
            // A fixed fare (equal actual bounds) keeps the single-value texts even when the range
            // flag is on.
            if (hasFixedFare(booking)) {
                fareLabel = context.getString(R.string.fixed_fare);
            } else if (LeanplumSyncedVariables.getLpShowFareRange()) {
                // The upper bounds are appended here, before formatting, so the strikethrough
                // below covers the whole actual range, e.g. 10 - 15 rather than just 10.
                actualFareText = actualFareText + " - " + CurrencyUtils.formatWholeNumber(actualFares.second);
                discountedFareText = discountedFareText + " - " + CurrencyUtils.formatWholeNumber(discountFares.second);
                fareLabel = context.getString(R.string.fare_range);
            } else {
                fareLabel = context.getString(R.string.estimated_fare);

            }
            text = context.getString(R.string.fare_range_pattern, fareLabel, currencySymbol, actualFareText,
                    discountedFareText);
            final SpannableString ss = new SpannableString(text);
            ss.setSpan(TypefaceUtils.createTypefaceSpan(context), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The undiscounted fare is shown struck through
            final int startIndex = text
                    .indexOf(actualFareText);
            // The strike runs from the first occurrence of the actual fare text in the formatted
            // string to the end of that text.
            ss.setSpan(new StrikethroughSpan(), startIndex, startIndex + actualFareText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return new SpannableStringBuilder(ss);
        } else {
            return new SpannableStringBuilder(currencySymbol + " - ");
        }
    }

    /**
     * A fixed fare takes priority over the range flag. When neither applies, the estimated-fare
     * label is used. booking must be non-null because hasFixedFare reads its bounds.
     */
    public static String getFareLabel(Resources res, Booking booking) {
        String fareLabel;
        if (hasFixedFare(booking)) {
            fareLabel = res.getString(R.string.fixed_fare);
        } else if (LeanplumSyncedVariables.getLpShowFareRange()) {
            fareLabel = res.getString(R.string.fare_range);
        } else {
            fareLabel = res.getString(R.string.estimated_fare);

        }
        return fareLabel;
    }

    /**
     * Returns the placeholder " - " for a null booking, a missing actual bound or an empty
     * drop-off. Otherwise it formats the actual bounds through formatDiscountedFare.
     */
    public static String getFareText(Booking booking) {
        if (booking == null) {
            return " - ";
        }

        final String currencySymbol = booking.getCurrencySymbol();
        final Float actualLowerFare = booking.getActualLowerFare();
        final Float actualUpperFare = booking.getActualUpperFare();
        if (actualLowerFare == null || actualUpperFare == null || booking.isEmptyDropOff()) {
            return " - ";
        }
        // Report a zero fare shown for the current booking
        if (booking.isCurrent() && (actualLowerFare == (float) 0 || actualUpperFare == (float) 0)) {
            // Only reports the zero fare through Logger.logCrash, with the booking's JSON.
            // Execution continues and the zero fare is still formatted.
            Logger.logCrash(new IllegalStateException("display 0 fare:" + booking.toJsonString()));
        }
        return formatDiscountedFare(currencySymbol, actualLowerFare, actualUpperFare);
    }

    /**
     * @return the discounted fare text, or the regular fare text when the discounted bounds are
     *  missing or there is no drop-off
     */
    public static String getDiscountedFareText(final Booking booking) {
        if (booking == null) {
            return " - ";
        }

        final String currencySymbol = booking.getCurrencySymbol();
        final Float discountedLowerFare = booking.getFareDiscountedLowerBound();
        final Float discountedUpperFare = booking.getFareDiscountedUpperBound();

        // Falling back to getFareText means a booking with no discount shows its regular fare, and
        // an empty drop-off still ends in the " - " placeholder.
        if (discountedLowerFare == null || discountedUpperFare == null || booking.isEmptyDropOff()) {
            return getFareText(booking);
        }
        return formatDiscountedFare(currencySymbol, discountedLowerFare, discountedUpperFare);
    }

    /**
     * Public entry point that formats with zero decimal places and no label, so the format
     * resources receive only the fare values.
     */
    public static String formatFareRange(
            final int rangeFmtResId, final int fixedFareFmtResId, final int noFareResId,
            final Float lowerFare, final Float upperFare) {
        return formatFareRangeWithScale(
                rangeFmtResId, fixedFareFmtResId, noFareResId,
                lowerFare, upperFare,
                0);
    }

    /**
     * Passes a null label so formatFareWithLabel picks the label-free argument lists.
     */
    private static String formatFareRangeWithScale(
            final int rangeFmtResId, final int fixedFareFmtResId, final int noFareResId,
            final Float lowerFare, final Float upperFare, final int decimalPlaces) {
        return formatFareWithLabel(
                rangeFmtResId, fixedFareFmtResId, noFareResId,
                null,
                lowerFare, upperFare, decimalPlaces);
    }

    /**
     * Formats a fare range with fareFmtPatterns, a single fare with fixedFareFmtResId, or returns
     * noFare when the single fare is not positive. A non-null fareLabel is passed as the first
     * format argument.
     */
    private static String formatFareWithLabel(
            final int fareFmtPatterns, final int fixedFareFmtResId, final int noFare,
            final String fareLabel, final Float lowerFare, final Float upperFare, final int decimalPlaces) {
        final Resources res = PassengerApplication.getAppContext().getResources();
        // One value is shown when the bounds compare equal or the range flag is off; otherwise
        // both bounds go into the range pattern. For example, 12 and 12 give a single fare, while
        // 10 and 15 with the flag on give a range.
        if (isSameFare(lowerFare, upperFare) || !LeanplumSyncedVariables.getLpShowFareRange()) { // just return one fare
            if (lowerFare.floatValue() > 0) {
                return fareLabel != null ? res.getString(fixedFareFmtResId,
                        fareLabel,
                        CurrencyUtils.formatFloatScaled(lowerFare, decimalPlaces) // show lower fare
                )
                        : res.getString(fixedFareFmtResId,
                                CurrencyUtils.formatFloatScaled(lowerFare, decimalPlaces));
            }
            return res.getString(noFare);
        } else {
            // Range values use the whole-number formatter with the given scale, while the single
            // fare above uses the float formatter.
            return fareLabel != null ? res.getString(fareFmtPatterns,
                    fareLabel,
                    CurrencyUtils.formatWholeNumberScaled(lowerFare, decimalPlaces),
                    CurrencyUtils.formatWholeNumberScaled(upperFare, decimalPlaces))
                    : res.getString(fareFmtPatterns,
                            CurrencyUtils.formatWholeNumberScaled(lowerFare, decimalPlaces),
                            CurrencyUtils.formatWholeNumberScaled(upperFare, decimalPlaces));
        }
    }

    /**
     * Formats the fare as a range when the bounds differ and fare ranges are shown, otherwise as
     * the lower fare alone, prefixed by the currency symbol when there is one.
     */
    private static String formatDiscountedFare(
            final String currencySymbol, final Float discountedLowerFare, final Float discountedUpperFare) {
        final Resources res = PassengerApplication.getAppContext()
                .getResources();
        final Pair<Float, Float> fareRanges = FaresUtils
                .getFarePair(discountedLowerFare, discountedUpperFare, 0);

        // On the single-value path with a blank symbol, only the formatted lower value is
        // returned, skipping the short pattern.
        if (isSameFare(fareRanges.first, fareRanges.second) || !LeanplumSyncedVariables.getLpShowFareRange()) {
            if (StringUtils.isBlank(currencySymbol)) {
                return CurrencyUtils.formatFloat(fareRanges.first);
            }
            return res.getString(R.string.fare_range_pattern_short,
                    currencySymbol,
                    CurrencyUtils.formatFloat(fareRanges.first)
            );
        } else {
            // The range branch passes the currency symbol even when it is blank, unlike the
            // single-value branch.
            return res.getString(R.string.support_utils_text,
                    currencySymbol,
                    CurrencyUtils.formatWholeNumber(fareRanges.first),
                    CurrencyUtils.formatWholeNumber(fareRanges.second));
        }
    }

    /**
     * Returns false when either value is null. Float.compareTo treats -0.0 and 0.0 as different
     * and NaN as equal to itself, unlike ==.
     */
    public static boolean isSameFare(final Float lf, final Float uf) {
        return (lf != null && uf != null) && lf.compareTo(uf) == 0;
    }

    public static boolean isSameAmount(final int lf, final int uf) {
        return lf == uf;
    }

    /**
     * A fare is fixed when both actual bounds are present and equal. booking must be non-null.
     */
    public static boolean hasFixedFare(final Booking booking) {
        return isSameFare(booking.getActualLowerFare(), booking.getActualUpperFare());
    }

    /**
     * Falls back to s2 only when s1 is null or empty. ("", "b") gives "b", and (null, null) gives
     * null.
     */
    public static String firstNonEmpty(String s1, String s2) {
        return TextUtils.isEmpty(s1) ? s2 : s1;
    }
}
