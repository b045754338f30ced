package com.zalnonia.passenger.testing;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.zalnonia.passenger.PassengerApplication;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * The part of the Android host that Robolectric leaves out: like the phone, it creates the
 * manifest's content providers (the app's databases, the Facebook SDK's init provider) before the
 * application's onCreate. Everything else is PassengerApplication as the manifest names it.
 */
public class HostApplication extends PassengerApplication {

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                provider.attachInfo(this, info);
                for (String authority : info.authority.split(";")) {
                    ShadowContentResolver.registerProviderInternal(authority, provider);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("the host could not start the manifest's providers", e);
        }
        super.onCreate();
    }
}
