/*
 * Fills the icon and description fields of a TierBenefitsAdapter view holder from a row view by
 * id, failing with the quoted field name if either view is missing. unbind releases the target and
 * nulls both fields, throwing IllegalStateException if called twice.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class TierBenefitsAdapter$BenefitsViewHolder_ViewBinding implements Unbinder
{
    private TierBenefitsAdapter.BenefitsViewHolder target;

    @UiThread
    public TierBenefitsAdapter$BenefitsViewHolder_ViewBinding(TierBenefitsAdapter.BenefitsViewHolder target, View source)
    {
        this.target = target;

        target.mPrivilegeIconImageView = Utils.findRequiredViewAsType(source, R.id.privilege_icon_image_view, "field 'mPrivilegeIconImageView'", ImageView.class);
        target.mPrivilegeDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.privilege_textview, "field 'mPrivilegeDescriptionTextView'", TextView.class);
    }

    @CallSuper @Override public void unbind()
    {
        // Read into a local before the field is cleared, so the holder's view fields can still be
        // nulled below.
        TierBenefitsAdapter.BenefitsViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPrivilegeIconImageView = null;
        target.mPrivilegeDescriptionTextView = null;
    }
}
