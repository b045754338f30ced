/*
 * Provides the shared shell for the pairing screens. onCreate inflates the subclass's layout,
 * binds its views with ButterKnife and zeroes the toolbar insets; onDestroy releases the binding.
 * Subclasses get title, info-icon, loading and back helpers, plus one notice dialog chosen by an
 * integer type and a reader for the hailing options in the launching intent. Since some views can
 * be missing from a layout, the helpers null-check them.
 */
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

public abstract class GrabNowBaseActivity extends ATrackedActivity {
    /**
     * Uses GrabNowActivity's name even when the subclass is a different activity.
     */
    protected static final String TAG = GrabNowActivity.class.getCanonicalName();
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_info)
    ImageView mIvInfo;

    @BindView(R.id.ll_root)
    LinearLayout mLLRoot;

    protected Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the required views cannot be found.
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        setupToolbar();
    }

    protected abstract int getLayoutResId();


    private void setupToolbar() {
        if (mToolbar != null) {
            mToolbar.setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * INVISIBLE keeps the root's space in the layout while hiding it. On Lollipop and above the
     * toolbar's elevation is also removed. Nothing in this class restores either change.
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
        // Unbinding a second time throws, so this relies on onDestroy running once.
        unbinder.unbind();
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @OnClick(R.id.grab_now_base_activity_view)
    @Optional
    public void goBack() {
        // Pops only while more than one entry exists. With one entry or none the activity finishes
        // instead of leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_info)
    @Optional
    public void info() {
        // Passes this activity's own hailing options on, so the help screen can read the driver
        // indicator.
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
     * Maps the type to a title, content and button text. Types 0, 1, 2, 3 and 5 have their own
     * sets, and anything else, including 4, uses the defaults; for example, 5 gives title_5,
     * content_2 and dismiss_text_3.
     */
    protected void showActionDialog(int dialogType, OnBtnActionListener listener) {
        String title, content, dismissText;
        switch (dialogType) {

            case 0: {
                title = getString(R.string.grab_now_base_activity_title_3);
                content = getString(R.string.grab_now_base_activity_content_3);
                dismissText = getString(R.string.grab_now_base_activity_dismiss_text_3);
            }
            break;

            case 1: {
                title = getString(R.string.grab_now_base_activity_title_2);
                content = getString(R.string.grab_now_base_activity_content_2);
                dismissText = getString(R.string.grab_now_base_activity_dismiss_text);
            }
            break;

            case 2:
                title = getString(R.string.grab_now_base_activity_title_4);
                content = getString(R.string.grab_now_base_activity_content_4);
                dismissText = getString(R.string.grab_now_base_activity_dismiss_text_3);
                break;
            case 3:
                title = getString(R.string.grab_now_base_activity_title_6);
                content = getString(R.string.grab_now_base_activity_content_5);
                dismissText = getString(R.string.grab_now_base_activity_dismiss_text_2);
                break;
            case 5:
                title = getString(R.string.grab_now_base_activity_title_5);
                content = getString(R.string.grab_now_base_activity_content_2);
                dismissText = getString(R.string.grab_now_base_activity_dismiss_text_3);
                break;
            default:
                title = getString(R.string.grab_now_base_activity_title);
                content = getString(R.string.grab_now_base_activity_content);
                dismissText = getString(R.string.grab_now_base_activity_dismiss_text_3);

        }

        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        final View dialogLayout = getLayoutInflater().inflate(R.layout.activity_grab_now_base_dialog_layout, null);
        Button button = (Button) dialogLayout.findViewById(R.id.button);
        TextView tvTitle = (TextView) dialogLayout.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialogLayout.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        button.setText(dismissText);
        ab.setView(dialogLayout);

        final AlertDialog dialog = ab.create();
        // Only touches outside the dialog are ignored; setCancelable is never called, so the back
        // key can still cancel the dialog without running the listener.
        dialog.setCanceledOnTouchOutside(false);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A null listener only dismisses the dialog. A non-null listener runs and then the
                // activity finishes, even when onAction does nothing.
                if (listener != null) {
                    listener.onAction();
                    finish();
                }

            }
        });

        dialog.show();
    }

    /**
     * Assumes the "hailing_options" extra is present; without it the call on options throws.
     */
    protected String getDriverIndicator() {
        HailingOptions options = getIntent().getParcelableExtra("hailing_options");
        return options.driverIndicator();
    }

    public interface OnBtnActionListener {
        void onAction();
    }
}
