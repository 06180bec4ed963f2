/*
 * Lets the user pick a delivery address by moving a map under a marker that tracks the camera
 * centre. The chosen location is then either handed to AddDeliveryAddressActivity or saved before
 * the activity finishes. onActivityCreated requests the map, and onMapReady centres it on the
 * preselected location or on the device position through LocationProvider. showMapAt installs
 * camera listeners that post the camera target to the view model whenever the camera stops. The
 * view model's LiveData then drive the marker snippet, address text and confirm button, and an
 * empty snippet is what marks the current position as having no resolved address. Results from the
 * search screen (request 7000) and the add-address screen (request 3005) return through
 * onActivityResult.
 */
package com.lanlenia.android.delivery.map

import android.Manifest
import app.fragment.ext.setFragmentResult
import app.util.DEFAULT_CENTER
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.util.LocationProvider
import app.databinding.AddressMapBinding
import app.databinding.MapGuidelineBinding
import com.lanlenia.android.delivery.AddDeliveryAddressActivity
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.search.SearchAddressActivity
import com.lanlenia.android.locationmap.AddressInfoWindowAdapter
import app.map.sheet.MapBottomSheetCallback
import chat.PermissionChecker
import app.common.AppConstants
import constants.Keys
import app.common.StorageKeys
import app.common.ViewTypes
import app.util.setBottomPadding
import app.util.viewBinding
import app.fragment.ext.finishActivity
import app.ui4.slideInTransition
import views.gone
import views.goneIf
import views.visible
import views.visibleIf

/**
 * Owns two pieces of mutable UI state, map and marker, which are null until onMapReady and
 * showMapAt run. Every use goes through a safe call, so taps and LiveData updates that arrive
 * earlier only change the other views.
 */
class AddressMapFragment : AddressMapFragmentBase<AddressMapViewModel>(), OnMapReadyCallback {

