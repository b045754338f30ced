/*
 * Static helpers for hitch promo codes: one sends a verification request straight to the hitch
 * API, and the other opens a dialog that carries the same trip details.
 */
package com.zalnonia.passenger.utils;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.solrazo.passenger.rest.GrabHitchAPI;
import com.zalnonia.passenger.hitch.booking.HitchPromoDialogFragment;

public class PromoCodeUtils {

	/**
	 * pickUp arrives in milliseconds and is integer-divided by 1000, so 90500 becomes 90 and any
	 * fraction of a second is dropped.
	 */
	public static void verifyPromoCode2(String startAddress, String endAddress,
										double startLat, double startLng,
										double endLat, double endLng,
										int termType, String promoCode, long pickUp) {
		// Nothing is sent, and no error is raised, when either address is null or empty or the
		// pick-up time is zero or negative.
		if (TextUtils.isEmpty(startAddress) || TextUtils.isEmpty(endAddress) || pickUp <= 0) {
			return;
		}
		// pick-up time is sent in seconds
		GrabHitchAPI.getInstance().verifyPromoCode(startAddress, endAddress, startLat, startLng, endLat,
				endLng, termType, promoCode, pickUp / 1000L);
	}

	public static void showPromoDialog(FragmentManager fragmentManager,
									   boolean requestVerification,
									   String startAddress, String endAddress,
									   double startLat, double startLng,
									   double endLat, double endLng,
									   int termType, String promoCode, long pickUp) {
		// pickUp is passed unchanged, still in milliseconds, with no address or time check, and
		// the dialog is shown under its TAG.
		HitchPromoDialogFragment.newInstance(
				requestVerification,
				startAddress, endAddress,
				startLat, startLng,
				endLat, endLng,
				termType, promoCode, pickUp)
				.show(fragmentManager,HitchPromoDialogFragment.TAG);
	}
}
