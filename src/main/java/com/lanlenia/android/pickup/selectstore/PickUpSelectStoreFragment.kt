/*
 * Shows nearby pickup stores both as clustered map markers and as a list in a bottom sheet, and
 * returns the store the user picks to the host activity. When the map is ready, onMapReady builds
 * the cluster manager and renderer and asks the view model for the user location. The location
 * provider's callbacks then place the user marker and pass the position to the view model, whose
 * stores and selectedStore live data refill the clusters and list and move the camera. Tapping a
 * store's info window either refits the camera around the current store or finishes the activity
 * with the picked store.
 */
package com.lanlenia.android.pickup.selectstore

import android.app.Activity
import app.util.DEFAULT_CENTER
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.pickup.selectstore.PickUpSelectStoreActivity.Companion.PICKUP_SCHEDULE_PICKUP
import com.lanlenia.android.pickup.selectstore.PickUpSelectStoreActivity.Companion.PICKUP_SELECT_STORE_PARCELABLE
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentSelectStoreBinding
import app.decoration.HorizontalDividerDecoration
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.map.infowindow.StoreInfoWindowAdapter
import pickup.mapper.toPickUpParcelableFromLocation
import app.map.sheet.MapBottomSheetCallback
import app.nearbystores.NearbyStoreUiModel
import app.ui.storelist.PickUpStoreAdapter
import app.map.store.StoreClusterRenderer
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterManager
import app.util.currentLatLng
import app.util.setBottomPadding
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm

@AndroidEntryPoint
class PickUpSelectStoreFragment : Hilt_PickUpSelectStoreFragment<PickUpSelectStoreViewModel>(), OnMapReadyCallback {

    override val viewModel: PickUpSelectStoreViewModel by viewModels()

    private lateinit var binding: FragmentSelectStoreBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSelectStoreBinding.inflate(inflater, container, false).also {
        binding = it.apply {
            lifecycleOwner = viewLifecycleOwner
        }

        (childFragmentManager.findFragmentById(R.id.fSelectStoreMap) as SupportMapFragment?)?.getMapAsync(
            this
        )
    }.root

    /**
     * The map and location provider are released together with the view. The cluster manager is
     * lateinit and is not reset here.
     */
    override fun onDestroyView() {
        googleMap = null
        locationProvider = null
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap?.setBottomPadding(binding.root.height, binding.llSelectStoreBottomSheet)
        setupBottomSheet()
        val context = requireContext()
        clusterManager = ClusterManager(context, this.googleMap)
        // The clustering algorithm takes the screen size in pixels from the activity's display. If
        // the activity is gone, both width and height stay 0.
        val displayMetrics = DisplayMetrics()
        val windowManager = activity?.windowManager
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        clusterManager.setAlgorithm(NonHierarchicalViewBasedAlgorithm(width, height))
        clusterManager.getMarkerCollection().setInfoWindowAdapter(StoreInfoWindowAdapter(context, layoutInflater))
        // Tapping the current store only refits the camera around it. Any other store is returned
        // to the caller, with shouldSchedulePickup true only when its state is CLOSED.
        clusterManager.setOnClusterItemInfoWindowClickListener { item ->
            if (item.isCurrentStore) {
                moveCameraTo(item.coordinates)
            } else {
                val shouldSchedulePickup =
                    item.storeState == PickUpStoreResponse.StoreState.CLOSED
                returnResult(item, shouldSchedulePickup)
            }
        }
        renderer = StoreClusterRenderer(requireActivity(), googleMap, clusterManager)
        clusterManager.setAnimation(false)
        clusterManager.setRenderer(renderer)
        // The location request comes after the cluster manager is set, because placeUserMarker
        // hands that manager to the map as its camera idle listener.
        viewModel.fetchUserLocation(this)
    }

