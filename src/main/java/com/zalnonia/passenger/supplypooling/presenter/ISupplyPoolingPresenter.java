/*
 * Actions a supply-pooling screen asks of its presenter: filling the view and confirming the
 * booking.
 */
package com.zalnonia.passenger.supplypooling.presenter;

public interface ISupplyPoolingPresenter {
    void populateView();
    void proceedWithBooking();
}
