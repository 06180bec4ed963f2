// Stand-in for android-maps-utils clustering (not served on Maven Central here): a fixed group of
// items around a centre.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Items sit in a list, so duplicates count twice; the library keeps a set and its add returns
 * whether anything changed.
 */
public class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final LatLng center;
    private final List<T> items = new ArrayList<>();

    public StaticCluster(LatLng center) {
        this.center = center;
    }

    public void add(T item) {
        items.add(item);
    }

    @Override
    public LatLng getPosition() {
        return center;
    }

    @Override
    public Collection<T> getItems() {
        return items;
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StaticCluster
                && center.equals(((StaticCluster<?>) other).center)
                && items.equals(((StaticCluster<?>) other).items);
    }

    @Override
    public int hashCode() {
        return center.hashCode() * 31 + items.hashCode();
    }

    @Override
    public String toString() {
        return "StaticCluster{center=" + center + ", items=" + items.size() + "}";
    }
}
