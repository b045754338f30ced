/*
 * Drives the change-PIN screen. onCreate builds an UpdatePinActivityComponent from the application
 * component and injects presenter and fragmentUtils. It then sets up the toolbar and places
 * EnterOldPinFragment in flNavigation. Fragment callbacks and presenter results each show a
 * StandardFullWidthDialogFragment tagged with result code 1, 2 or 3, and the two button callbacks
 * branch on that code to call presenter.updatePin or finish. A validated old PIN opens
 * SetupPinActivity for result under request code 121, and a RESULT_OK coming back for that request
 * closes this screen. The stored component also lets child fragments build a ValidatePinComponent.
 */
package com.zalnonia.passenger.grabpin.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.contracts.UpdatePinContract;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityComponent;
import com.zalnonia.passenger.grabpin.dagger.UpdatePinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule;
import com.zalnonia.passenger.grabpin.interfaces.PinValidationInterfaces;
import com.zalnonia.passenger.grabpin.interfaces.ValidatePinComponentProvider;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterOldPinFragment;
import com.zalnonia.passenger.utils.fragment.FragmentUtils;
import com.zalnonia.passenger.utils.fragment.FragmentUtilsModule;
import com.zalnonia.passenger.widget.StandardFullWidthDialogFragment;

public class UpdatePinActivity extends ATrackedActivity implements UpdatePinContract.View, PinValidationInterfaces,
        ValidatePinComponentProvider,
        StandardFullWidthDialogFragment.ActionCallBacks {

    /**
     * Package-private rather than private because UpdatePinActivity_MembersInjector assigns these
     * two fields directly; both stay null until initComponent has run.
     */
    UpdatePinContract.Presenter presenter;
    FragmentUtils fragmentUtils;
    /**
     * Result codes given to the dialogs and compared in the button callbacks; the error dialog's
     * code 3 is written inline instead.
     */
    private final int firstFlag = 1;
    private final int secondFlag = 2;
    private UpdatePinActivityComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pin);
        ButterKnife.bind(this);
        // Must come before showEnterOldPinFragment, which dereferences fragmentUtils, and that
        // field is only filled by injection.
        initComponent();
        setupToolbar();
        showEnterOldPinFragment();
    }

    private void showEnterOldPinFragment() {
        // A fragment is created only when none is found under this tag, so repeated calls do not
        // stack copies; the tag is "SetupPinFragment" even though the fragment is
        // EnterOldPinFragment, so lookup and replace must keep using the same string.
        if (fragmentUtils.findFragmentByTag("SetupPinFragment") == null) {
            EnterOldPinFragment fragment = EnterOldPinFragment.newInstance();
            fragmentUtils.replaceFragment(fragment, "SetupPinFragment", false, R.id.flNavigation);
        }
    }

    private void initComponent() {
        // The activity is handed to UpdatePinActivityModule twice; the resulting component is kept
        // in the field so getComponent and createValidatePinComponent can reuse it after
        // injection.
        component = PassengerApplication.from(this).getComponent().createUpdatePinActivityComponent(
                new UpdatePinActivityModule(this, this), new GrabPinRepositoryModule(), new FragmentUtilsModule(this));
        component.inject(this);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.setup_pin_title_change));
    }


    /**
     * Plain start with no extras; no result is requested from this screen.
     */
    public static void start(ATrackedActivity activity) {
        Intent intent = new Intent(activity, UpdatePinActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onForgotPin() {
        showConfirmDialog();
    }

    @Override
    public void onPinValidated() {
        // Request code 121 must match the check in onActivityResult, otherwise a successful
        // new-PIN setup would not close this activity.
        SetupPinActivity.startForResult(this, true, 121);
    }

    @Override
    public void onPinLocked() {
        // Shares dialog 1 with onPinUpdated, so both paths end with the same button handling.
        showResetPinDialog();

    }

    private void showResetPinDialog() {
        // Dialog 1: its negative button finishes the activity, and its positive button has no
        // branch in onPositiveButtonClick.
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder.builder()
                .setTitleRes(Integer.valueOf(R.string.setup_pin_successful_title))
                .setDescriptionRes(R.string.setup_pin_features)
                .setImageRes(R.drawable.ic_tick)
                .setPositiveButtonRes(R.string.ok)
                .setNegativeButtonRes(R.string.close)
                .setResultCode(Integer.valueOf(firstFlag)).build())
                .show(this, "StandardFullWidthDialogFragment", true);

    }

    private void showSecondaryDialog() {
        // Dialog 3, shown after onUpdateError: positive retries presenter.updatePin, negative
        // finishes.
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder.builder()
                .setTitleRes(Integer.valueOf(R.string.error_text_title))
                .setDescriptionRes(R.string.gp_issue_try_again)
                .setImageRes(R.drawable.ic_error_192)
                .setPositiveButtonRes(R.string.try_again)
                .setResultCode(Integer.valueOf(3))
                .setNegativeButtonRes(R.string.close).build())
                .show(this, "StandardFullWidthDialogFragment", true);

    }

    private void showConfirmDialog() {
        // Dialog 2, shown from onForgotPin: positive calls presenter.updatePin, while negative has
        // no branch, so the activity stays open.
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder.builder()
                .setTitleRes(Integer.valueOf(R.string.enter_pin_title))
                .setDescriptionRes(R.string.enter_pin_subtitle)
                .setImageRes(R.drawable.ic_additional_security)
                .setPositiveButtonRes(R.string.enter_pin_button_title)
                .setNegativeButtonRes(R.string.gp_dialog_cancel)
                .setResultCode(Integer.valueOf(secondFlag)).build())
                .show(this, "StandardFullWidthDialogFragment", true);
    }

    @Override
    public void onPositiveButtonClick(int dialogId) {
        // Only the prompt (2) and error (3) dialogs start an update from their positive button.
        // The positive button on the success dialog (1) does nothing in this handler.
        if (secondFlag == dialogId || 3 == dialogId) {
            presenter.updatePin();
        }
    }

    @Override
    public void onNegativeButtonClick(int dialogId) {
        // Codes 1 and 3 close the screen; a negative press on dialog 2 leaves the user where they
        // are.
        if (firstFlag == dialogId || 3 == dialogId) {
            finish();
        }
    }

    @Override
    public void onPinUpdated() {
        showResetPinDialog();
    }

    @Override
    public void onUpdateError() {
        // Gives the user dialog 3, whose positive button calls updatePin again, so retries can
        // repeat until the update succeeds or the user closes.
        showSecondaryDialog();
    }


    /**
     * Returns null if called before onCreate has run initComponent.
     */
    public UpdatePinActivityComponent getComponent() {
        return component;
    }

    @Override
    public ValidatePinComponent createValidatePinComponent(ValidatePinModule module) {
        // The child component comes from this activity's component, so fragments share its
        // bindings instead of building their own graph.
        return getComponent().createValidatePinComponent(module);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 121 finishes here; any other request or result code falls
        // through to super unchanged.
        if (resultCode == Activity.RESULT_OK && 121 == requestCode) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
