/*
 * Stores the hitch driver's profile, verification states, bank details, photo paths and earnings
 * in a private SharedPreferences file chosen by the user's country code, which HitchUserStorage
 * supplies. Every accessor builds its key from the current service type through isCarService, so
 * car and bike values sit side by side in the same file and switching the service type switches
 * which set is read or written. All access funnels through readString, readInt, writeString and
 * writeInt, which open the file lazily with ensurePreferences on first use. Three separate key
 * families exist for vehicle data ("hitch_driver_profile_local_", "hitch_driver_" and
 * "hitch_driver_local_"), so values written through one family never show up through another.
 */
package com.solrazo.passenger.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.ServiceTypeConstant;

/**
 * 顺风车司机信息管理工具类
 */
public class HitchDriverProfileStorage {
    /**
     * Built eagerly when the class loads, so getInstance never creates anything and always hands
     * back this same object.
     */
    private static final HitchDriverProfileStorage instance = new HitchDriverProfileStorage();
    /**
     * Stays null until loadPreferences finds a non-empty country code; after that it points at a
     * single country's file for the life of the process unless loadPreferences is called again.
     */
    private SharedPreferences preferences;

    public static final synchronized HitchDriverProfileStorage getInstance() {
        return instance;
    }

    private HitchDriverProfileStorage() {
    }

    /**
     * Opens the per-country file; calling it again after the user's country changes is the only
     * way to move to another country's file, since ensurePreferences only loads while the field is
     * null.
     */
    public void loadPreferences() {

        // The country comes from the user store's "hitch_driver_country_code" key, so that value
        // must be written before driver data is touched.
        CountryEnum country = HitchUserStorage.getInstance().getCountry();//get user local county

        String countryStr = country.getCountryCode();

        // With an empty code the field is left as it was; when it is still null, ensurePreferences
        // will try loading again on the next read or write.
        if (!TextUtils.isEmpty(countryStr)) {

            // The file name carries the country code, so a code "MY" gives the file
            // "hitch_driver_MY" and each country keeps its own driver data.
            String driverCarInfoFileName = "hitch_driver_" + countryStr;
            preferences = APassengerSDKApplication.getInstance().getSharedPreferences(driverCarInfoFileName, Context.MODE_PRIVATE);

        }
    }

    /**
     * Called at the top of every read, write and clear so callers need no explicit set-up step.
     */
    private void ensurePreferences() {
        if (preferences == null) {
            loadPreferences();
        }
    }

    /**
     * Compares case-insensitively against the cached service type and is evaluated on every
     * access, so "CAR" and "car" both select the car keys and any other value, including none,
     * falls through to the bike keys.
     */
    public boolean isCarService() {
        return ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(CacheUtils.getServiceType());
    }

    /**
     * Reads from the "profile_local" key family, which is separate from the keys behind
     * getVehiclePlateNumber and getLocalVehiclePlateNumber.
     */
    public String getProfileVehiclePlateNumber() {
        return readString(isCarService() ? "hitch_driver_profile_local_car_vehicle_plate_number" : "hitch_driver_profile_local_bike_vehicle_plate_number");
    }

    public void setProfileVehiclePlateNumber(String profileVehiclePlateNumber) {
        writeString(isCarService() ? "hitch_driver_profile_local_car_vehicle_plate_number" : "hitch_driver_profile_local_bike_vehicle_plate_number", profileVehiclePlateNumber);
    }

    public String getProfileVehicleAvatar() {
        return readString(isCarService() ? "hitch_driver_profile_local_car_vehicle_avatar" : "hitch_driver_profile_local_bike_vehicle_avatar");
    }

    public void setProfileVehicleAvatar(String profileVehicleAvatar) {
        writeString(isCarService() ? "hitch_driver_profile_local_car_vehicle_avatar" : "hitch_driver_profile_local_bike_vehicle_avatar", profileVehicleAvatar);
    }

    public String getProfileVehicleMake() {
        return readString(isCarService() ? "hitch_driver_profile_local_car_vehicle_make" : "hitch_driver_profile_local_bike_vehicle_make");
    }

    public void setProfileVehicleMake(String profileVehicleMake) {
        writeString(isCarService() ? "hitch_driver_profile_local_car_vehicle_make" : "hitch_driver_profile_local_bike_vehicle_make", profileVehicleMake);
    }

