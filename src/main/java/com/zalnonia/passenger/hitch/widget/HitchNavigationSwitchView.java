/*
 * Shows a two-line label beside a switch and reports switch changes to an
 * OnSwitchViewCheckedListener. The layout is inflated and bound in onFinishInflate, so the view
 * must come from XML. setMode stores the mode and the listener, then applies updateAppearance.
 * updateAppearance styles the text and sets the switch to unchecked for mode 1 or checked for mode
 * 2.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;

public class HitchNavigationSwitchView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.top_textview)
    TextView mTopTextView;

    @BindView(R.id.bottom_textview)
    TextView mBottomTextView;

    @BindView(R.id.switch_imageview)
    SwitchCompat mSwitch;

    private OnSwitchViewCheckedListener checkedListener;
    /**
     * Only 1 and 2 change the appearance; any other value leaves the texts and the switch as they
     * were.
     */
    private int mode;

    public HitchNavigationSwitchView(Context context) {
        super(context);
    }

    public HitchNavigationSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HitchNavigationSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.hitch_navigation_switch_view, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Called for every change once this view is registered, programmatic ones included, and
        // relies on setMode having supplied a listener.
        checkedListener.onSwitchChecked(isChecked);
    }

    public void setMode(int mode, OnSwitchViewCheckedListener checkedListener) {
        this.mode = mode;
        this.checkedListener = checkedListener;
        updateAppearance();
    }

    public void updateAppearance() {
        if (mode == 1) {
            mTopTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.passenger_dark_grey));
            mBottomTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.passenger_g100_6));
            mBottomTextView.setText(getContext().getString(R.string.hitch_switch_to_a_trip));
            setSwitchChecked(false);
        }
        if (mode == 2) {
            mTopTextView.setTextColor(Color.WHITE);
            mBottomTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.passenger_g100));
            mBottomTextView.setText(getContext().getString(R.string.hitch_make_a_request));
            setSwitchChecked(true);
        }
        // Registered after the switch is set, so on the first call the programmatic setChecked
        // does not reach the listener. On later calls the earlier registration is still in place,
        // so the change does reach it.
        mSwitch.setOnCheckedChangeListener(this);
    }

    public void setSwitchChecked(boolean check) {
        // Guards against calls made before onFinishInflate has bound the switch.
        if (mSwitch != null) {
            mSwitch.setChecked(check);
        }
    }

    public interface OnSwitchViewCheckedListener {
        void onSwitchChecked(boolean isChecked);
    }
}
