package com.zalnonia.passenger.grabfood.orderDetail.presenter;

/**
 * Presenter contract for the confirm-order screen: the view asks it to show the fare, the expense
 * tag and the payment options, and to confirm the order. Between register and unregister it
 * receives the restaurant-open answer that the confirmation asks for.
 */
public interface IGfConfirmOrderPresenter {

    void showFare();

    void showExpenseTag();

    void updatePaymentOptions();

    void confirmOrder();

    void register();

    void unregister();
}