    public String getProfileVehicleModel() {
        return readString(isCarService() ? "hitch_driver_profile_local_car_vehicle_model" : "hitch_driver_profile_local_bike_vehicle_model");
    }

    public void setProfileVehicleModel(String profileVehicleModel) {
        writeString(isCarService() ? "hitch_driver_profile_local_car_vehicle_model" : "hitch_driver_profile_local_bike_vehicle_model", profileVehicleModel);
    }

    //车辆认证
    public enum HitchDriverAuthState {
        PENDING,
        NORMAL,
        NONE,
        REJECTED
    }

    /**
     * A missing key gives null, which matches neither name and yields NONE; a stored "REJECTED"
     * written by setVehicleAuthState also reads back as NONE because only NORMAL and PENDING are
     * checked.
     */
    public HitchDriverAuthState getVehicleAuthState() {
        String vehicleAuth = readString(isCarService() ? "hitch_driver_car_vehicle_auth_state" : "hitch_driver_bike_vehicle_auth_state");
        if (HitchDriverAuthState.NORMAL.name().equals(vehicleAuth)) {
            return HitchDriverAuthState.NORMAL;
        } else if (HitchDriverAuthState.PENDING.name().equals(vehicleAuth)) {
            return HitchDriverAuthState.PENDING;
        } else {
            return HitchDriverAuthState.NONE;
        }
    }

    /**
     * Stores the constant's name, so the argument must not be null; name() on null would throw
     * before anything is written.
     */
    public void setVehicleAuthState(HitchDriverAuthState vehicleAuthState) {
        writeString(isCarService() ? "hitch_driver_car_vehicle_auth_state" : "hitch_driver_bike_vehicle_auth_state", vehicleAuthState.name());
    }

    /**
     * Same decoding as getVehicleAuthState: NORMAL and PENDING map back, while missing, REJECTED
     * and NONE all read as NONE.
     */
    public HitchDriverAuthState getLicenseAuthState() {
        String licenseAuthState = readString(isCarService() ? "hitch_driver_car_license_auth_state" : "hitch_driver_bike_license_auth_state");
        if (HitchDriverAuthState.NORMAL.name().equals(licenseAuthState)) {
            return HitchDriverAuthState.NORMAL;
        } else if (HitchDriverAuthState.PENDING.name().equals(licenseAuthState)) {
            return HitchDriverAuthState.PENDING;
        } else {
            return HitchDriverAuthState.NONE;
        }
    }

    public void setLicenseAuthState(HitchDriverAuthState licenseAuthState) {
        writeString(isCarService() ? "hitch_driver_car_license_auth_state" : "hitch_driver_bike_license_auth_state", licenseAuthState.name());
    }


    /**
     * Same decoding as the other auth-state getters, applied to the bank key of the current
     * service type.
     */
    public HitchDriverAuthState getBankAuthState() {
        String bankAuthState = readString(isCarService() ? "hitch_driver_car_bank_auth_state" : "hitch_driver_bike_bank_auth_state");
        if (HitchDriverAuthState.NORMAL.name().equals(bankAuthState)) {
            return HitchDriverAuthState.NORMAL;
        } else if (HitchDriverAuthState.PENDING.name().equals(bankAuthState)) {
            return HitchDriverAuthState.PENDING;
        } else {
            return HitchDriverAuthState.NONE;
        }
    }

    public void setBankAuthState(HitchDriverAuthState bankAuthState) {
        writeString(isCarService() ? "hitch_driver_car_bank_auth_state" : "hitch_driver_bike_bank_auth_state", bankAuthState.name());
    }


    /**
     * Kept as a raw string with no parsing, so whatever was written comes back unchanged, or null
     * if nothing was.
     */
    public String getTermsAuth() {
        return readString(isCarService() ? "hitch_driver_car_terms_auth" : "hitch_driver_bike_terms_auth");
    }

    public void setTermsAuth(String termsAuth) {
        writeString(isCarService() ? "hitch_driver_car_terms_auth" : "hitch_driver_bike_terms_auth", termsAuth);
    }


