/*
 * Settings screen for the PIN feature. onCreate binds views, injects the presenter and toast
 * helper, then asks the presenter to load the profile. The presenter answers through the
 * SettingsContract.View methods, which relabel the single PIN row or open other screens. Clicks
 * arrive through SettingsActivity_ViewBinding, which calls the public click methods below.
 */
package com.zalnonia.passenger.grabpin.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.contracts.SettingsContract;
import com.zalnonia.passenger.grabpin.dagger.GrabPinRepositoryModule;
import com.zalnonia.passenger.grabpin.dagger.SettingsModule;
import com.zalnonia.passenger.utils.ToastUtils;
import com.zalnonia.passenger.widget.StandardFullWidthDialogFragment;

public class SettingsActivity extends ATrackedActivity implements SettingsContract.View
{

    /**
     * The one label that three methods rewrite: update, set, or resend verification. Whichever of
     * them runs last decides the text.
     */
    @BindView (R.id.updateOrSetPin)
    TextView mUpdateOrSetPin;


    /**
     * Package-private so SettingsActivity_MembersInjector can assign it directly. It stays null
     * until injectDependencies runs.
     */
    SettingsContract.Presenter presenter;

    ToastUtils toastUtils;

    public static void startSettings(Activity activity)
    {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Binding must come before loadProfile, because the presenter's answer (onProfileLoaded)
        // writes to mUpdateOrSetPin. Injection must also come first, since presenter is null until
        // then.
        ButterKnife.bind(this);
        injectDependencies();
        setupToolbar();
        presenter.loadProfile();
    }

    private void setupToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.paymentMethods_title));
    }

    protected void injectDependencies()
    {
        // Passes this activity twice to SettingsModule. inject fills presenter and toastUtils
        // along with the base-class fields, in the way SettingsActivity_MembersInjector.inject
        // does.
        PassengerApplication.from(this).getComponent().createSettingsComponent(
                new SettingsModule(this, this),
                new GrabPinRepositoryModule()
        ).inject(this);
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

    /**
     * Reached from the listener the view binding attaches to R.id.updateOrSetPin. It does not
     * branch on the label; it leaves the next step to the presenter.
     */
    @OnClick
    public void updateOrSetPin()
    {
        presenter.onPinItemClicked();
    }

    @OnClick
    public void validatePin()
    {
        // Opens ValidatePinActivity directly, without asking the presenter.
        ValidatePinActivity.start(this);
    }

    @OnClick
    public void updatePin()
    {
        UpdatePinActivity.start(this);
    }


    @OnClick
    public void resendEmailVerificationLink()
    {
        // Only asks the presenter for PIN status. Any dialog or relabel that follows comes back
        // through the view callbacks.
        presenter.loadPinStatus();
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
    public void showVerifyEmail()
    {
        // The message is built by formatting verifyYourEmailMessage with the presenter's stored
        // identifier. The dialog is tagged with result code 11 and shown under a fixed fragment
        // tag.
        StandardFullWidthDialogFragment.newInstance(StandardFullWidthDialogFragment.DialogBuilder
                .builder()
                .setTitleRes(R.string.verifyYourEmailTitle)
                .setDescriptionText(String.format(getString(R.string.verifyYourEmailMessage), presenter.getStoredIdentifier()))
                .setImageRes(R.drawable.drawable_ic_dialog_message)
                .setNegativeButtonRes(-1)
                .setPositiveButtonRes(R.string.ok)
                .setResultCode(Integer.valueOf(11))
                .build())
                .show(this, "StandardFullWidthDialogFragment", true);
    }

    @Override
    public void showUpdatePinOption()
    {
        setLabelText(R.string.updatePIN);
    }

    @Override
    public void showSetPinOption()
    {
        setLabelText(R.string.grabpin_setpin);
    }

    /**
     * Shared by showUpdatePinOption, showSetPinOption and showResendVerificationOption.
     */
    private void setLabelText(int textRes)
    {
        mUpdateOrSetPin.setText(textRes);
    }

    @Override
    public void showSetUpPin()
    {
        // Passes isUpdateFlow false, so SetupPinActivity takes the new-PIN path: after the PIN is
        // confirmed it shows the email screen and calls presenter.setUpPin.
        Intent setUpPinIntent = SetupPinActivity.createIntent(this, false);
        startActivity(setUpPinIntent);
    }

    @Override
    public void showGenericError()
    {
        toastUtils.showToast(getString(R.string.network_error));
    }

    @Override
    public void showResendVerificationOption()
    {
        setLabelText(R.string.resendVerificationEmail);
    }

    @Override
    public void onProfileLoaded()
    {
        // Example: isPinEnabled() true gives the "update PIN" label; false gives the "set PIN"
        // label.
        if (presenter.isPinEnabled())
        {
            showUpdatePinOption();
        }
        else
        {
            showSetPinOption();
        }
    }

    @Override
    public void showPinSettings()
    {
        // Does the same thing as the updatePin click.
        UpdatePinActivity.start(this);
    }

    @Override
    public void onResetLinkSent()
    {
        // Reuses the verify-email dialog to tell the user the link was sent.
        showVerifyEmail();
    }
}
