/*
 * Links an InstructionViewHolder to its row layout. It finds the index and instruction TextViews
 * in the item view and assigns them to the holder. unbind nulls both fields and the holder
 * reference, so it works only once; a second call throws IllegalStateException.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class RewardDescriptionView$InstructionViewHolder_ViewBinding implements Unbinder {
    private RewardDescriptionView.InstructionViewHolder target;

    public RewardDescriptionView$InstructionViewHolder_ViewBinding(RewardDescriptionView.InstructionViewHolder target, View source) {
        this.target = target;
        // Throws at once, with a message naming the field, if the row has no view with this id or
        // that view is not a TextView.
        target.mIndex = Utils.findRequiredViewAsType(source, R.id.index, "field 'mIndex'", TextView.class);
        target.mInstruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'mInstruction'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardDescriptionView.InstructionViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIndex = null;
            target.mInstruction = null;
        }
    }
}
