/*
 * Presents the driver found by pairing, read from the "driver_info" argument, and lets the user
 * confirm or decline. When the view is created, it locks the rating bar to display only, plays a
 * success sound, vibrates, and fills in the driver's name, rating, plate number and photo.
 * Confirming passes the driver key to the host and swaps the buttons for a waiting indicator.
 * Cancelling tells the host to ignore this driver and goes back.
 */
package com.zalnonia.passenger.grabnow;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.rest.model.grabnow.model.PairingDriverInfo;
import com.solrazo.passenger.utils.ImageDownloader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.Sounds;

public class GrabNowResultFragment extends GrabNowBaseFragment {

	@BindView(R.id.riv_grabnow_driver_photo)
	RoundedImageView mRivDriverPhoto;

	@BindView(R.id.tv_grabnow_driver_name)
	TextView mTvDriverName;

	@BindView(R.id.rb_grabnow_driver_rating)
	RatingBar mRbDriverRating;

	@BindView(R.id.tv_grabnow_driver_vehicle_info)
	TextView mTvVehicleInfo;

	@BindView(R.id.tv_grabnow_driver_taxi_name)
	TextView mTvTaxiName;

	@BindView(R.id.ll_grabnow_button_group)
	LinearLayout mLlButtongGroup;

	@BindView(R.id.ll_grabnow_waiting_holder)
	LinearLayout mLlWaitingHolder;

	/**
	 * Vibration length in milliseconds, read from an integer resource when the view is bound.
	 */
	@BindInt(R.integer.grabnow_vibrate_duration)
	int mVibrateDuration;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_grabnow_result, container, false);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		disableRating();
		playSound();
		vibrate2();
		bindDriverInfo();
	}

	private void disableRating() {
		mRbDriverRating.setEnabled(false);
	}

	private void playSound() {
		Sounds.playSound(getContext(), R.raw.sound_success);
	}

	private void vibrate2() {
		Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(mVibrateDuration);
	}

	@OnClick(R.id.btn_booking_confirm)
	public void confirmBooking() {
		PairingDriverInfo info = getDriverInfo();
		callback.requestRide(info.getDriverKey());
		mLlWaitingHolder.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the group's space, so the layout does not shift while the waiting
		// indicator shows.
		mLlButtongGroup.setVisibility(View.INVISIBLE);
		mLlButtongGroup.setEnabled(false);
	}

	@OnClick(R.id.btn_booking_cancel)
	public void cancel() {
		PairingDriverInfo info = getDriverInfo();
		// The cancel button hands the driver to ignoreDriver() and then goes back.
		callback.ignoreDriver(info);
		onBack();
	}

	public void bindDriverInfo() {
		PairingDriverInfo info = getDriverInfo();
		mTvDriverName.setText(info.driver().name());
		mRbDriverRating.setRating(info.driver().rating());
		// Only the plate number fills the vehicle line.
		mTvVehicleInfo.setText(info.vehicle().plateNumber());

		// fit() sizes the image to the view's bounds, so the load waits until the view has been
		// measured.
		ImageDownloader.getPicasso(getContext())
				.load(info.driver().imageURL())
				.fit()
				.into(mRivDriverPhoto);
	}

	private PairingDriverInfo getDriverInfo() {
		return getArguments().getParcelable("driver_info");
	}
}
