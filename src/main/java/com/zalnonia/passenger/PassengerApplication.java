package com.zalnonia.passenger;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.di.module.GrabSDKModule;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabAttentionAPIConstant;
import com.solrazo.passenger.rest.GrabFoodAPIConstant;
import com.solrazo.passenger.rest.GrabWalletAPIConstant;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.solrazo.passenger.tcp.TcpConstants;
import com.solrazo.passenger.utils.BrandingUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.configcontrol.CertPinSwitch;
import com.zalnonia.passenger.di.component.DaggerGrabComponent;
import com.zalnonia.passenger.di.component.GrabComponent;
import com.zalnonia.passenger.di.module.GrabApplicationModule;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.UserRepository;

import javax.inject.Inject;

/**
 * The app's Application. It builds the DaggerGrabComponent that the screens, services and
 * repositories inject from, and keeps the little app-wide state they ask it for.
 */
public class PassengerApplication extends APassengerSDKApplication {

    public static final boolean DEBUG = BuildConfigHelper.DEBUG;

    /**
     * True for the build whose old brand name is Grab; the country rules differ between brands.
     */
    public static final boolean grabBranding =
            BrandingUtils.getBranding() == BrandingUtils.BrandingEnum.SOLRAZO;

    @Inject
    CertPinSwitch certPinSwitch;

    @Inject
    CryptoManager cryptoManager;

    @Inject
    WatchTower watchTower;

    @Inject
    SDKLocationProvider locationProvider;

    @Inject
    ClientRepository clientRepository;

    @Inject
    UserRepository userRepository;

    private GrabComponent component;

    /**
     * Tag of the activity in the foreground, or null.
     */
    private String foregroundActivity;

    public static PassengerApplication from(Context context) {
        return (PassengerApplication) context.getApplicationContext();
    }

    public static PassengerApplication getInstance() {
        return (PassengerApplication) APassengerSDKApplication.getInstance();
    }

    @Override
    public void onCreate() {
        // Debug builds start on the servers the debug server dialog stored, before the graph's
        // clients are built on them.
        if (loggingEnabled) {
            readDebugServers();
        }
        // The graph is built in initComponent, called from super.onCreate(). Injecting this
        // application needs getInstance(), which is only set once super.onCreate() has built it.
        super.onCreate();
        component.getSecurityComponent().injectPassengerApplication(this);
        component.injectExperiments(BuildConfig.experiments);
        initAnalytics();
        // Without the permission, tracking starts once the splash screen has been granted it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            startTracking();
        }
    }

    /**
     * Puts the servers DebugServerDialogFragment stored into the fields its OK button sets; a
     * server it did not store keeps the build's.
     */
    private void readDebugServers() {
        String server = PreferenceUtils.getDebugServer(this);
        if (server != null) {
            PassengerAPIConstant.API_URL_BASE = server;
        }
        server = PreferenceUtils.getDebugGwServer(this);
        if (server != null) {
            GrabWalletAPIConstant.API_URL_BASE = server;
        }
        server = PreferenceUtils.getDebugGaServer(this);
        if (server != null) {
            GrabAttentionAPIConstant.API_URL_BASE = server;
        }
        server = PreferenceUtils.getDebugGrabFoodServer(this);
        if (server != null) {
            GrabFoodAPIConstant.API_URL_BASE = server;
        }
        server = PreferenceUtils.getDebugGrabChatServer(this);
        if (server != null) {
            TcpConstants.CHAT_API_URL_BASE = server;
        }
    }

    @Override
    protected void initComponent() {
        component = DaggerGrabComponent.newBuilder()
                .setSdkModule(new GrabSDKModule(this))
                .setApplicationModule(new GrabApplicationModule(this))
                .build();
    }

    @Override
    public GrabComponent getComponent() {
        return component;
    }

    @Override
    protected CertPinSwitch getCertPinSwitch() {
        return certPinSwitch;
    }

    public WatchTower getWatchTower() {
        return watchTower;
    }

    public void startTracking() {
        locationProvider.start();
    }

    public void setForegroundActivity(String tag) {
        foregroundActivity = tag;
    }

    public boolean isActivityVisible(String tag) {
        return tag != null && tag.equals(foregroundActivity);
    }
}
