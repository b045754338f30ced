/*
 * Pulls the driver's name from PassengerStorage, the avatar from HitchUserStorage and vehicle data
 * from HitchDriverProfileStorage into the drawer view, reads the unread count from the inbox
 * repository, and sends support and mode-switch requests on to the support navigator and the view.
 * Each update method reads storage at call time and pushes straight to the view; the fields hold
 * only collaborators.
 */
package com.zalnonia.passenger.hitch.navigation;

import android.text.TextUtils;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ISupportNavigator;

/**
 * Fills the hitch driver drawer from the stored passenger, hitch user and driver profile, and
 * routes its support and mode-switch entries.
 */
public class HitchNavigationPresenter extends RxPresenter implements HitchNavigationContract.Presenter {

    private HitchNavigationContract.View view;
    private HitchUserStorage hitchUserStorage;
    private HitchDriverProfileStorage hitchDriverProfileStorage;
    private PassengerStorage passengerStorage;
    private ISupportNavigator supportNavigator;
    private InboxContract.Repository inboxRepository;

    public HitchNavigationPresenter(HitchNavigationContract.View view,
                                    HitchUserStorage hitchUserStorage,
                                    HitchDriverProfileStorage hitchDriverProfileStorage,
                                    PassengerStorage passengerStorage,
                                    ISupportNavigator supportNavigator,
                                    InboxContract.Repository inboxRepository,
                                    IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
        this.hitchUserStorage = hitchUserStorage;
        this.hitchDriverProfileStorage = hitchDriverProfileStorage;
        this.passengerStorage = passengerStorage;
        this.supportNavigator = supportNavigator;
        this.inboxRepository = inboxRepository;
    }

    @Override
    public void updateProfile() {
        view.setProfile(passengerStorage.getName(), hitchUserStorage.getAvatar());

        // The remote vehicle photo wins; the locally taken one stands in until it is uploaded.
        String vehicleAvatar = hitchDriverProfileStorage.getVehicleAvatar();
        if (TextUtils.isEmpty(vehicleAvatar)) {
            vehicleAvatar = hitchDriverProfileStorage.getLocalVehicleAvatar();
        }
        view.setVehicle(joinVehicleName(hitchDriverProfileStorage.getVehicleMake(),
                hitchDriverProfileStorage.getVehicleModel()), vehicleAvatar);
    }

    /**
     * "Toyota" and "Vios" give "Toyota Vios"; a missing part is left out.
     */
    static String joinVehicleName(String make, String model) {
        // Worked: make " Foo " and model null give "Foo"; make "" and model "Bar " give "Bar" with
        // no leading space, because the space is added only after a non-empty make; both empty
        // give an empty string, which the view hides.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(make)) {
            builder.append(make.trim());
        }
        if (!TextUtils.isEmpty(model)) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(model.trim());
        }
        return builder.toString();
    }

    @Override
    public void updateUnreadMessages() {
        // The count is passed on unchanged; the view decides how 0 or below is shown.
        view.setUnreadMessageCount(inboxRepository.getCount());
    }

    @Override
    public void onSupportClicked() {
        supportNavigator.openSupportScreen(false);
    }

    @Override
    public void onSwitchModeRequested() {
        // No safety check here: the view verifies isSafe() itself before switching and finishing.
        view.openPassengerMode();
    }
}
