/*
 * Screen that shows a pairing token for receiving credits while the presenter checks the transfer
 * status. onCreate sets up the layout and toolbar, injects the presenter, restores the presenter's
 * saved state if there is any, and starts receiving. The presenter then drives the loading
 * indicator, token, footer, error toast and closing through the View methods here.
 * onSaveInstanceState passes the state back to the presenter.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.R;
import com.solrazo.passenger.rest.model.grabwallet.TransferCreditsStatusResponse;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.grabpay.ReceiveCreditsModule;

import javax.inject.Inject;

public class ReceiveCreditsActivity extends ATrackedActivity implements ReceiveCreditsContract.View {

  @Inject ReceiveCreditsContract.Presenter mPresenter;

  @BindView(R.id.receive_credits_token)
  TextView mTokenTextView;

  @BindView(R.id.receive_credits_footer)
  TextView mFooterTextView;

  @BindView(R.id.receive_credits_token_container)
  android.view.View mTokenContainerView;

  @BindView(R.id.receive_credits_loading_indicator)
  android.view.View mLoadingIndicatorView;

  /**
   * Started without a request code, so the caller gets no result back.
   */
  public static void start(Activity activity) {
    Intent intent = new Intent(activity, ReceiveCreditsActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_receive_credits);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    setActionBarHomeBtn(true);

    // Injection runs before any presenter call below, because mPresenter is null until then.
    injectDependencies();

    // State is restored before startReceiving, so a saved transaction ID makes the presenter skip
    // the init request and go straight to polling.
    if (savedInstanceState != null) {
      mPresenter.restoreState(savedInstanceState);
    }
    mPresenter.startReceiving();
  }

  private void injectDependencies() {
    PassengerApplication.from(this)
        .getComponent()
        .createReceiveCreditsComponent(new ReceiveCreditsModule(this, this))
        .inject(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The presenter writes its transaction ID into outState so a recreated screen can resume
    // polling.
    mPresenter.saveState(outState);
  }

  @Override
  public void setLoadingVisible(boolean show) {
    // The loading indicator uses GONE, while the token container and footer use INVISIBLE and keep
    // their layout space when hidden.
    mLoadingIndicatorView.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
  }

  @Override
  public void setTokenVisible(boolean show) {
    mTokenContainerView.setVisibility(show ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
  }

  @Override
  public void showToken(String token) {
    mTokenTextView.setText(token);
  }

  @Override
  public void setFooterVisible(boolean show) {
    mFooterTextView.setVisibility(show ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
  }

  @Override
  public void showError() {
    toast(R.string.promo_dialog_presenter_impl_s, Toast.LENGTH_SHORT);
  }

  /**
   * The toast is queued before finish and stays visible after the activity closes.
   */
  @Override
  public void showSuccessAndFinish() {
    toast(R.string.receive_credits_activity_text, Toast.LENGTH_SHORT);
    finish();
  }

  @Override
  public void onStatusReceived(TransferCreditsStatusResponse statusResponse) {

  }
}
