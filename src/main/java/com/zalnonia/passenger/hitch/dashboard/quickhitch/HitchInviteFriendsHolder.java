/*
 * Holds the invite row of the quick-hitch list. The text is written once, when the holder is
 * built, and a tap on the row is passed to the shared listener.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnonia.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The whole row is clickable. A tap calls onInviteFriendsClick, which in the fragment opens the
 * invite-driver screen.
 */
public class HitchInviteFriendsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private HitchQuickHitchListener listener;

    public HitchInviteFriendsHolder(View itemView, HitchQuickHitchListener listener, String content) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
        // The field is only set by ButterKnife.bind above, so this line must follow it. The
        // adapter never rebinds this row, so the text shown is the one passed in at creation.
        mInviteContentTextView.setText(content);
    }

    @BindView(R.id.invite_content_text_view)
    TextView mInviteContentTextView;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onInviteFriendsClick();
        }
    }
}
