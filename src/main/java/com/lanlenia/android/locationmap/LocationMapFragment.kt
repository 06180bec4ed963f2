/*
 * Lets the user pick a delivery location by centering a map under a marker, with a text search as
 * a second way in. Once the map is ready, the fragment checks device location settings, then the
 * fine-location permission, then starts a LocationProvider. That provider either places the marker
 * at the device's coordinates and looks up the address there, or falls back to DEFAULT_CENTER.
 * Camera movement keeps the marker centered and feeds the target to LocationMapViewModel, whose
 * LiveData drives the marker snippet, search text, result list and final save. onCreateView
 * configures the view model and onViewCreated creates the bottom sheet behavior, both before
 * observeViewModel registers observers in onActivityCreated.
 */
package com.lanlenia.android.locationmap

import android.Manifest
import app.util.DEFAULT_CENTER
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common.ApiPaths
import app.common.ViewTypes
import app.databinding.FragmentLocationMapBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.ui4.hideKeyboard
import app.ui4.showFragmentMessage
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaSearchView
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.map.ifBothNonNull
import views.hide
import ui.extensions.setVisible
import views.show

class LocationMapFragment : LocationMapBaseFragment(), OnMapReadyCallback {

    /**
     * Null until onMapReady; every map call goes through map?, so anything run earlier does
     * nothing.
     */
    private var map: GoogleMap? = null
    /**
     * Each call to placeMarkerAt or showMarkerAt removes this marker and replaces it, so only one
     * marker is ever on the map.
     */
    private var marker: Marker? = null
    /**
     * Assigned in onViewCreated; onLocationsChanged and moveToLocation read it, so they must not
     * run before that.
     */
    private lateinit var searchDeliveryBottomSheetBehavior: BottomSheetBehavior<View>

    lateinit var binding: FragmentLocationMapBinding
    val viewModel: LocationMapViewModel by viewModels()

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again for a new view.
     */
    private fun observeViewModel() {
        with(viewModel) {
            errorEvent.observe(viewLifecycleOwner, ::showMessage)
            latLngLiveData.observe(viewLifecycleOwner, ::onSelectedLatLngChanged)
            selectedLocationLiveData.observe(viewLifecycleOwner, ::onSelectionConfirmed)
            currentLocationLiveData.observe(viewLifecycleOwner, ::updateSearchAddress)
            locationsLiveData.observe(viewLifecycleOwner, ::onLocationsChanged)
            fetchedLocationLiveData.observe(viewLifecycleOwner, ::moveToLocation)
        }
    }

    private fun showMessage(message: String?) {
        message?.let { showFragmentMessage(it) }
    }

    /**
     * Any new camera target clears the snippet and shows the info window, so a tap on it goes down
     * the empty-snippet branch of onInfoWindowClicked and starts an address lookup.
     */
    private fun onSelectedLatLngChanged(latLng: LatLng?) {
        setMarkerSnippet("", true)
    }

    private fun onSelectionConfirmed(location: Location?) {
        confirmSelection()
    }

    private fun updateSearchAddress(location: Location?) {
        // The query listener is detached while the text is set in code, so setQuery does not fire
        // onQueryTextChange and start a new search; a fresh listener is attached afterwards.
        requireView().findViewById<PizzaSearchView>(R.id.searchAddressView).setOnQueryTextListener(null)
        requireView().findViewById<PizzaSearchView>(R.id.searchAddressView)
            .setQuery(location?.name, false)
        requireView().findViewById<PizzaSearchView>(R.id.searchAddressView).clearFocus()
        requireView().findViewById<PizzaSearchView>(R.id.searchAddressView).hideKeyboard()
        requireView().findViewById<PizzaSearchView>(R.id.searchAddressView)
            .setOnQueryTextListener(createSearchListener())

        // An unassigned store shows the out-of-trade-zone message as the snippet; otherwise the
        // snippet is the name and address joined by a space.
        location?.let {
            if (it.isStoreUnassigned) {
                setMarkerSnippet(resources.getString(R.string.error_out_of_trade_zone), true)
            } else {
                setMarkerSnippet("${it.name} ${it.concatenatedAddress}", true)
            }
        }

        // A null location leaves an empty, hidden snippet, which later makes an info-window tap
        // look the address up again.
        if (location == null) {
            setMarkerSnippet("", false)
        }
    }

