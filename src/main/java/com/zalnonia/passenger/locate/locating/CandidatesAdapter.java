/*
 * Adapter that shows one row per bidding candidate: the candidate's alias and a status icon. The
 * icon is a still car image while the candidate is bidding and a spinning sync image otherwise.
 * createView inflates a row and stores a view holder in the view's tag, giving each holder its own
 * rotation. bindView fetches that holder and rebinds it, so recycled rows switch correctly between
 * the two states.
 */
package com.zalnonia.passenger.locate.locating;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.rest.v3.models.Candidate;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.BindableArrayAdapter;

public class CandidatesAdapter extends BindableArrayAdapter<Candidate> {

    public CandidatesAdapter(Context context) {
        super(context);
    }

    /**
     * Each row spins its own rotation. It pivots on the view's own centre (0.5, 0.5) and makes
     * one full turn per second at linear speed, repeating without end.
     */
    private static RotateAnimation newSpinAnimation() {
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(1000L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_bid_candidate, parent, false);
        // A fresh animation for each row, so clearing or restarting one row's spinner never
        // affects another row.
        itemView.setTag(new CandidateItemViewHolder(itemView, newSpinAnimation()));
        return itemView;
    }

    @Override
    public void bindView(Candidate candidate, int position, View itemView) {
        // Relies on createView having set this tag; a view without a CandidateItemViewHolder tag
        // would fail the cast.
        final CandidateItemViewHolder holder = (CandidateItemViewHolder) itemView.getTag();
        holder.bind(candidate);
    }

    private static class CandidateItemViewHolder {

        /**
         * Looked up once per row in the constructor, so binding does no repeated findViewById
         * calls.
         */
        private final TextView aliasView;
        private final ImageView statusIcon;
        private final RotateAnimation spinAnimation;

        public CandidateItemViewHolder(View rootView, RotateAnimation spinAnimation) {
            aliasView = (TextView) rootView.findViewById(R.id.text_driver_alias);
            statusIcon = (ImageView) rootView.findViewById(R.id.icon_status);
            this.spinAnimation = spinAnimation;
        }

        public final void bind(Candidate candidate) {
            aliasView.setText(candidate.alias());
            // A recycled row may arrive with its spinner still running, so each branch sets both
            // the icon and the animation state.
            if (candidate.isBidding()) {
                stopSpinner();
                statusIcon.setImageDrawable(ContextCompat.getDrawable(statusIcon.getContext(), R.drawable.car_small_tint));
            } else {
                statusIcon.setImageDrawable(ContextCompat.getDrawable(statusIcon.getContext(), R.drawable.ic_sync_white));
                startSpinner();
            }
        }

        private void startSpinner() {
            // Clears first so this row's animation restarts cleanly on this view.
            statusIcon.clearAnimation();
            statusIcon.startAnimation(this.spinAnimation);
        }

        private void stopSpinner() {
            // Clearing stops the rotation and removes its transform from the icon.
            statusIcon.clearAnimation();
        }
    }
}
