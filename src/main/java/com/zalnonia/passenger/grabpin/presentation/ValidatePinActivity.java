/*
 * Asks the user for their current PIN and reports success to the caller. onCreate builds a
 * ValidatePinActivityComponent, injects presenter, and shows EnterPinFragment without setting a
 * content view of its own. onPinValidated sets RESULT_OK and finishes. Forgot-PIN and locked
 * callbacks open dialogs whose positive buttons call presenter.sendResetLink, and the outcome
 * returns through onResetLinkSent or onResetLinkFailed. Dialog codes 11, 12 and 13 decide which
 * negative button closes the activity.
 */
package com.zalnonia.passenger.grabpin.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityContract;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule;
import com.zalnonia.passenger.grabpin.interfaces.PinValidationInterfaces;
import com.zalnonia.passenger.grabpin.interfaces.ValidatePinComponentProvider;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterPinFragment;
import com.zalnonia.passenger.widget.StandardFullWidthDialogFragment;

public class ValidatePinActivity extends ATrackedActivity implements ValidatePinActivityContract.View,
        PinValidationInterfaces,
        ValidatePinComponentProvider,
        StandardFullWidthDialogFragment.ActionCallBacks {

    /**
     * Package-private so ValidatePinActivity_MembersInjector can assign it; null until
     * initComponent runs.
     */
    ValidatePinActivityContract.Presenter presenter;
    private ValidatePinActivityComponent component;

    /**
     * Started with startActivity, the RESULT_OK set in onPinValidated reaches no caller;
     * startForResult is the path that reports success.
     */
    public static void start(ATrackedActivity activity) {
        Intent intent = new Intent(activity, ValidatePinActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The caller receives RESULT_OK only through onPinValidated, which sets it before finishing.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ValidatePinActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the fragment is shown, because createValidatePinComponent relies on the
        // component field set here.
        initComponent();
        EnterPinFragment frag = EnterPinFragment.newInstance();
        frag.show(this, "EnterPinFragment", true);
    }

    private void initComponent() {
        component = PassengerApplication.from(this).getComponent().createValidatePinActivityComponent(
                new ValidatePinActivityModule(this, this), new GrabPinRepositoryModule());
        component.inject(this);
    }

    public void showRetryDialog() {

        // Dialog 13, shown from onForgotPin: positive sends a reset link, and negative has no
        // branch for 13, so the activity stays open.
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder.builder()
                .setTitleRes(Integer.valueOf(R.string.enter_pin_title))
                .setDescriptionRes(R.string.enter_pin_subtitle)
                .setImageRes(R.drawable.ic_additional_security)
                .setPositiveButtonRes(R.string.enter_pin_button_title)
                .setResultCode(Integer.valueOf(13))
                .setNegativeButtonRes(R.string.gp_dialog_cancel)
                .setResultCode(Integer.valueOf(13)).build())
                .show(this, "StandardFullWidthDialogFragment", true);

    }

    @Override
    public void onPositiveButtonClick(int dialogId) {
        // Every positive button, whatever its dialog id, asks for the reset link again.
        presenter.sendResetLink();
    }

    @Override
    public void onNegativeButtonClick(int dialogId) {
        // Only dialog 11 closes the activity; a negative press on dialog 12 or 13 leaves it
        // running.
        if (11 == dialogId) {
            finish();
        }
    }


    @Override
    public void onForgotPin() {
        showRetryDialog();
    }

    @Override
    public void onPinValidated() {
        // The result is set before finish so the caller's onActivityResult receives RESULT_OK.
        ValidatePinActivity.this.setResult(Activity.RESULT_OK);
        ValidatePinActivity.this.finish();
    }

    @Override
    public void onPinLocked() {
        showResetPinDialog();
    }

    private void showResetPinDialog() {
        // Dialog 11 is reused after a lock and after a sent link, so its positive button asks for
        // a link again and its negative button finishes.
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder.builder()
                .setTitleRes(Integer.valueOf(R.string.setup_pin_required))
                .setDescriptionRes(R.string.setup_pin_request)
                .setImageRes(R.drawable.ic_tick)
                .setPositiveButtonRes(R.string.go_ahead)
                .setNegativeButtonRes(R.string.not_now)
                .setResultCode(Integer.valueOf(11)).build())
                .show(this, "StandardFullWidthDialogFragment", true);

    }

    private void showSecondaryDialog() {
        // Dialog 12, after onResetLinkFailed: its positive button retries sendResetLink, since
        // every positive press does.
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder.builder()
                .setTitleRes(Integer.valueOf(R.string.error_text_title))
                .setDescriptionRes(R.string.gp_issue_try_again)
                .setImageRes(R.drawable.ic_exclamation_circle)
                .setPositiveButtonRes(R.string.try_again)
                .setNegativeButtonRes(R.string.cancel)
                .setResultCode(Integer.valueOf(12)).build())
                .show(this, "StandardFullWidthDialogFragment", true);
    }

    @Override
    public void showProgress() {
        showProgressDialog(R.string.please_wait, false);
    }

    @Override
    public void hideProgressingDialog() {
        hideProgressDialog();
    }

    /**
     * Leads to the same dialog 11 as onPinLocked, so button handling is shared between both
     * paths.
     */
    @Override
    public void onResetLinkSent() {
        showResetPinDialog();
    }

    @Override
    public void onResetLinkFailed() {
        showSecondaryDialog();
    }


    public ValidatePinActivityComponent getComponent() {
        // Returns null if called before onCreate has run initComponent.
        return component;
    }

    @Override
    public ValidatePinComponent createValidatePinComponent(ValidatePinModule module) {
        // Built from this activity's component, so the fragment's validation graph shares the same
        // bindings.
        return getComponent().createValidatePinComponent(module);
    }

}
