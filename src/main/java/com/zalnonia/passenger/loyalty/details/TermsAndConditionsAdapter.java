/*
 * Shows a list of terms-and-conditions strings in a RecyclerView, one text row per string, with
 * the row position used as the item id.
 */
package com.zalnonia.passenger.loyalty.details;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrazo.passenger.R;

import java.util.ArrayList;

public class TermsAndConditionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, held by reference; null is allowed and counts as zero rows.
     */
    ArrayList<String> data = null;

    public static class TermsAndConditionsViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TermsAndConditionsViewHolder(View view) {
            super(view);
            // Finds the row's text view once, so each later bind only sets text on it.
            textView = (TextView) view.findViewById(R.id.tc8_txt);
        }

        public void bindText(String text) {
            textView.setText(text);
        }
    }

    public TermsAndConditionsAdapter(ArrayList<String> tcdata) {

        data = tcdata;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return (data == null) ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow row order rather than content, and moving a string
        // changes its id.
        return position;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup vg, int viewType) {
        // inflate the row
        View view = LayoutInflater.from(vg.getContext()).inflate(R.layout.terms_and_conditions_listitem, vg, false);
        return new TermsAndConditionsViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates TermsAndConditionsViewHolder, and
     * data is non-null here because a null list reports zero rows and so gets no bind calls.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TermsAndConditionsViewHolder) holder).bindText(data.get(position));
    }

}