    private var googleMap: GoogleMap? = null
    private var renderer: StoreClusterRenderer? = null
    private var locationProvider: LocationProvider? = null
    private val userMarker: MarkerOptions by lazy {
        MarkerOptions().apply {
            icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_user))
        }
    }
    private val adapter = PickUpStoreAdapter()
    private lateinit var clusterManager: ClusterManager<NearbyStoreUiModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupBackButton()
        observeViewModel()
    }

    override fun setLoading(loading: Boolean) {
    }

    private fun setupViews() {
        setupLocationProvider()
        setupStoreList()
    }

    private fun setupBottomSheet() {
        BottomSheetBehavior.from(binding.llSelectStoreBottomSheet)
            .addBottomSheetCallback(
                MapBottomSheetCallback(
                    googleMap,
                    padding = binding.root.height,
                    bottomSheetView = binding.llSelectStoreBottomSheet
                )
            )
    }

    private fun observeViewModel() {
        viewModel.run {
            userLocation.observe(viewLifecycleOwner) {
                placeUserMarker(it)
            }

            // Once permission is reported as granted, the provider is asked for a location, which
            // arrives through onCoordinates.
            permissionGranted.observe(viewLifecycleOwner) {
                locationProvider?.requestLocation()
            }

            stores.observe(viewLifecycleOwner) { nearbyStoreUiModels ->
                activity?.run {
                    // Stores can arrive before the map is ready. Clustering is skipped until
                    // clusterManager is initialised, but the list is still filled and
                    // getCurrentStore receives the same list.
                    if (::clusterManager.isInitialized) {
                        clusterManager.clearItems()
                        clusterManager.addItems(nearbyStoreUiModels)
                        clusterManager.cluster()
                    }
                    adapter.submitList(nearbyStoreUiModels)
                    viewModel.getCurrentStore(nearbyStoreUiModels)
                }
            }

            selectedStore.observe(viewLifecycleOwner) {
                moveCameraTo(it.coordinates)
                // The info window opens 500 ms after the camera move. If the renderer has no
                // marker for the store yet, getMarker returns null and nothing is shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    renderer?.getMarker(it)?.showInfoWindow()
                }, 500)
            }
        }
    }

    /**
     * The mapped store and the schedule flag are stored under the activity's companion keys.
     * Finishing the host then delivers them to whoever called start.
     */
    private fun returnResult(item: NearbyStoreUiModel, shouldSchedulePickup: Boolean) {
        val result = Intent().apply {
            putExtra(PICKUP_SELECT_STORE_PARCELABLE, item.toPickUpParcelableFromLocation())
            putExtra(PICKUP_SCHEDULE_PICKUP, shouldSchedulePickup)
        }
        setFragmentResult(Activity.RESULT_OK, result)
        finishActivity()
    }

    private fun setupBackButton() {
        binding.selectStoreAppBar.setOnBackClicked {
            finishActivity()
        }
    }

    // When shouldSelectLocation is set, the location is also passed on to the view model.
    private fun placeUserMarker(latLng: LatLng, shouldSelectLocation: Boolean = false) {
        if (shouldSelectLocation) {
            viewModel.updateUserLocation(latLng)
        }
        googleMap
            ?.also {
                // clear removes every marker, cluster markers included, before the user marker is
                // added again at zoom 18.25. The cluster manager then becomes the camera idle
                // listener so the clusters redraw once the camera settles.
                it.clear()
                it.addMarker(userMarker.position(latLng))
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.25f))
                it.setOnCameraIdleListener(clusterManager)
            }
    }

    private fun computeBounds(location: LatLng): LatLngBounds {
        // position() mutates the shared MarkerOptions, so this is whatever position
        // placeUserMarker last set.
        val userPosition = userMarker.position
        // The scaled value is used as metres for computeOffset, and corners at headings 225 and 45
        // give a box centred on location. For example, a value of 400 puts the south-west and
        // north-east corners each 400 m from the store along the diagonal.
        val distance = (location.currentLatLng(userPosition)) * 1000
        val southWest = SphericalUtil.computeOffset(location, distance, 225.0)
        val northEast = SphericalUtil.computeOffset(location, distance, 45.0)
        val boundsBuilder = LatLngBounds.Builder()
        boundsBuilder.include(northEast)
        boundsBuilder.include(southWest)
        return boundsBuilder.build()
    }

    private fun moveCameraTo(location: LatLng) {
        googleMap?.also {
            val bounds = computeBounds(location)
            // The padding is a quarter of the height below the sheet's top edge. With a 2000 px
            // root and the sheet top at 1400 px, the padding is (2000 - 1400) / 4 = 150 px.
            val padding = (binding.root.height - binding.llSelectStoreBottomSheet.top) / 4
            it.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
        }
    }

    private fun setupLocationProvider() {
        activity?.let {
            locationProvider = LocationProvider(it, lifecycle, false)
                .apply {
                    // Each callback passes true so the position also reaches the view model.
                    // Denied permission or changed availability fall back to DEFAULT_CENTER.
                    onCoordinates = { lat, lng ->
                        placeUserMarker(LatLng(lat, lng), true)
                    }
                    onPermissionDenied = {
                        placeUserMarker(DEFAULT_CENTER, true)
                    }
                    onAvailabilityChanged = {
                        placeUserMarker(DEFAULT_CENTER, true)
                    }
                }
        }
    }

    private fun setupStoreList() {
        // A row tap jumps the camera to the store at zoom 18.25. After 300 ms it opens that
        // marker's info window, if the renderer has the marker.
        adapter.itemClickListener = { item ->
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(item.coordinates, 18.25f))
            Handler(Looper.getMainLooper()).postDelayed({
                renderer?.getMarker(item)?.showInfoWindow()
            }, 300)
        }
        binding.nearbyStoresList.run {
            adapter = this@PickUpSelectStoreFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(HorizontalDividerDecoration(context, R.drawable.bg_divider_anti_flash_white))
        }
    }
}
