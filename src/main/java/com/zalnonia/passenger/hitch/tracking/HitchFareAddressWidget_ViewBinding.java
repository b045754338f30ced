/*
 * Binds HitchFareAddressWidget's child views to its fields by id and forwards clicks on the tag
 * widget to onTagClick. Lookups use a root view, which by default is the widget itself since the
 * children sit inside it. unbind clears the fields and the tag listener once; a second call
 * throws.
 */
package com.zalnonia.passenger.hitch.tracking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabwork.BookingTagWidget;

public class HitchFareAddressWidget_ViewBinding implements Unbinder
{
    /**
     * Non-null while bound; unbind sets it to null to detect a repeated call.
     */
    private HitchFareAddressWidget target;

    /**
     * The tag view is retained only so unbind can remove its click listener.
     */
    private View tagWidgetView;

    /**
     * The widget is both target and lookup root because its child layout is inflated into itself.
     */
    public HitchFareAddressWidget_ViewBinding(HitchFareAddressWidget target)
    {
        this(target, target);
    }

    public HitchFareAddressWidget_ViewBinding(final HitchFareAddressWidget target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not the expected
        // class, naming the field in the message.
        target.mLlNotesContainer = Utils.findRequiredViewAsType(source,
                                           R.id.hitch_fare_address_widget_view_8,
                                           "field 'mLlNotesContainer'",
                                           LinearLayout.class);
        target.mTvNote = Utils.findRequiredViewAsType(source,
                                 R.id.tv_remarks,
                                 "field 'mTvNote'",
                                 TextView.class);
        // The separator field is a plain View, so no type check or cast is needed.
        target.mNoteSeparator = Utils.findRequiredView(source,
                                                       R.id.hitch_fare_address_widget_view_5,
                                                       "field 'mNoteSeparator'");
        target.mTvFare = Utils.findRequiredViewAsType(source,
                                 R.id.hitch_fare_address_widget_view_6,
                                 "field 'mTvFare'",
                                 TextView.class);
        target.mTvPickUpPoint = Utils.findRequiredViewAsType(source,
                                        R.id.hitch_fare_address_widget_view_2,
                                        "field 'mTvPickUpPoint'",
                                        TextView.class);
        target.mTvDropOffPoint = Utils.findRequiredViewAsType(source,
                                         R.id.hitch_fare_address_widget_view_3,
                                         "field 'mTvDropOffPoint'",
                                         TextView.class);
        target.mTvFareType = Utils.findRequiredViewAsType(source,
                                     R.id.hitch_fare_address_widget_view_4,
                                     "field 'mTvFareType'",
                                     TextView.class);
        // The tag view serves as both a typed field and a click target, so it is found once and
        // then cast.
        View view = Utils.findRequiredView(source,
                                           R.id.hitch_fare_address_widget_view,
                                           "field 'mTagWidget' and method 'onTagClick'");
        target.mTagWidget = Utils.castView(view,
                                    R.id.hitch_fare_address_widget_view,
                                    "field 'mTagWidget'",
                                    BookingTagWidget.class);
        tagWidgetView = view;
        // The debouncing listener ignores a click that follows another too quickly before calling
        // onTagClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onTagClick();
            }
        });

        target.mIvPaymentType = Utils.findRequiredViewAsType(source,
                                        R.id.hitch_fare_address_widget_view_7,
                                        "field 'mIvPaymentType'",
                                        ImageView.class);
    }

    /**
     * Clears everything the constructor set; must be called at most once per binding.
     */
    @Override
    public void unbind()
    {
        HitchFareAddressWidget target = this.target;

        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so a later unbind call fails at the null check.
        this.target = null;

        target.mLlNotesContainer = null;
        target.mTvNote = null;
        target.mNoteSeparator = null;
        target.mTvFare = null;
        target.mTvPickUpPoint = null;
        target.mTvDropOffPoint = null;
        target.mTvFareType = null;
        target.mTagWidget = null;
        target.mIvPaymentType = null;

        // Detaching the listener drops its reference to the widget held by the tag view.
        tagWidgetView.setOnClickListener(null);
        tagWidgetView = null;
    }
}
