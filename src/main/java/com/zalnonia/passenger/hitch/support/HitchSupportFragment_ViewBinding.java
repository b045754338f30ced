/*
 * Connects HitchSupportFragment's annotated fields and handlers to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * fragment. It also attaches click listeners and a text watcher that call the fragment's methods.
 * References to the listened-to views are kept so unbind() can detach those listeners later and
 * clear every field.
 */
package com.zalnonia.passenger.hitch.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchSupportFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as already released.
   */
  private HitchSupportFragment target;

  private View tvVersionView;

  private View btnSubmitView;

  private View etFeedbackView;

  private TextWatcher feedbackWatcher;

  private View viewCallSupportView;

  public HitchSupportFragment_ViewBinding(final HitchSupportFragment target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing from the inflated layout.
    target.mPrivacyTerms = Utils.findRequiredViewAsType(source, R.id.text_privacy_terms, "field 'mPrivacyTerms'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.version_support_version, "field 'tvVersion' and method 'onVersionClick'");
    target.tvVersion = Utils.castView(view, R.id.version_support_version, "field 'tvVersion'", TextView.class);
    tvVersionView = view;
    // The debouncing listener drops a click that follows another too closely, so fast double taps
    // do not open the branding page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.support_btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_et_feedback, "field 'etFeedback' and method 'afterTextChanged'");
    target.etFeedback = Utils.castView(view, R.id.support_et_feedback, "field 'etFeedback'", EditText.class);
    etFeedbackView = view;
    // Only afterTextChanged is forwarded; the fragment receives the final Editable after each
    // edit.
    feedbackWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(feedbackWatcher);
    target.llTick = Utils.findRequiredView(source, R.id.layout_support_tick, "field 'llTick'");
    view = Utils.findRequiredView(source, R.id.btn_call_support, "field 'viewCallSupport' and method 'onCallSupportClick'");
    target.viewCallSupport = view;
    viewCallSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallSupportClick();
      }
    });
    target.viewFeedback = Utils.findRequiredView(source, R.id.support_layout_feedback, "field 'viewFeedback'");
    target.txtNotice = Utils.findRequiredViewAsType(source, R.id.support_text_maximum_caracter, "field 'txtNotice'", TextView.class);
    target.tvOfficeAddress = Utils.findRequiredViewAsType(source, R.id.tv_office_address, "field 'tvOfficeAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    HitchSupportFragment target = this.target;
    // A second unbind() call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivacyTerms = null;
    target.tvVersion = null;
    target.btnSubmit = null;
    target.etFeedback = null;
    target.llTick = null;
    target.viewCallSupport = null;
    target.viewFeedback = null;
    target.txtNotice = null;
    target.tvOfficeAddress = null;

    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ((TextView) etFeedbackView).removeTextChangedListener(feedbackWatcher);
    feedbackWatcher = null;
    etFeedbackView = null;
    viewCallSupportView.setOnClickListener(null);
    viewCallSupportView = null;
  }
}
