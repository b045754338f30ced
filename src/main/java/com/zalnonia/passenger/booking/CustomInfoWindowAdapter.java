/*
 * Supplies Google Maps info-window contents for markers tagged as ride pick-up or drop-off.
 * getInfoWindow returns null, which makes the map keep its default frame and call getInfoContents.
 * That method inflates a layout and sets its title from the MarkerType's string resource id. It
 * returns null for any other tag, a missing tag, or a null context or marker, so the map falls
 * back to its default contents.
 */
package com.zalnonia.passenger.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.zalnonia.passenger.R;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private Context context;

    public CustomInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // instanceof is false for a null tag, so untagged markers fall through to the null return.
        if (context != null && marker != null && marker.getTag() instanceof MarkerType) {
            MarkerType markerType = (MarkerType) marker.getTag();
            switch (markerType) {
                case RIDE_PICK_UP:
                case RIDE_DROP_OFF:
                    // Inflated with no parent, so the layout root's own layout parameters are not
                    // applied. A new view is built on every call.
                    View mapInfoWindowView = LayoutInflater.from(context).inflate(R.layout.custom_marker_info_window, null);
                    ((TextView)mapInfoWindowView.findViewById(R.id.marker_title)).setText(markerType.getTitleId());
                    return mapInfoWindowView;
            }
        }
        return null;
    }
}
