/*
 * Connects the close and learn-more views of the points dialog layout to onClickClose and
 * onClickLearnMore through debouncing listeners, which drop clicks arriving in quick succession.
 * Both views are kept so unbind can remove their listeners and release the target. A second unbind
 * throws IllegalStateException.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class PointsIntroDialog_ViewBinding implements Unbinder
{
    private PointsIntroDialog target;

    private View closeView;
    private View learnMoreView;

    @UiThread
    public PointsIntroDialog_ViewBinding(final PointsIntroDialog target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClickClose'");
        closeView = view;
        // The final target parameter is captured by the listener, so clicks reach the dialog until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_learn_more, "method 'onClickLearnMore'");
        learnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onClickLearnMore();
            }
        });
    }

    @CallSuper @Override public void unbind()
    {
        // A null target means unbind already ran; the views were released then.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;
        learnMoreView.setOnClickListener(null);
        learnMoreView = null;
    }
}
