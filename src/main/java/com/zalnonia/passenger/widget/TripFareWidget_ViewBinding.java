/*
 * Wires a TripFareWidget's view fields to child views found by id under a source view, and clears
 * them again on unbind. Each lookup goes through ButterKnife's required-view helpers, so a missing
 * id or a view of the wrong class fails here at construction rather than later. The quoted field
 * name is the text used in that failure. unbind() may be called only once per instance.
 */
package com.zalnonia.passenger.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnonia.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TripFareWidget_ViewBinding implements Unbinder
{
    private TripFareWidget target;

    /**
     * Uses the widget itself as the view to search, so its own hierarchy must already hold every
     * id bound below.
     */
    public TripFareWidget_ViewBinding( TripFareWidget target )
    {
        this( target, target );
    }

    public TripFareWidget_ViewBinding( TripFareWidget target, View source )
    {
        this.target = target;

        target.mFare = Utils.findRequiredViewAsType( source, R.id.widget_trip_fee, "field 'mFare'", TextView.class );
        target.mFareNoticeMessage = Utils.findRequiredViewAsType( source, R.id.widget_trip_fare_dynamic_pricing_message, "field 'mFareNoticeMessage'", TextView.class );
        target.mSurgeIcon = Utils.findRequiredViewAsType( source, R.id.widget_trip_fare_dynamic_pricing_icon, "field 'mSurgeIcon'", ImageView.class );
        target.mIndicator = Utils.findRequiredView( source, R.id.widget_trip_fee_indicator, "field 'mIndicator'" );
        target.mPaymentView = Utils.findRequiredViewAsType( source, R.id.widget_trip_fee_payment_view, "field 'mPaymentView'", LinearLayout.class );
        target.mPaymentIcon = Utils.findRequiredViewAsType( source, R.id.widget_trip_fee_payment_icon, "field 'mPaymentIcon'", ImageView.class );
        target.mPaymentMethod = Utils.findRequiredViewAsType( source, R.id.widget_trip_fee_payment_description, "field 'mPaymentMethod'", TextView.class );
        target.mRewardFareView = Utils.findRequiredViewAsType( source, R.id.widget_trip_reward_fare, "field 'mRewardFareView'", RewardFareView.class );
    }

    @Override
    public void unbind()
    {
        TripFareWidget target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );

        target.mFare = null;
        target.mFareNoticeMessage = null;
        target.mSurgeIcon = null;
        target.mIndicator = null;
        target.mPaymentView = null;
        target.mPaymentIcon = null;
        target.mPaymentMethod = null;
        target.mRewardFareView = null;

        // Dropping the reference lets the widget and its views be collected even while this binder
        // is still held.
        this.target = null;
    }
}
