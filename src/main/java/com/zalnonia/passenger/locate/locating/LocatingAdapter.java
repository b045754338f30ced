/*
 * List adapter for the drivers shown while locating, capped at a row count taken from resources.
 * Until setDrivers supplies a list, the count and items come from BindableArrayAdapter's own
 * storage; after that they come from the supplied list. newView creates each row with a
 * LocatingDriverItemViewHolder stored as its tag, and bindView fetches that holder to show a
 * driver.
 */
package com.zalnonia.passenger.locate.locating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.solrazo.passenger.model.Driver;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.BindableArrayAdapter;

import java.util.List;

public class LocatingAdapter extends BindableArrayAdapter<Driver> {

    /**
     * A single animation shared by every row's holder, so all spinning icons run the same
     * instance.
     */
    private final RotateAnimation rotateAnimation;
    private int maxDisplayCount;
    private List<Driver> drivers;

    public LocatingAdapter(final Context context) {
        super(context);

        // This makes it so the animation continuously spins between 360 degree changes
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Pivots at 0.5 relative to the view spin the icon around its own centre; each turn takes
        // 1000 ms, and the linear interpolator keeps the speed even across turns.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // Read once at construction; later resource changes do not affect an existing adapter.
        maxDisplayCount = context.getResources().getInteger(R.integer.locating_driver_max_display_count);
    }

    /**
     * The adapter shows the caller's list itself, so the caller changes the list and then calls
     * notifyDataSetChanged.
     */
    public void setDrivers(List<Driver> drivers) {
        this.drivers = drivers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, with a cap of 5, eight drivers give 5 rows and two drivers give 2; a null
        // list falls back to the parent's count under the same cap.
        return Math.min(maxDisplayCount, drivers == null ? super.getCount() : drivers.size());
    }

    @Override
    public Driver getItem(int position) {
        return drivers == null ? super.getItem(position) : drivers.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View newView(final LayoutInflater inflater, int position, final ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_locating_driver_item, parent, false);
        // The holder is kept as the view's tag, so bindView reuses its lookups instead of
        // searching the row's views again.
        view.setTag(new LocatingDriverItemViewHolder(view, rotateAnimation));
        return view;
    }

    @Override
    public void bindView(final Driver item, final int position, final View view) {
        final LocatingDriverItemViewHolder holder = (LocatingDriverItemViewHolder) view.getTag();
        holder.bind(item);
    }
}
