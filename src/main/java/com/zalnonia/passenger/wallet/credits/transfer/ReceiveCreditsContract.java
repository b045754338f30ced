/*
 * Contract for the receive-credits screen. Its View methods toggle the loading, token and footer
 * views and report errors, success and status. Its Presenter starts receiving and, through
 * IStateHolder, saves and restores state.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import com.solrazo.passenger.rest.model.grabwallet.TransferCreditsStatusResponse;
import com.zalnonia.passenger.IStateHolder;

public interface ReceiveCreditsContract {

  interface View {
    void setLoadingVisible(boolean show);

    void setTokenVisible(boolean show);

    void showToken(String token);

    void setFooterVisible(boolean show);

    void showError();

    void showSuccessAndFinish();

    void onStatusReceived(TransferCreditsStatusResponse statusResponse);
  }

  interface Presenter extends IStateHolder {
    void startReceiving();
  }
}
