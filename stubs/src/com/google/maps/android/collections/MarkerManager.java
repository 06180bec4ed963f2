// Stand-in for android-maps-utils (not served on Maven Central here): named groups of markers, each
// with its own info window adapter and click listeners.
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Nothing is installed on the map here: the library's MarkerManager registers itself as the map's
 * listeners and info window adapter and dispatches each event to the collection holding the
 * marker.
 */
public class MarkerManager {
    private final GoogleMap map;

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    public class Collection {
        private final Set<Marker> markers = new LinkedHashSet<>();
        private GoogleMap.InfoWindowAdapter infoWindowAdapter;
        private GoogleMap.OnInfoWindowClickListener infoWindowClickListener;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }

        public boolean remove(Marker marker) {
            if (markers.remove(marker)) {
                marker.remove();
                return true;
            }
            return false;
        }

        public void clear() {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }

        public boolean contains(Marker marker) {
            return markers.contains(marker);
        }

        public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
            this.infoWindowAdapter = adapter;
        }

        public GoogleMap.InfoWindowAdapter getInfoWindowAdapter() {
            return infoWindowAdapter;
        }

        public void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
            this.infoWindowClickListener = listener;
        }

        public GoogleMap.OnInfoWindowClickListener getOnInfoWindowClickListener() {
            return infoWindowClickListener;
        }
    }
}
