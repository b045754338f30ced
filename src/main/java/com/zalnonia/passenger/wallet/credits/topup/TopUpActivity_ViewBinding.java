package com.zalnonia.passenger.wallet.credits.topup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.wallet.widget.TopUpCreditMessageView;

/**
 * Wires the top-up screen's views and click handlers into the activity, and undoes this in unbind.
 * The five extra view fields exist only so unbind can detach the listeners it set here.
 */
public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  private View optionOneView;

  private View optionTwoView;

  private View optionThreeView;

  private View submitView;

  private View chooseTopUpMethodView;

  /**
   * Looks views up under the window's decor view, so the activity's content must already be set
   * before this runs.
   */
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, so each result is stored in its own field before the next
    // lookup overwrites it.
    View view;
    target.mTopUpPaymentImageView = Utils.findRequiredViewAsType(source, 2131755809, "field 'mTopUpPaymentImageView'", ImageView.class);
    target.mTopUpAmountEditText = Utils.findRequiredViewAsType(source, 2131755805, "field 'mTopUpAmountEditText'", EditText.class);
    view = Utils.findRequiredView(source, 2131757028, "field 'mOptionOneView' and method 'onClickTopUpOptionOne'");
    target.mOptionOneView = view;
    optionOneView = view;
    // Debounced listener, so a quick double tap on an option calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTopUpOptionOne();
      }
    });
    view = Utils.findRequiredView(source, 2131757030, "field 'mOptionTwoView' and method 'onClickTopUpOptionTwo'");
    target.mOptionTwoView = view;
    optionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTopUpOptionTwo();
      }
    });
    view = Utils.findRequiredView(source, 2131757032, "field 'mOptionThreeView' and method 'onClickTopUpOptionThree'");
    target.mOptionThreeView = view;
    optionThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTopUpOptionThree();
      }
    });
    target.mTopUpSummaryView = Utils.findRequiredView(source, 2131755813, "field 'mTopUpSummaryView'");
    target.mAmountOneTextView = Utils.findRequiredViewAsType(source, 2131757029, "field 'mAmountOneTextView'", TextView.class);
    target.mAmountTwoTextView = Utils.findRequiredViewAsType(source, 2131757031, "field 'mAmountTwoTextView'", TextView.class);
    target.mAmountThreeTextView = Utils.findRequiredViewAsType(source, 2131757033, "field 'mAmountThreeTextView'", TextView.class);
    target.mTopUpSourceTextView = Utils.findRequiredViewAsType(source, 2131755810, "field 'mTopUpSourceTextView'", TextView.class);
    target.mTopUpSummaryLayout = Utils.findRequiredViewAsType(source, 2131755815, "field 'mTopUpSummaryLayout'", TopUpSummaryLayout.class);
    // Looked up once: the typed result fills the field, and the same untyped view carries the
    // listener.
    view = Utils.findRequiredView(source, 2131755817, "field 'mSubmitButton' and method 'onClickSubmitTopUp'");
    target.mSubmitButton = Utils.castView(view, 2131755817, "field 'mSubmitButton'", Button.class);
    submitView = view;
    // Debouncing keeps a double tap from calling onClickSubmitTopUp twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmitTopUp();
      }
    });
    target.mAmountErrorTextView = Utils.findRequiredViewAsType(source, 2131755807, "field 'mAmountErrorTextView'", TextView.class);
    target.mCreditMessage = Utils.findRequiredViewAsType(source, 2131755803, "field 'mCreditMessage'", TopUpCreditMessageView.class);
    target.mVerifyingAmountView = Utils.findRequiredView(source, 2131755806, "field 'mVerifyingAmountView'");
    target.mVerifyingMethodView = Utils.findRequiredView(source, 2131755811, "field 'mVerifyingMethodView'");
    target.mPaymentErrorTextView = Utils.findRequiredViewAsType(source, 2131755812, "field 'mPaymentErrorTextView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, 2131755802, "field 'mScrollView'", ObservableScrollView.class);
    target.mSubmitWrapper = Utils.findRequiredViewAsType(source, 2131755816, "field 'mSubmitWrapper'", FrameLayout.class);
    // Click-only binding: the activity gets no field for this view, just the handler.
    view = Utils.findRequiredView(source, 2131755808, "method 'onClickChooseTopUpMethod'");
    chooseTopUpMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChooseTopUpMethod();
      }
    });
  }

  /**
   * Must run at most once. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    TopUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopUpPaymentImageView = null;
    target.mTopUpAmountEditText = null;
    target.mOptionOneView = null;
    target.mOptionTwoView = null;
    target.mOptionThreeView = null;
    target.mTopUpSummaryView = null;
    target.mAmountOneTextView = null;
    target.mAmountTwoTextView = null;
    target.mAmountThreeTextView = null;
    target.mTopUpSourceTextView = null;
    target.mTopUpSummaryLayout = null;
    target.mSubmitButton = null;
    target.mAmountErrorTextView = null;
    target.mCreditMessage = null;
    target.mVerifyingAmountView = null;
    target.mVerifyingMethodView = null;
    target.mPaymentErrorTextView = null;
    target.mScrollView = null;
    target.mSubmitWrapper = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    optionOneView.setOnClickListener(null);
    optionOneView = null;
    optionTwoView.setOnClickListener(null);
    optionTwoView = null;
    optionThreeView.setOnClickListener(null);
    optionThreeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    chooseTopUpMethodView.setOnClickListener(null);
    chooseTopUpMethodView = null;
  }
}
