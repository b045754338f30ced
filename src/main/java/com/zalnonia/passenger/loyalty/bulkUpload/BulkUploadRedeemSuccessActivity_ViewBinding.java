/*
 * Attaches BulkUploadRedeemSuccessActivity's three text views and its book-ride and view-credits
 * buttons from a view tree. Each button is wired to the matching activity method through a
 * debounced click listener. The one-argument constructor uses the activity window's decor view as
 * the source. Every lookup is required, so a missing id or wrong view type throws with the quoted
 * field or method name. unbind reverses all assignments and may run only once.
 */
package com.zalnonia.passenger.loyalty.bulkUpload;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class BulkUploadRedeemSuccessActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private BulkUploadRedeemSuccessActivity target;

  /**
   * The button views are kept so unbind can detach their listeners later.
   */
  private View bookRideButton;
  private View viewCreditButton;

  public BulkUploadRedeemSuccessActivity_ViewBinding(BulkUploadRedeemSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BulkUploadRedeemSuccessActivity_ViewBinding(BulkUploadRedeemSuccessActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the quoted string names the field
    // in the error message.
    target.mRedeemTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_redeem_title, "field 'mRedeemTitleTextView'", TextView.class);
    target.mBonusCreditTextView = Utils.findRequiredViewAsType(source, R.id.tv_bonus_credit, "field 'mBonusCreditTextView'", TextView.class);
    target.mRedeemTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_redeem_status_time, "field 'mRedeemTimeTextView'", TextView.class);

    bookRideButton = Utils.findRequiredView(source, R.id.book_ride, "method 'onClickBookRide'");
    // ButterKnife's debouncing listener drops clicks that follow too quickly after one another, so
    // a double tap does not start booking twice.
    bookRideButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBookRide();
      }
    });

    viewCreditButton = Utils.findRequiredView(source, R.id.view_credits, "method 'onClickViewCredit'");
    viewCreditButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickViewCredit();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled right after the check, so a second unbind call finds null and throws.
    BulkUploadRedeemSuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRedeemTitleTextView = null;
    target.mBonusCreditTextView = null;
    target.mRedeemTimeTextView = null;

    bookRideButton.setOnClickListener(null);
    bookRideButton = null;
    viewCreditButton.setOnClickListener(null);
    viewCreditButton = null;
  }
}