    public String getVehiclePlateNumber() {
        return readString(isCarService() ? "hitch_driver_car_vehicle_plate_number" : "hitch_driver_bike_vehicle_plate_number");
    }

    public void setVehiclePlateNumber(String vehiclePlateNumber) {
        writeString(isCarService() ? "hitch_driver_car_vehicle_plate_number" : "hitch_driver_bike_vehicle_plate_number", vehiclePlateNumber);
    }

    public String getVehicleAvatar() {
        return readString(isCarService() ? "hitch_driver_car_vehicle_avatar" : "hitch_driver_bike_vehicle_avatar");
    }

    public void setVehicleAvatar(String vehicleAvatar) {
        writeString(isCarService() ? "hitch_driver_car_vehicle_avatar" : "hitch_driver_bike_vehicle_avatar", vehicleAvatar);
    }

    public String getVehicleModel() {
        return readString(isCarService() ? "hitch_driver_car_vehicle_model" : "hitch_driver_bike_vehicle_model");
    }

    public void setVehicleModel(String vehicleModel) {
        writeString(isCarService() ? "hitch_driver_car_vehicle_model" : "hitch_driver_bike_vehicle_model", vehicleModel);
    }

    public String getVehicleMake() {
        return readString(isCarService() ? "hitch_driver_car_vehicle_make" : "hitch_driver_bike_vehicle_make");
    }

    public void setVehicleMake(String mVehicleMake) {
        writeString(isCarService() ? "hitch_driver_car_vehicle_make" : "hitch_driver_bike_vehicle_make", mVehicleMake);
    }

    /**
     * Stored as an int flag: 1 means true, and a missing key reads as 0 and so as false.
     */
    public boolean isDriver() {
        return readInt(isCarService() ? "hitch_driver_car_is_driver" : "hitch_driver_bike_is_driver") == 1;
    }

    /**
     * Writes 1 or 0 rather than a boolean, so the key must always be read with readInt; reading it
     * as a boolean would fail on the stored type.
     */
    public void setDriver(boolean driver) {
        writeInt(isCarService() ? "hitch_driver_car_is_driver" : "hitch_driver_bike_is_driver", driver ? 1 : 0);
    }


    /**
     * The rating is kept as text; setRating(4.5) stores "4.5" and this parses it back to 4.5,
     * while a missing or empty value gives 0 and non-numeric text would throw
     * NumberFormatException.
     */
    public double getRating() {
        String ratingStr = readString(isCarService() ? "hitch_driver_car_rating" : "hitch_driver_bike_rating");
        if (TextUtils.isEmpty(ratingStr)) {
            return 0;
        }
        double rating = Double.parseDouble(ratingStr);
        return rating;
    }

    public void setRating(double rating) {
        writeString(isCarService() ? "hitch_driver_car_rating" : "hitch_driver_bike_rating", String.valueOf(rating));
    }

    /**
     * Stored with String.valueOf(long) and parsed with Long.parseLong, so the full long range
     * survives; an absent value gives 0.
     */
    public long getJoinTime() {
        String joinTimeStr = readString(isCarService() ? "hitch_driver_car_join_time" : "hitch_driver_bike_join_time");
        if (TextUtils.isEmpty(joinTimeStr)) {
            return 0;
        }
        long joinTime = Long.parseLong(joinTimeStr);
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        writeString(isCarService() ? "hitch_driver_car_join_time" : "hitch_driver_bike_join_time", String.valueOf(joinTime));
    }

    /**
     * Same text-to-double round trip as getRating, with 0 when nothing has been stored.
     */
    public double getTotalEarning() {
        String totalEarningStr = readString(isCarService() ? "hitch_driver_car_total_earning" : "hitch_driver_bike_total_earning");
        if (TextUtils.isEmpty(totalEarningStr)) {
            return 0;
        }
        double totalEarning = Double.parseDouble(totalEarningStr);
        return totalEarning;
    }

    public void setTotalEarning(double totalEarning) {
        writeString(isCarService() ? "hitch_driver_car_total_earning" : "hitch_driver_bike_total_earning", String.valueOf(totalEarning));
    }

    public String getTotalEarningCurrencySymbol() {
        return readString(isCarService() ? "hitch_driver_car_total_earning_currency_symbol" : "hitch_driver_bike_total_earning_currency_symbol");
    }

