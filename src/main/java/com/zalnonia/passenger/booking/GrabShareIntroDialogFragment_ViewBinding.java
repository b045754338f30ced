/*
 * Binds GrabShareIntroDialogFragment's image, title, header, body and OK button views into its
 * fields, and routes clicks on the OK and close views to its handlers. Every lookup is required,
 * so a layout missing any of these ids fails at bind time. unbind undoes all of it: it nulls the
 * fragment's fields, removes the listeners and marks the binding cleared.
 */
package com.zalnonia.passenger.booking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.R;

/**
 * View binding for {@link GrabShareIntroDialogFragment}
 */
public class GrabShareIntroDialogFragment_ViewBinding implements Unbinder {

    private GrabShareIntroDialogFragment target;

    private View okButton;
    private View closeButton;

    public GrabShareIntroDialogFragment_ViewBinding(final GrabShareIntroDialogFragment target, View source) {
        this.target = target;

        target.mServiceImage = Utils.findRequiredViewAsType(source, R.id.service_image, "field 'mServiceImage'",
                ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", TextView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextView.class);

        View view;
        // The OK view is both stored in a field and used as a click source; castView checks that
        // it is a Button.
        view = Utils.findRequiredView(source, R.id.ok_button, "field 'mOkButton' and method 'onTryGrabShareBtnClicked'");
        target.mOkButton = Utils.castView(view, R.id.ok_button, "field 'mOkButton'", Button.class);
        okButton = view;
        // Debounced so that rapid repeat taps do not reach the handler more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryGrabShareBtnClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.close, "method 'onCloseBtnClicked'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment's fields be cleared after this.target is nulled, and a
        // second call finds null and throws.
        GrabShareIntroDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mServiceImage = null;
        target.mTitle = null;
        target.mHeader = null;
        target.mBody = null;
        target.mOkButton = null;

        // Detaching the listeners keeps the kept views from calling into the unbound fragment.
        okButton.setOnClickListener(null);
        okButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
