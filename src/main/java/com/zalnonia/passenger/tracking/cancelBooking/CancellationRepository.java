/*
 * Works out the cancellation tier for a booking. It prefers a tier list supplied by the server and
 * otherwise derives a tier from the number of recent local cancellations. The list stays in memory
 * once the presenter sets it, and tier2Threshold is read once when the repository is built.
 */
package com.zalnonia.passenger.tracking.cancelBooking;

import android.content.Context;

import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.cancelbooking.CancellationTierResponse;
import com.solrazo.passenger.utils.EventBus;

import java.util.List;

public class CancellationRepository implements CancellationContract.IRepository {

    public static final String TAG = CancellationRepository.class.getSimpleName();
    private Context context;
    private int tier2Threshold;

    private List<CancellationTierResponse.CancellationTier> tiers;


    public CancellationRepository(Context context) {
        this.context = context;
        tier2Threshold = LeanplumSyncedVariables.getLpCancellationThresholdTier2();
    }

    @Override
    public void setTiers(List<CancellationTierResponse.CancellationTier> tiers) {
        this.tiers = tiers;
    }

    @Override
    public void findTier(String bookingId, double latitude, double longitude, Callback callback) {
        // A match needs both the same unique id and a non-zero tier; if nothing matches, the local
        // fallback answers instead. With no list, only a server request is made and the callback
        // is not called.
        if (tiers != null && !tiers.isEmpty()) {
            for (CancellationTierResponse.CancellationTier tier : tiers) {
                if (tier.getUniqueId().equals(bookingId) && tier.getTier() != 0) {
                    callback.onTierResult(tier.getTier(), tier.getCancelCount(), tier.getFee(), tier.getCurrencySymbol());
                    return;
                }
            }
            queryTierState(callback);
        } else {
            PassengerAPI.getInstance().getCancellationTiers(latitude, longitude);
        }
    }

    // Local fallback: derive the tier from recent cancellations without a fee
    @Override
    public void queryTierState(Callback callback) {
        int count = BookingDAO.getInstance().countRecentCancellations(System.currentTimeMillis());
        // Example with a threshold of 3: two recent cancellations give tier 1, and three or more
        // give tier 2. Tier 3 never comes from this path.
        int tier = count < tier2Threshold ? 1 : 2;
        callback.onTierResult(tier, count, 0, "");
    }

    @Override
    public void loadTiers(double latitude, double longitude) {
        if (tiers != null && !tiers.isEmpty()) {
            // A cached list is re-posted as a CancellationTierResponse, so subscribers handle it
            // the same way as a server response.
            EventBus.post(new CancellationTierResponse(tiers));
        } else {
            PassengerAPI.getInstance().getCancellationTiers(latitude, longitude);
        }
    }


}
