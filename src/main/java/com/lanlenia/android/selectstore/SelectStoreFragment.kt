/*
 * A store picker built on a Google map. Store markers go on the map, a searchable store list sits
 * in one bottom sheet, and the selected store's details appear in a second bottom sheet. Arguments
 * from newInstance choose between two modes: select-branch mode returns the chosen store to the
 * calling activity, and share mode offers sharing and directions. SelectStoreViewModel LiveData
 * drives the screen: displayedStores refreshes the list, allStores draws markers and selectedStore
 * opens the detail sheet. The two sheets take turns, so showing details hides the list and hiding
 * details brings it back. Location work starts with a settings check and permission request;
 * onMapReady and a permission result both lead to requestCurrentLocation, which loads stores.
 */
package com.lanlenia.android.selectstore

import android.Manifest
import app.util.DEFAULT_CENTER
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppConstants
import app.common.CookieKeys
import app.common.ViewTypes
import extensions.openMap
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.util.hideKeyboard
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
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
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.util.LocationProvider
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.extensions.setVisible

/**
 * Serves as its own map-ready callback and search listener. The lateinit bottom sheet behaviors
 * and locationManager are only assigned in onViewCreated, so anything touching them must run after
 * that.
 */
class SelectStoreFragment : Hilt_SelectStoreFragment<SelectStoreViewModel>(),
    OnMapReadyCallback,
    SearchView.OnQueryTextListener {

    private lateinit var locationManager: LocationManager
    private lateinit var storeListBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var storeDetailBottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    /**
     * Set in onViewCreated to 40% of the display height, so a 2000 px tall display gives 800.
     * While it is still null, the list peek height falls back to listPeekHeight.
     */
    private var halfScreenHeight: Int? = null
    /**
     * Stays null until onMapReady. Every marker and camera call uses a safe call, so those calls
     * do nothing before the map is ready.
     */
    private var googleMap: GoogleMap? = null
    private var searchView: SearchView? = null
    /**
     * The single highlighted marker drawn over a store's regular marker. It is removed before a
     * new one is added and whenever the detail sheet becomes hidden.
     */
    private var selectedMarker: Marker? = null

    /**
     * get SelectStoreViewModel
     */
    override val viewModel by viewModels<SelectStoreViewModel>()

    /**
     * binding viewModel
     */
    private fun bindViewModel() {
        // dropdown store list
        viewModel.displayedStores.observe(viewLifecycleOwner, Observer { stores ->
            stores?.run {
                // The list itself is not handed over here. The adapter was built with the view
                // model and is only told to redraw every row.
                recyclerView.adapter?.notifyDataSetChanged()
                storeListBottomSheetBehavior.peekHeight = halfScreenHeight ?: listPeekHeight
            }
        })

        // all store markers in the map
        viewModel.allStores.observe(viewLifecycleOwner, Observer { stores ->
            stores?.run {
                // Runs on every allStores emission and adds a marker per store each time.
                addStoreMarkers(this)
            }
        })

        // A selection made anywhere that updates selectedStore opens the detail sheet.
        viewModel.selectedStore.observe(viewLifecycleOwner, Observer { store ->
            store?.run {
                showStoreDetail(this)
            }
        })
    }

    /**
     * open map for directions
     */
    private fun openDirections(store: Store) {
        context?.run {
            // A store without a name is passed with an empty label instead of null.
            openMap(store.storeLat, store.storeLong, store.name ?: "")
        }
    }

    /**
     * This allows us to modify the options menu that was placed in the view
     * every time this Fragment is recreated, ensuring our options menu changes
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.select_store, menu)
        val item = menu.findItem(R.id.action_search)
        // The type check guards the cast. If the action view is not a SearchView, searchView stays
        // null and the setup block below is skipped.
        if (item?.actionView is SearchView) {
            searchView = item.actionView as SearchView
        }

        searchView?.apply {
            setOnQueryTextListener(this@SelectStoreFragment)
            maxWidth = android.R.attr.width
            isIconified = true
            clearFocus()
            setOnCloseListener {
                // The list collapses after a 100 ms delay. Returning false lets SearchView carry
                // on with its own close handling.
                Handler().postDelayed({
                    storeListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }, 100)
                hideStoreDetail()
                false
            }
            setOnSearchClickListener {
                hideStoreDetail()

                // Details are hidden at once, but the list only expands after 450 ms.
                Handler().postDelayed({
                    storeListBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }, 450)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_map_select_store, container, false)
    }

    /**
     * Reached through getMapAsync in onViewCreated. The map is stored first so
     * requestCurrentLocation can move its camera.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        requestCurrentLocation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.help_menu -> {
                // Connects live chat. Only when the connection succeeds does the chat client check
                // its permissions against this activity.
                activity?.also { activity ->
                    viewModel.openLiveChat(activity).connect(activity).addSuccessListener { _, chatUIClient ->
                        chatUIClient.checkPermission(activity)
                    }
                }
                return true
            }
            else -> return false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            ViewTypes.locationPermissionRequestCode -> {
                // An empty grantResults means the request was interrupted, so it is handled like a
                // denial. Stores then load without a user location.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestCurrentLocation()
                } else {
                    viewModel.loadStores()
                }
                return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // A missing key reads as false and selects share mode. With no arguments at all, neither
        // layout is set up.
        arguments?.also {
            if (it.getBoolean(CookieKeys.changeBranchKey)) {
                setupSelectBranchLayout()
            } else {
                setupShareLayout()
            }
        }

        arguments?.also {
            viewModel.locationEnabled = it.getBoolean(AppConstants.locationEnabledKey)
        }

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // The result is truncated to whole pixels, so 1999 px tall gives 799.
        halfScreenHeight = (displayMetrics.heightPixels * .40).toInt()

        // init bottom sheet
        storeListBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetStoreList)
        // BottomSheetBehavior.from needs the sheet's parent to be a CoordinatorLayout, or it
        // throws.
        storeDetailBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetStoreDetail)

        // this will hide store detail initially
        storeDetailBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        storeDetailBottomSheetBehavior.addBottomSheetCallback( object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            // Covers every way the detail sheet can hide, whether by swipe or by hideStoreDetail.
            // The highlight marker goes away and the store list returns.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    selectedMarker?.remove()
                    setStoreListEnabled(true)
                }
            }
        })

        // get LocationManager
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // get GoogleMap
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later in onMapReady, not synchronously.
        mapFragment.getMapAsync(this)

        /*
         * recyclerView item separator
         */
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context?.also {
            ContextCompat.getDrawable(it, R.drawable.recyclerview_divider)?.apply {
                itemDecoration.setDrawable(this)
            }
        }

        /**
         * dropdown stores list
         * setting up recyclerView
         */
        recyclerView.run {
            adapter = StoreListAdapter(viewModel)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(itemDecoration)
        }

        /*
         *  binding viewModel
         */
        bindViewModel()

        // Asks for high-accuracy location settings. Only if that check succeeds and fine location
        // is not yet granted is permission requested; the answer comes back in
        // onRequestPermissionsResult. If permission is already granted, the location flow starts
        // from onMapReady instead.
        context?.also { context ->
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            val settingsClient = LocationServices.getSettingsClient(context)
            settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener {
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    ) {
                        activity?.also {
                            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ViewTypes.locationPermissionRequestCode)
                        }
                    }
                }
        }
    }

    /**
     * add markers for all stores(map)
     */
    fun addStoreMarkers(storeList: List<Store>) {
        // Existing markers are not cleared first. Each store gets a marker at its own latitude and
        // longitude.
        storeList.forEach {
            googleMap?.addMarker(MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_branch_marker))
                .position(LatLng(it.storeLat, it.storeLong))
            )
        }

        /*
         * Map on marker click listener
         */
        googleMap?.setOnMarkerClickListener { marker ->
            viewModel.apply {
                // The tapped position is mapped back to a store through the view model. If no
                // store matches, nothing happens. Returning false below keeps the map's default
                // marker-click behaviour.
                findStoreByLatLng(marker.position)?.run {
                    selectStore(this)
                    showStoreDetail(this)
                }
            }
            false
        }
    }

    /**
     * toggle progress bar loading visibility
     */
    override fun setLoading(loading: Boolean) {
        progressbar.setVisible(loading)
    }

    /**
     * The list collapse waits 200 ms. The search view is cleared and iconified, and the keyboard
     * is hidden right away.
     */
    fun collapseSearch() {
        Handler().postDelayed({
            storeListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }, 200)

        searchView?.apply {
            clearFocus()
            isIconified = true
        }

        hideKeyboard()
    }

    /**
     * Only the expanded and collapsed states count as visible, so a sheet that is dragging or
     * settling reports false.
     */
    fun isStoreDetailVisible(): Boolean {
        return storeDetailBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
                ||
                storeDetailBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * A null query is ignored. Returning true marks the submit as handled.
     */
    override fun onQueryTextSubmit(s: String?): Boolean {
        s?.run {
            viewModel.filterStores(this)
        }
        return true
    }

    fun isStoreListExpanded(): Boolean {
        return storeListBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     *  type keyword for filtering store
     */
    override fun onQueryTextChange(s: String?): Boolean {
        // Filters on every keystroke, so submitting repeats the filter with the same text.
        s?.run {
            viewModel.filterStores(this)
        }
        return true
    }

    fun hideStoreDetail() {
        storeDetailBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * display store detail(bottomsheet)
     */
    fun showStoreDetail(store: Store) {
        // The keyboard hides immediately. The list is hidden and the detail sheet collapsed into
        // view only after 200 ms.
        hideKeyboard()

        // show display detail layout
        Handler().postDelayed({
            setStoreListEnabled(false)
            storeDetailBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }, 200)

        // remove existing selected marker
        selectedMarker?.remove()

        // animate camera and selected selected marker
        googleMap?.also {
            it.animateCamera(CameraUpdateFactory.newLatLng(LatLng(store.storeLat, store.storeLong)))
            val marker = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_branch_selected_marker))
                .position(LatLng(store.storeLat, store.storeLong))
            // Stays null if the map is not ready yet. Sharing reads this marker and then does
            // nothing.
            selectedMarker = it.addMarker(marker)
        }

        addressTextView.text = store.storeAddress
        // Distance is measured from the view model's user location, which may still be null at
        // this point.
        distanceTextView.text = store.getDisplayDistanceToLocation(viewModel.getUserLocation())
        branchNameTextView.text = store.name
    }

    /**
     * Enable or disable store list(dropdown)
     */
    fun setStoreListEnabled(enabled: Boolean) {
        // When enabling, the list collapses before it is made non-hideable. When disabling,
        // isHideable must be true before STATE_HIDDEN is set, because a non-hideable sheet will
        // not accept the hidden state.
        if (enabled) {
            storeListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            storeListBottomSheetBehavior.isHideable = false
            hideStoreDetail()
        } else {
            storeListBottomSheetBehavior.isHideable = true
            storeListBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * setup layout for sharing location
     */
    private fun setupShareLayout() {
        activity?.setTitle(getString(R.string.label_find_store))

        // Share mode hides both buttons and shows the share and directions row instead.
        shareButton.setVisible(false)
        selectBranchButton.setVisible(false)
        shareAndGetDirectionLayout.setVisible(true)

        shareLocationLayout.setOnClickListener {
            shareStoreLocation()
        }

        getDirectionLayout.setOnClickListener {
            // Does nothing until a store is selected.
            viewModel.selectedStore.value?.also { store ->
                openDirections(store)
            }
        }
    }

    /**
     *  setup layout for selecting store
     */
    private fun setupSelectBranchLayout() {
        activity?.setTitle(getString(R.string.label_select_store))

        selectBranchButton.setOnClickListener {
            // Does nothing without a selection. The chosen store goes back as an intent extra with
            // RESULT_OK, and then the activity finishes.
            viewModel.selectedStore.value?.also { store ->
                val intent = Intent().apply {
                    putExtra(AppConstants.storeKey, store)
                }
                setFragmentResult(Activity.RESULT_OK, intent)
                finishActivity()
            }
        }

        shareButton.setOnClickListener {
            shareStoreLocation()
        }
    }

    /**
     * share store location using google map
     */
    private fun shareStoreLocation() {
        activity?.run {
            // Shares from the highlight marker's position rather than from selectedStore. The text
            // is a maps query built from latitude and longitude.
            selectedMarker?.also { it ->
                it.position?.also { position ->
                    ShareCompat.IntentBuilder.from(this)
                        .setText("http://maps.google.com/?q=${position.latitude},${position.longitude}")
                        .setType("text/plain")
                        .startChooser()
                }
            }
        }
    }

    /**
     * get current location
     */
    private fun requestCurrentLocation() {

        // Returns early when the fragment is detached. In that case stores are not loaded here.
        val activity = activity ?: return
        // The best last-known location is stored first, so the branch below can read it back.
        viewModel.setUserLocation(LocationProvider.getBestLastLocation(activity, locationManager))
        val origin = viewModel.getUserLocation()

        // With a known location, the my-location layer is enabled and the camera jumps to it at
        // zoom 18.25.
        if (origin != null) {
            googleMap?.isMyLocationEnabled = true
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(origin.latitude, origin.longitude), 18.25f))
        } else {
            // Without a location, the camera starts at DEFAULT_CENTER. The my-location layer is on
            // only if fine location is granted, and an updated location is requested from a
            // lifecycle-bound provider.
            val locationProvider = LocationProvider(activity, lifecycle, false)
            googleMap?.isMyLocationEnabled = context?.let {
                ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            } ?: false
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_CENTER, 18.25f))

            // reload data after finding location
            locationProvider.onLocation = { location ->
                googleMap?.isMyLocationEnabled = true
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(location.latitude, location.longitude), 18.25f))
                viewModel.setUserLocation(location)

                recyclerView.apply {
                    // The adapter, layout manager and recycled views are all dropped and rebuilt
                    // once a location arrives, then stores reload.
                    adapter = null
                    layoutManager = null
                    recycledViewPool.clear()
                    adapter = StoreListAdapter(viewModel)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter?.notifyDataSetChanged()
                }

                viewModel.loadStores()
            }
            // A denial and an availability change are handled the same way: the my-location layer
            // is turned off and the camera returns to DEFAULT_CENTER.
            locationProvider.onPermissionDenied = {
                googleMap?.isMyLocationEnabled = false
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_CENTER, 18.25f))
            }
            locationProvider.onAvailabilityChanged = {
                googleMap?.isMyLocationEnabled = false
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_CENTER, 18.25f))
            }
            locationProvider.requestLocation()
        }

        // Runs in both branches. When the location is still pending, stores therefore load now and
        // again once it arrives.
        viewModel.loadStores()
    }

    companion object {
        /**
         * Fallback list peek height in pixels, used while halfScreenHeight is unset.
         */
        private val listPeekHeight = 600
        /**
         * The two flags are stored as arguments and read back in onViewCreated.
         */
        fun newInstance(isChangeBranch: Boolean, enableLocationUpdates: Boolean): SelectStoreFragment {
            return SelectStoreFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(CookieKeys.changeBranchKey, isChangeBranch)
                    putBoolean(AppConstants.locationEnabledKey, enableLocationUpdates)
                }
            }
        }
    }

}