    public void setTotalEarningCurrencySymbol(String totalEarningCurrencySymbol) {
        writeString(isCarService() ? "hitch_driver_car_total_earning_currency_symbol" : "hitch_driver_bike_total_earning_currency_symbol", totalEarningCurrencySymbol);
    }

    /**
     * Same text-to-double round trip, returning 0 when the amount has not been stored yet.
     */
    public double getCashOutMinimalAmount() {
        String cashOutMinimalAmountStr = readString(isCarService() ? "hitch_driver_car_cash_out_minimal_amount" : "hitch_driver_bike_cash_out_minimal_amount");
        if (TextUtils.isEmpty(cashOutMinimalAmountStr)) {
            return 0;
        }
        double mCashOutMinimalAmount = Double.parseDouble(cashOutMinimalAmountStr);
        return mCashOutMinimalAmount;
    }

    public void setCashOutMinimalAmount(double cashOutMinimalAmount) {
        writeString(isCarService() ? "hitch_driver_car_cash_out_minimal_amount" : "hitch_driver_bike_cash_out_minimal_amount", String.valueOf(cashOutMinimalAmount));
    }

    /**
     * Kept as a real int, so an absent key reads as 0 through readInt.
     */
    public int getTotalRides() {
        return readInt(isCarService() ? "hitch_driver_car_total_rides" : "hitch_driver_bike_total_rides");
    }

    public void setTotalRides(int totalRides) {
        writeInt(isCarService() ? "hitch_driver_car_total_rides" : "hitch_driver_bike_total_rides", totalRides);
    }

    /**
     * Reads the driver's own country code for the current service type, which is a different key
     * from the user store's code that picks this file.
     */
    public CountryEnum getCountry() {
        return CountryEnum.getFromCountryCode(readString(isCarService() ? "hitch_driver_car_country_code" : "hitch_driver_bike_country_code"));
    }

    public void setCountryCode(String countryCode) {
        writeString(isCarService() ? "hitch_driver_car_country_code" : "hitch_driver_bike_country_code", countryCode);
    }

    /**
     * This class has no getter for the city code; the value is only written here.
     */
    public void setCityCode(String cityCode) {
        writeString(isCarService() ? "hitch_driver_car_city_code" : "hitch_driver_bike_city_code", cityCode);
    }

    /**
     * 车牌
     */
    public String getLocalVehiclePlateNumber() {
        // The "local" key family is separate from both getVehiclePlateNumber and
        // getProfileVehiclePlateNumber.
        return readString(isCarService() ? "hitch_driver_local_car_vehicle_plate_number" : "hitch_driver_local_bike_vehicle_plate_number");
    }

    public void setLocalVehiclePlateNumber(String vehiclePlateNumber) {
        writeString(isCarService() ? "hitch_driver_local_car_vehicle_plate_number" : "hitch_driver_local_bike_vehicle_plate_number", vehiclePlateNumber);
    }

    /**
     * 车辆照片本地路径
     */
    public String getLocalVehicleAvatar() {
        return readString(isCarService() ? "hitch_driver_local_car_vehicle_avatar" : "hitch_driver_local_bike_vehicle_avatar");
    }

    public void setLocalVehicleAvatar(String vehicleAvatar) {
        writeString(isCarService() ? "hitch_driver_local_car_vehicle_avatar" : "hitch_driver_local_bike_vehicle_avatar", vehicleAvatar);
    }


    /***
     * 车辆上传服务器路径
     */
    public String getLocalServerVehicleAvatarPath() {
        // Kept apart from getLocalVehicleAvatar, so the on-device path and the path returned by
        // the server are two independent values.
        return readString(isCarService() ? "hitch_driver_local_car_server_vehicle_avatar_path" : "hitch_driver_local_bike_server_vehicle_avatar_path");
    }

    public void setLocalServerVehicleAvatarPath(String vehicleAvatarServerPath) {
        writeString(isCarService() ? "hitch_driver_local_car_server_vehicle_avatar_path" : "hitch_driver_local_bike_server_vehicle_avatar_path", vehicleAvatarServerPath);
    }

