/*
 * ButterKnife binding for SettingsActivity. The constructor looks up four views by id, assigns the
 * one field, and attaches debouncing click listeners that call the activity's click methods. It
 * keeps each view so unbind can detach every listener and clear the field, which may happen only
 * once.
 */
package com.zalnonia.passenger.grabpin.presentation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class SettingsActivity_ViewBinding implements Unbinder
{
    private SettingsActivity target;

    private View updateOrSetPinView;

    private View validatePinView;

    private View updatePinView;

    private View resendEmailVerificationLinkView;

    public SettingsActivity_ViewBinding(SettingsActivity target)
    {
        // With no explicit root, the activity window's decor view is used, so every id is looked
        // up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and method so the error points at them.
        view = Utils.findRequiredView(source, R.id.updateOrSetPin, "field 'mUpdateOrSetPin' and method 'updateOrSetPin'");
        // Checks that the view really is a TextView before assigning it; any other type throws.
        target.mUpdateOrSetPin = Utils.castView(view, R.id.updateOrSetPin, "field 'mUpdateOrSetPin'", TextView.class);
        updateOrSetPinView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
        // double tap does not trigger the action twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.updateOrSetPin();
            }
        });
        // This view has no field on the activity. It is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.validatePin, "method 'validatePin'");
        validatePinView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.validatePin();
            }
        });
        view = Utils.findRequiredView(source, R.id.updatePin, "method 'updatePin'");
        updatePinView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.updatePin();
            }
        });
        view = Utils.findRequiredView(source, R.id.resendEmailVerificationLink, "method 'resendEmailVerificationLink'");
        resendEmailVerificationLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.resendEmailVerificationLink();
            }
        });
    }

    @Override
    public void unbind()
    {
        SettingsActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException rather than
        // silently re-clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the only field the constructor set on the activity.
        target.mUpdateOrSetPin = null;

        updateOrSetPinView.setOnClickListener(null);
        updateOrSetPinView = null;
        validatePinView.setOnClickListener(null);
        validatePinView = null;
        updatePinView.setOnClickListener(null);
        updatePinView = null;
        resendEmailVerificationLinkView.setOnClickListener(null);
        resendEmailVerificationLinkView = null;
    }
}
