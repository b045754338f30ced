/*
 * Connects the views of the new-license fragment's layout to that fragment's fields and click
 * handlers, then undoes both on unbind. The constructor looks up each view by id in source and
 * casts it to the field's type, so every field it sets is non-null once construction finishes. Six
 * views get click listeners. Each license side has two of them, the picture and its hint layout,
 * and both call the same handler: front, back or selfie. Those six views are also kept in this
 * object's own fields so that unbind can detach their listeners. Unbind may be called once per
 * binding, and only after the constructor has run.
 */
package com.zalnonia.passenger.hitch.register.license;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchNewLicenseFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    private HitchNewLicenseFragment target;

    /**
     * Kept only so unbind can remove this view's listener; it is the same object that was stored
     * in the fragment's field.
     */
    private View frontLicenseView;

    private View backLicenseView;

    private View holdingView;

    private View frontHintView;

    private View backHintView;

    private View selfieHintView;

    public HitchNewLicenseFragment_ViewBinding(final HitchNewLicenseFragment target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the failure message; findRequiredView fails rather
        // than returning null when the id is absent from source.
        view = Utils.findRequiredView(source, R.id.hitch_front_picture, "field 'mFrontLicenseImageView' and method 'onFrontLicenseClick'");
        // castView checks that the found view really is an ImageView before the field is assigned.
        target.mFrontLicenseImageView = Utils.castView(view, R.id.hitch_front_picture, "field 'mFrontLicenseImageView'", ImageView.class);
        frontLicenseView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. A second
        // click on any debounced view is therefore ignored until the main thread re-enables clicks
        // after the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrontLicenseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hitch_back_picture, "field 'mBackLicenseImageView' and method 'onBackLicenseClick'");
        target.mBackLicenseImageView = Utils.castView(view, R.id.hitch_back_picture, "field 'mBackLicenseImageView'", ImageView.class);
        backLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackLicenseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hitch_holding_picture, "field 'mHoldingImageView' and method 'onSelfieClick'");
        target.mHoldingImageView = Utils.castView(view, R.id.hitch_holding_picture, "field 'mHoldingImageView'", ImageView.class);
        holdingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelfieClick();
            }
        });
        // These views get no listener, so they are not kept here; unbind only has to null the
        // fragment's fields for them.
        target.mFrontAddImageView = Utils.findRequiredViewAsType(source, R.id.hitch_front_picture_add, "field 'mFrontAddImageView'", ImageView.class);
        target.mBackAddImageView = Utils.findRequiredViewAsType(source, R.id.hitch_back_picture_add, "field 'mBackAddImageView'", ImageView.class);
        target.mAlertTextView = Utils.findRequiredViewAsType(source, R.id.hitch_warning_alert, "field 'mAlertTextView'", TextView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.hitch_title_heading, "field 'mTitleTextView'", TextView.class);
        target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.hitch_title_content, "field 'mContentTextView'", TextView.class);
        target.mFrontAddTextView = Utils.findRequiredViewAsType(source, R.id.hitch_front_add_text_view, "field 'mFrontAddTextView'", TextView.class);
        target.mBackAddTextView = Utils.findRequiredViewAsType(source, R.id.hitch_back_add_text_view, "field 'mBackAddTextView'", TextView.class);
        target.mHoldingAddTextView = Utils.findRequiredViewAsType(source, R.id.hitch_holding_add_text_view, "field 'mHoldingAddTextView'", TextView.class);
        // The front hint layout calls the same handler as the front picture, so tapping either
        // starts the same flow.
        view = Utils.findRequiredView(source, R.id.hitch_front_license_add, "field 'mFrontHintLayout' and method 'onFrontLicenseClick'");
        target.mFrontHintLayout = Utils.castView(view, R.id.hitch_front_license_add, "field 'mFrontHintLayout'", LinearLayout.class);
        frontHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrontLicenseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hitch_back_license_add, "field 'mBackHintLayout' and method 'onBackLicenseClick'");
        target.mBackHintLayout = Utils.castView(view, R.id.hitch_back_license_add, "field 'mBackHintLayout'", LinearLayout.class);
        backHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackLicenseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hitch_holding_license_add, "field 'mSelfieHintLayout' and method 'onSelfieClick'");
        target.mSelfieHintLayout = Utils.castView(view, R.id.hitch_holding_license_add, "field 'mSelfieHintLayout'", LinearLayout.class);
        selfieHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelfieClick();
            }
        });
        target.mFrontLayout = Utils.findRequiredViewAsType(source, R.id.hitch_front_license_layout, "field 'mFrontLayout'", FrameLayout.class);
        target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.hitch_back_license_layout, "field 'mBackLayout'", FrameLayout.class);
        target.mSelfieLayout = Utils.findRequiredViewAsType(source, R.id.hitch_holding_license_layout, "field 'mSelfieLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HitchNewLicenseFragment target = this.target;
        // Throws on a repeated unbind instead of silently nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no view references, and any of its code that touches these
        // fields will see null.
        target.mFrontLicenseImageView = null;
        target.mBackLicenseImageView = null;
        target.mHoldingImageView = null;
        target.mFrontAddImageView = null;
        target.mBackAddImageView = null;
        target.mAlertTextView = null;
        target.mTitleTextView = null;
        target.mContentTextView = null;
        target.mFrontAddTextView = null;
        target.mBackAddTextView = null;
        target.mHoldingAddTextView = null;
        target.mFrontHintLayout = null;
        target.mBackHintLayout = null;
        target.mSelfieHintLayout = null;
        target.mFrontLayout = null;
        target.mBackLayout = null;
        target.mSelfieLayout = null;

        // Each listener is an anonymous class that captures target. Without removing the
        // listeners, these views would keep the fragment reachable.
        frontLicenseView.setOnClickListener(null);
        frontLicenseView = null;
        backLicenseView.setOnClickListener(null);
        backLicenseView = null;
        holdingView.setOnClickListener(null);
        holdingView = null;
        frontHintView.setOnClickListener(null);
        frontHintView = null;
        backHintView.setOnClickListener(null);
        backHintView = null;
        selfieHintView.setOnClickListener(null);
        selfieHintView = null;
    }
}