    private fun onLocationsChanged(locations: List<Location>?) {
        // The adapter was built from viewModel.locationsLiveData, so it is only told to redraw
        // here and is not handed the new list.
        val adapter =
            requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).adapter

        (adapter as? LocationListAdapter)?.notifyDataSetChanged()

        // The sheet expands only when results exist; a null or empty list collapses it.
        with(searchDeliveryBottomSheetBehavior) {
            state = if (locations.isNullOrEmpty()) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * A missing latitude or longitude becomes 0.0, so a location with no coordinates moves the
     * marker to LatLng(0.0, 0.0).
     */
    private fun moveToLocation(location: Location?) {
        location?.let {
            searchDeliveryBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            placeMarkerAt(
                LatLng(
                    it.latitude ?: 0.0,
                    it.longitude ?: 0.0
                )
            )
        }
    }

    /**
     * First step of the start-up chain: a high-accuracy location settings check whose success and
     * failure both end in startLocationUpdates, directly or through permission or a resolution
     * dialog.
     */
    private fun requestLocationSettings() {
        context?.let { context ->
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(
                    LocationRequest().let {
                        it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        it
                    }
                )

            LocationServices.getSettingsClient(context)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener {
                    onLocationSettingsSuccess(context, it)
                }
                .addOnFailureListener {
                    onLocationSettingsFailure(it)
                }
        }
    }

    /**
     * Permission is requested only when fine location is not granted and viewModel.isSaving is
     * false. In every other case updates start at once, whether or not permission is granted.
     */
    private fun onLocationSettingsSuccess(
        context: Context, response: LocationSettingsResponse
    ) {

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && !viewModel.isSaving
        ) {
            requestLocationPermission()
        } else {
            startLocationUpdates()
        }
    }

    private fun onLocationSettingsFailure(exception: Exception) {
        // Only resolvable failures prompt the user, with request code 8000; other failures start
        // location updates without the settings change.
        if (exception is ResolvableApiException) {
            try {
                // 8000 is the request code checked in onActivityResult
                exception.startResolutionForResult(
                    requireActivity(),
                    8000
                )
            } catch (ignored: IntentSender.SendIntentException) {
                startLocationUpdates()
            }
        } else {
            startLocationUpdates()
        }
    }

    /**
     * Used for fetched search results: it animates to the point, and the address lookup runs in
     * onFinish after the animation ends.
     */
    private fun placeMarkerAt(latLng: LatLng) {
        marker?.remove()

        map?.run {
            // Camera listeners are cleared so the animation does not run the idle and move-started
            // handlers, which would overwrite the latitude and longitude or clear the address
            // mid-flight. They are set again at the end of this block.
            setOnCameraMoveStartedListener(null)
            setOnCameraIdleListener(null)


            animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, 18.25f
                ),
                object : GoogleMap.CancelableCallback {
                    // The lookup uses the camera target at the end of the animation rather than
                    // the passed latLng. An onCancel with an empty body means an interrupted
                    // animation does no lookup.
                    override fun onFinish() {
                        viewModel.findAddress(
                            cameraPosition.target.latitude,
                            cameraPosition.target.longitude,
                            "LocationMapFragment", 355
                        )

                    }

                    override fun onCancel() {}

                })

