/*
 * Shows one store on a map with its name, distance and address, and offers share and directions
 * actions. onViewCreated seeds the view model with the last known location and the store id from
 * the arguments, then requests the map asynchronously, wires both buttons and starts observing the
 * store. Next it either locates the user or asks for location permission. Every route ends in
 * viewModel.loadStore, whose result comes back through storeLiveData to showStore. locateUser runs
 * from both onViewCreated and onMapReady.
 */
package com.lanlenia.android.pizza.cyvorio.showonmap

import android.Manifest
import androidx.core.content.ContextCompat
import androidx.core.app.ShareCompat
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.common.CookieKeys
import app.common.ViewTypes
import app.resources3.ViewIds
import app.ui.createMarkerOptions
import app.ui.moveCameraTo
import extensions.openMap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.util.LocationProvider
import ui.extensions.setVisible

class ShowOnMapFragment : ShowOnMapBaseFragment<ShowOnMapViewModel>(), OnMapReadyCallback {

    companion object {
        /**
         * The store id stored here is read back in onViewCreated.
         */
        fun newInstance(storeId: Int) = ShowOnMapFragment().apply {
            arguments = Bundle().apply {
                putInt(CookieKeys.storeIdKey, storeId)
            }
        }
    }

    private lateinit var locationManager: LocationManager
    /**
     * This is null until onMapReady runs, and every use is a safe call, so any map work before
     * then is skipped.
     */
    private var googleMap: GoogleMap? = null

    /**
     * The distance text is computed from viewModel.location, which may be null when no location
     * was found. The marker and camera steps only take effect once the map is ready.
     */
    private fun showStore(store: Store) {
        (view?.findViewById<View>(ViewIds.branchNameTextView) as TextView).text = store.name
        (view?.findViewById<View>(ViewIds.distanceTextView) as TextView).text =
            store.getDisplayDistanceToLocation(viewModel.location)
        (view?.findViewById<View>(ViewIds.addressTextView) as TextView).text = store.storeAddress

        googleMap?.apply {
            createMarkerOptions(
                R.drawable.ic_branch_selected_marker,
                store.storeLat,
                store.storeLong
            )?.let {
                addMarker(it)
            }

            moveCameraTo(
                store.storeLat,
                store.storeLong,
                18.25f
            )
        }
    }

    private fun startNavigation(store: Store) {
        // A store without a name is opened with an empty label.
        context?.openMap(store.storeLat, store.storeLong, store.name ?: "")
    }

    /**
     * Refreshes the location, and only when one is found moves the camera to the user. The
     * my-location layer is turned on only while fine location permission is held. loadStore runs
     * either way. Its asynchronous result calls showStore, which moves the camera to the store,
     * after this move.
     */
    private fun locateUser() {
        activity?.let {
            viewModel.location = LocationProvider.getBestLastLocation(
                it,
                locationManager
            )?.also {
                val currentContext = context
                if (currentContext != null &&
                    ContextCompat.checkSelfPermission(currentContext, Manifest.permission.ACCESS_FINE_LOCATION) == 0
                ) {
                    googleMap?.isMyLocationEnabled = true
                }
                googleMap?.moveCameraTo(
                    it.latitude,
                    it.longitude,
                    18.25f
                )
            }

            viewModel.loadStore()
        }
    }

    private fun bindViewModel() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // Null values are ignored.
        viewModel.storeLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showStore(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_show_on_map, container, false)
    }

    /**
     * locateUser runs again here because any camera move made before the map existed was skipped.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        locateUser()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only this screen's own request code is handled. The first grant result decides, since
        // only one permission is requested.
        if (requestCode == ViewTypes.locationPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locateUser()
            } else {
                // Without location the store is still loaded, just without a distance
                viewModel.loadStore()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be assigned before locateUser runs, because it is lateinit and locateUser
        // reads it.
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        viewModel.apply {
            activity?.let {
                location = LocationProvider.getBestLastLocation(
                    it,
                    locationManager
                )
            }

            // If there are no arguments, the store id falls back to 0.
            storeId = arguments?.getInt(CookieKeys.storeIdKey) ?: 0
        }

        // This is the child map fragment with the map id. getMapAsync later calls onMapReady on
        // this fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map)
        (mapFragment as SupportMapFragment).getMapAsync(this)

        activity?.let { fragmentActivity ->
            view.findViewById<LinearLayout>(ViewIds.shareLocationLayout)
                .setOnClickListener {
                    // Sharing does nothing until a store is loaded. The shared text is a map query
                    // link built from the store's latitude and longitude.
                    viewModel.storeLiveData.value?.let {
                        ShareCompat.IntentBuilder.from(fragmentActivity)
                            .setText("http://maps.google.com/?q=${it.storeLat},${it.storeLong}")
                            .setType("text/plain")
                            .startChooser()
                    }
                }
        }

        view.findViewById<LinearLayout>(ViewIds.getDirectionLayout)
            .setOnClickListener {
                viewModel.storeLiveData.value?.let {
                    startNavigation(it)
                }
            }

        bindViewModel()

        // If permission is already held, the user is located at once. Otherwise the request's
        // result arrives in onRequestPermissionsResult, which then either locates the user or just
        // loads the store.
        context?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                locateUser()
            } else {
                activity?.let {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        ViewTypes.locationPermissionRequestCode
                    )
                }
            }
        }
    }

    override val viewModel: ShowOnMapViewModel by viewModels<ShowOnMapViewModel>()

    /**
     * If there is no view, this does nothing.
     */
    override fun setLoading(isLoading: Boolean) {
        view?.findViewById<View>(ViewIds.progressbar)?.setVisible(isLoading)
    }
}
