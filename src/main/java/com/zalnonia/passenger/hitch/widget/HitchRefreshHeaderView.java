/*
 * Pull-to-refresh header whose inner header view is hidden above the top edge by a negative top
 * margin equal to its height. A caller reveals it by moving the margin toward zero with
 * setTopMargin and reads the current offset with getTopMargin.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solrazo.passenger.R;

public class HitchRefreshHeaderView extends LinearLayout {

    private Context context;
    private View headerView;

    /**
     * Example: with a 60 px height, -60 hides the header, -30 shows half of it and 0 shows all of
     * it.
     */
    public void setTopMargin(int topMargin) {
        if (headerView != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView
                    .getLayoutParams();
            layoutParams.topMargin = topMargin;
            headerView.setLayoutParams(layoutParams);
        }
    }

    public int getTopMargin() {
        return ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin;
    }

    public int getRealHeight() {
        // Read from the resources on each call, not cached.
        return (int) getResources().getDimension(R.dimen.pulltorefresh_header_height);
    }

    public HitchRefreshHeaderView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Inflated without a parent, so the root has no layout params of its own; they are set
        // right after it is added.
        RelativeLayout refreshLayout = (RelativeLayout) LayoutInflater.from(this.context).inflate(
                R.layout.hitch_refresh_header_view, null);
        addView(refreshLayout);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView = refreshLayout.findViewById(R.id.hitch_refresh_header);
        // The cast requires that hitch_refresh_header's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView
                .getLayoutParams();
        layoutParams.height = getRealHeight();
        // header starts hidden above the top edge
        layoutParams.topMargin = -layoutParams.height;
        headerView.setLayoutParams(layoutParams);
    }

}
