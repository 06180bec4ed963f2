// Stand-in for Play services maps (the served 19.0.0 draws through Google Play services' app, which
// a JVM does not have). Draws no tiles; keeps the camera, the markers and the listeners. A camera
// change reports "move started" and "move" at once and "idle" (and an animation's onFinish) on the
// next turn of the main looper, as the maps SDK does. An info window is the adapter's view (or the
// marker's title and snippet) shown in the map fragment's view; a tap on it reports the marker to
// the info window click listener. My-location needs a location permission, as on a phone.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Marker> markers = new LinkedHashSet<>();
    private final UiSettings uiSettings = new UiSettings();
    private FrameLayout view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnMyLocationClickListener myLocationClickListener;
    private Marker infoWindowMarker;
    private View infoWindow;
    private int moves;

    GoogleMap(Context context) {
        this.context = context;
    }

    void attach(FrameLayout view) {
        this.view = view;
    }

    void detach() {
        hideInfoWindow(infoWindowMarker);
        view = null;
    }

    float density() {
        return context.getResources().getDisplayMetrics().density;
    }

    int viewWidth() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
    }

    int viewHeight() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void moveCamera(CameraUpdate update) {
        move(update, null);
    }

    public final void animateCamera(CameraUpdate update) {
        move(update, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        move(update, callback);
    }

    /**
     * durationMs is ignored and the camera jumps at once, unlike the real map, which animates over
     * that time.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        move(update, callback);
    }

    private void move(CameraUpdate update, CancelableCallback callback) {
        camera = update.applyTo(this);
        int move = ++moves;
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        // Every animation here ends in onFinish, even when another move follows at once; the real
        // map calls onCancel for an animation that a later move interrupts.
        handler.post(() -> {
            if (callback != null) {
                callback.onFinish();
            }
            // Only the last of several quick moves ends in "idle".
            if (move == moves && cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** (Stand-in) called by Marker.remove(). */
    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        markers.remove(marker);
    }

    public final void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    /**
     * An empty body: the real map shifts its visible centre and controls by the padding, but here
     * padding changes nothing.
     */
    public final void setPadding(int left, int top, int right, int bottom) {
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /**
     * Only stored: nothing in this class calls this listener, the map click listener or the
     * my-location click listener, whereas the real map calls them on taps.
     */
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public final void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    /** (Stand-in) called by Marker.showInfoWindow(): a marker without a title shows none, unless an adapter draws it. */
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(infoWindowMarker);
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                View contents = infoWindowAdapter.getInfoContents(marker);
                if (contents != null) {
                    window = frame(contents);
                }
            }
        }
        if (window == null && marker.getTitle() != null) {
            window = frame(text(marker.getTitle()), marker.getSnippet() == null ? null : text(marker.getSnippet()));
        }
        if (window == null) {
            return;
        }
        infoWindowMarker = marker;
        infoWindow = window;
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        if (view != null) {
            // The window is added as a live view in the map's frame, unlike the real map, which
            // draws an info window as a still image.
            view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** (Stand-in) called by Marker.hideInfoWindow() and when a marker goes. */
    public void hideInfoWindow(Marker marker) {
        if (marker == null || marker != infoWindowMarker) {
            return;
        }
        if (infoWindow != null && infoWindow.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
        }
        infoWindowMarker = null;
        infoWindow = null;
    }

    /** (Stand-in) called by Marker.isInfoWindowShown(). */
    public boolean isInfoWindowShown(Marker marker) {
        return marker == infoWindowMarker;
    }

    private TextView text(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    private View frame(View... views) {
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.VERTICAL);
        for (View v : views) {
            if (v != null) {
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                frame.addView(v);
            }
        }
        return frame;
    }
}
