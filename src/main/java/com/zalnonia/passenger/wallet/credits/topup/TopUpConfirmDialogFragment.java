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

/**
 * Asks the user to confirm the bonus choice. The answer goes to the host activity through
 * Callback.
 */
public class TopUpConfirmDialogFragment extends ASafeDialogFragment {

  private final static String TAG = TopUpConfirmDialogFragment.class.getSimpleName();

  private static final String IS_OPTED_IN_FOR_BONUS = "IS_OPTED_IN_FOR_BONUS";

  @BindView(2131756354)
  TextView mTitleTextView;

  @BindView(2131756355)
  TextView mMsgTextView;

  @BindView(2131756356)
  TextView mNoButton;

  @BindView(2131756357)
  Button mYesButton;

  private Callback callback;
  private boolean optedIn;

  /**
   * The flag travels in the arguments bundle so it survives the system recreating the fragment.
   */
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
    // requestFeature must be called before setContentView, or Android throws.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(2130903311);

    // With no arguments, optedIn keeps its default of false.
    if (getArguments() != null) {
      this.optedIn = getArguments().getBoolean(IS_OPTED_IN_FOR_BONUS, false);
    }

    // Binding must come before updateViews, which reads the bound views.
    ButterKnife.bind(this, dialog);
    updateViews();
    return dialog;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The callback is set only when the host implements Callback. Otherwise both buttons just
    // dismiss.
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
   * When opted in, Yes confirms. Otherwise Yes reports a decline. The dialog closes either way.
   */
  @OnClick(2131756357)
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
   * No calls onConfirmed only when not opted in. When opted in it only dismisses.
   */
  @OnClick(2131756356)
  public void onClickNo() {
    if (callback != null && !optedIn) {
      callback.onConfirmed();
    }
    dismiss();
  }

  // Texts and button highlight depend on whether the user opted in for the bonus
  public void updateViews() {
    mTitleTextView.setText(optedIn ? 2131230842 : 2131230929);
    mMsgTextView.setText(optedIn ? 2131230927 : 2131230928);
    // The two buttons always take opposite backgrounds from the same pair.
    mYesButton.setBackgroundResource(optedIn ? 2130838053 : 2130838050);
    mNoButton.setBackgroundResource(optedIn ? 2130838050 : 2130838053);
  }

  interface Callback {
    void onConfirmed();
    void onDeclined();
  }
}
