/*
 * Reads the driver, vehicle and profile values a hitch navigation screen shows from storage
 * singletons, and starts a message-count request. Every getter reads storage again on each call,
 * so nothing is cached here. The context is used only for the fallback name string.
 */
package com.zalnonia.passenger.hitch.navigation;

import android.content.Context;
import android.text.TextUtils;

import com.solrazo.passenger.rest.GrabAttentionAPI;
import com.solrazo.passenger.rest.GrabAttentionAPIConstant;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;

public class HitchNavigationRepository {

    private Context mContext;

    public HitchNavigationRepository(Context context) {
        mContext = context;
    }

    /**
     * The stored vehicle avatar is preferred. When it is null or empty, the profile vehicle avatar
     * is returned instead, and that value may be empty as well.
     */
    public String getVehicleAvatar() {
        String avatar = HitchDriverProfileStorage.getInstance().getVehicleAvatar();
        if(TextUtils.isEmpty(avatar)){
            avatar = HitchDriverProfileStorage.getInstance().getProfileVehicleAvatar();
        }
        return avatar;
    }

    public String getDriverName() {
        String driverName = PassengerStorage.getInstance().getName();
        // With a null context the fallback is skipped, so an empty or null stored name is returned
        // unchanged.
        if(TextUtils.isEmpty(driverName) && mContext != null){
            driverName = mContext.getString(R.string.default_passenger_name);
        }
        return driverName;
    }

    public String getVehicleMake() {
        return HitchDriverProfileStorage.getInstance().getVehicleMake();
    }

    public String getVehicleModel() {
        return HitchDriverProfileStorage.getInstance().getVehicleModel();
    }

    public String getProfilePhoto() {
        return HitchUserStorage.getInstance().getAvatar();
    }

    public void requestMessageCount() {
        // No request is sent without a session id. The global and driver channel flags are OR-ed
        // into one mask so that a single call covers both channels.
        if (PassengerStorage.getInstance().hasSessionId()) {
            GrabAttentionAPI.getInstance().getMessageCount(GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_GLOBAL | GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_DRIVER);
        }
    }
}
