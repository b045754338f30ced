/*
 * Persists the passenger's session and profile in the app's default SharedPreferences. The session
 * id, email, name, phone ISO code, phone number and MFA token are encrypted through the injected
 * CryptoManager, while membership JSON, reward ids, flags and timestamps are stored as plain
 * values. init must run first to bind the preferences; most methods then do nothing or return
 * defaults when it has not, though a few use preferences directly. setCryptoManager must follow
 * before any encrypted read or write, and it also resaves a stored session id through
 * syncSessionId. The session id is also held in memory in plain form, so reads after a save see
 * the new value before the asynchronous encrypted write lands.
 */
package com.solrazo.passenger.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PhoneUtils;
import com.solrazo.passenger.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

public class PassengerStorage {

    private static final String TAG = PassengerStorage.class.getSimpleName();
    /**
     * Eagerly created single instance; it has no preferences or crypto manager until init and
     * setCryptoManager are called on it.
     */
    private static final PassengerStorage INSTANCE = new PassengerStorage();
    private SharedPreferences preferences;

    private CryptoManager cryptoManager;
    /**
     * Plain-text session id held in memory. saveSessionId sets it before encryption finishes and
     * clearSessionId nulls it. While it is non-null, getSessionId returns it without reading
     * preferences.
     */
    private String cachedSessionId;

    @Deprecated
    public static synchronized PassengerStorage getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setCryptoManager(CryptoManager cryptoManager) {
        this.cryptoManager = cryptoManager;
        syncSessionId();
    }

    private String readSessionIdPref() {
        return getPrefString("sessionId");
    }

    /**
     * Runs on every setCryptoManager call. When a non-blank value is stored but getSessionId
     * yields a blank result, the stored string is passed to saveSessionId, which caches it and
     * writes it back encrypted.
     */
    private void syncSessionId() {
        String oldSessionId = readSessionIdPref();
        if (!StringUtils.isBlank(oldSessionId) && StringUtils.isBlank(getSessionId())) {
            saveSessionId(readSessionIdPref());
        }
    }

    /**
     * Returns the cache first. Otherwise it decrypts the stored value on the calling thread with
     * blockingGet and caches the result. Returns null when nothing is stored or preferences are
     * unbound, and needs the crypto manager set whenever a value is stored.
     */
    public String getSessionId() {
        String sessionId = null;
        if (cachedSessionId != null) {
            sessionId = cachedSessionId;
        } else {
            final String encryptedSessionId = readSessionIdPref();
            if (encryptedSessionId != null) {
                try {
                    cachedSessionId = cryptoManager.decryptAsync(encryptedSessionId)
                            .blockingGet();
                    sessionId = cachedSessionId;
                } catch (UnsupportedEncodingException | GeneralSecurityException | RuntimeException e) {
                    Logger.logException(e);
                    // stored value could not be decrypted: re-save it encrypted and return it as is
                    saveSessionId(encryptedSessionId);
                    sessionId = encryptedSessionId;
                }
            }
        }

        return sessionId;
    }

