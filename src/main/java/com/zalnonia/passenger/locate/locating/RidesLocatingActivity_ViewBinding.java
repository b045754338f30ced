package com.zalnonia.passenger.locate.locating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;
import com.zalnonia.passenger.widget.PickupDropoffWidget;
import com.zalnonia.passenger.widget.TripFareWidget;

/**
 * Binds the locating screen's views onto the activity's fields and clears them again in unbind().
 */
public class RidesLocatingActivity_ViewBinding implements Unbinder {
    private RidesLocatingActivity target;

    public RidesLocatingActivity_ViewBinding(RidesLocatingActivity target) {
        // Looks ids up across the whole window's decor view, so they may sit anywhere in the
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public RidesLocatingActivity_ViewBinding(RidesLocatingActivity target, View source) {
        this.target = target;

        target.mSonarView = Utils.findRequiredViewAsType(source, R.id.looking_sonarView, "field 'mSonarView'", SonarView.class);
        target.mFooter = Utils.findRequiredViewAsType(source, R.id.looking_no_driver_found_footer, "field 'mFooter'", LinearLayout.class);
        target.mNoDriverFoundText = Utils.findRequiredViewAsType(source, R.id.no_driver_found_refresh_text, "field 'mNoDriverFoundText'", TextView.class);
        target.mNextSearchText = Utils.findRequiredViewAsType(source, R.id.no_driver_found_refresh_time_text, "field 'mNextSearchText'", TextView.class);
        // This and mCancelBtn are bound as plain View. ButterKnife's findRequiredView throws if
        // the id is absent, and the quoted field name goes into that error.
        target.mViewBookingInfo = Utils.findRequiredView(source, R.id.locating_btn_details, "field 'mViewBookingInfo'");
        target.mTripFareWidget = Utils.findRequiredViewAsType(source, R.id.tv_trip_fare, "field 'mTripFareWidget'", TripFareWidget.class);
        target.mPickUpDropoffWidget = Utils.findRequiredViewAsType(source, R.id.view_locating_pickup_dropoff, "field 'mPickUpDropoffWidget'", PickupDropoffWidget.class);
        target.mTxtWarning = Utils.findRequiredViewAsType(source, R.id.looking_text_warning, "field 'mTxtWarning'", TextView.class);
        target.mTxtCountDown = Utils.findRequiredViewAsType(source, R.id.looking_text_time_remaining, "field 'mTxtCountDown'", TextView.class);
        target.mTxtTipsTitle = Utils.findRequiredViewAsType(source, R.id.looking_text_title, "field 'mTxtTipsTitle'", TextView.class);
        target.mTxtTipsBody = Utils.findRequiredViewAsType(source, R.id.looking_text_body, "field 'mTxtTipsBody'", TextView.class);
        target.mCancelBtn = Utils.findRequiredView(source, R.id.looking_btn_cancel, "field 'mCancelBtn'");
        target.mCandidatesList = Utils.findRequiredViewAsType(source, R.id.looking_candidate_listview, "field 'mCandidatesList'", ListView.class);
        target.mLocatingTitle = Utils.findRequiredViewAsType(source, R.id.looking_text_title_main, "field 'mLocatingTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        RidesLocatingActivity target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops the activity before clearing its fields, so neither keeps the other's
        // views reachable.
        this.target = null;

        target.mSonarView = null;
        target.mFooter = null;
        target.mNoDriverFoundText = null;
        target.mNextSearchText = null;
        target.mViewBookingInfo = null;
        target.mTripFareWidget = null;
        target.mPickUpDropoffWidget = null;
        target.mTxtWarning = null;
        target.mTxtCountDown = null;
        target.mTxtTipsTitle = null;
        target.mTxtTipsBody = null;
        target.mCancelBtn = null;
        target.mCandidatesList = null;
        target.mLocatingTitle = null;
    }
}
