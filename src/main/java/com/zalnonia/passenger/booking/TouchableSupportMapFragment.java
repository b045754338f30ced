/*
 * Map fragment that wraps its map view in a TouchableWrapper. When the hosting activity implements
 * TouchableEventListener, the activity hears touch down and touch up on the map. The wrapper
 * becomes the fragment's root view, while getView still hands back the inner map view.
 */
package com.zalnonia.passenger.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class TouchableSupportMapFragment extends SupportMapFragment {

    public TouchableWrapper touchWrapper;
    public View contentView;

    public static TouchableSupportMapFragment newInstance() {
        return new TouchableSupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        //create touch wrapper and add view to it
        touchWrapper = new TouchableWrapper(getActivity());
        // The map view is the wrapper's only child, so touches on the map pass through the wrapper
        // first.
        touchWrapper.addView(contentView);

        // Forward touch events to listener
        if (getActivity() instanceof TouchableWrapper.TouchableEventListener) {
            touchWrapper.setListenerRef((TouchableWrapper.TouchableEventListener) getActivity());
        }
        //return touch wrapper instead of content view
        return touchWrapper;
    }

    @Override
    public View getView() {
        // This returns the inner map view rather than the wrapper that onCreateView returned; it
        // is null until onCreateView has run.
        return contentView;
    }
}
