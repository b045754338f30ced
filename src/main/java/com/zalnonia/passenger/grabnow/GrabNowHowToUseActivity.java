package com.zalnonia.passenger.grabnow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrazo.passenger.rest.v3.models.HailingOptions;

/**
 * Explains how to use the feature. The content varies with the driver indicator from
 * "hailing_options".
 */
public class GrabNowHowToUseActivity extends GrabNowBaseActivity {

    public static void start(Context context, HailingOptions hailingOptions) {
        Intent intent = new Intent(context, GrabNowHowToUseActivity.class);
        intent.putExtra("hailing_options", hailingOptions);
        context.startActivity(intent);
    }

    @BindView(2131755361)
    ImageView mIvTitle;
    @BindView(2131755362)
    TextView mTvContent1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(2131231117));
        // This screen hides its own info icon, which would otherwise open this screen again.
        hideInfoIcon();
        setupContent();
    }

    private void setupContent() {
        String driverIndicator = getDriverIndicator();

        // A null, empty or "NONE" indicator picks the first image and text; any other value picks
        // the second.
        if (TextUtils.isEmpty(driverIndicator) || driverIndicator.equals("NONE")) {
            mIvTitle.setImageResource(2130838038);
            mTvContent1.setText(getString(2131231124));
        } else {
            mIvTitle.setImageResource(2130838037);
            mTvContent1.setText(getString(2131231118));
        }

    }

    @Override
    protected int getLayoutResId() {
        return 2130903099;
    }
}
