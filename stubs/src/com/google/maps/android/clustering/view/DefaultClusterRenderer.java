// Stand-in for android-maps-utils clustering (not served on Maven Central here): puts one marker on
// the map for each cluster that should render as a cluster and one for each item of the others,
// keeps markers of clusters and items that stay, and calls the subclass hooks around each marker.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Markers change at once on the calling thread with no animation, though setAnimation stores the
 * flag; the library applies changes on the main thread and animates markers between cluster and
 * item positions.
 */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final GoogleMap map;
    private final ClusterManager<T> clusterManager;
    private Map<T, Marker> itemMarkers = new HashMap<>();
    private Map<Cluster<T>, Marker> clusterMarkers = new HashMap<>();
    private Set<? extends Cluster<T>> clusters = Collections.emptySet();
    private boolean animate = true;
    private int minClusterSize = 4;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        this.clusterManager = clusterManager;
    }

    /**
     * Empty here; the library's onAdd installs click and info window listeners on both marker
     * collections, so in this stub item info window clicks are wired by ClusterManager instead.
     */
    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove() {
        clusterManager.getMarkerCollection().clear();
        clusterManager.getClusterMarkerCollection().clear();
        itemMarkers = new HashMap<>();
        clusterMarkers = new HashMap<>();
        clusters = Collections.emptySet();
    }

    @Override
    public void setAnimation(boolean animate) {
        this.animate = animate;
    }

    public void setMinClusterSize(int minClusterSize) {
        this.minClusterSize = minClusterSize;
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= minClusterSize;
    }

    protected boolean shouldRender(Set<? extends Cluster<T>> oldClusters, Set<? extends Cluster<T>> newClusters) {
        return !newClusters.equals(oldClusters);
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> newClusters) {
        if (!shouldRender(clusters, newClusters)) {
            return;
        }
        Map<T, Marker> oldItemMarkers = itemMarkers;
        Map<Cluster<T>, Marker> oldClusterMarkers = clusterMarkers;
        Map<T, Marker> newItemMarkers = new HashMap<>();
        Map<Cluster<T>, Marker> newClusterMarkers = new HashMap<>();
        for (Cluster<T> cluster : newClusters) {
            if (shouldRenderAsCluster(cluster)) {
                Marker marker = oldClusterMarkers.remove(cluster);
                if (marker != null) {
                    marker.setPosition(cluster.getPosition());
                    onClusterUpdated(cluster, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                    onBeforeClusterRendered(cluster, options);
                    marker = clusterManager.getClusterMarkerCollection().addMarker(options);
                    onClusterRendered(cluster, marker);
                }
                newClusterMarkers.put(cluster, marker);
            } else {
                for (T item : cluster.getItems()) {
                    Marker marker = oldItemMarkers.remove(item);
                    if (marker != null) {
                        marker.setPosition(item.getPosition());
                        onClusterItemUpdated(item, marker);
                    } else {
                        MarkerOptions options = new MarkerOptions().position(item.getPosition());
                        if (item.getTitle() != null) {
                            options.title(item.getTitle());
                        }
                        if (item.getSnippet() != null) {
                            options.snippet(item.getSnippet());
                        }
                        if (item.getZIndex() != null) {
                            options.zIndex(item.getZIndex());
                        }
                        onBeforeClusterItemRendered(item, options);
                        marker = clusterManager.getMarkerCollection().addMarker(options);
                        onClusterItemRendered(item, marker);
                    }
                    newItemMarkers.put(item, marker);
                }
            }
        }
        for (Marker stale : oldItemMarkers.values()) {
            clusterManager.getMarkerCollection().remove(stale);
        }
        for (Marker stale : oldClusterMarkers.values()) {
            clusterManager.getClusterMarkerCollection().remove(stale);
        }
        itemMarkers = newItemMarkers;
        clusterMarkers = newClusterMarkers;
        clusters = newClusters;
    }

    public Marker getMarker(T item) {
        return itemMarkers.get(item);
    }

    public Marker getMarker(Cluster<T> cluster) {
        return clusterMarkers.get(cluster);
    }

    public T getClusterItem(Marker marker) {
        for (Map.Entry<T, Marker> entry : itemMarkers.entrySet()) {
            if (entry.getValue().equals(marker)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Cluster<T> getCluster(Marker marker) {
        for (Map.Entry<Cluster<T>, Marker> entry : clusterMarkers.entrySet()) {
            if (entry.getValue().equals(marker)) {
                return entry.getKey();
            }
        }
        return null;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    /**
     * Empty here; the library's default updates the marker's title and snippet when they change.
     */
    protected void onClusterItemUpdated(T item, Marker marker) {
    }

    /**
     * Empty here, so cluster markers keep the default pin; the library draws a bubble icon showing
     * the item count.
     */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {
    }
}
