/*
 * ButterKnife binding for RewardInValidDialog. It finds the error text view and two clickable
 * views, and wires debouncing listeners on those views to the dialog's click methods. unbind
 * removes the listeners and clears the references, and may be called only once.
 */
package com.zalnonia.passenger.booking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class RewardInValidDialog_ViewBinding
    implements Unbinder
{

    private RewardInValidDialog target;
    private View viewTAndC;
    private View viewBookWithoutPromo;

    public RewardInValidDialog_ViewBinding(final RewardInValidDialog target, View view)
    {
        this.target = target;
        // The required lookup throws if the layout lacks the view. The quoted text names the field
        // in that error message.
        target.mTextView = Utils.findRequiredViewAsType(view, R.id.reward_error_message, "field 'mTextView'", TextView.class);
        viewTAndC = Utils.findRequiredView(view, R.id.view_t_and_c_click, "method 'onViewTAndCClick'");
        // DebouncingOnClickListener filters rapid repeat clicks, so one tap runs the dialog method
        // once.
        viewTAndC.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onViewTAndCClick();
            }
        });
        viewBookWithoutPromo = Utils.findRequiredView(view, R.id.book_without_promo_click, "method 'onBookWithoutPromoClick'");
        viewBookWithoutPromo.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onBookWithoutPromoClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        RewardInValidDialog target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            this.target = null;
            target.mTextView = null;
            viewTAndC.setOnClickListener(null);
            viewTAndC = null;
            viewBookWithoutPromo.setOnClickListener(null);
            viewBookWithoutPromo = null;
            return;
        }
    }
}
