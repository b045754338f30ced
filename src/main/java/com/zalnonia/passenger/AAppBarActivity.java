package com.zalnonia.passenger;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

/**
 * Base for activities whose toolbar sits in an AppBarLayout; AAppBarFragment reaches
 * onAppbarScrolled through its host activity.
 */
public abstract class AAppBarActivity extends ATrackedActivity implements IAppbarScrollListener {

    /**
     * Expands or collapses the AppBarLayout and switches the toolbar's scroll flags to match.
     *
     * @param expanded whether the app bar should be expanded
     */
    @Override
    public void onAppbarScrolled(boolean expanded) {
        Toolbar toolbar = getToolbar();
        AppBarLayout appBarLayout = getAppBarLayout();
        // Either view may be null in a subclass; nothing changes unless both exist and isSafe()
        // holds.
        if (isSafe() && toolbar != null && appBarLayout != null) {
            appBarLayout.setExpanded(expanded);
            ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(expanded ? 5 : 20);
        }
    }

    public abstract Toolbar getToolbar();

    public abstract AppBarLayout getAppBarLayout();
}
