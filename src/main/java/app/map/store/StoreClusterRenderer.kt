/*
 * Draws nearby-store markers and cluster markers on a Google map by rendering one of two inflated
 * layouts into a bitmap for each marker icon. A store marker gets a placeholder icon first, then
 * is redrawn when Glide delivers the store image, with a closed overlay set per item. A cluster
 * marker shows its item count instead. Zoom is only read in onCameraIdle, and that stored zoom
 * decides both whether a group draws as a cluster and when a full re-render is forced.
 */
package app.map.store

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.LayoutStoreClusterBinding
import app.databinding.StoreMarkerBinding
import app.nearbystores.NearbyStoreUiModel
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import com.lanlenia.android.common.util.ViewBitmapHelper
import ui.extensions.setVisible

class StoreClusterRenderer(
    private val context: Context,
    private val map: GoogleMap,
    clusterManager: ClusterManager<NearbyStoreUiModel>,
) : DefaultClusterRenderer<NearbyStoreUiModel>(context, map, clusterManager), GoogleMap.OnCameraIdleListener {

    /**
     * Zoom before the latest camera idle. It starts at 0, which lets the first render count as a
     * threshold crossing.
     */
    private var previousZoom: Float = 0f
    /**
     * Zoom assumed until the first camera idle. At 18.25 every group draws as single store
     * markers.
     */
    private var currentZoom: Float = 18.25f
    /**
     * Each binding is one shared layout reused for every marker. Both stay null when the context
     * is not a FragmentActivity, and then every icon update below is skipped.
     */
    private var storeBinding: StoreMarkerBinding? = null
    private var clusterBinding: LayoutStoreClusterBinding? = null

    init {
        val activity = context as? FragmentActivity

        activity?.let {
            storeBinding = StoreMarkerBinding.inflate(it.layoutInflater)
            clusterBinding = LayoutStoreClusterBinding.inflate(it.layoutInflater)
        }
    }

    /**
     * Shows the overlay only for CLOSED stores and hides it otherwise, so the shared binding never
     * keeps the previous item's overlay.
     */
    private fun StoreMarkerBinding?.applyClosedState(item: NearbyStoreUiModel) {
        this?.let {
            val isClosed = item.storeState == PickUpStoreResponse.StoreState.CLOSED
            markerBackground.setVisible(isClosed)
            markerLabel.setVisible(isClosed)
        }
    }

    /**
     * Captures the view and calls onDone at once, so the icon is read before the shared binding is
     * changed for another marker.
     */
    private fun View.applyIconFromView(onDone: (BitmapDescriptor?) -> Unit) {
        onDone(BitmapDescriptorFactory.fromBitmap(ViewBitmapHelper.capture(this)))
    }

    /**
     * A failed image load falls back to the placeholder icon.
     */
    private fun StoreMarkerBinding.onIconLoadFailed(
        item: NearbyStoreUiModel,
        onDone: (BitmapDescriptor?) -> Unit,
    ) {
        updateStoreIcon(item, onDone)
    }

    private fun LayoutStoreClusterBinding.updateClusterIcon(
        cluster: Cluster<NearbyStoreUiModel>,
        onDone: (BitmapDescriptor?) -> Unit,
    ) {
        // The count is the number of items, so a cluster of 7 stores shows 7.
        titleTextView.text = cluster.size.toString()
        root.applyIconFromView(onDone)
    }

    private fun StoreMarkerBinding.updateStoreIcon(
        item: NearbyStoreUiModel,
        onDone: (BitmapDescriptor?) -> Unit,
    ) {
        markerIcon.setImageResource(R.drawable.placeholder_store)
        applyClosedState(item)
        root.applyIconFromView(onDone)
    }

    // Shows the placeholder icon first if requested, then replaces it with the store image once loaded.
    private fun loadMarkerIcon(
        item: NearbyStoreUiModel,
        whilePlaceholder: Boolean,
        onDone: (BitmapDescriptor?) -> Unit,
    ) {
        // When the context is no longer alive nothing is loaded and onDone is never called.
        if (!context.isContextAlive()) return

        // With a placeholder, onDone runs twice: once right away, then again from the Glide
        // callback.
        if (whilePlaceholder) {
            storeBinding?.updateStoreIcon(item) { onDone(it) }
        }

        Glide.with(context)
            .asBitmap()
            .load(item.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) = Unit

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    storeBinding?.onIconLoadFailed(item) { onDone(it) }
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The closed state is applied again because another item may have reused the
                    // binding while this image loaded.
                    storeBinding?.apply {
                        applyClosedState(item)
                        markerIcon.setImageBitmap(resource)
                        root.applyIconFromView { onDone(it) }
                    }
                }
            })
    }

    // True when the last camera move crossed the zoom level at which clustering switches on or off.
    private fun crossesZoomThreshold(): Boolean {
        // Before any camera idle, prev is 0 and currentZoom is 18.25, so a crossing is reported
        // and the first render is forced.
        val prev = previousZoom
        // Exactly 12 counts as the unclustered side, so 11.5 to 12 crosses but 12 to 13 does not.
        // This matches the cutoff in shouldRenderAsCluster.
        return (prev < 12f) != (currentZoom < 12f)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<NearbyStoreUiModel>): Boolean {
        // A single item never clusters. For example, 5 stores at zoom 11 draw as one cluster, and
        // the same 5 at zoom 12 draw as 5 markers.
        return cluster.size > 1 && currentZoom < 12.0f
    }

    override fun shouldRender(
        oldClusters: MutableSet<out Cluster<NearbyStoreUiModel>>,
        newClusters: MutableSet<out Cluster<NearbyStoreUiModel>>,
    ): Boolean {
        // The base check compares the old and new cluster sets. Crossing zoom 12 changes how equal
        // sets should draw, so rendering is forced.
        if (crossesZoomThreshold()) return true
        return super.shouldRender(oldClusters, newClusters)
    }

    override fun onBeforeClusterItemRendered(item: NearbyStoreUiModel, markerOptions: MarkerOptions) {
        loadMarkerIcon(item, whilePlaceholder = true) { icon -> icon?.let { markerOptions.icon(it) } }
    }

    override fun onClusterItemRendered(clusterItem: NearbyStoreUiModel, marker: Marker) {
        // The item is stored in marker.tag after every icon callback, even when the icon is null.
        loadMarkerIcon(clusterItem, whilePlaceholder = false) { icon ->
            icon?.let { marker.setIcon(it) }
            marker.tag = clusterItem
        }
    }

    override fun onClusterItemUpdated(item: NearbyStoreUiModel, marker: Marker) {
        loadMarkerIcon(item, whilePlaceholder = false) { icon ->
            icon?.let { marker.setIcon(it) }
            marker.tag = item
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<NearbyStoreUiModel>,
        markerOptions: MarkerOptions,
    ) {
        clusterBinding?.updateClusterIcon(cluster) { icon ->
            icon?.let { markerOptions.icon(it) }
        }
    }

    override fun onClusterUpdated(cluster: Cluster<NearbyStoreUiModel>, marker: Marker) {
        // The count is drawn again on update so it follows changes in membership.
        clusterBinding?.updateClusterIcon(cluster) { icon ->
            icon?.let { marker.setIcon(it) }
        }
    }

    override fun onClusterRendered(cluster: Cluster<NearbyStoreUiModel>, marker: Marker) {
        clusterBinding?.updateClusterIcon(cluster) { icon ->
            icon?.let { marker.setIcon(it) }
        }
    }

    override fun onCameraIdle() {
        // The old zoom is saved before the new one is read, so crossesZoomThreshold compares this
        // idle with the one before it.
        previousZoom = currentZoom
        currentZoom = map.cameraPosition.zoom
    }
}
