/*
 * Shows an intro screen before the GrabNow flow, choosing its title image and text from the driver
 * indicator, and passes on the booking and hailing options it was launched with to
 * GrabNowActivity. start() stores both objects as intent extras, and go2GrabNow() reads them back
 * under the same keys. The view fields are filled by the binding before showPairingScreen() uses
 * them.
 */
package com.zalnonia.passenger.grabnow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.zalnonia.passenger.R;

public class GrabNowIntroActivity extends GrabNowBaseActivity {

    @BindView(R.id.img_intro_title)
    ImageView mIvTitle;

    @BindView(R.id.txt_intro_first)
    TextView mTvContent;

    /**
     * Launches this screen. The extra keys used here must match the ones read in go2GrabNow(), or
     * the next screen receives null.
     */
    public static void start(Context launchingContext, Booking booking,
                             HailingOptions hailingOptions) {
        Intent intent = new Intent(launchingContext, GrabNowIntroActivity.class);
        intent.putExtra("booking_obj", booking);
        intent.putExtra("hailing_options", hailingOptions);
        launchingContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPairingScreen();
    }

    private void showPairingScreen() {
        String driverIndicator = getDriverIndicator();
        // An empty or null indicator and the literal "NONE" both get the to-be-determined image
        // and text. Any other value, for example "A", gets the paired variant.
        if (TextUtils.isEmpty(driverIndicator) || driverIndicator.equals("NONE")) {
            mIvTitle.setImageResource(R.drawable.ic_pairing_to_be_determined);
            mTvContent.setText(getString(R.string.hitch_text_04));
        } else {
            mIvTitle.setImageResource(R.drawable.ic_pairing_en);
            mTvContent.setText(getString(R.string.hitch_text_01));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grabnow_intro;
    }

    @OnClick
    public void onClickClose() {
        finish();
    }

    @OnClick
    public void go2GrabNow() {
        Booking booking = getIntent().getParcelableExtra("booking_obj");
        HailingOptions hailingOptions = getIntent().getParcelableExtra("hailing_options");
        GrabNowActivity.start(this, booking, hailingOptions);
        // Finishing here keeps the intro out of the back stack, so going back from GrabNowActivity
        // does not return to it.
        finish();
    }
}
