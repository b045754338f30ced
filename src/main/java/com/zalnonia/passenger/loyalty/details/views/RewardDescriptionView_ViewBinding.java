/*
 * Looks up child views of a RewardDescriptionView layout by id, stores them in the view's fields
 * and wires clicks and one checkbox to its handler methods. All binding happens in the
 * constructor, so it must run after the layout is inflated under source. Views that carry a
 * listener are also kept here, so unbind can detach them. unbind clears the fields and listeners
 * and can run only once, after which the handlers are no longer called through these views.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

/**
 * Binds the partner reward description's fields and its click and check handlers.
 */
public class RewardDescriptionView_ViewBinding implements Unbinder {
    /**
     * View being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private RewardDescriptionView target;

    /**
     * Views with a listener attached. agree_cb, view_all_terms and use_now have no field on the
     * target, so these references are the only way to reach them for unbinding.
     */
    private View partnerRewardPhoneRef;
    private View partnerRewardEmailRef;
    private View viewAllRef;
    private View bookARideRef;
    private View agreeRef;
    private View viewAllTermsRef;
    private View useNowRef;

    /**
     * The view searches its own hierarchy for the ids.
     */
    public RewardDescriptionView_ViewBinding(RewardDescriptionView target) {
        this(target, target);
    }

    /**
     * source is the root searched for ids, while target receives the fields and handles the
     * events.
     */
    public RewardDescriptionView_ViewBinding(final RewardDescriptionView target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener.
        View view;
        // A required lookup that finds no view fails, and the description string names the field
        // and method in the error.
        target.mRewardAboutLabel = Utils.findRequiredViewAsType(source, R.id.partner_reward_about_label, "field 'mRewardAboutLabel'", TextView.class);
        target.mDescriptionTxt = Utils.findRequiredViewAsType(source, R.id.description_txt, "field 'mDescriptionTxt'", TextView.class);
        target.mTermsAndConditionsView = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_view, "field 'mTermsAndConditionsView'", ViewTermsAndConditions.class);
        target.mHowToUseLabel = Utils.findRequiredViewAsType(source, R.id.how_to_use_label, "field 'mHowToUseLabel'", TextView.class);
        target.mInstructionView = Utils.findRequiredViewAsType(source, R.id.instruction_recycler_view, "field 'mInstructionView'", RecyclerView.class);
        // mRewardHighlightLabel and mOutletLocationView are kept as plain View, so no type check
        // is made.
        target.mRewardHighlightLabel = Utils.findRequiredView(source, R.id.reward_highlight_label, "field 'mRewardHighlightLabel'");
        target.mHighLight = Utils.findRequiredViewAsType(source, R.id.partner_reward_highlight_txt, "field 'mHighLight'", TextView.class);
        target.mPartnerContactInfoTxt = Utils.findRequiredViewAsType(source, R.id.partner_reward_contact_info, "field 'mPartnerContactInfoTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.partner_reward_phone, "field 'mPartnerRewardPhoneTxt' and method 'onPartnerPhonenoClick'");
        // Checks that the looked-up view is a TextView before it is stored.
        target.mPartnerRewardPhoneTxt = Utils.castView(view, R.id.partner_reward_phone, "field 'mPartnerRewardPhoneTxt'", TextView.class);
        partnerRewardPhoneRef = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPartnerPhonenoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.partner_reward_email, "field 'mPartnerRewardEmailTxt' and method 'onPartnerEmailClick'");
        target.mPartnerRewardEmailTxt = Utils.castView(view, R.id.partner_reward_email, "field 'mPartnerRewardEmailTxt'", TextView.class);
        partnerRewardEmailRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPartnerEmailClick();
            }
        });
        target.mPartnerInfoAttributes = Utils.findRequiredViewAsType(source, R.id.partner_reward_info, "field 'mPartnerInfoAttributes'", PartnerInfoAttributes.class);
        target.mGalleryViewLayout = Utils.findRequiredViewAsType(source, R.id.gallery_view_layout, "field 'mGalleryViewLayout'", GalleryViewLayout.class);
        target.mPartnerNearestOutletAddress = Utils.findRequiredViewAsType(source, R.id.nearest_outlet_address, "field 'mPartnerNearestOutletAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_all, "field 'mViewAll' and method 'onViewAllOutletsOnClick'");
        target.mViewAll = Utils.castView(view, R.id.view_all, "field 'mViewAll'", TextView.class);
        viewAllRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewAllOutletsOnClick();
            }
        });
        target.mOutletLocationView = Utils.findRequiredView(source, R.id.resource_outlet_location_view, "field 'mOutletLocationView'");
        view = Utils.findRequiredView(source, R.id.book_a_ride, "field 'mBookARideBtn' and method 'onBookARideOnClick'");
        // Stored without a cast, so any view type works for book_a_ride.
        target.mBookARideBtn = view;
        bookARideRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookARideOnClick();
            }
        });
        target.mDistanceView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistanceView'", TextView.class);
        // The cast below fails unless the layout's agree_cb is a CompoundButton.
        view = Utils.findRequiredView(source, R.id.agree_cb, "method 'onPOICheckboxOnClick'");
        agreeRef = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Passes the new checked state; the callback also fires when code changes the
                // checked state.
                target.onPOICheckboxOnClick(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_all_terms, "method 'onViewAllTermsOnClick'");
        viewAllTermsRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewAllTermsOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.use_now, "method 'onUseNowOnClick'");
        useNowRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUseNowOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        RewardDescriptionView target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the target's hold on its child views; handlers that use them
        // after unbind would see null.
        target.mRewardAboutLabel = null;
        target.mDescriptionTxt = null;
        target.mTermsAndConditionsView = null;
        target.mHowToUseLabel = null;
        target.mInstructionView = null;
        target.mRewardHighlightLabel = null;
        target.mHighLight = null;
        target.mPartnerContactInfoTxt = null;
        target.mPartnerRewardPhoneTxt = null;
        target.mPartnerRewardEmailTxt = null;
        target.mPartnerInfoAttributes = null;
        target.mGalleryViewLayout = null;
        target.mPartnerNearestOutletAddress = null;
        target.mViewAll = null;
        target.mOutletLocationView = null;
        target.mBookARideBtn = null;
        target.mDistanceView = null;

        // Removing the listeners stops these views from calling the target after unbinding; the
        // checkbox loses its checked-change listener the same way.
        partnerRewardPhoneRef.setOnClickListener(null);
        partnerRewardPhoneRef = null;
        partnerRewardEmailRef.setOnClickListener(null);
        partnerRewardEmailRef = null;
        viewAllRef.setOnClickListener(null);
        viewAllRef = null;
        bookARideRef.setOnClickListener(null);
        bookARideRef = null;
        ((CompoundButton) agreeRef).setOnCheckedChangeListener(null);
        agreeRef = null;
        viewAllTermsRef.setOnClickListener(null);
        viewAllTermsRef = null;
        useNowRef.setOnClickListener(null);
        useNowRef = null;
    }
}
