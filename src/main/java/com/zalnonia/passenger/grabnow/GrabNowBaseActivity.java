package com.zalnonia.passenger.grabnow;

import com.zalnonia.passenger.R;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.solrazo.passenger.utils.BuildCheckUtils;
import com.zalnonia.passenger.ATrackedActivity;

/**
 * Base for the GrabNow screens. It sets the layout, binds views, adjusts the toolbar, and provides
 * shared back, info, title and dialog handling.
 */
public abstract class GrabNowBaseActivity extends ATrackedActivity {
    protected static final String TAG = GrabNowActivity.class.getCanonicalName();
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(2131755197)
    TextView mTvTitle;

    @BindView(2131755198)
    ImageView mIvInfo;

    @BindView(2131755195)
    LinearLayout mLLRoot;

    protected Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks views up in the inflated
        // content.
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        setupToolbar();
    }

    protected abstract int getLayoutResId();


    private void setupToolbar() {
        // Bound views may be absent from a layout, so every use checks for null.
        if (mToolbar != null) {
            mToolbar.setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * INVISIBLE keeps the root's space in the layout while hiding it. setElevation exists only
     * from Lollipop on, hence the version check.
     */
    protected void showLoading() {
        if (mLLRoot != null) {
            mLLRoot.setVisibility(View.INVISIBLE);
            mLLRoot.setEnabled(false);

            if (BuildCheckUtils.isLollipopOrAbove()) {
                if (mToolbar != null) {
                    mToolbar.setElevation(0);
                }

            }
        }

    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @OnClick
    @Optional
    public void goBack() {
        // A single remaining entry is never removed; the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @OnClick
    @Optional
    public void info() {
        GrabNowHowToUseActivity.start(
                this,
                (HailingOptions) getIntent().getParcelableExtra("hailing_options"));
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    protected void setTitleText(String titleText) {
        if (mTvTitle != null) {
            mTvTitle.setText(titleText);
        }
    }

    protected void hideInfoIcon() {
        if (mIvInfo != null) {
            mIvInfo.setVisibility(View.GONE);
        }
    }

    /**
     * dialogType selects the strings. 4 and any unlisted value fall to the default text. Types 0,
     * 2, 5 and the default share one dismiss label.
     */
    protected void showActionDialog(int dialogType, OnBtnActionListener listener) {
        String title, content, dismissText;
        switch (dialogType) {

            case 0: {
                title = getString(2131231109);
                content = getString(2131231108);
                dismissText = getString(2131231132);
            }
            break;

            case 1: {
                title = getString(2131231107);
                content = getString(2131231106);
                dismissText = getString(2131231105);
            }
            break;

            case 2:
                title = getString(2131231111);
                content = getString(2131231110);
                dismissText = getString(2131231132);
                break;
            case 3:
                title = getString(2131231115);
                content = getString(2131231114);
                dismissText = getString(2131231113);
                break;
            case 5:
                title = getString(2131231112);
                content = getString(2131231106);
                dismissText = getString(2131231132);
                break;
            default:
                title = getString(2131231099);
                content = getString(2131231098);
                dismissText = getString(2131231132);

        }

        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        final View dialogLayout = getLayoutInflater().inflate(2130903224, null);
        Button button = (Button) dialogLayout.findViewById(2131755997);
        TextView tvTitle = (TextView) dialogLayout.findViewById(2131755197);
        TextView tvContent = (TextView) dialogLayout.findViewById(2131755365);
        tvTitle.setText(title);
        tvContent.setText(content);
        button.setText(dismissText);
        ab.setView(dialogLayout);

        final AlertDialog dialog = ab.create();
        // Touches outside the dialog do not dismiss it, but the dialog remains cancelable in other
        // ways, which skips the listener.
        dialog.setCanceledOnTouchOutside(false);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The activity finishes only when a listener is given; with a null listener the
                // button just closes the dialog.
                if (listener != null) {
                    listener.onAction();
                    finish();
                }

            }
        });

        dialog.show();
    }

    protected String getDriverIndicator() {
        // The "hailing_options" extra must be present, or this throws.
        HailingOptions options = getIntent().getParcelableExtra("hailing_options");
        return options.driverIndicator();
    }

    public interface OnBtnActionListener {
        void onAction();
    }
}
