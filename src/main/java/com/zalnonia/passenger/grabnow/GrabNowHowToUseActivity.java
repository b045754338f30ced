/*
 * Shows how-to-use help for pairing, using the base activity's shell. It sets its own title and
 * hides the info icon, whose click would only open this same screen again. It then chooses an
 * image and text according to the driver indicator in the hailing options it was started with.
 */
package com.zalnonia.passenger.grabnow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.zalnonia.passenger.R;

public class GrabNowHowToUseActivity extends GrabNowBaseActivity {

    /**
     * Puts the options under the "hailing_options" key that getDriverIndicator reads.
     */
    public static void start(Context context, HailingOptions hailingOptions) {
        Intent intent = new Intent(context, GrabNowHowToUseActivity.class);
        intent.putExtra("hailing_options", hailingOptions);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_title)
    ImageView mIvTitle;
    @BindView(R.id.tv_content1)
    TextView mTvContent1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.grab_now_how_to_use_activity_text));
        hideInfoIcon();
        setupContent();
    }

    private void setupContent() {
        String driverIndicator = getDriverIndicator();

        // A null or empty indicator, or "NONE", selects the second image and text; any other value
        // selects the first. If the options extra is missing, getDriverIndicator throws before
        // this check.
        if (TextUtils.isEmpty(driverIndicator) || driverIndicator.equals("NONE")) {
            mIvTitle.setImageResource(R.drawable.grab_now_how_to_use_activity_iv_title_2);
            mTvContent1.setText(getString(R.string.grab_now_how_to_use_activity_tv_content1_text_2));
        } else {
            mIvTitle.setImageResource(R.drawable.grab_now_how_to_use_activity_iv_title);
            mTvContent1.setText(getString(R.string.grab_now_how_to_use_activity_tv_content1_text));
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grab_now_how_to_use;
    }
}
