/*
 * Wires LoyaltyMembershipOptOutConfirmDialog to its views using ButterKnife's helpers. The
 * constructor looks up each required view in source and stores three of them in the dialog's
 * fields. It also routes the check-change event and three click events to the dialog's handler
 * methods. It keeps its own references to the four views that received listeners, so that unbind()
 * can clear those listeners later. unbind() may run only once: it nulls the target's fields,
 * removes the listeners and drops its own references.
 */
package com.zalnonia.passenger.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class LoyaltyMembershipOptOutConfirmDialog_ViewBinding implements Unbinder {
    /**
     * unbind() sets this to null, which is how a second unbind call is detected.
     */
    private LoyaltyMembershipOptOutConfirmDialog target;

    /**
     * These four views are the ones that received a listener; the warning text is not among them
     * because it has none.
     */
    private View understandCheckBoxView;
    private View terminateButtonView;
    private View checkBoxMsgView;
    private View keepMembershipView;

    public LoyaltyMembershipOptOutConfirmDialog_ViewBinding(final LoyaltyMembershipOptOutConfirmDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string is used
        // in that error message.
        view = Utils.findRequiredView(source, R.id.understand_check_box, "field 'mUnderstandCheckBox' and method 'onCheckUnderStand'");
        target.mUnderstandCheckBox = Utils.castView(view, R.id.understand_check_box, "field 'mUnderstandCheckBox'", CheckBox.class);
        understandCheckBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Only the new checked state is forwarded, because that is the one argument
                // onCheckUnderStand takes.
                target.onCheckUnderStand(p1);
            }
        });
        // The warning text gets a field but no listener.
        target.mWarningTextView = Utils.findRequiredViewAsType(source, R.id.warning_text_view, "field 'mWarningTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.terminate_membership_button, "field 'mTerminateMembershipButton' and method 'onClickTerminateMembership'");
        target.mTerminateMembershipButton = Utils.castView(view, R.id.terminate_membership_button, "field 'mTerminateMembershipButton'", Button.class);
        terminateButtonView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it has re-armed on
        // the main thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTerminateMembership();
            }
        });
        // This view gets only a click handler and has no field in the dialog.
        view = Utils.findRequiredView(source, R.id.click_check_box_msg, "method 'onClickCheckBoxMsg'");
        checkBoxMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckBoxMsg();
            }
        });
        view = Utils.findRequiredView(source, R.id.click_keep_membership, "method 'onClickKeepMembership'");
        keepMembershipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickKeepMembership();
            }
        });
    }

    @Override
    public void unbind() {
        LoyaltyMembershipOptOutConfirmDialog target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared first. Then each listener is removed before its view reference is
        // dropped, so the views stop calling into the dialog.
        target.mUnderstandCheckBox = null;
        target.mWarningTextView = null;
        target.mTerminateMembershipButton = null;

        ((CompoundButton) understandCheckBoxView).setOnCheckedChangeListener(null);
        understandCheckBoxView = null;
        terminateButtonView.setOnClickListener(null);
        terminateButtonView = null;
        checkBoxMsgView.setOnClickListener(null);
        checkBoxMsgView = null;
        keepMembershipView.setOnClickListener(null);
        keepMembershipView = null;
    }
}
