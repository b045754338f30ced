/*
 * Checks a promo code for a booking through the repository and reports the result to the view. The
 * call is composed with the base class's lifecycle-bound async transformer. On success, the view
 * saves the code with the server message, shows VALID and logs a success. On error, the exception
 * is logged, a message is built with a fallback string, the view saves null, shows NOT_VALID and
 * logs a failure.
 */
package com.zalnonia.passenger.booking;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.VerifyPromoCodeResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.UIUtils;

import io.reactivex.functions.Consumer;

public class PromoDialogPresenterImpl extends RxPresenter
    implements PromoDialogPresenter
{

    private IResourcesProvider resourcesProvider;
    private PassengerRepository repository;
    private PromoDialogView view;

    public PromoDialogPresenterImpl(PromoDialogView view, IRxBinder rxBinder, PassengerRepository passengerRepository, IResourcesProvider resourcesProvider)
    {
        super(rxBinder);
        repository = passengerRepository;
        this.view = view;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void verifyPromo(final String promoCode, Booking booking)
    {
        // A booking without a pickup or last drop-off gets no request and no callback, so the view
        // keeps whatever status it was showing.
        if (booking == null || booking.getPickUp() == null || booking.getLastDropOff() == null)
        {
            return;
        } else
        {
            // promoCode is final and captured, so the result is reported for the exact code sent.
            // The fragment keeps it as validated, and apply uses it only if the field still holds
            // the same text.
            repository.verifyPromoCode(booking, promoCode).compose(asyncCallWithinLifecycle()).subscribe(new Consumer() {

                @Override
                public void accept(Object obj)
                    throws Exception
                {
                    handleResponse((VerifyPromoCodeResponse)obj);
                }

                public void handleResponse(VerifyPromoCodeResponse response)
                    throws Exception
                {
                    String message;
                    // A missing server message becomes "", so the view always receives non-null
                    // text here.
                    if (response.getMessage() != null)
                    {
                        message = response.getMessage();
                    } else
                    {
                        message = "";
                    }
                    view.saveValidatedPromo(promoCode, message);
                    view.showStatus(PromoDialogView.VALID, message);
                    view.logPromoResult(promoCode, true);
                }
            }, new CancellationConsumer() {

                @Override
                public void onError(Exception exception)
                    throws Exception
                {
                    String message;
                    Logger.logCrash(exception);
                    // Uses the exception's own message when UIUtils can find one, and otherwise
                    // the fallback resource string.
                    message = UIUtils.getErrorMessage(exception, resourcesProvider.getString(R.string.promo_dialog_presenter_impl_s));
                    // On failure the code is not kept: the view saves null and shows NOT_VALID with
                    // the error text.
                    view.saveValidatedPromo(null, message);
                    view.showStatus(PromoDialogView.NOT_VALID, message);
                    view.logPromoResult(promoCode, false);
                }
            });
            return;
        }
    }
}
