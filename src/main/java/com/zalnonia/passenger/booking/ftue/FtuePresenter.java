package com.zalnonia.passenger.booking.ftue;

/**
 * First-use tips of the booking screen. One tip shows at a time; the screen clears the slot with
 * setTipShowing(false) once the shown tip is dismissed.
 */
public interface FtuePresenter {

    void showPickupTip();

    void showDropoffTip();

    void showCashlessTip();

    void showSurgeTip();

    void showNewUserTip();

    void showWalletTip();

    void showHitchTip();

    void showExpenseTip();

    void showUserGroupTip();

    void onWelcomeDismissed();

    void onPromoDismissed();

    void markFirstTipSeen();

    void markSecondTipSeen();

    void markThirdTipSeen();

    void showTollTip();

    void setTipShowing(boolean showing);
}
