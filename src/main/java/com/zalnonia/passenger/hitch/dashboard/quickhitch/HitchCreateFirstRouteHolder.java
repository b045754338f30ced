package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Row that prompts the user to create a first route. Clicks arrive through the generated binding,
 * and a null listener makes both clicks do nothing.
 */
public class HitchCreateFirstRouteHolder extends RecyclerView.ViewHolder {

    private HitchQuickHitchListener listener;

    public HitchCreateFirstRouteHolder(View itemView, HitchQuickHitchListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @OnClick
    public void onCreateRouteClick() {
        // In the fragment, onCreateRouteClick opens the plan-creation screen.
        if (listener != null) {
            listener.onCreateRouteClick();
        }
    }

    @OnClick
    public void onCloseClick() {
        // In the fragment, onCreateFirstRouteClosed stores the closed flag and removes position 1.
        if (listener != null) {
            listener.onCreateFirstRouteClosed();
        }
    }
}
