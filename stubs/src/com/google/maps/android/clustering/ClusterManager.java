// Stand-in for android-maps-utils clustering (not served on Maven Central here): keeps the items it
// is given, groups them with its algorithm at the map's zoom and hands the groups to its renderer;
// forwards the map's info window calls for item markers to the marker collection and the listener.
package com.google.maps.android.clustering;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.Collection;
import java.util.Set;

/**
 * Clustering here runs at once on the calling thread, where the library uses a background task,
 * and the default algorithm is NonHierarchicalViewBasedAlgorithm rather than the library's cached
 * distance-based one.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {
    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    private final GoogleMap map;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private Algorithm<T> algorithm;
    private ClusterRenderer<T> renderer;
    private OnClusterItemInfoWindowClickListener<T> itemInfoWindowClickListener;
    private boolean animate = true;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        MarkerManager markerManager = new MarkerManager(map);
        this.markers = markerManager.newCollection();
        this.clusterMarkers = markerManager.newCollection();
        this.algorithm = new NonHierarchicalViewBasedAlgorithm<>(
                context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
        // Info window calls reach only the item collection's adapter; the library's MarkerManager
        // routes them to whichever collection holds the marker.
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                GoogleMap.InfoWindowAdapter adapter = markers.getInfoWindowAdapter();
                return adapter != null && markers.contains(marker) ? adapter.getInfoWindow(marker) : null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                GoogleMap.InfoWindowAdapter adapter = markers.getInfoWindowAdapter();
                return adapter != null && markers.contains(marker) ? adapter.getInfoContents(marker) : null;
            }
        });
        map.setOnInfoWindowClickListener(marker -> {
            if (itemInfoWindowClickListener != null && renderer instanceof DefaultClusterRenderer) {
                T item = ((DefaultClusterRenderer<T>) renderer).getClusterItem(marker);
                if (item != null) {
                    itemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
                }
            }
        });
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public Algorithm<T> getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(Algorithm<T> algorithm) {
        // Items are copied over but nothing is re-clustered, whereas the library calls cluster()
        // after switching.
        algorithm.addItems(this.algorithm.getItems());
        this.algorithm = algorithm;
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
        renderer.onAdd();
        renderer.setAnimation(animate);
        cluster();
    }

    public void setAnimation(boolean animate) {
        this.animate = animate;
        renderer.setAnimation(animate);
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        this.itemInfoWindowClickListener = listener;
    }

    public boolean addItems(Collection<T> items) {
        return algorithm.addItems(items);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    /** Groups the items at the map's current zoom and hands the groups to the renderer. */
    public void cluster() {
        Set<? extends Cluster<T>> clusters = algorithm.getClusters(map.getCameraPosition().zoom);
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        if (renderer instanceof GoogleMap.OnCameraIdleListener) {
            ((GoogleMap.OnCameraIdleListener) renderer).onCameraIdle();
        }
        cluster();
    }
}
