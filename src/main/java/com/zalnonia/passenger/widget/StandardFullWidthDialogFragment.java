/*
 * Full-screen dialog built entirely from a parcelable DialogBuilder kept in its arguments: title,
 * image, optional description, up to two buttons and a result code. newInstance stores the
 * builder. onCreateView inflates and binds the views, then copies the builder's values into them.
 * onStart stretches the window and hides the status bar. A button click dismisses the dialog and
 * then passes the stored result code to the host context, if that context implements
 * ActionCallBacks; the host is captured on attach and dropped on detach.
 */
package com.zalnonia.passenger.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.auto.value.AutoValue;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

public class StandardFullWidthDialogFragment extends ASafeDialogFragment {

    @BindView(R.id.tvTitle)
    TextView mTitleTv;

    @BindView(R.id.tvDesc)
    TextView mDescTv;

    @BindView(R.id.imvCenter)
    ImageView mDialogImv;

    @BindView(R.id.btnPositive)
    Button mPositivButton;

    @BindView(R.id.btnNegative)
    Button mNegativeButton;

    /**
     * The host context when it implements ActionCallBacks, otherwise null; with null, the buttons
     * only dismiss.
     */
    private ActionCallBacks callBacks;

    /**
     * Copied from the builder in bindArguments and passed unchanged to whichever callback fires.
     */
    private int resultCode;

    /**
     * The builder goes into the arguments bundle rather than a field, so it is still there when
     * the system recreates the fragment and onCreateView runs again.
     */
    public static StandardFullWidthDialogFragment newInstance(DialogBuilder builder) {
        StandardFullWidthDialogFragment dialog = new StandardFullWidthDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("builder_key", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created to take effect, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout params apply; onStart sizes the window
        // instead.
        View view = inflater.inflate(R.layout.standard_full_width_view, null, false);
        ButterKnife.bind(this, view);
        // Must follow binding, because bindArguments writes straight into the bound views.
        bindArguments();
        return view;
    }

    @OnClick(R.id.btnPositive)
    public void onPositiveButtonClick() {
        // The dialog is dismissed before the host is told; the result code is still read from the
        // field afterwards.
        dismiss();
        if (callBacks != null) {
            callBacks.onPositiveButtonClick(getResultCode());
        }
    }

    @OnClick(R.id.btnNegative)
    public void onNegativeButtonClick() {
        dismiss();
        if (callBacks != null) {
            callBacks.onNegativeButtonClick(getResultCode());
        }
    }

    private void setTitleRes(int titleRes) {
        mTitleTv.setText(titleRes);
    }

    /**
     * A null resource leaves the description as the layout defines it.
     */
    private void setDescriptionRes(Integer descRes) {
        if (descRes != null) {
            mDescTv.setText(descRes);
        }
    }

    /**
     * Runs after setDescriptionRes, so a non-blank text wins when the builder has both; blank text
     * keeps the resource's text.
     */
    private void setDescriptionText(String descText) {
        if (!StringUtils.isBlank(descText)) {
            mDescTv.setText(descText);
        }
    }

    private void setDialogImage(int imgRes) {
        mDialogImv.setImageResource(imgRes);
    }

    private void setPositiveButtonText(int textRes) {
        // -1 leaves the button untouched, keeping whatever visibility the layout gives it; any
        // other value shows it with that label.
        if (textRes != -1) {
            mPositivButton.setVisibility(View.VISIBLE);
            mPositivButton.setText(textRes);
        }
    }

    private void setNegativeButtonText(int textRes) {
        if (textRes != -1) {
            mNegativeButton.setVisibility(View.VISIBLE);
            mNegativeButton.setText(textRes);
        }
    }

    private void bindArguments() {
        // The order matters only for the description, where the resource is applied first and then
        // the text. getResultCode is unboxed into an int here.
        DialogBuilder dialogBuilder = (DialogBuilder) getArguments().getParcelable("builder_key");
        setDescriptionRes(dialogBuilder.getDescriptionRes());
        setDescriptionText(dialogBuilder.getDescriptionText());
        setDialogImage(dialogBuilder.getImageRes());
        setTitleRes(dialogBuilder.getTitleRes());
        setPositiveButtonText(dialogBuilder.getPositiveButtonRes());
        setNegativeButtonText(dialogBuilder.getNegativeButtonRes());
        setResultCode(dialogBuilder.getResultCode());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Filling both dimensions is done in onStart because the dialog's window exists and has
        // its size applied by then.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Below Jelly Bean the window's fullscreen flag hides the status bar; from Jelly Bean on,
        // the decor view's system UI flag is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getDialog().getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    private void setResultCode(int code) {
        resultCode = code;
    }

    public int getResultCode() {
        return resultCode;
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the attaching Context is checked, so a parent fragment implementing ActionCallBacks
        // does not receive clicks.
        if (context instanceof ActionCallBacks) {
            callBacks = (ActionCallBacks) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the detached dialog keeps no reference to its old host.
        callBacks = null;
    }


    @AutoValue
    public static abstract class DialogBuilder implements Parcelable {

        public abstract int getTitleRes();

        @Nullable
        public abstract Integer getDescriptionRes();

        public abstract int getImageRes();

        @Nullable
        public abstract String getDescriptionText();

        public abstract Integer getResultCode();

        public abstract int getPositiveButtonRes();

        public abstract int getNegativeButtonRes();

        public static Builder builder() {
            return new $AutoValue_StandardFullWidthDialogFragment_DialogBuilder.Builder();
        }


        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder setTitleRes(int titleRes);

            public abstract Builder setDescriptionRes(@Nullable Integer descriptionRes);

            public abstract Builder setDescriptionText(@Nullable String descText);

            public abstract DialogBuilder build();

            public abstract Builder setResultCode(Integer resultCode);

            public abstract Builder setImageRes(int imageRes);

            public abstract Builder setPositiveButtonRes(int positiveButtonRes);

            public abstract Builder setNegativeButtonRes(int negativeButtonRes);
        }
    }

    /**
     * Implemented by the hosting Context; both methods receive the result code taken from the
     * builder.
     */
    public interface ActionCallBacks {
        void onPositiveButtonClick(int resultCode);

        void onNegativeButtonClick(int resultCode);
    }
}
