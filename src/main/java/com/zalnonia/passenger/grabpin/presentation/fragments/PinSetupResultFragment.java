/*
 * Shows a success or failure result screen, chosen by a boolean fragment argument. onCreate reads
 * the argument before onCreateView picks the image and text. The OK click dismisses the dialog and
 * finishes the host activity.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.BaseIntroDialogFragment;
import com.zalnonia.passenger.R;

public class PinSetupResultFragment extends BaseIntroDialogFragment {

    private boolean isSuccess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading here sets isSuccess before onCreateView runs; getArguments must be non-null, or
        // this throws NullPointerException.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_pin_result, null, false);
        ButterKnife.bind(this, view);
        // The image and the message change together, so the icon always matches the text.
        if (!isSuccess) {
            ((ImageView) view.findViewById(R.id.result_iv)).setImageResource(R.drawable.ic_frown_face_green);
            ((TextView) view.findViewById(R.id.result_tv)).setText(R.string.fragment_setup_pin_result_error);
        } else {
            ((ImageView) view.findViewById(R.id.result_iv)).setImageResource(R.drawable.ic_smile_face_green);
            ((TextView) view.findViewById(R.id.result_tv)).setText(R.string.fragment_setup_pin_result_success);
        }
        return view;
    }

    @OnClick
    public void clickOk() {
        dismiss();
        // Finishing the activity closes the whole flow, not just this dialog.
        getActivity().finish();
    }

    private void readArguments() {
        // An absent key gives false, so a fragment created without the flag shows the error
        // screen.
        isSuccess = getArguments().getBoolean("RESULT_SUCCESS", false);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }
}