    companion object {
        /**
         * Packs every argument into a Bundle. Later reads go through arguments with a false or
         * null fallback, so an argument that is absent reads the same as false.
         */
        fun newInstance(
                isUpdate: Boolean,
                locateMe: Boolean,
                location: Location?,
                email: String?,
                phone: String?,
                hasDeliveryPoint: Boolean,
                fromPayment: Boolean,
                searchCondo: Boolean
        ) =
                AddressMapFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(AppConstants.keyIsUpdate, isUpdate)
                        putBoolean(StorageKeys.keyLocateMe, locateMe)
                        // In update mode a null location here clears viewModel.selectedLocation,
                        // which makes onMapReady centre on the device position instead of a saved
                        // address.
                        putParcelable(Keys.keyLocation, location)
                        putString(Keys.keyEmail, email)
                        putString(Keys.keyPhone, phone)
                        putBoolean(AppConstants.keyHasDeliveryPoint, hasDeliveryPoint)
                        putBoolean(Keys.keyFromPayment, fromPayment)
                        putBoolean(AppConstants.keySearchCondo, searchCondo)
                    }
                }
    }

    override val viewModel: AddressMapViewModel by viewModels()
    private val binding: AddressMapBinding by viewBinding(AddressMapBinding::inflate)
    /**
     * Assigned only in onMapReady; setupBottomSheet must run after that assignment because it
     * captures this value.
     */
    private var map: GoogleMap? = null
    /**
     * Replaced by each showMapAt call after the old one is removed. Its snippet holds the resolved
     * address text, and onConfirmClick reads it to choose between looking up an address and
     * proceeding.
     */
    private var marker: Marker? = null

    /**
     * Passes the map and the root height as they are at this call. The callback therefore only
     * gets a non-null map because onMapReady assigns map before calling this.
     */
    private fun setupBottomSheet() {
        BottomSheetBehavior.from(binding.llAddressMapBottomSheet)
                .addBottomSheetCallback(
                        MapBottomSheetCallback(
                                map = map,
                                padding = binding.root.height,
                                bottomSheetView = binding.llAddressMapBottomSheet
                        )
                )
    }

    private fun bindViewModel() {
        with(viewModel) {
            // Each new camera target clears the snippet and enables the button. The next confirm
            // tap then takes the lookup branch of confirmLocation instead of using the address of
            // the previous position.
            latLngLiveData.observe(viewLifecycleOwner) { coordinate ->
                setAddressSnippet("", true)
            }
            // When the view model reports a saved location, continues to the add-address screen
            // with the current locationLiveData value. openAddDeliveryAddress does nothing if that
            // value is null or out of the trade zone.
            savedLocationLiveData.observe(viewLifecycleOwner) { location ->
                val locationModel = viewModel.locationLiveData.value
                val isUpdate = arguments?.getBoolean(AppConstants.keyIsUpdate) ?: false
                openAddDeliveryAddress(locationModel, isUpdate, viewModel.selectedLocation)
            }
            // A null result clears the snippet and disables the button. For a non-null result the
            // detail text always shows, while the error text and the disabled button appear only
            // when no store covers the location.
            locationLiveData.observe(viewLifecycleOwner) { locationModel ->
                locationModel?.let {
                    binding.addressMapButton.text = getString(R.string.confirm_address)
                    binding.addressMapButton.isEnabled = !locationModel.isStoreNotFound()
                    binding.detailText.visibleIf(true)
                    binding.errorMessageText.visibleIf(locationModel.isStoreNotFound())
                    binding.detailText.text = locationModel.concatenatedAddress

                    // Out of zone: the snippet becomes the error text and the button stays
                    // disabled, and the marker keeps whatever icon it had. Otherwise the snippet
                    // takes the address (empty if null) and the marker switches to the placed
                    // icon.
                    when {
                        locationModel.isStoreNotFound() -> {
                            setAddressSnippet(resources.getString(R.string.error_out_of_trade_zone), false)
                        }
                        else -> {
                            setAddressSnippet(locationModel.concatenatedAddress ?: "", true)
                            marker?.apply { setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker)) }
                        }
                    }
                } ?: run {
                    setAddressSnippet("", false)
                }
            }
        }
    }

    private fun requestLocationPermission(context: Context, result: LocationSettingsResponse) {
        val hasPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
        val fromPayment = arguments?.getBoolean(Keys.keyFromPayment)
        if (hasPermission != PackageManager.PERMISSION_GRANTED && fromPayment != true && activity != null) {
            requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    ViewTypes.locationPermissionRequestCode
            )
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onSearchClick(view: View) {
        openSearchAddress()
    }

    private fun onConfirmClick(view: View) {
        // orEmpty turns a null marker or null snippet into "", so both cases count as no resolved
        // address.
        val noMarkerSnippet = marker?.snippet.orEmpty().isEmpty()
        val location = viewModel.locationLiveData.value
        val isUpdate = arguments?.getBoolean(AppConstants.keyIsUpdate) ?: false
        val selectedLocation = viewModel.selectedLocation
        confirmLocation(noMarkerSnippet, location, isUpdate, selectedLocation)
    }

    private fun confirmLocation(
            noMarkerSnippet: Boolean,
            location: Location?,
            isUpdate: Boolean,
            selectedLocation: Location?
    ) {
        // Confirmation takes two taps. The first, with an empty snippet, starts a lookup for the
        // last coordinate the camera-idle listener posted and disables the button until
        // locationLiveData answers. A tap with a snippet proceeds: signed-in users go to the
        // add-address screen, and others have the address saved, an OK result set and the activity
        // finished.
        when {
            noMarkerSnippet -> {
                // Null until the camera-idle listener has posted at least once, in which case no
                // lookup starts and the button stays as it is.
                val coordinate = viewModel.latLngLiveData.value
                ifBothNonNull(coordinate?.latitude, coordinate?.longitude) { lat, lng ->
                    binding.detailText.visibleIf(true)
                    binding.detailText.text = getString(R.string.getting_address)
                    binding.addressMapButton.isEnabled = false
                    viewModel.loadAddressFromLatLng(lat, lng, "AddressMapFragment", 409)
                    marker?.apply { setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker)) }
                }
            }
            else -> {
                when {
                    viewModel.isSignedIn -> {
                        openAddDeliveryAddress(location, isUpdate, selectedLocation)
                    }
                    else -> {
                        // Saves the current location with the snippet text, which on this branch
                        // is non-empty.
                        viewModel.saveAddress(viewModel.locationLiveData.value, marker?.snippet)
                        setFragmentResult(Activity.RESULT_OK)
                        finishActivity()
                    }
                }
            }
        }
    }

    private fun showChatUi(activity: FragmentActivity, chatUIClient: PermissionChecker) { chatUIClient.checkPermission(activity) }

    /**
     * Rebuilds the marker and all camera listeners around coordinate, at zoom 18.25. With locateMe
     * true it also starts an address lookup immediately; otherwise the address is fetched only
     * when the user taps confirm.
     */
    private fun showMapAt(coordinate: LatLng, locateMe: Boolean = false) {
        marker?.remove()

        map?.apply {
            // The previous move-started handler is detached before the camera jump, and the new
            // one is attached only after the marker is placed.
            setOnCameraMoveStartedListener(null)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(coordinate, 18.25f)
            moveCamera(cameraUpdate)
            val options = MarkerOptions()
            // The marker is placed at the camera target after the move, which equals coordinate.
            // It starts with the finding icon until an address resolves.
            options.position(cameraPosition.target)
            options.title(getString(R.string.label_map_info_window_select_address))
            this@AddressMapFragment.marker =
                    addMarker(options)?.apply {
                        val bitmap =
                                BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_finding)
                        setIcon(bitmap)
                    }
            val infoWindowAdapter = AddressInfoWindowAdapter(layoutInflater)
            setInfoWindowAdapter(infoWindowAdapter)

            // Camera idle posts the centre to the view model, and the latLngLiveData observer then
            // clears the snippet and enables the button.
            setOnCameraIdleListener {
                viewModel.postLatLng(cameraPosition.target)
            }
            // Keeps the marker under the camera centre while the map is dragged.
            setOnCameraMoveListener {
                marker?.position = cameraPosition.target
            }
            // A user drag resets the screen to the unresolved state. tempAddress is cleared, the
            // icon returns to finding, and the texts are hidden. The button is enabled with the
            // get-address label so that the next tap triggers a lookup.
            setOnCameraMoveStartedListener {

                viewModel.tempAddress = ""
                marker?.apply {
                    setIcon(BitmapDescriptorFactory.fromResource((R.drawable.ic_map_marker_finding)))
                }

                with(binding) {
                    detailText.goneIf(true)
                    errorMessageText.goneIf(true)
                    addressMapButton.isEnabled = true
                    addressMapButton.text = getString(R.string.get_address)
                }
            }
            // Re-centres on the map's current camera target at the same zoom used above.
            setOnMyLocationClickListener {
                this@AddressMapFragment.map?.let {
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(cameraPosition.target, 18.25f)
                    it.moveCamera(cameraUpdate)
                }
            }

            // Disables the button and shows the in-progress text until locationLiveData delivers
            // the lookup result.
            if (locateMe) {
                binding.detailText.text = getString(R.string.getting_address)
                binding.addressMapButton.isEnabled = false

                viewModel.loadAddressFromLatLng(
                        coordinate.latitude,
                        coordinate.longitude,
                        "AddressMapFragment",
                        360
                )
            }
        }
    }

    private fun ignoreClick(view: View) {
        //ignore
    }

    private fun onRetryClick(view: View) {
        binding.mapGuideline.guidelineContainer.gone()
    }

    /**
     * Snippet and button state always change together here. An empty address makes the next
     * confirm tap run a lookup rather than proceed.
     */
    private fun setAddressSnippet(address: String, stateButtonEnabled: Boolean) {
        marker?.snippet = address
        binding.addressMapButton.isEnabled = stateButtonEnabled
    }

    /**
     * Ignores a null or out-of-zone location. The passed location is changed in place: id, notes
     * and addressType are copied from selectedLocation, and they become null when selectedLocation
     * is null. The result comes back to onActivityResult under request code 3005.
     */
    fun openAddDeliveryAddress(
            it: Location?,
            isUpdate: Boolean,
            selectedLocation: Location?
    ) {
        if (it == null || it.isStoreNotFound()) return
        val context = context ?: return
        val searchCondo = arguments?.getBoolean(AppConstants.keySearchCondo, false) ?: false
        val hasDeliveryPoint = arguments?.getBoolean(AppConstants.keyHasDeliveryPoint, false) ?: false
        val intent = Intent(context, AddDeliveryAddressActivity::class.java).apply {
            putExtra(Keys.keyLocation, it.apply {
                id = selectedLocation?.id
                notes = selectedLocation?.notes
                addressType = selectedLocation?.addressType
            })
            // Missing email or phone arguments are sent as empty strings.
            putExtra(Keys.keyEmail, arguments?.getString(Keys.keyEmail, ""))
            putExtra(Keys.keyPhone, arguments?.getString(Keys.keyPhone, ""))
            putExtra(Keys.keyUpdateAddress, isUpdate)
            putExtra(AppConstants.keyHasDeliveryPoint, hasDeliveryPoint)
            putExtra(AppConstants.keySearchCondo, searchCondo)
        }
        startActivityForResult(intent, 3005)
    }

    /**
     * The search result comes back to onActivityResult under request code 7000, where any non-OK
     * result finishes the activity.
     */
    fun openSearchAddress() {
        activity?.let {
            startActivityForResult(Intent(it, SearchAddressActivity::class.java), 7000)
            it.slideInTransition()
        }
    }

    /**
     * Setup order: request the map asynchronously, set the title and selectedLocation from the
     * arguments, wire the clicks, and observe the view model. It then optionally opens search,
     * checks location settings and shows the guideline overlay.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)

        val selectedLocation = arguments?.getParcelable<Location>(Keys.keyLocation)
        // Update mode always overwrites selectedLocation, even with null. Add mode only sets it
        // when an argument location exists, so a value already held by the view model survives.
        if (arguments != null && arguments?.getBoolean(AppConstants.keyIsUpdate) == true) {
            binding.appBar.setTitle(getString(R.string.label_menu_update_address))
            viewModel.selectedLocation = selectedLocation
        } else {
            selectedLocation?.let { viewModel.selectedLocation = it }
            binding.appBar.setTitle(getString(R.string.label_add_delivery_title))
        }
        binding.appBar.setOnBackClicked {
            onBackClick(it)
        }

        binding.searchText.setOnClickListener {
            onSearchClick(it)
        }

        binding.addressMapButton.setOnClickListener {
            onConfirmClick(it)
        }
        bindViewModel()
        // With locateMe the search screen opens straight away. A cancelled search therefore closes
        // the whole activity through onActivityResult.
        if (arguments?.getBoolean(StorageKeys.keyLocateMe) == true) {
            openSearchAddress()
        }

        // Checks high-accuracy location settings. Only when that check succeeds does
        // requestLocationPermission ask for fine location, and it asks only if the permission is
        // not granted and the screen was not opened from payment.
        context?.let {
            val locationRequest = LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
            val client: SettingsClient = LocationServices.getSettingsClient(it)
            val task = client.checkLocationSettings(builder.build())
            task.addOnSuccessListener { locationSettingsResponse ->
                requestLocationPermission(it, locationSettingsResponse)
            }
        }

        // The guideline overlay appears whenever the view model says it has not been shown. Taps
        // on the overlay go to a no-op handler, and its dismiss button hides it through
        // onRetryClick.
        if (!viewModel.isGuidelineShown) {
            binding.mapGuideline.errorMessageText.setImageResource(viewModel.mapIconRes)
            binding.mapGuideline.guidelineContainer.visible()
            binding.mapGuideline.guidelineContainer.setOnClickListener {
                ignoreClick(it)
            }
            binding.mapGuideline.addressMapButton.setOnClickListener {
                onRetryClick(it)
            }
        }
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A search OK result with both coordinates stores the place name as tempAddress (empty if
        // null) and re-centres there with an immediate lookup. An OK result without coordinates
        // leaves the map unchanged, and any other result code finishes the activity.
        if (requestCode == 7000) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.getParcelableExtra<Location>(StorageKeys.keySearchedLocation)?.let { location ->
                        ifBothNonNull(
                                location.latitude,
                                location.longitude
                        ) { latitude, longitude ->
                            viewModel.tempAddress = location.name ?: ""
                            showMapAt(LatLng(latitude, longitude), true)
                        }
                    }
                }
                else -> {
                    finishActivity()
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3005) {
            setFragmentResult(Activity.RESULT_OK)
            finishActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.map_delivery, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = binding.root

    /**
     * Applies bottom padding for the sheet and attaches the sheet callback now that map is set. It
     * then centres on selectedLocation when both of its coordinates are present, falling back to
     * the device position otherwise.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap

        googleMap.setBottomPadding(containerHeight = binding.root.height, bottomSheetView = binding.llAddressMapBottomSheet)

        setupBottomSheet()

        val selectedLocation = viewModel.selectedLocation
        when {
            selectedLocation == null -> {
                moveToDefaultLocation()
            }
            else -> {
                ifBothNonNull(
                        selectedLocation.latitude,
                        selectedLocation.longitude
                ) { latitude, longitude ->
                    moveToLocation(LatLng(latitude, longitude))
                } ?: run {
                    moveToDefaultLocation()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help_menu -> {
                activity?.let {
                    // Connects the chat client asynchronously. The permission check runs only in
                    // the success listener, and the menu item counts as handled straight away.
                    viewModel.getChatUi(it).connect(it).addSuccessListener { _, chatUIClient ->
                        showChatUi(it, chatUIClient)
                    }
                }
                true
            }
            R.id.search_menu -> {
                openSearchAddress()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a granted fine-location permission re-runs the device-location flow. A denial or an
        // empty result array leaves the map where it is.
        if (requestCode == ViewTypes.locationPermissionRequestCode && grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
            moveToDefaultLocation()
        }
    }

    /**
     * Each call creates a new LocationProvider bound to this fragment's lifecycle. A device fix
     * centres the map there with an immediate lookup. Denial or lost availability centres on
     * DEFAULT_CENTER without one, so the user must tap confirm to fetch that address.
     */
    fun moveToDefaultLocation() {
        activity?.let { activity ->
            val address = viewModel
            val locationProvider = LocationProvider(activity, lifecycle, false).apply {
                // The my-location layer starts enabled only if fine location is already granted;
                // the callbacks below then set it from the outcome.
                map?.isMyLocationEnabled =
                        context?.let { it ->
                            ContextCompat.checkSelfPermission(
                                    it,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        } ?: false

                onCoordinates = { lat, lon ->
                    map?.isMyLocationEnabled = true
                    showMapAt(LatLng(lat, lon), true)
                }
                onPermissionDenied = {
                    map?.isMyLocationEnabled = false
                    showMapAt(DEFAULT_CENTER)
                }
                onAvailabilityChanged = {
                    map?.isMyLocationEnabled = false
                    showMapAt(DEFAULT_CENTER)
                }
            }
            locationProvider.requestLocation()
        }
    }

    /**
     * Uses the same provider flow as moveToDefaultLocation but always centres on latLng. The
     * device fix only decides whether the my-location layer is on and whether the address is
     * looked up immediately.
     */
    private fun moveToLocation(latLng: LatLng) {
        activity?.let { activity ->
            val address = viewModel
            val locationProvider = LocationProvider(activity, lifecycle, false).apply {
                map?.isMyLocationEnabled =
                        context?.let { it ->
                            ContextCompat.checkSelfPermission(
                                    it,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        } ?: false

                onCoordinates = { lat, lon ->
                    map?.isMyLocationEnabled = true
                    showMapAt(latLng, true)
                }
                onPermissionDenied = {
                    map?.isMyLocationEnabled = false
                    showMapAt(latLng)
                }
                onAvailabilityChanged = {
                    map?.isMyLocationEnabled = false
                    showMapAt(latLng)
                }
            }
            locationProvider.requestLocation()
        }
    }

    /**
     * Loading state is not shown on this screen.
     */
    override fun setLoading(loading: Boolean) {}
}

// The screen's names for the views of fragment_address_map and its map guideline overlay.
private val AddressMapBinding.appBar get() = abAddressMap
private val AddressMapBinding.addressMapButton get() = bAddressMapButton
private val AddressMapBinding.detailText get() = tvAddressMapDetail
private val AddressMapBinding.errorMessageText get() = tvAddressMapErrorMessage
private val AddressMapBinding.searchText get() = tvAddressMapSearch
private val AddressMapBinding.mapGuideline get() = layoutMapGuideLine
private val MapGuidelineBinding.guidelineContainer get() = root
/**
 * This image view receives viewModel.mapIconRes in onActivityCreated.
 */
private val MapGuidelineBinding.errorMessageText get() = searchImageView
/**
 * Hides the guideline overlay through onRetryClick.
 */
private val MapGuidelineBinding.addressMapButton get() = dismissButton
