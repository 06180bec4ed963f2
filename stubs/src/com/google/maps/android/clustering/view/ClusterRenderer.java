// Stand-in for android-maps-utils clustering (not served on Maven Central here): draws the clusters
// that ClusterManager computes.
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    void setAnimation(boolean animate);

    void onAdd();

    void onRemove();
}