    /**
     * 车辆品牌
     */
    public String getLocalVehicleMake() {
        return readString(isCarService() ? "hitch_driver_local_car_vehicle_make" : "hitch_driver_local_bike_vehicle_make");
    }

    public void setLocalVehicleMake(String vehicleMake) {
        writeString(isCarService() ? "hitch_driver_local_car_vehicle_make" : "hitch_driver_local_bike_vehicle_make", vehicleMake);
    }

    /**
     * 推荐码
     */
    public String getLocalReferralCode() {
        return readString(isCarService() ? "hitch_driver_local_car_referral_code" : "hitch_driver_local_bike_referral_code");
    }

    public void setLocalReferralCode(String referralCode) {
        writeString(isCarService() ? "hitch_driver_local_car_referral_code" : "hitch_driver_local_bike_referral_code", referralCode);
    }

    /**
     * 车辆型号
     */
    public String getLocalVehicleModel() {
        return readString(isCarService() ? "hitch_driver_local_car_vehicle_model" : "hitch_driver_local_bike_vehicle_model");
    }

    public void setLocalVehicleModel(String vehicleModel) {
        writeString(isCarService() ? "hitch_driver_local_car_vehicle_model" : "hitch_driver_local_bike_vehicle_model", vehicleModel);
    }


    /**
     * 银行名称
     */
    public String getLocalBankName() {
        return readString(isCarService() ? "hitch_driver_local_car_bank_name" : "hitch_driver_local_bike_bank_name");
    }

    public void setLocalBankName(String bankName) {
        writeString(isCarService() ? "hitch_driver_local_car_bank_name" : "hitch_driver_local_bike_bank_name", bankName);
    }

    /**
     * 银行卡账户
     */
    public String getLocalBankAccount() {
        return readString(isCarService() ? "hitch_driver_local_car_bank_account" : "hitch_driver_local_bike_bank_account");
    }

    public void setLocalBankAccount(String bankAccount) {
        writeString(isCarService() ? "hitch_driver_local_car_bank_account" : "hitch_driver_local_bike_bank_account", bankAccount);
    }

    /**
     * 银行卡账号
     */
    public String getLocalBankNumber() {
        return readString(isCarService() ? "hitch_driver_local_car_bank_number" : "hitch_driver_local_bike_bank_number");
    }

    public void setLocalBankNumber(String bankNumber) {
        writeString(isCarService() ? "hitch_driver_local_car_bank_number" : "hitch_driver_local_bike_bank_number", bankNumber);
    }

    /**
     * 银行卡ID
     */
    public String getLocalBankId() {
        return readString(isCarService() ? "hitch_driver_local_car_bank_id" : "hitch_driver_local_bike_bank_id");
    }

    public void setLocalBankId(String bankId) {
        writeString(isCarService() ? "hitch_driver_local_car_bank_id" : "hitch_driver_local_bike_bank_id", bankId);
    }


    /**
     * 驾驶证照片 正面 服务器路径
     */
    public String getLocalServerLicenseFrontAvatarPath() {
        // Server-side paths for the three licence photos are stored under their own keys, separate
        // from the local file paths further below.
        return readString(isCarService() ? "hitch_driver_local_car_server_license_front_avatar_path" : "hitch_driver_local_bike_server_license_front_avatar_path");
    }

    public void setLocalServerLicenseFrontAvatarPath(String path) {
        writeString(isCarService() ? "hitch_driver_local_car_server_license_front_avatar_path" : "hitch_driver_local_bike_server_license_front_avatar_path", path);
    }

    /**
     * 驾驶证照片反面 服务器路径
     */
    public String getLocalServerLicenseBackAvatarPath() {
        return readString(isCarService() ? "hitch_driver_local_car_server_license_back_avatar_path" : "hitch_driver_local_bike_server_license_back_avatar_path");
    }

    public void setLocalServerLicenseBackAvatarPath(String path) {
        writeString(isCarService() ? "hitch_driver_local_car_server_license_back_avatar_path" : "hitch_driver_local_bike_server_license_back_avatar_path", path);
    }

    /**
     * 驾驶证照片 自拍 服务器路径
     */
    public String getLocalServerLicenseSelfieAvatarPath() {
        return readString(isCarService() ? "hitch_driver_local_car_server_license_selfie_avatar_path" : "hitch_driver_local_bike_server_license_selfie_avatar_path");
    }

