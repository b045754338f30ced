/*
 * Confirmation dialog shown before a top-up; its wording, button highlight and callback behaviour
 * all depend on one flag, whether the user opted in for a bonus. newInstance stores the flag in
 * the fragment arguments. onCreateDialog reads it back, binds the views with ButterKnife and calls
 * updateViews, so the flag has to be in the arguments before the dialog is created. Taps are
 * reported to the hosting activity if it implements Callback, which is captured in onAttach, and
 * every tap dismisses the dialog.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

public class TopUpConfirmDialogFragment extends ASafeDialogFragment {

  /**
   * The class's simple name, used as the fragment-manager tag in showDialog.
   */
  private final static String TAG = TopUpConfirmDialogFragment.class.getSimpleName();

  /**
   * Argument key. Reading the flag from the arguments instead of a field set in newInstance lets
   * it survive the fragment being recreated from its saved arguments.
   */
  private static final String IS_OPTED_IN_FOR_BONUS = "IS_OPTED_IN_FOR_BONUS";

  @BindView(R.id.title_text_view)
  TextView mTitleTextView;

  @BindView(R.id.msg_text_view)
  TextView mMsgTextView;

  @BindView(R.id.no_button)
  TextView mNoButton;

  @BindView(R.id.yes_button)
  Button mYesButton;

  private Callback callback;
  private boolean optedIn;

  public static TopUpConfirmDialogFragment newInstance(boolean optedIn) {
    TopUpConfirmDialogFragment dialogFragment = new TopUpConfirmDialogFragment();
    Bundle args = new Bundle();
    args.putBoolean(IS_OPTED_IN_FOR_BONUS, optedIn);
    dialogFragment.setArguments(args);

    return dialogFragment;
  }

  public void showDialog(FragmentManager fragmentManager) {
    show(fragmentManager, TAG);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // init dialog view and butterknife
    Dialog dialog = new Dialog(getActivity());
    // The no-title feature has to be requested before setContentView, because Android rejects
    // feature requests once content has been added.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_top_up_confirm);

    // With no arguments, optedIn keeps its default of false.
    if (getArguments() != null) {
      this.optedIn = getArguments().getBoolean(IS_OPTED_IN_FOR_BONUS, false);
    }

    // Binding has to come before updateViews, which writes to the bound views.
    ButterKnife.bind(this, dialog);
    updateViews();
    return dialog;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the host does not implement Callback, callback stays null and taps only dismiss the
    // dialog.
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
    return null;
  }

  /**
   * When opted in, Yes reports onConfirmed; when not opted in, Yes reports onDeclined. The dialog
   * closes either way.
   */
  @OnClick(R.id.yes_button)
  public void onClickYes() {
    if (callback != null) {
      if (optedIn) {
        callback.onConfirmed();
      } else {
        callback.onDeclined();
      }
    }
    dismiss();
  }

  /**
   * Reports onConfirmed only when not opted in; when opted in, No just closes the dialog.
   */
  @OnClick(R.id.no_button)
  public void onClickNo() {
    if (callback != null && !optedIn) {
      callback.onConfirmed();
    }
    dismiss();
  }

  // Texts and button highlight depend on whether the user opted in for the bonus
  public void updateViews() {
    mTitleTextView.setText(optedIn ? R.string.top_up_confirm_dialog_fragment_title_text_view_text : R.string.top_up_confirm_dialog_fragment_title_text_view_text_2);
    mMsgTextView.setText(optedIn ? R.string.top_up_confirm_dialog_fragment_msg_text_view_text : R.string.top_up_confirm_dialog_fragment_msg_text_view_text_2);
    // With optedIn true, Yes gets the _2 background and No gets the plain one; with false the two
    // backgrounds swap.
    mYesButton.setBackgroundResource(optedIn ? R.drawable.top_up_confirm_dialog_fragment_yes_button_2 : R.drawable.top_up_confirm_dialog_fragment_yes_button);
    mNoButton.setBackgroundResource(optedIn ? R.drawable.top_up_confirm_dialog_fragment_yes_button : R.drawable.top_up_confirm_dialog_fragment_yes_button_2);
  }

  /**
   * Implemented by the hosting activity to learn which choice was made.
   */
  interface Callback {
    void onConfirmed();
    void onDeclined();
  }
}
