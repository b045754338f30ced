/*
 * Presenter for the update-PIN screen: updatePin sends the reset-link request through the
 * lifecycle-bound async transformer and reports completion as onPinUpdated and any error as
 * onUpdateError.
 */
package com.zalnonia.passenger.grabpin.contracts;

import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.functions.Action;

public class UpdatePinActivityPresenter
		extends RxPresenter
		implements UpdatePinContract.Presenter {

	private final UpdatePinContract.View view;
	private final GrabPinRepository pinRepository;

	public UpdatePinActivityPresenter(IRxBinder rxBinder, UpdatePinContract.View view, GrabPinRepository grabPinRepository) {
		super(rxBinder);
		this.view = view;
		this.pinRepository = grabPinRepository;
	}

	@Override
	public void updatePin() {
		// No progress is shown for this request, so the view only hears the final outcome.
		pinRepository.sendResetLink()
				.compose(asyncCallWithinLifecycle())
				.subscribe(new Action() {
					@Override
					public void run() throws Exception {
						view.onPinUpdated();
					}
				}, new CancellationConsumer() {
					@Override
					public void onError(Exception e) throws Exception {
						view.onUpdateError();
					}
				});
	}
}
