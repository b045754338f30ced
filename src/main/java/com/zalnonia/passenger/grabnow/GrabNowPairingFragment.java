/*
 * Runs the waiting screen for driver pairing: it asks the host to start pairing as soon as its
 * view exists, then animates the progress bar when the host reports a result and acts once the
 * animation ends. With no driver, the bar fills to the full value and the second-approach panel
 * with the number-code link appears. With a driver, it fills to the partial value and the driver
 * goes to the host for display. The animator is shared state that onDestroyView cancels without
 * firing its end listener.
 */
package com.zalnonia.passenger.grabnow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.rest.model.grabnow.model.PairingDriverInfo;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabnow.mvp.GrabNowPresenter;

public class GrabNowPairingFragment extends GrabNowBaseFragment {

	@BindView(R.id.pb_pairing)
	ProgressBar mProgressBar;

	@BindView(R.id.ll_loading_finished)
	LinearLayout mLLSecondApproach;

	@BindInt(R.integer.pairing_wait_timeout_duration)
	int FULL_DURATION;

	@BindInt(R.integer.pairing_wait_first_timeout_duration)
	int PART_DURATION;

	private ObjectAnimator animator;
	private final int initialProgress = 0; // Initial progress value
	private final String progressPropertyName = "progress"; // Property to be animated
	/**
	 * Read only in onViewCreated. onStop clears it and the later onDestroyView sets it, so a view
	 * rebuilt after being destroyed shows the panel straight away.
	 */
	private boolean secondApproachVisible = false;

	@BindInt(R.integer.pairing_wait_timeout_progress)
	int FULL_PROGRESS;

	@BindInt(R.integer.pairing_wait_timeout_first_timeout)
	int PART_PROGRESS;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_grabnow_pairing, container, false);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Start pairing
		callback.restartPairing();

		updateSecondApproachVisibility();
	}

	private void updateSecondApproachVisibility() {
		if (secondApproachVisible) {
			mLLSecondApproach.setVisibility(View.VISIBLE);
		} else {
			mLLSecondApproach.setVisibility(View.GONE);
		}
	}

	public void onPairingResult(Integer status, final PairingDriverInfo info) {
		// Check Result is valid
		if (status.equals(GrabNowPresenter.NO_DRIVER) || (info == null)) {
			// Total timeout
			animateProgress(FULL_DURATION, FULL_PROGRESS, new OnAnimationProgressListener() {
				@Override
				public void onAnimationFinished() {
					mLLSecondApproach.setVisibility(View.VISIBLE);
				}
			});
		} else {
			// Driver found: show the result once the partial progress animation ends
			animateProgress(PART_DURATION, PART_PROGRESS, new OnAnimationProgressListener() {
				@Override
				public void onAnimationFinished() {
					callback.showResult(info);
				}
			});
		}
	}

	/**
	 * Animates the bar's "progress" property from 0 to the given value over the given
	 * milliseconds, then runs the listener. For example, a duration of 2000 and a progress of 60
	 * moves the bar from 0 to 60 over two seconds.
	 */
	private void animateProgress(int animationDuration, int progress, final OnAnimationProgressListener listener) {
		animator = ObjectAnimator.ofInt(mProgressBar, progressPropertyName, initialProgress, progress);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				listener.onAnimationFinished();
			}
		});
		animator.setDuration(animationDuration);
		animator.start();
	}

	@OnClick(R.id.txt_go_number_code)
	public void go2NumberCodeScene() {
		callback.onNumberCodeRequested();
	}

	@Override
	public void onStop() {
		secondApproachVisible = false;
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		if (animator != null) {
			// Runs before super.onDestroyView() while views are still bound; listeners are removed
			// first so the end listener does not run.
			animator.removeAllListeners();
			animator.cancel();
			animator = null;
		}
		secondApproachVisible = true;
		super.onDestroyView();
	}

	interface OnAnimationProgressListener {
		void onAnimationFinished();
	}
}
