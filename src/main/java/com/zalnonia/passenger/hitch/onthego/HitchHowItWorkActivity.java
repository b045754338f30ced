/*
 * Explains the hitch on-the-go mode with an illustration chosen by the presenter and a switch to
 * leave it. Dependencies are injected before super.onCreate, so the presenter exists when
 * loadIllustration calls back into showCarIllustration or showOtherIllustration. Turning the
 * switch off or cancelling the confirmation dialog closes the screen, and the hardware back key is
 * swallowed.
 */
package com.zalnonia.passenger.hitch.onthego;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchHowItWorkModule;

public class HitchHowItWorkActivity extends ATrackedActivity implements HitchHowItWorkContract.View, HitchTurningOnTheGoDialogFragment.CallBack {

    HitchHowItWorkContract.Presenter presenter;
    @BindView(R.id.onGoSwitch)
    SwitchCompat mSwitchCompat;
    @BindView(R.id.illustrationImageView)
    ImageView mIllustrationImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before loadIllustration, which uses the injected presenter.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onthego_how_it_work);
        presenter.loadIllustration();
    }

    @OnCheckedChanged
    public void onChecked(boolean onChecked) {
        // Only turning the switch off closes the screen; turning it on does nothing here.
        if (!onChecked) {
            finish();
        }
    }

    @OnClick
    public void onHowItWorkClick() {
        // The tag check keeps repeated taps from stacking a second dialog.
        if (getSupportFragmentManager().findFragmentByTag(HitchTurningOnTheGoDialogFragment.TAG) == null) {
            HitchTurningOnTheGoDialogFragment fragment = HitchTurningOnTheGoDialogFragment.newInstance();
            // Not cancelable, so the dialog closes only through its own buttons.
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), HitchTurningOnTheGoDialogFragment.TAG);
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onOk() {

    }

    @Override
    public void showCarIllustration() {
        mIllustrationImageView.setImageResource(R.drawable.graphic_how_to_switch_on);
    }

    @Override
    public void showOtherIllustration() {
        mIllustrationImageView.setImageResource(R.drawable.graphic_on_going_queue);
    }

    private void injectDependencies() {
        PassengerApplication.from(this)
                .getComponent()
                .createHitchHowItWorkComponent(new HitchHowItWorkModule(this, this))
                .inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so leaving needs the switch or the dialog's cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
