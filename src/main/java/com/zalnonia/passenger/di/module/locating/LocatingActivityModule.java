/*
 * Exposes one LocatingActivity through two interfaces, so the rx binder and the locating view it
 * hands out are the same activity object.
 */
package com.zalnonia.passenger.di.module.locating;

import com.zalnonia.passenger.locate.locating.LocatingActivity;
import com.zalnonia.passenger.locate.locating.view.ILocatingView;
import com.zalnonia.passenger.rx.IRxBinder;

public class LocatingActivityModule
{

    LocatingActivity activity;

    public LocatingActivityModule(LocatingActivity activity)
    {
        this.activity = activity;
    }

    public IRxBinder getRxBinder()
    {
        return activity;
    }

    public ILocatingView getLocatingView()
    {
        return activity;
    }

}
