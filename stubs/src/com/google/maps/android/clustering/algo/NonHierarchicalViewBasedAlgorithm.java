// Stand-in for android-maps-utils clustering (not served on Maven Central here): groups the items
// that fall in the same square of the world map at the given zoom (squares of 100 px at 256 px per
// tile); each group's centre is the mean of its items' positions. The screen size is kept for callers.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the library, which joins items within a set pixel distance of a seed item and centres the
 * group on that item, this bins items into a fixed grid and ignores the screen size; duplicates
 * are kept, where the library's set drops them.
 */
public class NonHierarchicalViewBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    private static final double CELL_PX = 100.0;
    private final List<T> items = new ArrayList<>();
    private int screenWidth;
    private int screenHeight;

    public NonHierarchicalViewBasedAlgorithm(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public void updateViewSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    @Override
    public synchronized boolean addItems(Collection<T> newItems) {
        return items.addAll(newItems);
    }

    @Override
    public synchronized void clearItems() {
        items.clear();
    }

    @Override
    public synchronized Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    @Override
    public synchronized Set<? extends Cluster<T>> getClusters(float zoom) {
        double worldPx = 256.0 * Math.pow(2, zoom);
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double x = (p.longitude / 360.0 + 0.5) * worldPx;
            double sin = Math.sin(Math.toRadians(p.latitude));
            double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldPx;
            String key = (long) Math.floor(x / CELL_PX) + ":" + (long) Math.floor(y / CELL_PX);
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
        }
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        for (List<T> group : cells.values()) {
            double lat = 0;
            double lng = 0;
            for (T item : group) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            StaticCluster<T> cluster = new StaticCluster<>(new LatLng(lat / group.size(), lng / group.size()));
            for (T item : group) {
                cluster.add(item);
            }
            clusters.add(cluster);
        }
        return clusters;
    }
}
