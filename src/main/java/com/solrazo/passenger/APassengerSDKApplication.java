/*
 * Application subclass that builds the dependency-injection component at startup, exposes itself
 * as a static singleton, and creates OkHttp clients. Every client shares one logging interceptor
 * and gets a header interceptor, with certificate pinning when the switch from getCertPinSwitch
 * allows it. Low-memory events release the cached country GeoJSON text. Client factories rely on
 * state set in onCreate, so they must run after it.
 */
package com.solrazo.passenger;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import com.solrazo.geopip4j.GeoPIP4J;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.di.component.DaggerGrabSDKComponent;
import com.solrazo.passenger.di.component.GrabSDKComponent;
import com.solrazo.passenger.di.module.GrabSDKModule;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.HttpHeaderUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.configcontrol.CertPinSwitch;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Extension of Passenger SDK application with all extra information that needs to be configured with
 */
public class APassengerSDKApplication extends Application {

    /**
     * Assigned in onCreate; until then getInstance returns null and getAppContext throws
     * NullPointerException.
     */
    private static APassengerSDKApplication instance;

    private static final String TAG = APassengerSDKApplication.class.getSimpleName();

    private GrabSDKComponent component;
    /**
     * Read once in onCreate to set the interceptor level; changing it later does not change that
     * level.
     */
    public static boolean loggingEnabled = BuildConfigHelper.DEBUG; // HTTP logging flag

    public GrabSDKComponent getComponent() {
        return component;
    }

    /**
     * Defaults to true, which lets isCurrentUser compare ids.
     */
    protected boolean release = true;

    protected String currentUserId = null;

    /**
     * Created in onCreate and added to every client from the builder methods, so clients must be
     * built after onCreate.
     */
    protected HttpLoggingInterceptor loggingInterceptor;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built before instance is published, so anything that reaches the
        // singleton can already use getComponent.
        initComponent();
        instance = this;
        HitchUserStorage.getInstance().loadPreferences();

        loggingInterceptor = new HttpLoggingInterceptor();
        // Log full bodies only when logging is enabled
        loggingInterceptor.setLevel(loggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    }

    protected void initComponent() {
        component = DaggerGrabSDKComponent.builder()
                .grabSDKModule(new GrabSDKModule(this))
                .build();
    }

    /**
     * Initialize analytics
     */
    protected void initAnalytics() {
        AnalyticsManager.getInstance().init(this);
    }

    @Override
    public void onLowMemory() {
        // Drops the cached GeoJSON text before the platform's own low-memory handling.
        GeoPIP4J.unload();
        super.onLowMemory();
    }

    /**
     * Applies only the VM policy: every VM check, with violations logged.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected static void enableVmStrictMode() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected static void enableStrictMode() {
        // Detect all thread and VM policy violations (such as disk or network access on the main
        // thread), log them, and flash the screen on thread violations.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .penaltyFlashScreen()
                .build());
        // Same VM policy as enableVmStrictMode, added alongside the thread policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }

    public String getVersionString() {
        // For example, versionName "1.2.0", versionCode 42 and buildNumber "7" give "1.2.0(42)
        // Build 7". A missing versionCode shows as -2147483648.
        String version = BuildConfigHelper.versionName + "(" + String.valueOf(BuildConfigHelper.versionCode) + ")";
        if (!TextUtils.isEmpty(BuildConfigHelper.buildNumber)) {
            version += (" Build " + BuildConfigHelper.buildNumber);
        }
        return version;
    }

    /**
     * The campaign parameters (the query) of the deep link the app was last opened with; null
     * when there is none.
     */
    public String getAnalyticsInfo() {
        String deepLink = PreferenceUtils.getDeepLinkingContent(this);
        return TextUtils.isEmpty(deepLink) ? null : Uri.parse(deepLink).getEncodedQuery();
    }

    public static APassengerSDKApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    /**
     * @return the inverse of the {@link #release} flag
     */
    public boolean isRelease() {
        return !release;
    }

    /**
     * Set the current user id.
     */
    public void setCurrentUserId(String userId) {
        // Later compared case-insensitively in isCurrentUser, so "AbC" matches "abc".
        this.currentUserId = userId;
    }

    /**
     * && binds tighter than ?:, so the comparison happens only when userId is non-empty and
     * release is true; otherwise false. A null userId throws NullPointerException.
     */
    public boolean isCurrentUser(String userId) {
        return !userId.isEmpty() && release
                ? userId.equalsIgnoreCase(currentUserId)
                : false;
    }

    public OkHttpClient createHttpClient(boolean shortTimeout) {
        return createClientBuilder(shortTimeout).build();
    }

    /**
     * 10485760 bytes is 10 × 1024 × 1024, stored in a subfolder of the app cache directory named
     * by cacheFolder.
     */
    public OkHttpClient createCachedHttpClient(String cacheFolder, boolean shortTimeout) {
        // 10 MB cache
        Cache cache = new Cache(new File(getCacheDir(), cacheFolder), 10485760L);
        return createClientBuilder(shortTimeout)
                .cache(cache)
                .build();
    }

    public OkHttpClient createLongTimeoutHttpClient(boolean forceHttp2) {
        return createLongTimeoutClientBuilder(forceHttp2).build();
    }

    /**
     * @return An OkHttpClient.Builder object.
     */
    public OkHttpClient.Builder createClientBuilder(boolean shortTimeout) {
        // Connect timeout is 60 seconds; read and write keep OkHttp's defaults, and shortTimeout
        // only reaches the header interceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(HttpHeaderUtils.createInterceptor(shortTimeout));

        return applyCertPinning(builder);
    }

    public OkHttpClient.Builder createLongTimeoutClientBuilder(boolean forceHttp2) {
        // Connect, write and read timeouts are each 180000 ms, which is three minutes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(180000L, TimeUnit.MILLISECONDS)
                .writeTimeout(180000L, TimeUnit.MILLISECONDS)
                .readTimeout(180000L, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(HttpHeaderUtils.createInterceptor(false, forceHttp2));

        return applyCertPinning(builder);
    }

    private OkHttpClient.Builder applyCertPinning(OkHttpClient.Builder builder) {
        // The pin binds the API base URL's host to the configured CA certificate value; it is
        // built on every call even when pinning ends up off.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add(getPassengerApiHost(), BuildConfigHelper.caCert)
                .build();

        CertPinSwitch certPinSwitch = getCertPinSwitch();
        // With the switch off, the builder keeps only the platform's normal certificate checks.
        if (certPinSwitch.isCertPinEnabled()) {
            builder.certificatePinner(certificatePinner);
        }

        return builder;
    }

    private String getPassengerApiHost() {
        try {
            URL url = new URL(PassengerAPIConstant.API_URL_BASE);
            return url.getHost();
        } catch (MalformedURLException e) {
            Logger.error(TAG, "getPassengerAPIHost(), msg: " + e.getMessage());
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Subclasses must override this, since both client builders call isCertPinEnabled() on the
     * result without a null check.
     */
    protected CertPinSwitch getCertPinSwitch() {
        return null;
    }

}
