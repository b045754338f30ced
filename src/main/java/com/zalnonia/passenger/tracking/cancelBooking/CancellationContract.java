/*
 * Defines the three roles in booking cancellation: the dialog view, the presenter that reacts to
 * the view's buttons and lifecycle, and the repository that works out the cancellation tier. The
 * repository answers through Callback.onTierResult, which the presenter implements and relays to
 * the view's showCancellationInfo.
 */
package com.zalnonia.passenger.tracking.cancelBooking;

import com.solrazo.passenger.rest.model.cancelbooking.CancellationTierResponse;
import com.zalnonia.passenger.IProgressDialogProvider;

import java.util.List;

public interface CancellationContract {

    interface IView extends IProgressDialogProvider {
        void showCancellationInfo(int tier, int count, float fee, String currencySymbol);
        void openMcqCancelBooking(String bookingId, boolean isCancelling, int iconResource);
        void dismiss();
        String getAnalyticsStateName();
        void showCancelConfirmDialog();
    }


    interface IPresenter {
        void init(final String bookingId, double latitude, double longitude);
        void onDismissRequested();
        void onKeepBookingClicked();
        void onCancelBookingConfirmed();
    }

    interface IRepository {
        void setTiers(List<CancellationTierResponse.CancellationTier> tiers);
        void findTier(String bookingId, double latitude, double longitude, Callback callback);
        void queryTierState(Callback callback);
        void loadTiers(double latitude, double longitude);

        interface Callback {
            /**
             * tierId selects the warning level shown. The view displays fee and currencySymbol
             * only for tier 3.
             */
            void onTierResult(int tierId, int count, float fee, String currencySymbol);
        }
    }
}
