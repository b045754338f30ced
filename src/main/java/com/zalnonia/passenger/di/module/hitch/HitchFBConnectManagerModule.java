/*
 * Creates one connect manager, from either an activity or a fragment host together with a
 * callback, and keeps it for injection. The manager is built eagerly in the constructor, so every
 * call to getConnectManager returns that same instance.
 */
package com.zalnonia.passenger.di.module.hitch;

import android.support.v4.app.Fragment;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;

public class HitchFBConnectManagerModule {

    private HitchFaceBookConnectManager connectManager;

    public HitchFBConnectManagerModule(ATrackedActivity context, HitchFaceBookConnectManager.HitchFaceBookConnectCallback callback) {
        this.connectManager = new HitchFaceBookConnectManager(context, callback);
    }

    public HitchFBConnectManagerModule(Fragment context, HitchFaceBookConnectManager.HitchFaceBookConnectCallback callback){
        this.connectManager = new HitchFaceBookConnectManager(context, callback);
    }

    public HitchFaceBookConnectManager getConnectManager() {
        return connectManager;
    }
}
