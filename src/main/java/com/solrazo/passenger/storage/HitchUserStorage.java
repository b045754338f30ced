/*
 * Stores user-level hitch settings and one-time UI flags in a single private SharedPreferences
 * file named "hitch_user", lazily opened by ensurePreferences on the first read or write. Typed
 * getters and setters wrap readString, readInt, readBoolean and their write counterparts. Most
 * flags are kept as int 1/0, but the payment tooltip and tip-shown flags are stored as real
 * booleans, so each key must always be read with the same type it was written with. The country
 * code saved here is the value HitchDriverProfileStorage uses to choose its per-country file.
 */
package com.solrazo.passenger.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.APassengerSDKApplication;

/**
 * 顺风车用户信息管理工具类
 */
public class HitchUserStorage {


    private static final HitchUserStorage instance = new HitchUserStorage();
    /**
     * Null until the first call that needs the file; from then on it always points at the fixed
     * "hitch_user" file.
     */
    private SharedPreferences preferences;

    public static final synchronized HitchUserStorage getInstance() {
        return instance;
    }

    private HitchUserStorage() {
    }

    /**
     * Unlike the driver store, the file name here does not depend on any other setting, so loading
     * always succeeds in choosing a file.
     */
    public void loadPreferences() {
        preferences = APassengerSDKApplication.getInstance().getSharedPreferences("hitch_user", Context.MODE_PRIVATE);
    }

    private void ensurePreferences() {
        if (preferences == null) {
            loadPreferences();
        }
    }

    public boolean isRegistered() {
        // A missing key reads as 0, so a user who has never been marked is treated as
        // unregistered.
        return readInt("hitch_user_is_registered") == 1;
    }

    public void setRegistered(boolean registered) {
        writeInt("hitch_user_is_registered", registered ? 1 : 0);
    }


    public boolean isPassenger() {
        return readInt("hitch_user_is_passenger") == 1;
    }

    public void setPassenger(boolean passenger) {
        writeInt("hitch_user_is_passenger", passenger ? 1 : 0);
    }

    public boolean isShowSwitch() {
        return readInt("hitch_user_show_switch") == 1;
    }

    public void setShowSwitch(boolean showSwitch) {
        writeInt("hitch_user_show_switch", showSwitch ? 1 : 0);
    }

    public String getAuthInfo() {
        return readString("hitch_user_auth_info");
    }

    public void setAuthInfo(String authInfo) {
        writeString("hitch_user_auth_info", authInfo);
    }

    /**
     * 司机模式是否打开
     */
    public void setDriverModeOpen(boolean open) {
        writeInt("hitch_driver_mode_open", open ? 1 : 0);
    }

    public boolean isDriverModeOpen() {
        return readInt("hitch_driver_mode_open") == 1;
    }

    /**
     * 快速Hitch入口的弹窗
     */
    public void setQuickHitchGuideClosed(boolean close) {
        writeInt("hitch_quick_hitch_guide_close", close ? 1 : 0);
    }

    public boolean isQuickHitchGuideClosed() {
        return readInt("hitch_quick_hitch_guide_close") == 1;
    }

    /**
     * quick Hitch 创建第一条线路的弹窗
     */
    public void setQuickHitchCreateFirstRouteClosed(boolean close) {
        writeInt("hitch_quick_hitch_create_first_route_close", close ? 1 : 0);
    }

    public boolean isQuickHitchCreateFirstRouteClosed() {
        return readInt("hitch_quick_hitch_create_first_route_close") == 1;
    }

    /**
     * 跳过facebook连接
     */
    public void setSkipFacebook(boolean skipFacebook) {
        writeInt("hitch_skip_facebook", skipFacebook ? 1 : 0);
    }

    public boolean isSkipFacebook() {
        return readInt("hitch_skip_facebook") == 1;
    }

    /**
     * 是否显示教程
     */
    public void setShowTutorial(boolean showHitchTutorial) {
        writeInt("hitch_is_show_tutorial", showHitchTutorial ? 1 : 0);
    }

    public boolean isShowTutorial() {
        return readInt("hitch_is_show_tutorial") == 1;
    }

    /**
     * 连接FB弹窗是否已关闭
     */
    public void setConnectFacebookClosed(boolean closed) {
        writeInt("hitch_is_connect_facebook_closed", closed ? 1 : 0);
    }

    public boolean isConnectFacebookClosed() {
        return readInt("hitch_is_connect_facebook_closed") == 1;
    }

    /**
     * 性别
     */
    public void setGender(String gender) {
        writeString("hitch_user_gender", gender);
    }


    /**
     * 获取头像地址
     */
    public String getAvatarLocalPath() {
        return readString("hitch_user_avatar_local_path");
    }

    public void setAvatarLocalPath(String path) {
        writeString("hitch_user_avatar_local_path", path);
    }

    public String getAvatar() {
        return readString("hitch_user_avatar");
    }

    public void setAvatar(String avatar) {
        writeString("hitch_user_avatar", avatar);
    }

    public String getAvatarServerPath() {
        return readString("hitch_user_avatar_server_path");
    }

    public void setAvatarServerPath(String path) {
        writeString("hitch_user_avatar_server_path", path);
    }

    public void setUpgradePage(String json) {
        writeString("hitch_user_upgrade_page", json);
    }

    public String getUpgradePage() {
        return readString("hitch_user_upgrade_page");
    }

    /**
     * Written as a boolean, unlike the int flags above, so it must stay paired with readBoolean.
     */
    public void setShowPaymentTooltip(boolean isShowTooltipSet) {
        writeBoolean("hitch_user_show_payment_tooltip", isShowTooltipSet);
    }

    public boolean isShowPaymentTooltip() {
        return readBoolean("hitch_user_show_payment_tooltip");
    }

    /**
     * Looks the stored code up in CountryEnum; HitchDriverProfileStorage.loadPreferences uses this
     * result to pick its file.
     */
    public CountryEnum getCountry() {
        return CountryEnum.getFromCountryCode(readString("hitch_driver_country_code"));
    }

    /**
     * Changing the code does not reopen an already loaded driver profile file; that only happens
     * when its loadPreferences runs again.
     */
    public void setDriverCountryCode(String mUserCountryCode) {
        writeString("hitch_driver_country_code", mUserCountryCode);
    }

    public void setDriverCityCode(String mUserCityCode) {
        writeString("hitch_driver_city_code", mUserCityCode);
    }

    //-------------------------------------------------------------

    public void setHitchTipShown(boolean shown) {
        writeBoolean("hitch_tip_shown", shown);
    }

    public boolean isHitchTipShown() {
        return readBoolean("hitch_tip_shown");
    }

    public String readString(String key) {
        ensurePreferences();
        return preferences.getString(key, null);
    }

    public int readInt(String key) {
        ensurePreferences();
        return preferences.getInt(key, 0);
    }

    public boolean readBoolean(String key) {
        ensurePreferences();
        // Returns false when the key is missing; the key must have been written with writeBoolean,
        // since an int stored under it would not read as a boolean.
        return preferences.getBoolean(key, false);
    }

    public void writeString(String key, String value) {
        ensurePreferences();
        // apply() makes the new value visible to reads at once and persists it in the background.
        preferences.edit().putString(key, value).apply();
    }

    public void writeInt(String key, int value) {
        ensurePreferences();
        preferences.edit().putInt(key, value).apply();
    }

    public void writeBoolean(String key, boolean value) {
        ensurePreferences();
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 清空
     */
    public void clear() {
        // Wipes every key in "hitch_user", including the country code that the driver store reads
        // to choose its file.
        ensurePreferences();
        preferences.edit().clear().apply();
    }

}
