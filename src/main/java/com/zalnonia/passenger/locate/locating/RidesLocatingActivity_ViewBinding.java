/*
 * Looks up each view that RidesLocatingActivity needs from a view tree and stores it in the
 * activity's fields, then sets those fields back to null on unbind. The one-argument constructor
 * searches the window's decor view, so it only finds the views once the activity's content has
 * been set. Every lookup goes through Butter Knife's required-view helpers, which throw when an id
 * is absent or the view has the wrong class. A layout change that drops or retypes one of these
 * ids therefore makes the whole binding fail, not just one field.
 */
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

public class RidesLocatingActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it is null after unbind, which marks this
     * binding as used up.
     */
    private RidesLocatingActivity target;

    public RidesLocatingActivity_ViewBinding(RidesLocatingActivity target) {
        // The decor view spans the whole window, so an id placed anywhere in the activity's
        // content is found.
        this(target, target.getWindow().getDecorView());
    }

    public RidesLocatingActivity_ViewBinding(RidesLocatingActivity target, View source) {
        this.target = target;

        // The quoted string names the field in the exception raised when the id is missing or the
        // view is of another class.
        target.mSonarView = Utils.findRequiredViewAsType(source, R.id.sonar_view, "field 'mSonarView'", SonarView.class);
        target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", LinearLayout.class);
        target.mNoDriverFoundText = Utils.findRequiredViewAsType(source, R.id.txt_no_driver_found, "field 'mNoDriverFoundText'", TextView.class);
        target.mNextSearchText = Utils.findRequiredViewAsType(source, R.id.txt_next_search, "field 'mNextSearchText'", TextView.class);
        // mViewBookingInfo and mCancelBtn are bound as plain View, so no class check is made for
        // these two.
        target.mViewBookingInfo = Utils.findRequiredView(source, R.id.booking_info, "field 'mViewBookingInfo'");
        target.mTripFareWidget = Utils.findRequiredViewAsType(source, R.id.fare_widget, "field 'mTripFareWidget'", TripFareWidget.class);
        target.mPickUpDropoffWidget = Utils.findRequiredViewAsType(source, R.id.widget_pickup_dropoff, "field 'mPickUpDropoffWidget'", PickupDropoffWidget.class);
        target.mTxtWarning = Utils.findRequiredViewAsType(source, R.id.txt_warning, "field 'mTxtWarning'", TextView.class);
        target.mTxtCountDown = Utils.findRequiredViewAsType(source, R.id.txt_count_down, "field 'mTxtCountDown'", TextView.class);
        target.mTxtTipsTitle = Utils.findRequiredViewAsType(source, R.id.txt_tips_title, "field 'mTxtTipsTitle'", TextView.class);
        target.mTxtTipsBody = Utils.findRequiredViewAsType(source, R.id.txt_tips_body, "field 'mTxtTipsBody'", TextView.class);
        target.mCancelBtn = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelBtn'");
        target.mCandidatesList = Utils.findRequiredViewAsType(source, R.id.candidates_list, "field 'mCandidatesList'", ListView.class);
        target.mLocatingTitle = Utils.findRequiredViewAsType(source, R.id.txt_locating_title, "field 'mLocatingTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        RidesLocatingActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to the views, so later use of any
        // of them after unbind hits null.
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
