/*
 * Binds a partner promotion row's image and text to its view holder, and routes taps on the row's
 * click area to the holder's textOnClick through a debounced listener. unbind clears the fields
 * and removes the listener.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class PartnerInfoAttributes$PartnerInfoViewHolder_ViewBinding implements Unbinder {
    private PartnerInfoAttributes.PartnerInfoViewHolder target;

    private View textClickView;

    public PartnerInfoAttributes$PartnerInfoViewHolder_ViewBinding(final PartnerInfoAttributes.PartnerInfoViewHolder target, View source) {
        this.target = target;

        View view;
        target.imgeView = Utils.findRequiredViewAsType(source, R.id.promo_img, "field 'imgeView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.promo_text, "field 'textView'", TextView.class);

        // The click area is a separate view from the text and has no field of its own, so only the
        // reference kept here is used to remove its listener.
        view = Utils.findRequiredView(source, R.id.text_on_click, "method 'textOnClick'");
        textClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.textOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        PartnerInfoAttributes.PartnerInfoViewHolder target = this.target;
        // A repeated unbind throws instead of acting on a holder that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgeView = null;
        target.textView = null;

        textClickView.setOnClickListener(null);
        textClickView = null;
    }
}
