package com.zalnonia.passenger.hitch.navigation;

/**
 * Contract for the hitch driver's navigation drawer.
 */
public interface HitchNavigationContract {

    interface View {
        void setProfile(String name, String photoUrl);

        /**
         * vehicleName is make and model joined, and may be empty.
         */
        void setVehicle(String vehicleName, String vehicleAvatar);

        /**
         * At 0 or below no count is shown.
         */
        void setUnreadMessageCount(int unreadMessageCount);

        void openPassengerMode();
    }

    interface Presenter {
        void updateProfile();

        void updateUnreadMessages();

        void onSupportClicked();

        void onSwitchModeRequested();
    }
}
