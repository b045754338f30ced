/*
 * View callbacks GrabFtuePresenter uses to display each first-use tip. Only showExpenseTip and
 * showPaymentTip take arguments, passed on from the presenter's checks.
 */
package com.zalnonia.passenger.booking.ftue;

public interface IFtueView {

    public void showWalletTip();

    public void showExpenseTip(boolean isCorp, boolean hasPaymentId);

    public void showNewUserTip();

    public void showTollTip();

    public void showConcurTip();

    public void showUserGroupTip();

    public void showHitchTip();

    public void showDropoffTip();

    public void showCashlessTip();

    public void showSurgeTip();

    public void showWelcomeTip();

    public void showPickupTip();

    public void showPromoTip();

    public void showPaymentTip(String title);

}
