/*
 * Wires the six multiplier-page view fields of PointMultiplierPagerAdapter from a page's root
 * view. Each lookup finds the view by id and casts it to the field's type, failing with the quoted
 * field name in the message when the view is missing. unbind detaches the target and nulls the
 * same fields. Calling it a second time throws IllegalStateException.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class PointMultiplierPagerAdapter_ViewBinding implements Unbinder
{
    private PointMultiplierPagerAdapter target;

    @UiThread
    public PointMultiplierPagerAdapter_ViewBinding(PointMultiplierPagerAdapter target, View source)
    {
        this.target = target;

        // Ids and types match the @BindView declarations on the adapter. A layout without one of
        // these ids makes the constructor fail.
        target.mFirstMultiplierListLayout = Utils.findRequiredViewAsType(source, R.id.first_multiplier_list_layout, "field 'mFirstMultiplierListLayout'", LinearLayout.class);
        target.mFirstServiceNameTextView = Utils.findRequiredViewAsType(source, R.id.first_service_name, "field 'mFirstServiceNameTextView'", TextView.class);
        target.mFirstTotalTextView = Utils.findRequiredViewAsType(source, R.id.first_total, "field 'mFirstTotalTextView'", TextView.class);
        target.mSecondMultiplierListLayout = Utils.findRequiredViewAsType(source, R.id.second_multiplier_list_layout, "field 'mSecondMultiplierListLayout'", LinearLayout.class);
        target.mSecondServiceNameTextView = Utils.findRequiredViewAsType(source, R.id.second_service_name, "field 'mSecondServiceNameTextView'", TextView.class);
        target.mSecondTotalTextView = Utils.findRequiredViewAsType(source, R.id.second_total, "field 'mSecondTotalTextView'", TextView.class);
    }

    @CallSuper @Override public void unbind()
    {
        // The target is cleared before the fields are nulled, so a repeated unbind is caught by
        // the null check above.
        PointMultiplierPagerAdapter target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFirstMultiplierListLayout = null;
        target.mFirstServiceNameTextView = null;
        target.mFirstTotalTextView = null;
        target.mSecondMultiplierListLayout = null;
        target.mSecondServiceNameTextView = null;
        target.mSecondTotalTextView = null;
    }
}
