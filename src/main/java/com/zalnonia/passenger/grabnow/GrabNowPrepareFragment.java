/*
 * Shows a rotating loading image and a message while the booking is prepared, and moves on to
 * pairing when the user taps start. It asks the host to refresh the booking view each time its
 * view is created, and picks the message from the "hailing_options" argument. It stops the
 * rotation before asking the host for the pairing screen.
 */
package com.zalnonia.passenger.grabnow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.zalnonia.passenger.R;

public class GrabNowPrepareFragment extends GrabNowRouteInfoBaseFragment {

	@BindView(R.id.img_fragment_grabnow_prepare_loading)
	ImageView mIvAnimation;

	@BindView(R.id.tv_grabnow_prepare_content)
	TextView mTvContent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_grabnow_prepare, container, false);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// updateBookingView() is sent each time the view is created.
		callback.updateBookingView();

		Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_round_rotate);
		mIvAnimation.startAnimation(rotation);
		updateContentText();
	}

	private void updateContentText() {
		HailingOptions hailingOptions = getArguments().getParcelable("hailing_options");
		// The arguments must hold hailing options. An empty, null or "NONE" driver indicator gets
		// the safety message, and any other value gets the looking-for-driver message, the same
		// split the intro activity uses.
		if (TextUtils.isEmpty(hailingOptions.driverIndicator()) || hailingOptions.driverIndicator().equals("NONE")) {
			mTvContent.setText(getString(R.string.safety_first_grabnow));
		} else {
			mTvContent.setText(getString(R.string.looking_for_driver));
		}
	}

	@OnClick(R.id.btn_start_pairing)
	public void startPairing() {
		mIvAnimation.clearAnimation();
		callback.showPairingScreen();
	}
}
