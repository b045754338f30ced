/*
 * Full-screen top-up failure page, started for a result, that logs the failure to analytics when
 * it is created. Try again finishes with RESULT_OK. Close finishes without setting a result, which
 * the caller receives as RESULT_CANCELED.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.solrazo.passenger.analytics.grabpay.TopUpFailedAnalytics;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class TopUpFailActivity extends ATrackedActivity  {

  /**
   * The caller's onActivityResult gets requestCode back, with RESULT_OK coming only from try
   * again.
   */
  public static void startForResult(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, TopUpFailActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_top_up_fail);
    // Logged on every onCreate, so it is logged again when the activity is recreated.
    TopUpFailedAnalytics.trackFailedStatus(getString(R.string.top_up_fail_activity_text));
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
  public String getAnalyticsStateName() {
    return "TOP_UP_CREDITS_STATUS_DIALOG";
  }

  @OnClick
  public void onClickTryAgain() {
    setResult(RESULT_OK);
    finish();
  }

  @OnClick
  public void onClickClose() {
    finish();
  }
}