    /**
     * Updates the cache synchronously and hands encryption to the io scheduler; the encrypted
     * string is committed on the main thread, so the stored value trails the cache. Encryption
     * errors are only logged, and the cache keeps the new value, so getSessionId still returns it
     * in this process.
     */
    @SuppressLint("CommitPrefEdits")
    public void saveSessionId(final String sessionId) {
        this.cachedSessionId = sessionId;

        try {
            cryptoManager.encryptAsync(sessionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String encryptedSessionId) throws Exception {
                                   savePref("sessionId", encryptedSessionId, true);
                               }
                           },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.logException(throwable);
                                }
                            });
        } catch (UnsupportedEncodingException | GeneralSecurityException | RuntimeException e) {
            Logger.logException(e);
        }
    }

    /**
     * A blank id counts as absent. This may decrypt and cache the stored value as a side effect of
     * getSessionId.
     */
    public boolean hasSessionId() {
        return !StringUtils.isBlank(getSessionId());
    }

    /**
     * Normalizes the phone number with the country code, then encrypts each string field
     * synchronously and stores the country code as a plain int. All puts share one editor that is
     * applied only after every encryption has succeeded, so a failure stores nothing and returns
     * false. A true result means the apply was queued; apply writes to disk asynchronously.
     */
    public boolean saveProfile(String email, String name, String countryISOCode,
                               int phoneCountry, String phoneNumber) {
        if (preferences == null) {
            return false;
        }

        final String validPhoneNumber = PhoneUtils
                .normalizeNumber(phoneCountry, phoneNumber);

        try {
            SharedPreferences.Editor preferencesEditor = preferences.edit();

            preferencesEditor
                    .putString("email", cryptoManager.encryptAsync(email).blockingGet());
            preferencesEditor
                    .putString("name", cryptoManager.encryptAsync(name).blockingGet());
            preferencesEditor
                    .putInt("phoneCountry", phoneCountry);
            preferencesEditor
                    .putString("phoneCountryISOCode", cryptoManager.encryptAsync(countryISOCode).blockingGet());
            preferencesEditor
                    .putString("phoneNumber", cryptoManager.encryptAsync(validPhoneNumber).blockingGet());

            preferencesEditor.apply();
            return true;
        } catch (GeneralSecurityException | UnsupportedEncodingException | RuntimeException e) {
            Logger.error(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * Stored as unencrypted JSON from the plain Gson instance; unbound preferences make this a
     * no-op.
     */
    public void saveMembership(MembershipResponse membershipResponse) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor
                .putString("MEMBERSHIP",
                        GsonUtils.getPlainGson().toJson(membershipResponse));
        preferencesEditor.apply();
    }

    /**
     * Returns null when preferences are unbound or the stored JSON is missing or blank.
     */
    public MembershipResponse getMembership() {
        MembershipResponse membership = null;
        if (preferences == null) {
            return null;
        }
        String membershipJson = preferences.getString("MEMBERSHIP", null);
        if (!StringUtils.isBlank(membershipJson)) {
            membership = GsonUtils.getPlainGson()
                    .fromJson(membershipJson, MembershipResponse.class);
        }
        return membership;
    }

    /**
     * With no membership stored this returns true, so absence counts as opted out.
     */
    public boolean isMembershipOptedOut() {
        MembershipResponse membership = getMembership();
        return membership == null || membership.isOptedOut();
    }

    /**
     * Unlike the opt-out check, a missing membership counts as not enabled.
     */
    public boolean isMembershipEnabled() {
        MembershipResponse membership = getMembership();
        return membership != null && membership.isEnable();
    }

    /**
     * Removes the profile, registration id, history timestamp and photo keys in one editor
     * committed synchronously. The session id is cleared through its own committed write and the
     * in-memory cache before this editor commits. Membership, reward ids, uuid, the MFA token, the
     * stored version code and the flags are not removed.
     */
    @SuppressLint("CommitPrefEdits")
    public void clearUserData() {
        if (preferences == null) {
            return;
        }

        SharedPreferences.Editor preferencesEditor = preferences.edit();

        preferencesEditor.remove("email");
        preferencesEditor.remove("name");
        preferencesEditor.remove("phoneCountry");
        preferencesEditor.remove("phoneCountryISOCode");
        preferencesEditor.remove("phoneNumber");
        preferencesEditor.remove("gcm_registration_id");
        preferencesEditor.remove("lastTimeUpdateTheHistory");
        clearSessionId();
        preferencesEditor.remove("profilePhotoUrl");
        preferencesEditor.commit();
    }

    public String getProfilePhotoUrl() {
        return getPrefString("profilePhotoUrl");
    }

    public void setProfilePhotoUrl(final String url) {
        putPrefString("profilePhotoUrl", url);
    }

    /**
     * When decryption fails or yields null, the raw stored string is returned as is. getName,
     * getPhoneCountryIsoCode and getPhoneNumber follow the same fallback.
     */
    public String getEmail() {
        String storedVal = getPrefString("email");
        String decodedVal = decryptValue(storedVal);

        return decodedVal != null ? decodedVal : storedVal;
    }

    /**
     * Treats a registration id as stale when it was saved under another version code. For example,
     * an id saved while versionCode was 41 returns null once the build reports 42. Reads
     * preferences directly, so init must have run.
     */
    public String getGcmRegistrationId() {
        int currentAppVersion = BuildConfigHelper.versionCode;
        int registrationAppVersion = preferences.getInt("gcm_version_code", -1);
        String registrationId = preferences.getString("gcm_registration_id", null);

        return registrationAppVersion != currentAppVersion ? null : registrationId;
    }

    public String getName() {
        String storedVal = getPrefString("name");
        String decodedVal = decryptValue(storedVal);

        return decodedVal != null ? decodedVal : storedVal;
    }

    /**
     * Boxes the result of getPrefInt, so 0 stands for both an unset key and unbound preferences.
     */
    public Integer getPhoneCountry() {
        return getPrefInt("phoneCountry");
    }

    public String getPhoneCountryIsoCode() {
        String storedVal = getPrefString("phoneCountryISOCode");
        String decodedVal = decryptValue(storedVal);

        return decodedVal != null ? decodedVal : storedVal;
    }

    public String getPhoneNumber() {
        String storedVal = getPrefString("phoneNumber");
        String decodedVal = decryptValue(storedVal);

        return decodedVal != null ? decodedVal : storedVal;
    }

    public String getUuid() {
        return getPrefString("uuid_id");
    }

    /**
     * Stores the current version code alongside the id so getGcmRegistrationId can reject it after
     * the version code changes.
     */
    public void setGcmRegistrationId(String registrationId) {
        int currentAppVersion = BuildConfigHelper.versionCode;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("gcm_version_code", currentAppVersion);
        editor.putString("gcm_registration_id", registrationId);
        editor.apply();
    }

    /**
     * Commits a null string, which SharedPreferences treats as removing the key, then drops the
     * in-memory copy.
     */
    public void clearSessionId() {
        savePref("sessionId", null, true);
        cachedSessionId = null;
    }

    public String getPaxId() {
        return getPrefString("pref_key_pax_id");
    }

    public void setUuid(String uuid) {
        putPrefString("uuid_id", uuid);
    }

    /**
     * Concatenates the dial code and the stored number, e.g. 65 and "91234567" give "6591234567".
     * An empty string is returned only when the code is 0 and no number is stored.
     */
    public String getFullPhoneNumber() {
        int code = getPhoneCountry();
        String number = getPhoneNumber();

        return (code == 0 && number == null) ? "" : code + number;
    }

    /**
     * Yields null for unset keys or unbound preferences.
     */
    String getPrefString(String key) {
        return preferences != null ? preferences.getString(key, null) : null;
    }

    private boolean getPrefBoolean(String key) {
        return preferences != null && preferences.getBoolean(key, false);
    }

    private int getPrefInt(String key) {
        return preferences != null ? preferences.getInt(key, 0) : 0;
    }

    void putPrefString(String key, String value) {
        savePref(key, value, false);
    }

    /**
     * now selects commit, which writes synchronously on the calling thread, over apply, which
     * writes in the background; session id writes use commit.
     */
    private void savePref(String key, String value, boolean now) {
        if (preferences != null) {
            if (now) {
                preferences.edit().putString(key, value).commit();
            } else {
                preferences.edit().putString(key, value).apply();
            }
        }
    }

    public void setLastHistoryUpdateTime(long time) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor
                .putLong("lastTimeUpdateTheHistory", time);
        preferencesEditor.apply();
    }

    public long getLastHistoryUpdateTime() {
        return preferences != null ?
                preferences.getLong("lastTimeUpdateTheHistory", 0) : 0;
    }

    public void setGrabFoodAvailable(boolean isGrabFoodAvailable) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor
                .putBoolean("IS_GRAB_FOOD_AVAILABLE", isGrabFoodAvailable);
        preferencesEditor.apply();
    }

    public boolean isGrabFoodAvailable() {
        return getPrefBoolean("IS_GRAB_FOOD_AVAILABLE");
    }

    /**
     * "-2" is returned both when preferences are unbound and when no reward id is stored;
     * getUsingUserRewardId uses the same default.
     */
    public String getUsingRewardId() {
        return preferences == null ?
                "-2" :
                preferences.getString("USING_REWARD_ID", "-2");
    }

    public void setUsingRewardId(String rewardId) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString("USING_REWARD_ID", rewardId);
        preferencesEditor.apply();
    }

    public String getUsingUserRewardId() {
        return preferences == null ?
                "-2" :
                preferences.getString("USING_USER_REWARD_ID", "-2");
    }

    public void setUsingUserRewardId(String userRewardId) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString("USING_USER_REWARD_ID", userRewardId);
        preferencesEditor.apply();
    }

    /**
     * Removes both reward keys, so both getters return "-2" again.
     */
    public void clearUsingRewards() {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.remove("USING_REWARD_ID");
        preferencesEditor.remove("USING_USER_REWARD_ID");
        preferencesEditor.apply();
    }

    /**
     * Encrypts on the io scheduler and writes with apply on the main thread. A failure is only
     * logged, and the previously stored value stays.
     */
    private void saveEncryptedPref(final String key, final String value) {
        try {
            cryptoManager.encryptAsync(value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String encryptedValue) throws Exception {
                            putPrefString(key, encryptedValue);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.logException(throwable);
                        }
                    });
        } catch (UnsupportedEncodingException | GeneralSecurityException | RuntimeException e) {
            Logger.logException(e);
        }
    }

    /**
     * Blocks the caller until decryption finishes. Any caught failure is logged by message only
     * and yields null.
     */
    private String decryptValue(String encodedVal) {
        String decodedVal = null;

        try {
            decodedVal = cryptoManager.decryptAsync(encodedVal)
                    .blockingGet();
        } catch (UnsupportedEncodingException | GeneralSecurityException | RuntimeException e) {
            Logger.error(TAG, e.getMessage());
        }

        return decodedVal;
    }

    /**
     * Stored asynchronously, so an immediate getGrabPinMfaToken may still read the previous value.
     */
    public void setGrabPinMfaToken(String token) {
        saveEncryptedPref("grabPinMFAToken", token);
    }

    /**
     * Unlike the profile getters, there is no fallback to the stored string: a failed decryption
     * yields null.
     */
    public String getGrabPinMfaToken() {
        String encryptedToken = getPrefString("grabPinMFAToken");

        return decryptValue(encryptedToken);
    }

    /**
     * Skips the null check used elsewhere, so init must have run; the same holds for
     * isEmailVerified.
     */
    public void setEmailVerified(boolean isVerified) {
        preferences.edit().putBoolean("isEmailVerified", isVerified).apply();
    }

    public boolean isEmailVerified() {
        return preferences.getBoolean("isEmailVerified", false);
    }
}
