/*
 * Dialog form of the top-up failure screen: it logs the failure to analytics when the dialog is
 * built and offers cancel or try again. Each button logs its own event and dismisses the dialog.
 * Only cancel reports back, through the Callback the hosting activity may implement; try again
 * just closes the dialog and leaves the host as it was.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.grabpay.TopUpFailedAnalytics;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

public class TopUpFailDialogFragment extends ASafeDialogFragment {

  interface Callback {
    void onCancel();
  }

  private final static String TAG = TopUpFailDialogFragment.class.getSimpleName();

  private Callback callback;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity());
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_top_up_fail);

    ButterKnife.bind(this, dialog);
    // Runs each time the dialog is built, including after the fragment is recreated.
    TopUpFailedAnalytics.trackFailedStatus(getString(R.string.top_up_fail_activity_text));

    return dialog;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Without a Callback host, cancel still logs its event and dismisses.
    if (context instanceof Callback) {
      callback = (Callback) context;
    }
  }

  @Override
  protected Object getEventListener() {
    return null;
  }

  @Override
  protected String getAnalyticsScreenName() {
    return null;
  }

  @Override
  protected String getAnalyticsStateName() {
    return "TOP_UP_CREDITS_STATUS_DIALOG";
  }

  @OnClick
  public void onClickCancel() {
    GeneralAnalytics.trackCancel();
    if (callback != null) {
      callback.onCancel();
    }
    dismiss();
  }

  /**
   * No callback is made here; apart from analytics, closing the dialog is the whole effect.
   */
  @OnClick
  public void onClickTryAgain() {
    GeneralAnalytics.trackOk();
    dismiss();
  }
}
