/*
 * Multi-step PIN setup screen that swaps fragments in one container while the presenter tracks the
 * step number. The steps run SetupPinFragment (state 1), then ConfirmPinFragment (state 2), then
 * ConfirmEmailFragment (state 3) or, in the update flow, email verification. The presenter reports
 * outcomes through setActivated, setCashlessResult and setResendResult, which show a success
 * fragment or dialogs tagged with codes 16 to 19. The two button callbacks route on those same
 * codes. Back and Up both go to presenter.navigate, which answers by calling one of the
 * show*Screen methods.
 */
package com.zalnonia.passenger.grabpin.presentation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.contracts.SetUpPinActivityContract;
import com.zalnonia.passenger.grabpin.dagger.GrabPinComponent;
import com.zalnonia.passenger.grabpin.dagger.GrabPinComponentProvider;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinActivityModule;
import com.zalnonia.passenger.grabpin.dagger.SetUpPinComponent;
import com.zalnonia.passenger.grabpin.dagger.SetupPinModule;
import com.zalnonia.passenger.grabpin.presentation.fragments.ConfirmEmailFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.ConfirmPinFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.PinSetupSuccessfulFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.SetupPinFragment;
import com.zalnonia.passenger.widget.StandardFullWidthDialogFragment;

public class SetupPinActivity extends ATrackedActivity implements SetUpPinActivityContract.View, GrabPinComponentProvider,
        ConfirmEmailFragment.IConfirmEmailCallbacks, ConfirmPinFragment.IConfirmPinCallbacks,
        SetupPinFragment.ISetupPinCallbacks, StandardFullWidthDialogFragment.ActionCallBacks
{
    /**
     * Used only to log an unexpected dialog code in onNegativeButtonClick.
     */
    private static final String TAG = SetupPinActivity.class.getSimpleName();

    /**
     * presenter and passengerStorage are package-private so SetupPinActivity_MembersInjector can
     * assign them directly.
     */
    SetUpPinActivityContract.Presenter presenter;
    PassengerStorage passengerStorage;
    /**
     * Set once in injectDependencies and reused by createSetUpPinComponent, so child components
     * share this parent. It is null before onCreate injects.
     */
    private GrabPinComponent grabPinComponent;

    /**
     * Read from the intent. It picks the branch in onPinConfirmed (verify email or ask for email)
     * and in onEmailSubmitted (resend or set up).
     */
    private boolean isUpdateFlow = false;

    public static Intent createIntent(ATrackedActivity activity, boolean isUpdateFlow)
    {
        Intent intent = new Intent(activity, SetupPinActivity.class);
        // The extra key must match the one readIntentExtras reads; otherwise the flag falls back
        // to false.
        intent.putExtra("isUpdateFlow", isUpdateFlow);
        return intent;
    }

    public static void startForResult(ATrackedActivity activity, boolean isUpdateFlow, int requestCode)
    {
        // The caller gets RESULT_OK only through the default branch of onPositiveButtonClick.
        activity.startActivityForResult(createIntent(activity, isUpdateFlow), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        // Injection must precede presenter.setState below.
        injectDependencies();
        readIntentExtras();

        setupToolbar();

        // After recreation the fragment manager restores the fragment under this tag. The check
        // stops a second copy from being added, and setState(1) then runs only on a fresh start.
        if (findFragment("SetupPinFragment") == null)
        {
            // The root step is not on the back stack, so popBackStack in showPinCreateScreen
            // returns from ConfirmPinFragment to this one.
            showFragment(SetupPinFragment.newInstance(), "SetupPinFragment", false);
            presenter.setState(1);
        }
    }

    private void readIntentExtras()
    {
        isUpdateFlow = getIntent().getBooleanExtra("isUpdateFlow", false);
    }

    private void setupToolbar()
    {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            // The title is the same in both flows.
            actionBar.setTitle(R.string.updatePIN);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected String getAnalyticsScreenName()
    {
        return null;
    }

    @Override
    public String getAnalyticsStateName()
    {
        return null;
    }

    @Override
    protected Object getEventListener()
    {
        return null;
    }

    private void showFragment(Fragment fragment, String tag, boolean addToBackstack)
    {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // New fragments slide in from the right while the outgoing one holds in place.
        transaction.setCustomAnimations(R.anim.pull_from_right, R.anim.hold);
        // replace keeps one fragment at a time in the container.
        transaction.replace(R.id.fragment_container, fragment, tag);

        if (addToBackstack)
        {
            // The back-stack entry is named with the same tag used to find the fragment.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    private Fragment findFragment(String tag)
    {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onPinCreated(String pin)
    {
        // Ignores a repeated callback while the confirm step is already shown, so only one confirm
        // screen and one setState(2) occur.
        if (findFragment("ConfirmPinFragment") == null)
        {
            showFragment(ConfirmPinFragment.newInstance(pin), "ConfirmPinFragment", true);
            presenter.setState(2);
        }
    }

    private void showConfirmEmailFragment(String pin)
    {
        // Pre-fills the email only when storage says it is verified. Example: an unverified
        // account passes "" to the fragment.
        String email = passengerStorage.isEmailVerified() ? passengerStorage.getEmail() : "";
        if (findFragment("ConfirmEmailFragment") == null)
        {
            // Kept off the back stack, unlike the confirm-PIN step.
            showFragment(ConfirmEmailFragment.newInstance(pin, email), "ConfirmEmailFragment", false);
            presenter.setState(3);
        }
    }

    @Override
    public SetUpPinComponent createSetUpPinComponent(SetupPinModule setupPinModule)
    {
        // Delegates to the component built in injectDependencies, so it must only be called after
        // onCreate has injected.
        return getGrabPinComponent().createSetUpPinComponent(setupPinModule);
    }

    private void injectDependencies()
    {
        grabPinComponent = PassengerApplication.from(this).getComponent()
                .createGrabPinComponent(new SetUpPinActivityModule(this, this));
        grabPinComponent.inject(this);
    }

    public GrabPinComponent getGrabPinComponent()
    {
        return grabPinComponent;
    }

    @Override
    public void onEmailSubmitted(String pin, String email)
    {
        // In the update flow the pin argument is ignored and only the email is used, for a resend.
        if (isUpdateFlow)
        {
            presenter.resendEmailVerification(email);
        }
        else
        {
            presenter.setUpPin(pin, email);
        }
    }

    @Override
    public void setActivated(boolean isActivated)
    {
        // true shows the success fragment once, guarded by its tag. false shows the exit dialog,
        // code 19.
        if (isActivated)
        {
            if (findFragment("PinSetupSuccessfulFragment") == null)
            {
                Fragment fragment = PinSetupSuccessfulFragment.newInstance();
                showFragment(fragment, "PinSetupSuccessfulFragment", false);
            }
        }
        else
        {
            showExitDialog();
        }
    }

    @Override
    public void showVerifyEmail()
    {
        // Only the negative OK button is labelled here. Code 16 makes onNegativeButtonClick finish
        // the activity.
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder
                .builder()
                .setTitleRes(R.string.setup_pin_activity_title)
                .setDescriptionRes(Integer.valueOf(R.string.setup_pin_activity_message_res))
                .setImageRes(R.drawable.setup_pin_activity_icon)
                .setNegativeButtonRes(R.string.ok)
                .setPositiveButtonRes(-1)
                .setResultCode(Integer.valueOf(16))
                .build())
                .show(this, "StandardFullWidthDialogFragment", true);
    }

    @Override
    public void showVerifyEmailCashlessDisabled()
    {
        // Code 17: negative OK finishes. Positive "try again" has no case of its own, so it takes
        // the default branch, which sets RESULT_OK and finishes.
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder
                .builder()
                .setTitleRes(R.string.setup_pin_activity_title)
                .setDescriptionRes(Integer.valueOf(R.string.verifyYourEmailCashlessDisabledMessage))
                .setImageRes(R.drawable.setup_pin_activity_icon)
                .setNegativeButtonRes(R.string.ok)
                .setPositiveButtonRes(R.string.tryAgain)
                .setResultCode(Integer.valueOf(17))
                .build())
                .show(this, "StandardFullWidthDialogFragment", true);
    }

    @Override
    public void setCashlessResult(boolean isSuccess)
    {
        if (isSuccess)
        {
            // Code 18: positive "done" takes the default branch (RESULT_OK and finish). Negative
            // "try again" reopens the email step with an empty pin.
            StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder
                    .builder()
                    .setTitleRes(R.string.congratulations)
                    .setDescriptionRes(Integer.valueOf(R.string.loading_withdots))
                    .setImageRes(R.drawable.drawable_ic_dialog_tick)
                    .setNegativeButtonRes(R.string.tryAgain)
                    .setPositiveButtonRes(R.string.done)
                    .setResultCode(Integer.valueOf(18))
                    .build())
                    .show(this, "StandardFullWidthDialogFragment", true);
        }
        else
        {
            showExitDialog();
        }
    }

    @Override
    public void onPositiveButtonClick(int requestCode)
    {
        // Only code 19 (the exit dialog's "yes") retries setup, using the pin and email the
        // presenter kept. Every other code ends the screen successfully.
        switch (requestCode)
        {
            case 19:
                presenter.setUpPin(presenter.getPin(), presenter.getEmail());
                break;
            default:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onNegativeButtonClick(int requestCode)
    {
        // Codes 16, 17 and 19 close the screen. Code 18 goes back to the email step with an empty
        // pin, which does nothing if that fragment is still present. Unknown codes are only
        // logged.
        switch (requestCode)
        {
            case 16:
                finish();
                break;
            case 17:
                finish();
                break;
            case 18:
                showConfirmEmailFragment("");
                break;
            case 19:
                finish();
                break;
            default:
                Logger.debug(TAG, "unexpected dialogId");
                break;
        }
    }

    @Override
    public void setResendResult(boolean isSuccess)
    {
        if (isSuccess)
        {
            showVerifyEmail();
        }
        else
        {
            showResendFailedDialog();
        }
    }

    private void showResendFailedDialog()
    {
        // Shares code 18 with the success dialog, so its OK button also takes the default positive
        // branch (RESULT_OK and finish).
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder
                .builder()
                .setTitleRes(R.string.somethingWentWrong)
                .setDescriptionRes(Integer.valueOf(R.string.pleaseEnterYourRegisteredEmailToGrabPin))
                .setImageRes(R.drawable.drawable_ic_dialog_error)
                .setNegativeButtonRes(-1)
                .setPositiveButtonRes(R.string.ok)
                .setResultCode(Integer.valueOf(18))
                .build())
                .show(this, "StandardFullWidthDialogFragment", true);

    }

    @Override
    public void onPinConfirmed(String pin)
    {
        if (isUpdateFlow)
        {
            // Progress is shown before the call. Hiding it is left to hideProgress, which the
            // presenter calls through the view contract.
            showProgressDialog(R.string.loading_withdots, false);
            presenter.verifyEmail(pin);
        }
        else
        {
            showConfirmEmailFragment(pin);
        }
    }

    private void showExitDialog()
    {
        // Code 19: "yes" retries setUpPin through onPositiveButtonClick, and "no" finishes through
        // onNegativeButtonClick.
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder
                .builder()
                .setTitleRes(R.string.somethingWentWrong)
                .setDescriptionRes(Integer.valueOf(R.string.network_error))
                .setImageRes(R.drawable.drawable_ic_dialog_error)
                .setNegativeButtonRes(R.string.no)
                .setPositiveButtonRes(R.string.yes)
                .setResultCode(Integer.valueOf(19))
                .build())
                .show(this, "StandardFullWidthDialogFragment", true);
    }

    private void showConfirmEmailDialog()
    {
        // Inflated with no parent, so the dialog's setView supplies the layout parameters.
        View view = LayoutInflater.from(this).inflate(R.layout.partial_dialog_confirm_email, null, false);

        ButterKnife.bind(this, view);

        // Cancelable, so back or an outside tap dismisses the dialog and keeps the user on the
        // current step.
        final AlertDialog errorDialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();

        ButterKnife.findById(view, R.id.yes).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                errorDialog.dismiss();
                // Dismisses first so the dialog's window is gone before the activity finishes.
                finish();
            }
        });

        ButterKnife.findById(view, R.id.no).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                errorDialog.dismiss();
            }
        });

        errorDialog.show();
        // The size is set after show(), once the dialog window exists, so it stretches to full
        // width with content height.
        errorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showPinConfirmScreen()
    {
        // The presenter's back handling asks for confirmation before leaving, via the yes/no
        // dialog.
        showConfirmEmailDialog();
    }

    @Override
    public void showPinCreateScreen()
    {
        // Pops the top back-stack entry, for example from ConfirmPinFragment back to
        // SetupPinFragment.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showPinEntryScreen()
    {
        finish();
    }


    @Override
    public void onBackPressed()
    {
        // The default back handling never runs, so fragments are not popped automatically. The
        // presenter chooses which show*Screen method answers, based on its state.
        presenter.navigate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean success = true;
        // The toolbar Up button takes the same presenter-driven path as back. Any other item goes
        // to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        else
        {
            success = super.onOptionsItemSelected(item);
        }
        return success;
    }

    @Override
    public void showProgress()
    {
        showProgressDialog(R.string.loading_withdots, false);
    }

    @Override
    public void hideProgress()
    {
        hideProgressDialog();
    }

    @Override
    public void showError(String error)
    {
        // Not cancelable, and its only button finishes the activity, so any error shown here ends
        // the setup.
        AlertDialog errorDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("")
                .setMessage(error)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create();
        errorDialog.show();
    }
}
