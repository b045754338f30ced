/*
 * Wires GrabFoodActivity's annotated view fields and its two click handlers to views found in the
 * given root, and undoes all of it in unbind.
 */
package com.zalnonia.passenger.grabfood;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;
import com.zalnonia.passenger.widget.ScrollingTextView;

public class GrabFoodActivity_ViewBinding implements Unbinder {
    private GrabFoodActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View dropOffTextView;
    private View dropOffPoiView;

    public GrabFoodActivity_ViewBinding(GrabFoodActivity target) {
        // Defaults the root to the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GrabFoodActivity_ViewBinding(final GrabFoodActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has the wrong type,
        // naming the field in the message.
        target.mDropoffPoi = Utils.findRequiredViewAsType(source, R.id.drop_off_poi, "field 'mDropoffPoi'", FrameLayout.class);
        target.mDropoffPoiText = Utils.findRequiredViewAsType(source, R.id.txtDropoffPoiText, "field 'mDropoffPoiText'", ScrollingTextView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        // One view backs both a field and a click handler, so the description names both for the
        // error message.
        view = Utils.findRequiredView(source, R.id.drop_off_text, "field 'mTxtDeliveryAddress' and method 'onSelectDropOffClicked'");
        target.mTxtDeliveryAddress = Utils.castView(view, R.id.drop_off_text, "field 'mTxtDeliveryAddress'", TextView.class);
        dropOffTextView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // debounced, so quick double taps open the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectDropOffClicked();
            }
        });
        target.mMenuButton = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'mMenuButton'", ImageButton.class);
        target.mToolbarContent = Utils.findRequiredView(source, R.id.toolbar_content, "field 'mToolbarContent'");
        view = Utils.findRequiredView(source, R.id.drop_off_poi, "method 'onHomeSelectDelivery'");
        dropOffPoiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHomeSelectDelivery();
            }
        });
    }

    @Override
    public void unbind() {
        GrabFoodActivity target = this.target;
        // A second unbind call fails fast instead of clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDropoffPoi = null;
        target.mDropoffPoiText = null;
        target.mDrawerLayout = null;
        target.mTxtDeliveryAddress = null;
        target.mMenuButton = null;
        target.mToolbarContent = null;

        // Listeners are cleared so the views no longer call into the activity after unbinding.
        dropOffTextView.setOnClickListener(null);
        dropOffTextView = null;
        dropOffPoiView.setOnClickListener(null);
        dropOffPoiView = null;
    }
}