    public void setLocalServerLicenseSelfieAvatarPath(String path) {
        writeString(isCarService() ? "hitch_driver_local_car_server_license_selfie_avatar_path" : "hitch_driver_local_bike_server_license_selfie_avatar_path", path);
    }

    /**
     * 驾照照片 本地路径
     */
    public String getLocalLicenseFrontAvatar() {
        // Local file path for the front licence photo, stored separately from its server path.
        return readString(isCarService() ? "hitch_driver_local_car_license_front_avatar" : "hitch_driver_local_bike_license_front_avatar");
    }

    public void setLocalLicenseFrontAvatar(String licenseFrontAvatar) {
        writeString(isCarService() ? "hitch_driver_local_car_license_front_avatar" : "hitch_driver_local_bike_license_front_avatar", licenseFrontAvatar);
    }

    /**
     * 驾照照片反面 本地路径
     */
    public String getLocalLicenseBackAvatar() {
        return readString(isCarService() ? "hitch_driver_local_car_license_back_avatar" : "hitch_driver_local_bike_license_back_avatar");
    }

    public void setLocalLicenseBackAvatar(String licenseBackAvatar) {
        writeString(isCarService() ? "hitch_driver_local_car_license_back_avatar" : "hitch_driver_local_bike_license_back_avatar", licenseBackAvatar);
    }

    /**
     * 驾照照片 自拍 本地路径
     */
    public String getLocalLicenseSelfieAvatar() {
        return readString(isCarService() ? "hitch_driver_local_car_license_selfie_avatar" : "hitch_driver_local_bike_license_selfie_avatar");
    }

    public void setLocalLicenseSelfieAvatar(String licenseSelfieAvatar) {
        writeString(isCarService() ? "hitch_driver_local_car_license_selfie_avatar" : "hitch_driver_local_bike_license_selfie_avatar", licenseSelfieAvatar);
    }


    /**
     * 燃油类型
     */
    public String getLocalVehiclePetrol() {
        // There is no matching typed setter in this class for this key or for the getters that
        // follow it.
        return readString(isCarService() ? "hitch_driver_local_car_vehicle_petrol" : "hitch_driver_local_bike_vehicle_petrol");
    }

    /**
     * The driver auth details sent with applyDriverAuth.
     */
    public String getDriverAuthId() {
        // Keys in this group use the plain "hitch_driver_car_" or "hitch_driver_bike_" prefix
        // without "local".
        return readString(isCarService() ? "hitch_driver_car_auth_id" : "hitch_driver_bike_auth_id");
    }

    public String getPlateNo() {
        return readString(isCarService() ? "hitch_driver_car_plate_no" : "hitch_driver_bike_plate_no");
    }

    public String getLicenseExpiryDate() {
        return readString(isCarService() ? "hitch_driver_car_license_expiry_date" : "hitch_driver_bike_license_expiry_date");
    }

    public String getDateOfBirth() {
        return readString(isCarService() ? "hitch_driver_car_date_of_birth" : "hitch_driver_bike_date_of_birth");
    }

    public String getVehicleType() {
        return readString(isCarService() ? "hitch_driver_car_vehicle_type" : "hitch_driver_bike_vehicle_type");
    }

    public String getVehicleColor() {
        return readString(isCarService() ? "hitch_driver_car_vehicle_color" : "hitch_driver_bike_vehicle_color");
    }

    //-------------------------------------------------------------

    public String readString(String key) {
        // Opens the file first if needed; returns null when the key is missing.
        ensurePreferences();
        return preferences.getString(key, null);
    }

    public int readInt(String key) {
        ensurePreferences();
        // Returns 0 when the key is missing, which is why the flag getters treat an unset flag as
        // false.
        return preferences.getInt(key, 0);
    }

    public void writeString(String key, String value) {
        ensurePreferences();
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void writeInt(String key, int value) {
        ensurePreferences();
        preferences.edit().putInt(key, value).apply();
    }


    /**
     * 清空
     */
    public void clear() {
        // Removes every key in the currently loaded country file, both car and bike, but leaves
        // files for other countries untouched.
        ensurePreferences();
        preferences.edit().clear().apply();
    }
}
