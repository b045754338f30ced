/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps). The served builds are androidx-based
 * and their SupportMapFragment does not fit this app's support-library fragments, and the real
 * map is a renderer backed by Play services. This plain stand-in keeps the map's state: camera,
 * padding, layers, markers and listeners. Camera moves are applied at once (no animation); the
 * camera listeners are told on the main looper, as the real map tells them after a move. It
 * draws nothing.
 */
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void removeMarker(Marker marker) {
            markers.remove(marker);
        }

        @Override
        public View renderInfoWindow(Marker marker) {
            // With no adapter, or with both adapter methods giving null, this gives null, where
            // the real map draws its default info window.
            if (infoWindowAdapter == null) {
                return null;
            }
            View window = infoWindowAdapter.getInfoWindow(marker);
            return window != null ? window : infoWindowAdapter.getInfoContents(marker);
        }
    };
    private int nextMarkerId;

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean indoorEnabled = true;
    private boolean buildingsEnabled = true;

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnMapClickListener onMapClickListener;
    private OnMyLocationButtonClickListener onMyLocationButtonClickListener;

    /**
     * @param view the view the map fills; its size and density drive the projection.
     */
    GoogleMap(View view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void stopAnimation() {
        // Moves are applied at once, so no animation is ever running.
    }

    private void applyCamera(CameraUpdate update) {
        CameraPosition next = update.move.apply(this, camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveListener != null) {
                    onCameraMoveListener.onCameraMove();
                }
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(moved);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerHost, "m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * Only stores the flag, unlike the real map, which throws SecurityException when location
     * permission has not been granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * Always reports success, where the real map returns false when it could not enable indoor
     * maps.
     */
    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setContentDescription(String description) {
        if (view != null) {
            view.setContentDescription(description);
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        int[] size = viewSize();
        return new Projection(camera, size[0], size[1],
                paddingLeft + (size[0] - paddingLeft - paddingRight) / 2.0,
                paddingTop + (size[1] - paddingTop - paddingBottom) / 2.0, density());
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    /**
     * The listener is only stored and nothing here calls it, whereas the real map calls it when
     * the user taps the map.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClickListener = listener;
    }

    /**
     * The map has nothing to load, so the callback comes on the next turn of the main looper.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    /**
     * The camera that shows the bounds, centred, as large as fits the padded view less
     * {@code padding} pixels on each side.
     */
    CameraPosition fit(LatLngBounds bounds, int padding) {
        int[] size = viewSize();
        int width = size[0] - paddingLeft - paddingRight - 2 * padding;
        int height = size[1] - paddingTop - paddingBottom - 2 * padding;
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException(
                    "Error using newLatLngBounds(LatLngBounds, int): View size is too small after padding is applied.");
        }
        double x1 = Projection.unitX(bounds.southwest.longitude);
        double x2 = Projection.unitX(bounds.northeast.longitude);
        if (x2 < x1) {
            x2 += 1.0;
        }
        double y1 = Projection.unitY(bounds.northeast.latitude);
        double y2 = Projection.unitY(bounds.southwest.latitude);
        double base = Projection.worldSize(0f, density());
        double zoom = MAX_ZOOM;
        if (x2 > x1) {
            zoom = Math.min(zoom, log2(width / (base * (x2 - x1))));
        }
        if (y2 > y1) {
            zoom = Math.min(zoom, log2(height / (base * (y2 - y1))));
        }
        double x = (x1 + x2) / 2.0;
        return new CameraPosition(Projection.fromUnit(x >= 1.0 ? x - 1.0 : x, (y1 + y2) / 2.0), (float) zoom, 0f, 0f);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }

    /**
     * The map view's size; before layout, the screen's.
     */
    private int[] viewSize() {
        // Before layout this falls back to the screen size, then to a fixed 320 by 480, where the
        // real map throws IllegalStateException for newLatLngBounds with padding before the map
        // has been laid out.
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            return new int[] {view.getWidth(), view.getHeight()};
        }
        DisplayMetrics metrics = view != null ? view.getResources().getDisplayMetrics() : null;
        if (metrics != null && metrics.widthPixels > 0 && metrics.heightPixels > 0) {
            return new int[] {metrics.widthPixels, metrics.heightPixels};
        }
        return new int[] {320, 480};
    }

    private float density() {
        return view != null ? view.getResources().getDisplayMetrics().density : 1f;
    }
}
