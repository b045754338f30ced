/*
 * Supplies candidate rows to a RecyclerView. Each inflated row gets this adapter as its click
 * listener. fillHolder tags the row with its position, and onClick reads that tag back to look up
 * the candidate and pass its booking to the listener. setCandidates replaces the whole list and
 * refreshes every row.
 */
package com.zalnonia.passenger.hitch.candidate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.model.hitch.HitchGetCandidatesResponse;
import com.zalnonia.passenger.R;

import java.util.ArrayList;

public class HitchCandidateListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

  private ArrayList<HitchGetCandidatesResponse.HitchCandidate> candidates = new ArrayList<>();
  private final LayoutInflater inflater;
  private OnBookingClickListener bookingClickListener;

  public HitchCandidateListAdapter(Context context, OnBookingClickListener bookingClickListener) {
    inflater = LayoutInflater.from(context);
    this.bookingClickListener = bookingClickListener;
  }

  public HitchCandidateHolder createHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.hitch_candidate_layout, parent, false);
    // One listener serves all rows; it tells them apart by the position tag set in fillHolder.
    view.setOnClickListener(this);
    return new HitchCandidateHolder(view);
  }

  public void fillHolder(HitchCandidateHolder holder, int position) {
    // Out-of-range positions are skipped and leave the holder's earlier content and tag in place.
    if (candidates != null && position < candidates.size()) {
      holder.bindCandidate(candidates.get(position));
      // The position is boxed as an Integer, which is the type onClick checks for.
      holder.itemView.setTag(position);
    }
  }

  public void setCandidates(ArrayList<HitchGetCandidatesResponse.HitchCandidate> candidates) {
    // A null list is replaced by an empty one, so getItemCount returns 0.
    this.candidates = candidates != null ? candidates : new ArrayList<>();
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return candidates != null ? candidates.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    fillHolder((HitchCandidateHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onClick(View v) {
    Object tag = v.getTag();
    if (tag instanceof Integer) {
      int position = (Integer) tag;
      // Bounds are checked again because a tag can outlive a list change. A null candidate is
      // ignored.
      if (candidates != null && position >= 0 && position < candidates.size()) {
        HitchGetCandidatesResponse.HitchCandidate candidate = candidates.get(position);
        if (candidate != null) {
          bookingClickListener.onClick(candidate.getBooking());
        }
      }
    }
  }

  /**
   * Receives the booking of the tapped row.
   */
  protected interface OnBookingClickListener {
    void onClick(HitchBooking booking);
  }
}
