/*
 * Shows a confirmation screen for a redeemed bonus credit. startWithBonus puts the amount and
 * currency into the launch intent, and onCreate reads them back to fill in the title, the bonus
 * text and the current time. The home button, the back button and the view-credits button all call
 * openCredit. openCredit opens the credits screen with a message built from the same bonus text,
 * then finishes this screen. The book-ride button clears the whole task and opens booking with a
 * toast instead.
 */
package com.zalnonia.passenger.loyalty.bulkUpload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnonia.passenger.R;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.wallet.credits.main.CreditActivity;

public class BulkUploadRedeemSuccessActivity extends ATrackedActivity {

  private static final String EXTRA_BONUS_AMOUNT = "EXTRA_BONUS_AMOUNT";
  private static final String EXTRA_BONUS_CURRENCY = "EXTRA_BONUS_CURRENCY";

  @BindView(R.id.tv_redeem_title) TextView mRedeemTitleTextView;
  @BindView(R.id.tv_bonus_credit) TextView mBonusCreditTextView;
  @BindView(R.id.tv_redeem_status_time) TextView mRedeemTimeTextView;

  /**
   * Use this launcher so both extras are set; the amount is stored as a float extra, which is why
   * getBonusText reads it with getFloatExtra.
   */
  public static void startWithBonus(final Activity context, final float amount, final String currency) {
    final Intent intent = new Intent(context, BulkUploadRedeemSuccessActivity.class);
    intent.putExtra(EXTRA_BONUS_AMOUNT, amount);
    intent.putExtra(EXTRA_BONUS_CURRENCY, currency);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before findViewById, or the toolbar lookup returns nothing.
    setContentView(R.layout.ride_redeem_status_layout);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    setActionBarHomeBtn(true);

    populateBonusViews();
    showRedeemTime();
  }

  private void populateBonusViews() {
    final String bonusText = getBonusText();
    mRedeemTitleTextView.setText(getString(R.string.bulk_upload_redeem_success_title));
    mBonusCreditTextView.setText(bonusText);
  }

  private String getBonusText() {
    // A missing amount extra becomes 0. A missing currency stays null, and string concatenation in
    // formatBonus prints null as the text "null".
    return formatBonus(getIntent().getFloatExtra(EXTRA_BONUS_AMOUNT, 0), getIntent().getStringExtra(EXTRA_BONUS_CURRENCY));
  }

  private String formatBonus(float amount, String currency) {
    // The currency code, a space, then the amount as formatted for that currency's symbol; for
    // example "SGD" with 5.0 gives "SGD " followed by formatForCurrency's output for 5.0.
    return currency + " " + CurrencyUtils.formatForCurrency(amount, CurrencyUtils.getCurrencySymbol(currency));
  }

  private void showRedeemTime() {
    // Uses the clock at creation time, so if onCreate runs again the timestamp is refreshed.
    mRedeemTimeTextView.setText(DateTimeUtils.formatDateTimeUpper(DateTimeUtils.calendarFromNullableMillis(System.currentTimeMillis())));
  }

  @OnClick(R.id.book_ride)
  public void onClickBookRide() {
    final Intent intent = BookingTaxiActivity.createIntentWithToast(this, getString(R.string.credit_redeem_success_toast));
    // NEW_TASK together with CLEAR_TASK empties the current task, so booking becomes its only
    // activity and back from booking cannot return here.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {
      // The Up button takes the same route as back and the view-credits button, instead of the
      // default parent navigation.
      case android.R.id.home:
        openCredit();
        handled = true;
        break;

      default:
        handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @OnClick(R.id.view_credits)
  public void onClickViewCredit() {
    openCredit();
  }

  @Override
  public void onBackPressed() {
    openCredit();
  }

  private void openCredit() {
    // The toast text embeds the same string shown on this screen; finish removes this screen so
    // back from credits does not come back here.
    CreditActivity.startCreditsWithRedeemed(this, getString(R.string.bulk_upload_redeem_success_toast, getBonusText()));
    finish();
  }
}
