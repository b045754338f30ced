/*
 * Wires the top-up screen's views into fields of a TopUpActivity and routes taps on five views to
 * its handler methods, using ButterKnife's lookup helpers. The constructor finds every view by
 * resource id under one root view and assigns it to the activity. For each clickable view it also
 * keeps its own reference and installs a debouncing listener that forwards the tap to the
 * activity. unbind undoes this and may run only once: it clears every field it set on the
 * activity, then detaches the five listeners. The choose-method view has no activity field and is
 * held only here, so its listener can still be removed.
 */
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

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.widget.TopUpCreditMessageView;

public class TopUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private TopUpActivity target;

  /**
   * The same view as the activity's mOptionOneView, kept here because unbind clears the activity's
   * field before it detaches listeners; the next two fields work the same way.
   */
  private View optionOneView;

  private View optionTwoView;

  private View optionThreeView;

  private View submitView;

  /**
   * The only reference to the choose-method tap target; the activity gets the
   * onClickChooseTopUpMethod callback but no field for this view.
   */
  private View chooseTopUpMethodView;

  /**
   * Searches from the window's decor view, the root of the whole window, so any id in the
   * activity's content layout can be found.
   */
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or has the wrong type, and the quoted
   * description names the field or method in the message, so a layout change fails here rather
   * than leaving a null field. The anonymous listeners capture target, which is why it is final.
   */
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that also needs a click listener.
    View view;
    target.mTopUpPaymentImageView = Utils.findRequiredViewAsType(source, R.id.iv_top_up_payment_image, "field 'mTopUpPaymentImageView'", ImageView.class);
    target.mTopUpAmountEditText = Utils.findRequiredViewAsType(source, R.id.et_top_up_amount, "field 'mTopUpAmountEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.v_top_up_option_one, "field 'mOptionOneView' and method 'onClickTopUpOptionOne'");
    target.mOptionOneView = view;
    optionOneView = view;
    // ButterKnife's debouncing listener ignores extra taps that follow the first before the main
    // thread moves on, so a quick double tap reaches onClickTopUpOptionOne once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTopUpOptionOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_top_up_option_two, "field 'mOptionTwoView' and method 'onClickTopUpOptionTwo'");
    target.mOptionTwoView = view;
    optionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTopUpOptionTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_top_up_option_three, "field 'mOptionThreeView' and method 'onClickTopUpOptionThree'");
    target.mOptionThreeView = view;
    optionThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTopUpOptionThree();
      }
    });
    target.mTopUpSummaryView = Utils.findRequiredView(source, R.id.v_top_up_summary, "field 'mTopUpSummaryView'");
    target.mAmountOneTextView = Utils.findRequiredViewAsType(source, R.id.tv_top_up_amount_one, "field 'mAmountOneTextView'", TextView.class);
    target.mAmountTwoTextView = Utils.findRequiredViewAsType(source, R.id.tv_top_up_amount_two, "field 'mAmountTwoTextView'", TextView.class);
    target.mAmountThreeTextView = Utils.findRequiredViewAsType(source, R.id.tv_top_up_amount_three, "field 'mAmountThreeTextView'", TextView.class);
    target.mTopUpSourceTextView = Utils.findRequiredViewAsType(source, R.id.tv_top_up_source, "field 'mTopUpSourceTextView'", TextView.class);
    target.mTopUpSummaryLayout = Utils.findRequiredViewAsType(source, R.id.tsl_top_up_summary_layout, "field 'mTopUpSummaryLayout'", TopUpSummaryLayout.class);
    // The submit view is looked up once without a type, then cast to Button for the activity's
    // field, while the untyped reference is kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_top_up_submit, "field 'mSubmitButton' and method 'onClickSubmitTopUp'");
    target.mSubmitButton = Utils.castView(view, R.id.btn_top_up_submit, "field 'mSubmitButton'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmitTopUp();
      }
    });
    target.mAmountErrorTextView = Utils.findRequiredViewAsType(source, R.id.tv_top_up_error, "field 'mAmountErrorTextView'", TextView.class);
    target.mCreditMessage = Utils.findRequiredViewAsType(source, R.id.v_top_up_credit_message, "field 'mCreditMessage'", TopUpCreditMessageView.class);
    target.mVerifyingAmountView = Utils.findRequiredView(source, R.id.v_top_up_verifying_amount, "field 'mVerifyingAmountView'");
    target.mVerifyingMethodView = Utils.findRequiredView(source, R.id.v_top_up_verifying_method, "field 'mVerifyingMethodView'");
    target.mPaymentErrorTextView = Utils.findRequiredViewAsType(source, R.id.tv_top_up_payment_error, "field 'mPaymentErrorTextView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_top_up_content, "field 'mScrollView'", ObservableScrollView.class);
    target.mSubmitWrapper = Utils.findRequiredViewAsType(source, R.id.fl_top_up_submit_wrapper, "field 'mSubmitWrapper'", FrameLayout.class);
    // Only a method is bound here: the view gets a listener but is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.click_choose_top_up_method, "method 'onClickChooseTopUpMethod'");
    chooseTopUpMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChooseTopUpMethod();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying this.target and then nulling it first makes any later unbind throw instead of
    // touching the activity again.
    TopUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor assigned, so the activity keeps no view
    // references from this binding.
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

    // The activity's fields are already null at this point, so the binding's own copies are used.
    // Removing each listener breaks the link from the view to the activity that the listener holds
    // through its captured target.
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