            // The marker is placed at cameraPosition.target as read when addMarker runs.
            marker = addMarker(MarkerOptions().apply {
                position(cameraPosition.target)
                title(getString(R.string.label_map_info_window_select_address))
            })?.apply {
                setIcon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_marker_map
                    )
                )
            }

            setInfoWindowAdapter(AddressInfoWindowAdapter(layoutInflater))
            marker?.showInfoWindow()
            // These listeners replace the ones cleared above; unlike showMarkerAt, this path
            // registers no move or info-window listeners of its own.
            setOnCameraIdleListener { onMapCameraIdle(this) }
            setOnCameraMoveStartedListener(::onMapCameraMoveStarted)
        }
    }

    private fun onMapCameraIdle(googleMap: GoogleMap): Unit? =
        viewModel.updateLatLng(googleMap.cameraPosition.target)

    /**
     * Hides the info window and blanks viewModel.address but leaves the search text, unlike
     * onMapMoveStarted.
     */
    private fun onMapCameraMoveStarted(reason: Int) {
        marker?.hideInfoWindow()
        viewModel.address = ""
    }

    /**
     * When viewModel.hasCurrentLocation() returns true, only the out-of-trade-zone toast is shown;
     * otherwise the location and marker snippet are saved, RESULT_OK is set as the fragment result
     * and the activity is finished.
     */
    private fun confirmSelection() {
        if (viewModel.hasCurrentLocation()) {
            Toast.makeText(
                context,
                resources.getString(R.string.error_out_of_trade_zone),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            viewModel.saveLocation(viewModel.currentLocationLiveData.value, marker?.snippet)
            setFragmentResult(Activity.RESULT_OK)
            finishActivity()
        }
    }

    /**
     * An empty snippet means no address is known yet, so a tap looks up the last camera target,
     * and only when both coordinates are non-null; a filled snippet confirms the selection.
     */
    private fun onInfoWindowClicked(isEmpty: Boolean) {
        if (isEmpty) {
            val latLng = viewModel.latLngLiveData.value
            ifBothNonNull(latLng?.latitude, latLng?.longitude) { latitude, longitude ->
                viewModel.findAddress(latitude, longitude, "LocationMapFragment", 390)
            }
        } else {
            confirmSelection()
        }
    }

    /**
     * The view model receives the scheduling function and decides what Runnable to post through
     * it.
     */
    private fun searchAddress(newText: String?, schedule: (Runnable) -> Unit) =
        viewModel.searchAddress(newText, schedule)

    private fun createSearchListener(): SearchView.OnQueryTextListener {

        return object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each change removes any pending post of the same Runnable instance and posts it
                // again 300 ms later. A burst of changes that reuses one instance runs it once,
                // 300 ms after the last change. If the view has no handler, nothing is scheduled.
                return searchAddress(newText) { runnable ->
                    requireView().findViewById<PizzaSearchView>(R.id.searchAddressView).handler?.run {
                        removeCallbacks(runnable)
                        postDelayed(runnable, 300)
                    }
                }
            }

            /**
             * Returning false leaves submit handling to SearchView, which uses the searchable info
             * set in setupSearchView.
             */
            override fun onQueryTextSubmit(s: String?): Boolean = false
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        activity?.let {
            it.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        // Runs after onViewCreated, so searchDeliveryBottomSheetBehavior already exists when
        // observer callbacks fire.
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 8000 comes from onLocationSettingsFailure. An accepted dialog repeats
            // the settings check; a refused one starts location updates anyway.
            8000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    requestLocationSettings()
                } else {
                    startLocationUpdates()
                }
            }
        }
    }

    companion object {
        /**
         * The flag is stored under ApiPaths.flagArgumentKey and read back in onCreateView into
         * viewModel.isSaving.
         */
        fun newInstance(isGuidelineShown: Boolean): LocationMapFragment =
            LocationMapFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ApiPaths.flagArgumentKey, isGuidelineShown)

                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentLocationMapBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Lets data-binding expressions observe LiveData for this fragment's view lifecycle.
            setLifecycleOwner(viewLifecycleOwner)

            with(viewModel) {

                // A missing arguments bundle or key gives false.
                isSaving = arguments?.getBoolean(ApiPaths.flagArgumentKey, false) ?: false
                // placesClient is set only when a context exists; Places.createClient expects the
                // Places SDK to be initialized beforehand.
                context?.let {
                    Places.createClient(
                        it
                    ).run {
                        placesClient = this
                    }
                }

                // Binds the view model to the layout's binding variable so layout expressions can
                // read it.
                setViewModel(this)
            }
        }

        return binding.root
    }

    /**
     * Called through getMapAsync in onViewCreated. map is stored before the settings check because
     * everything that follows reaches the map through this field.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        requestLocationSettings()
    }

    /**
     * Both branches start location updates; a denial also focuses the search view so the user can
     * type an address.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            ViewTypes.locationPermissionRequestCode -> {
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    startLocationUpdates()
                } else {
                    requireView().findViewById<PizzaSearchView>(R.id.searchAddressView)
                        .requestFocus()
                    startLocationUpdates()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.run {
            // trackScreen runs on each resume, and only while the fragment is attached to an
            // activity.
            viewModel.trackScreen(this)
        }
    }

    private fun requestLocationPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            ViewTypes.locationPermissionRequestCode
        )
    }

    /**
     * Creates the bottom sheet behavior and list adapter, asks for the map asynchronously, then
     * wires the search view.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        searchDeliveryBottomSheetBehavior = BottomSheetBehavior.from(
            view.findViewById<View>(R.id.searchAddressBottomSheetLayout)
        )

        // Row taps forward the position to viewModel.selectLocation, and only while the fragment
        // has a context.
        val adapter = LocationListAdapter(viewModel.locationsLiveData).apply {
            setOnItemClickListener { position ->
                context?.let {
                    viewModel.selectLocation(position)
                }
            }
        }

        view.findViewById<RecyclerView>(R.id.searchRecyclerView).adapter = adapter
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)
            ?.getMapAsync(this)

        setupSearchView()
    }

    private fun setupSearchView() {
        // The cast fails with an exception if the fragment has no activity, because a null result
        // cannot be cast to SearchManager.
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        requireView().findViewById<PizzaSearchView>(R.id.searchAddressView).run {
            setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        }

        requireView().findViewById<PizzaSearchView>(R.id.searchAddressView)
            .setOnQueryTextListener(createSearchListener())
    }

    /**
     * Used for device or default positions: it jumps with moveCamera, then registers the full set
     * of map listeners. Only lookupAddress decides whether an address lookup runs.
     */
    private fun showMarkerAt(latLng: LatLng, lookupAddress: Boolean) {
        marker?.remove()
        map?.run {
            // Only move-started is cleared before the jump, so moving the camera in code does not
            // blank the address and query.
            setOnCameraMoveStartedListener(null)

            moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, 18.25f
                )
            )

            marker = addMarker(MarkerOptions().apply {
                position(cameraPosition.target)
                title(getString(R.string.label_map_info_window_select_address))
                // The anchor is at 85% of the icon height, so a point near the bottom of the pin
                // sits on the coordinate.
                anchor(0.5f, 0.85f)
            })?.apply {
                setIcon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_marker_map
                    )
                )
            }

            setInfoWindowAdapter(AddressInfoWindowAdapter(layoutInflater))

            marker?.showInfoWindow()

            setOnInfoWindowClickListener(::onMarkerInfoWindowClick)
            // Together, move keeps the marker at the camera center while dragging, idle sends the
            // final target to the view model, and move-started clears the address and search text.
            setOnCameraIdleListener { onMapIdle(this) }
            setOnCameraMoveListener { onMapMove(this) }
            setOnCameraMoveStartedListener(::onMapMoveStarted)
            setOnMyLocationClickListener { onMyLocationClicked(this, it) }
            setOnMapClickListener(::onMapClicked)

            // A false value is passed for DEFAULT_CENTER, so the fallback position never triggers
            // a lookup.
            if (lookupAddress) {
                viewModel.findAddress(latLng.latitude, latLng.longitude, "LocationMapFragment", 337)
            }
        }
    }

    private fun onMarkerInfoWindowClick(marker: Marker) {
        onInfoWindowClicked(marker.snippet.isNullOrEmpty())
    }

    /**
     * Same effect as onMapCameraIdle; this is the variant registered by showMarkerAt.
     */
    private fun onMapIdle(googleMap: GoogleMap): Unit? =
        viewModel.updateLatLng(googleMap.cameraPosition.target)

    private fun onMapMove(googleMap: GoogleMap): Unit? =
        marker?.setPosition(googleMap.cameraPosition.target)

    /**
     * Also blanks the search text; searchAddress decides what an empty query does, because the
     * query listener is attached here.
     */
    private fun onMapMoveStarted(reason: Int) {
        marker?.hideInfoWindow()
        viewModel.address = ""
        requireView().findViewById<PizzaSearchView>(R.id.searchAddressView)
            .setQuery("", false)
    }

    /**
     * Re-centers at zoom 18.25 on the camera's current target, not on the tapped location.
     */
    private fun onMyLocationClicked(
        googleMap: GoogleMap, location: android.location.Location
    ) = map?.moveCamera(
        CameraUpdateFactory.newLatLngZoom(
            googleMap.cameraPosition.target, 18.25f
        )
    )

    /**
     * Shows the info window again after a map tap, since a camera move hides it.
     */
    private fun onMapClicked(latLng: LatLng) {
        marker?.showInfoWindow()
    }

    /**
     * Shows the guideline overlay when viewModel.isGuidelineShown is false, then configures a
     * LocationProvider and sets its callbacks before requestLocation.
     */
    private fun startLocationUpdates() {
        if (!viewModel.isGuidelineShown) {
            requireView().findViewById<View>(R.id.mapGuidelineLayout).show()
            requireView().findViewById<ConstraintLayout>(R.id.mapGuidelineLayout)
                .setOnClickListener(this::onGuidelineClicked)
            requireView().findViewById<TextView>(R.id.dismissButton)
                .setOnClickListener(this::hideGuideline)
        }

        activity?.run {
            with(LocationProvider(this, this@LocationMapFragment.lifecycle, false)) {
                // The my-location layer is on only with fine-location permission; with no context
                // it stays off.
                map?.isMyLocationEnabled = (context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                } ?: false)
                // The built-in button is disabled, and the custom FAB is shown only while the
                // layer is on.
                map?.uiSettings?.isMyLocationButtonEnabled = false
                val fab = requireView().findViewById<View>(R.id.myCurrentLocationFab)

                fab.setVisible(map?.isMyLocationEnabled ?: false)
                // The FAB animates to the coordinates captured in this call, not to later ones,
                // and the marker moves there with an address lookup.
                onCoordinates = { lat, lng ->
                    map?.isMyLocationEnabled = true
                    requireView().findViewById<FloatingActionButton>(R.id.myCurrentLocationFab).run {
                        setOnClickListener {
                            map?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(lat, lng), 18.25f
                                )
                            )
                        }
                    }
                    showMarkerAt(LatLng(lat, lng), true)
                }

                // Denial and a change in availability both turn the layer off and fall back to
                // DEFAULT_CENTER without a lookup.
                onPermissionDenied = {
                    map?.isMyLocationEnabled = false
                    showMarkerAt(DEFAULT_CENTER, false)
                }

                onAvailabilityChanged = {
                    map?.isMyLocationEnabled = false
                    showMarkerAt(DEFAULT_CENTER, false)
                }
                // Called last so all three callbacks are in place before any result arrives.
                requestLocation()
            }
        }
    }

    // Empty listener; only makes the guideline layout clickable.
    private fun onGuidelineClicked(view: View) {}

    private fun hideGuideline(view: View) {
        requireView().findViewById<View>(R.id.mapGuidelineLayout).hide()
    }

    /**
     * Does nothing while there is no marker; an empty snippet is what onMarkerInfoWindowClick
     * treats as "no address yet".
     */
    private fun setMarkerSnippet(snippet: String, showInfoWindow: Boolean) {
        marker?.setSnippet(snippet)

        if (showInfoWindow) {
            marker?.showInfoWindow()
        } else {
            marker?.hideInfoWindow()
        }
    }
}
