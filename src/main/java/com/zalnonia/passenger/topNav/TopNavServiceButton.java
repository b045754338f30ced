/*
 * Wraps one menu button's views so the fragment can highlight the button and show or hide it.
 */
package com.zalnonia.passenger.topNav;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solrazo.passenger.R;

public final class TopNavServiceButton
{
    private final TopNavServiceButtonData data;

    public TopNavServiceButton(TopNavServiceButtonData data)
    {
        this.data = data;
    }
    /**
     * true applies the selected color and the selected icon; false applies the inactive color and
     * the unselected icon. Colors are resolved through ContextCompat with the stored context.
     */
    public void updateAppearance(boolean isSelected)
    {
        if (isSelected)
        {
            data.getLabel().setTextColor(ContextCompat.getColor(data.getContext(), R.color.grab_orange_1));
            data.getIcon().setImageResource(data.getSelectedIconRes());
        }
        else
        {
            data.getLabel().setTextColor(ContextCompat.getColor(data.getContext(), R.color.grab_bs_white_inactive));
            data.getIcon().setImageResource(data.getUnselectedIconRes());
        }
    }

    public void setVisible(boolean isVisible)
    {
        // Uses GONE rather than INVISIBLE, so a hidden button takes no layout space.
        data.getButton().setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
