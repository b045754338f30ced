/*
 * Collects a numeric code in a PinCodeView, submits it to the host callback once every digit is
 * filled, and shows an error state when told the code was wrong. onViewCreated reads the
 * "show_route_info" argument before onResume runs. The flag is therefore settled when onResume
 * decides whether to raise the keyboard, and onPause hides the keyboard again.
 */
package com.zalnonia.passenger.grabnow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.DigitEditText;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.utils.KeyboardUtils;

public class GrabNowNumberCodeFragment extends GrabNowRouteInfoBaseFragment {

	@BindView(R.id.view_container)
	View mView;

	@BindView(R.id.spcv_grabnow_number_code)
	PinCodeView mSpcvNumberCode;

	@BindView(R.id.txt_number_code_error)
	TextView mTvErrorMsg;

	/**
	 * Set from the arguments in onViewCreated. When true, the route container is shown and the
	 * keyboard stays down.
	 */
	private boolean showRouteInfo = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_grabnow_number_code, container, false);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Assumes the pin view has at least one digit, and focus always starts on the first.
		DigitEditText digit1 = mSpcvNumberCode.getDigits().get(0);
		digit1.requestFocus();

		// The keyboard is only shown when the route info is hidden
		if (!showRouteInfo) {
			KeyboardUtils.showKeyboard(getActivity(), digit1);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mSpcvNumberCode.setOnCompleteListener(new PinCodeView.OnCompleteListener() {
			@Override
			public void onComplete() {
				// The code is read once the last digit is entered and handed to the host callback
				// for checking.
				callback.submitNumberCode(mSpcvNumberCode.getCode());
			}

			@Override
			public void onIncomplete() {
				// Any edit that leaves the code short hides the error message that showCodeError()
				// revealed.
				mTvErrorMsg.setVisibility(View.GONE);
			}
		});

		showRouteInfo = getArguments().getBoolean("show_route_info", false);
		updateRouteInfoVisibility();

		callback.updateBookingView();
	}

	@Override
	public void onPause() {
		super.onPause();
		KeyboardUtils.hideKeyboard(getActivity());
	}

	/**
	 * Empties the entered code and refocuses the first digit so the user can retype, while the red
	 * digit style and the message mark the failure.
	 */
	public void showCodeError() {
		mSpcvNumberCode.clearCode();
		DigitEditText digit1 = mSpcvNumberCode.getDigits().get(0);
		digit1.requestFocus();
		mSpcvNumberCode.setDigitStyle(R.drawable.bg_digit_error, R.color.global_red);
		mTvErrorMsg.setVisibility(View.VISIBLE);
	}

	private void updateRouteInfoVisibility() {
		if (showRouteInfo) {
			mView.setVisibility(View.VISIBLE);
		} else {
			mView.setVisibility(View.GONE);
		}
		showTitle(getString(R.string.grabnow_title_text));
	}
}