// Views of fragment_map_select_store (formerly Kotlin synthetic properties).
private val SelectStoreFragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
/**
 * Each getter does a fresh findViewById on every access. It goes through requireView, so it throws
 * when the fragment has no view.
 */
private val SelectStoreFragment.shareButton: View get() = requireView().findViewById(R.id.shareButton)
private val SelectStoreFragment.selectBranchButton: View get() = requireView().findViewById(R.id.selectBranchButton)
private val SelectStoreFragment.shareLocationLayout: View get() = requireView().findViewById(R.id.shareLocationLayout)
private val SelectStoreFragment.shareAndGetDirectionLayout: View get() = requireView().findViewById(R.id.shareAndGetDirectionLayout)
private val SelectStoreFragment.getDirectionLayout: View get() = requireView().findViewById(R.id.getDirectionLayout)
private val SelectStoreFragment.progressbar: ProgressBar get() = requireView().findViewById(R.id.progressbar)
private val SelectStoreFragment.distanceTextView: TextView get() = requireView().findViewById(R.id.distanceTextView)
private val SelectStoreFragment.branchNameTextView: TextView get() = requireView().findViewById(R.id.branchNameTextView)
private val SelectStoreFragment.addressTextView: TextView get() = requireView().findViewById(R.id.addressTextView)
private val SelectStoreFragment.bottomSheetStoreList: FrameLayout get() = requireView().findViewById(R.id.bottomSheetStoreList)
private val SelectStoreFragment.bottomSheetStoreDetail: FrameLayout get() = requireView().findViewById(R.id.bottomSheetStoreDetail)
