/*
 * Dialog that lets the user pick one of several driver entries before switching to driver mode.
 * onCreate injects the presenter; onCreateView inflates and binds the layout, then asks the
 * presenter to load entries. The presenter either picks a lone entry at once or calls
 * addDriverButton for each entry, and a button click hands its entry back to the presenter.
 * Picking leads to openDriverSwitch, which starts HitchSwitchingActivity for a result from the
 * host activity.
 */
package com.zalnonia.passenger.hitch.dashboard.choosedriver;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchChooseDriverModule;
import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity;

import javax.inject.Inject;

public class HitchChooseDriverDialogFragment extends ASafeDialogFragment implements HitchChooseDriverContract.View {

    public static final String TAG = HitchChooseDriverDialogFragment.class.getSimpleName();

    @BindView(R.id.choose_driver_main_layout) LinearLayout mMainLayout;
    @Inject HitchChooseDriverContract.Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not applied; onResume sizes
        // the window instead.
        View view = inflater.inflate(R.layout.dialog_hitch_choose_driver_layout, null);
        ButterKnife.bind(this, view);

        // Loading comes after binding because addDriverButton writes into mMainLayout; with a
        // single entry the presenter chooses it during this call.
        presenter.loadDrivers();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must be called before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override protected String getAnalyticsScreenName() {
        return null;
    }

    @Override protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    public void openDriverSwitch() {
        // The result goes to the host activity's onActivityResult with request code 111.
        HitchSwitchingActivity.startDriverModeForResult(getActivity(), 111);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, since onCreateView calls the presenter right after.
        injectDependencies();
    }

    @Override
    public void onResume() {
        // Full width and as tall as its content; setting it non-cancelable means back presses and
        // outside taps do not close it.
        Dialog dialog = getDialog();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(false);
        super.onResume();
    }

    @Override
    public void addDriverButton(final HitchCheckDriverResponse.Driver driver) {
        // Each entry gets its own inflated row, and the listener captures that entry so a click
        // passes exactly it to chooseDriver.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.hitch_choose_driver_button_item, null);
        Button button = (Button) item.findViewById(R.id.select_driver_button);
        button.setText(driver.getText());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.chooseDriver(driver);
            }
        });
        mMainLayout.addView(item);
    }

    public void injectDependencies() {
        // Builds a component from the application component for this fragment and injects
        // presenter into it.
        PassengerApplication.from(getContext())
                .getComponent()
                .createHitchChooseDriverComponent(new HitchChooseDriverModule(this, this))
                .inject(this);
    }
}
