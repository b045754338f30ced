package com.zalnonia.passenger.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.model.TaxiType.ServiceTypePinEnum;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.v3.models.PinType;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class UIUtils {
    private static final String logTag = UIUtils.class.getSimpleName();
    /**
     * Taxi type ids that get the premium car pin when the service type matches no known pin type.
     * Membership uses exact, case-sensitive string equality.
     */
    private static final List<String> carPremiumTypeIds = Arrays
            .asList("15", "19", "36", "38", "64", "80");

    /**
     * Converts dp to pixels
     */
    public static int dpToPx(int dp, DisplayMetrics displayMetrics) {
        // The result is truncated toward zero, so 1 dp at density 1.5 gives 1 px, not 2.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics);
    }

    /**
     * Resolve the serviceTypePin from either the attached taxi type or the properties from the booking.
     */
    public static TaxiType.ServiceTypePinEnum resolvePinType(Booking booking,
                                                             PreferenceUtils preferenceUtils) {
        // An attached TaxiType wins. The booking's own service type, taxi type id and delivery
        // type are used only when it is null.
        TaxiType taxiType = booking.getTaxiType();
        return taxiType != null
                ? resolvePinTypeFromTaxi(taxiType, preferenceUtils)
                : resolvePinTypeByServiceType(
                booking.getServiceType(),
                booking.getTaxiTypeId(),
                booking.getDeliveryType(),
                preferenceUtils);
    }

    private static ServiceTypePinEnum resolvePinTypeFromTaxi(TaxiType taxiType,
                                                             PreferenceUtils preferenceUtils) {
        return resolvePinTypeByServiceType(
                taxiType.getServiceType(),
                taxiType.getId(),
                taxiType.getDeliveryType(),
                preferenceUtils);
    }

    private static ServiceTypePinEnum resolvePinTypeByServiceType(String serviceType,
                                                                  String taxiTypeId,
                                                                  int deliveryType,
                                                                  PreferenceUtils preferenceUtils) {

        // Explicit service type names are tried first and matched case-insensitively. A null or
        // unrecognised service type falls through to the id-based fallback. SHARE depends on the
        // pooling flag, while POOL always maps to CAR.
        return PinType.TAXI.name()
                .equalsIgnoreCase(serviceType) ? ServiceTypePinEnum.DEFAULT : PinType.CAR
                .name()
                .equalsIgnoreCase(serviceType) ? ServiceTypePinEnum.CAR : PinType.BIKE
                .name()
                .equalsIgnoreCase(serviceType) ? ServiceTypePinEnum.BIKE : PinType.SHARE
                .name()
                .equalsIgnoreCase(serviceType)
                ? (preferenceUtils.isPoolingFlagEnabled() ?
                ServiceTypePinEnum.FF4W :
                ServiceTypePinEnum.CAR) : PinType.POOL
                .name()
                .equalsIgnoreCase(serviceType) ? ServiceTypePinEnum.CAR : PinType.CAR_PREMIUM
                .name()
                .equalsIgnoreCase(serviceType) ? ServiceTypePinEnum.CAR_PREMIUM : PinType.FF4W
                .name()
                .equalsIgnoreCase(serviceType) ? ServiceTypePinEnum.FF4W : PinType.HELICOPTER
                .name()
                .equalsIgnoreCase(serviceType) ? ServiceTypePinEnum.HELICOPTER : PinType.TRIKE
                .name()
                .equalsIgnoreCase(serviceType) ? ServiceTypePinEnum.TRIKE : resolvePinTypeFallback(
                serviceType, taxiTypeId, deliveryType);
    }

    private static ServiceTypePinEnum resolvePinTypeFallback(String serviceType,
                                                             String taxiTypeId,
                                                             int deliveryType) {
        // Checks run in this order, so delivery type 4 yields BIKE even for a premium id. A null
        // taxi type id matches nothing, and anything unmatched ends as DEFAULT.
        return deliveryType == 4
                ? ServiceTypePinEnum.BIKE : carPremiumTypeIds
                .contains(taxiTypeId)
                ? ServiceTypePinEnum.CAR_PREMIUM : "SHARE"
                .equalsIgnoreCase(serviceType)
                ? ServiceTypePinEnum.CAR : "101"
                .equalsIgnoreCase(taxiTypeId)
                ? ServiceTypePinEnum.HELICOPTER : "FF4W"
                .equalsIgnoreCase(serviceType) ? ServiceTypePinEnum.FF4W : ServiceTypePinEnum
                .DEFAULT;
    }

    /**
     * TAXI and any other unlisted value take the taxi pin in the default branch.
     */
    public static BitmapDescriptor createMapPinDescriptor(ServiceTypePinEnum serviceTypePinEnum,
                                                          float scale) {
        switch (serviceTypePinEnum) {
            case CAR:
                return createBitmapDescriptor(R.drawable.map_pin_car_u1, LeanplumSyncedVariables
                        .getLpFileMapPinGC(), scale);
            case CAR_PREMIUM:
                return createBitmapDescriptor(R.drawable.map_pin_car_premium, LeanplumSyncedVariables
                        .getLpFileMapPinPremiumGC(), scale);
            case FF4W:
                return createBitmapDescriptor(R.drawable.map_pin_car_cc, LeanplumSyncedVariables
                        .getLpFileMapPinFF4W(), scale);
            case BIKE:
                return createBitmapDescriptor(R.drawable.map_pin_bike, LeanplumSyncedVariables
                        .getLpFileMapPinBike(), scale);
            case TRIKE:
                return createBitmapDescriptor(R.drawable.map_pin_trike, LeanplumSyncedVariables
                        .getLpFileMapPinTrike(), scale);
            case HELICOPTER:
                return createBitmapDescriptor(R.drawable.map_pin_helicopter,
                        LeanplumSyncedVariables.getLpFileMapPinHeli(), scale);
            default:
                return createBitmapDescriptor(R.drawable.map_pin_taxi, LeanplumSyncedVariables
                        .getLpFileMapPinTaxi(), scale);
        }
    }

    /**
     * Generates {@link BitmapDescriptor} with scale
     *
     * @param id          resource id
     * @param inputStream resource input stream
     * @param scale       scale factor
     * @return {@link BitmapDescriptor}
     */
    private static BitmapDescriptor createBitmapDescriptor(int id, InputStream inputStream,
                                                           float scale) {
        // The stream from LeanplumSyncedVariables is preferred. The bundled drawable is used when
        // the stream is null or cannot be decoded.
        if (inputStream != null) {
            try {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap != null) {
                // Width and height are truncated separately, so 75 x 90 at scale 1.5 gives 112 x
                // 135. A scale that yields 0 px makes createScaledBitmap throw.
                BitmapDescriptor descriptor =
                        BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap,
                                (int) (bitmap.getWidth() * scale),
                                (int) (bitmap.getHeight() * scale), true));

                return descriptor;
            }
            } finally {
                try {
                    // Closed on every path, whether or not the decode or scaling succeeded.
                    inputStream.close();
                } catch (IOException e) {
                    Logger.debug(logTag, "generateBitmapDescriptor: inputStream close exception");
                }
            }
        }

        Bitmap bitmap = BitmapFactory
                .decodeResource(PassengerApplication.getAppContext().getResources(), id);

        return BitmapDescriptorFactory.fromBitmap(
                Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
                        (int) (bitmap.getHeight() * scale), true));
    }

    /**
     * Gets the price range text for given taxiType
     *
     * @param context context used to resolve the strings
     * @param taxi    TaxiType info containing the range
     * @return String Price range for label
     */
    public static String getPriceRangeText(final Context context, final TaxiType taxi) {
        String currency = taxi.getCurrencySymbol();
        Float low = taxi.getLowerBound();
        Float high = taxi.getUpperBound();
        String price;
        // Equal bounds show a single value through formatFloat, and a range uses formatWholeNumber
        // for both ends. A missing bound shows the currency followed by dashes.
        if (low != null && high != null) {
            if (low.compareTo(high) == 0) {
                price = context.getResources()
                        .getString(R.string.fare_estimate_range_single_value, currency,
                                CurrencyUtils.formatFloat(low));
            } else {
                price = context.getResources()
                        .getString(R.string.fare_estimate_range_multiple_value, currency,
                                CurrencyUtils.formatWholeNumber(low),
                                CurrencyUtils.formatWholeNumber(high));
            }
        } else {
            price = currency + " ---";
        }
        return price;
    }

    /**
     * Returns the width of the default display, or 0 if the window manager is unavailable
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) PassengerApplication.getInstance().getSystemService(
                Context.WINDOW_SERVICE);
        // A null window manager reports width 0, so callers dividing by it must guard against
        // zero.
        return wm == null ? 0 : wm.getDefaultDisplay().getWidth();
    }

    /**
     * Check through the application's watchtower if bottom navigation is enabled
     *
     * @param context context to get the application from
     * @return boolean if feature enabled
     */
    public static boolean isFeatureEnabledForContext(Context context) {
        PassengerApplication passengerApplication =
                PassengerApplication.from(context);
        return passengerApplication.getWatchTower().isEnabled(BuildConfig.bottomNavigation);
    }

    /**
     * Check if watchtower if enabled for bottom navigation
     *
     * @param watchTower watchtower instance
     * @return if enabled
     */
    public static boolean isWatchTowerEnabled(WatchTower watchTower) {
        return watchTower.isEnabled(BuildConfig.bottomNavigation);
    }

    /**
     * Check if watchtower has the grab now experiment enabled
     *
     * @param watchTower watchtower instance
     * @return if enabled
     */
    public static boolean isGrabNowEnabled(WatchTower watchTower) {
        return watchTower.isEnabled(BuildConfig.grabNow);
    }

    /**
     * Check if watchtower has the taxi pooling experiment enabled, which shows the pooled fare
     *
     * @param watchTower watchtower instance
     * @return if enabled
     */
    public static boolean isPoolingFareShown(WatchTower watchTower) {
        return watchTower.isEnabled(BuildConfig.taxiPooling);
    }

    /**
     * A context can still show UI: not null, and not a finishing activity.
     */
    public static boolean isContextValid(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    /**
     * Check if watchtower has the secondary feature flag enabled
     *
     * @param watchTower watchtower instance
     * @return if enabled
     */
    public static boolean isWatchTowerSecondaryEnabled(WatchTower watchTower) {
        return watchTower.isEnabled(BuildConfig.secondaryFeatureFlag);
    }


    /**
     * @param throwable      error thrown from custom exception type
     * @param defaultMessage default error message
     * @return Actual error message if available else default error message
     */
    public static String getErrorMessage(Throwable throwable, String defaultMessage) {
        String errorMessage = defaultMessage;
        // Only DefaultHttpError carries a message. An empty message, any other throwable or null
        // keeps the default.
        if (throwable instanceof DefaultHttpError) {
            DefaultHttpError error = (DefaultHttpError) throwable;
            if (!TextUtils.isEmpty(error.getErrorMessage())) {
                errorMessage = error.getErrorMessage();
            }
        }
        return errorMessage;
    }

    /**
     * @param duration if on the way duration in min and if arriving minute left in min
     * @return the string resource of the time unit: minutes below 60, hours below 1440,
     * days otherwise
     */
    public static int getDurationIconRes(long duration) {
        // Thresholds are in minutes: 60 is one hour and 1440 is one day. Keep them in step with
        // convertDurationUnit.
        if (duration < 60) {
            return R.string.time_unit_min;
        }

        if (duration < 1440) {
            return R.string.time_unit_hour;
        }

        return R.string.time_unit_day;
    }

    /**
     * Converts a duration in minutes to the unit chosen by {@link #getDurationIconRes(long)}
     */
    public static long convertDurationUnit(long duration) {
        if (duration < 60) {
            return duration;
        }
        if (duration < 1440) {
            // Integer division truncates, so 90 min shows as 1 hour and 3000 min as 2 days.
            return duration / 60;
        }
        return duration / 1440;
    }

    /**
     * To exclude Dash
     */
    public static class ExcludeDashFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest,
                                   int dstart, int dend) {

            // Returning null keeps the typed text as is, so a copy is made only when a dash is
            // present.
            for (int i = start; i < end; i++) {
                if (source.charAt(i) == '-') {
                    // All dashes in the range are removed, so pasted "12-34-56" becomes "123456".
                    // Spans from styled input are carried over so formatting stays on the filtered
                    // text.
                    if (source instanceof Spanned) {
                        SpannableStringBuilder sp = new SpannableStringBuilder(source, start, end);
                        for (int j = sp.length() - 1; j >= 0; j--) {
                            if (sp.charAt(j) == '-') {
                                sp.delete(j, j + 1);
                            }
                        }
                        return sp;
                    } else {
                        char[] v = new char[end - start];
                        TextUtils.getChars(source, start, end, v, 0);
                        return new String(v).replace("-", "");
                    }
                }
            }
            return null;
        }
    }
}
