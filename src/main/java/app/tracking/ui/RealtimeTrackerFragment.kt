/*
 * Shows a live delivery-tracking screen: a map with home and driver markers, plus a bottom sheet
 * of order details. Arguments from newInstance seed the view model's order and tracking LiveData
 * in onActivityCreated, and observers rebind the sheet and markers whenever either value changes.
 * The map arrives asynchronously. onMapReady stores it and runs the location-permission check,
 * which either asks for permission or centres the camera and starts fetching, and
 * onRequestPermissionsResult fetches on both outcomes. Tracking data is ignored until the map
 * exists, and polling stops on onStop, on load errors and when the order is treated as arrived.
 */
package app.tracking.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.common.SessionKeys
import app.common.ViewTypes
import app.fragment.ext.finishActivity
import app.maps.LatLngInterpolator
import app.maps.animateMarkerTo
import extensions.createAlertDialog
import app.ui.createMarkerOptions
import app.ui.newBoundsCameraUpdate
import app.util.refresh
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.realtimetracker.RealtimeTrackerViewModel
import com.lanlenia.android.realtimetracker.entity.Location
import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import ui.extensions.setVisible
import java.text.SimpleDateFormat
import java.util.Locale

class RealtimeTrackerFragment : BaseTrackerFragment(), OnMapReadyCallback {

    companion object {
        /**
         * The order is always stored, even when null, and then reads back as null. Tracking info
         * is stored only when present, so without it onActivityCreated leaves the tracking
         * LiveData untouched.
         */
        fun newInstance(order: Order?, trackingInfo: TrackingInfo?): RealtimeTrackerFragment {
            val fragment = RealtimeTrackerFragment()

            val args = Bundle()
            args.putParcelable(SessionKeys.tokenKey, order)

            if (trackingInfo != null) {
                args.putParcelable(SessionKeys.userKey, trackingInfo)
            }

            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Scoped to this fragment by viewModels(). getViewModel reads it lazily, so the view model is
     * created on first use.
     */
    private val viewModelLazy: Lazy<RealtimeTrackerViewModel> = viewModels()

    /**
     * Null until onMapReady; bindTrackingInfo and the marker and camera helpers do nothing while
     * it is null.
     */
    private var map: GoogleMap? = null
    /**
     * Created once, from the first customer position that has both coordinates, and never moved
     * afterwards.
     */
    private var homeMarker: Marker? = null
    /**
     * Created from the first driver position with both coordinates; later positions animate it
     * instead.
     */
    private var driverMarker: Marker? = null

    /**
     * Assigned in onActivityCreated and read by moveCameraToLastLocation; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var locationManager: LocationManager

    // Views of fragment_realtime_pizza_tracker (formerly Kotlin synthetics).
    private val bottomSheetHeaderView get() = requireView().findViewById<View>(R.id.bottomSheetHeaderView)
    /**
     * Each of these getters runs findViewById through requireView on every access, so they throw
     * if used before onCreateView or after the view is destroyed.
     */
    private val bottomSheetLayout get() = requireView().findViewById<View>(R.id.bottomSheetLayout)
    private val bottomSheetExpandIconImageView get() = requireView().findViewById<ImageView>(R.id.bottomSheetExpandIconImageView)
    private val orderPriceTextView get() = requireView().findViewById<TextView>(R.id.orderPriceTextView)
    private val orderLocationTextView get() = requireView().findViewById<TextView>(R.id.orderLocationTextView)
    private val orderLocationDescriptionTextView get() = requireView().findViewById<TextView>(R.id.orderLocationDescriptionTextView)
    private val orderMethodTextView get() = requireView().findViewById<TextView>(R.id.orderMethodTextView)
    private val orderTimeTextView get() = requireView().findViewById<TextView>(R.id.orderTimeTextView)
    private val orderDetailHtmlWebView get() = requireView().findViewById<WebView>(R.id.orderDetailHtmlWebView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is not called and the help menu never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_realtime_pizza_tracker, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)

        menuInflater.inflate(R.menu.help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help_menu) {
            // The help item is consumed even when no activity is attached; any other item returns
            // false without reaching super.
            val ctx = activity ?: return true

            // Creates and connects a chat UI, then checks its permission only once the connection
            // reports success.
            getViewModel().createChatUi(ctx).connect(ctx).addSuccessListener { _, chatUIClient ->
                chatUIClient.checkPermission(ctx)
            }

            return true
        }

        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map is requested here and delivered later to onMapReady, which is where the location
        // and fetch flow begins.
        val fragment = childFragmentManager.findFragmentById(R.id.map)

        if (fragment is SupportMapFragment) {
            fragment.getMapAsync(this)
        }
    }

    override fun onStop() {
        super.onStop()

        // Polling stops whenever the fragment stops, for example when the screen goes to the
        // background.
        getViewModel().stopPolling()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val viewModel = getViewModel()

        // Values set here still reach the observers registered at the end of this method, since
        // LiveData hands its latest value to each new active observer.
        arguments?.getParcelable<Order>(SessionKeys.tokenKey)?.let { order ->
            viewModel.orderLiveData.value = order
        }

        arguments?.getParcelable<TrackingInfo>(SessionKeys.userKey)?.let { trackingInfo ->
            viewModel.trackingInfoLiveData.value = trackingInfo
        }

        bottomSheetHeaderView.setOnClickListener {
            toggleBottomSheet()
        }

        // Keeps the arrow icon in step when the sheet is dragged open or shut, not only when the
        // header is tapped; other states leave the icon unchanged.
        BottomSheetBehavior.from(bottomSheetLayout).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> bottomSheetExpandIconImageView.setImageResource(R.drawable.ic_expand_more_white_24px)
                    BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetExpandIconImageView.setImageResource(R.drawable.ic_expand_less_white_24px)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        observeViewModel()
    }

    override fun getViewModel(): RealtimeTrackerViewModel {
        return viewModelLazy.value
    }

    override fun onLoadError(message: String) {
        getViewModel().stopPolling()

        // Any load error ends polling. A message containing "Order not found" is read as a
        // finished delivery and shows the arrived dialog; every other message closes the activity
        // straight away.
        if (message.contains("Order not found")) {
            showOrderArrivedDialog()
        } else {
            finishActivity()
        }
    }

    override fun onLoadingChanged(loading: Boolean) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The request code matches the one used by ensureLocationPermission. An empty result, as
        // on an interrupted request, counts as denied. Tracking is fetched either way, but only a
        // grant centres the camera on the user's last location first.
        if (requestCode == ViewTypes.typeOne) {
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                moveCameraToLastLocation()

                // bindTrackingInfo ignores values delivered while the map was null, which is why
                // the tracking data is refreshed before a new fetch.
                getViewModel().trackingInfoLiveData.refresh()
                getViewModel().fetchTrackingInfo()
            } else {
                getViewModel().fetchTrackingInfo()
            }
        }
    }

    /**
     * Called from onMapReady. Without fine location permission it only asks for it, and the rest
     * continues in onRequestPermissionsResult. With permission and a map present, it centres the
     * camera and fetches straight away.
     */
    private fun ensureLocationPermission() {
        val ctx = context ?: return

        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (activity != null) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ViewTypes.typeOne)
            }
        } else {
            if (map != null) {
                moveCameraToLastLocation()

                getViewModel().trackingInfoLiveData.refresh()
                getViewModel().fetchTrackingInfo()
            }
        }
    }

    private fun bindOrder(order: Order?) {
        // A null order is ignored, leaving the sheet as it was.
        if (order == null) {
            return
        }

        orderPriceTextView.text = requireContext().getString(R.string.label_sign_thb, order.price)
        orderLocationTextView.text = order.locationName
        orderLocationDescriptionTextView.text = order.locationDescription
        orderMethodTextView.text = order.scheduledTitle
        // Shows only hour and minute on a 24-hour clock, for example a schedule time of 6:05 PM
        // shows as 18:05.
        orderTimeTextView.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(order.scheduleTime)

        order.orderItemsHtmlText.let { text ->
            val orderDetailHtml = getViewModel().buildOrderDetailHtml(text ?: "")
            orderDetailHtmlWebView.setVisible(TextUtils.isEmpty(orderDetailHtml).not())
            orderDetailHtmlWebView.loadDataWithBaseURL("", orderDetailHtml, "text/html", "UTF-8", "")
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Only here does the map become non-null, so tracking data bound before this point was
        // skipped.
        map = googleMap

        ensureLocationPermission()
    }

    private fun bindTrackingInfo(trackingInfo: TrackingInfo?) {
        if (trackingInfo == null || map == null) {
            return
        }
        // A missing driver or customer is read as the delivery being over: polling stops and the
        // arrived dialog closes the screen.
        if (trackingInfo.driver == null || trackingInfo.customer == null) {
            getViewModel().stopPolling()
            showOrderArrivedDialog()
        } else {
            showHomeMarker(trackingInfo.customer)

            updateDriverMarker(trackingInfo.driver)

            // Fitting both markers only on the first load means later updates do not reset a
            // camera the user may have moved.
            if (getViewModel().isFirstLoad) {
                moveCameraToBothMarkers()
            }
        }
    }

    /**
     * Both the OK button and cancelling dismiss the dialog and finish the activity. If no context
     * is attached or no dialog is built, nothing happens.
     */
    private fun showOrderArrivedDialog() {
        val ctx = this.context ?: return

        ctx.createAlertDialog(
                title = getString(R.string.label_order_arrived),
                message = getString(R.string.label_thank_you),
                buttonTextRes = R.string.label_ok,
                listener = { i, _ ->
                    i?.dismiss()
                    finishActivity()
                },
                cancelListener = {
                    it?.dismiss()
                    finishActivity()
                }
        )?.show()
    }

    private fun observeViewModel() {
        getViewModel().apply {
            // Bound to viewLifecycleOwner, so the observers stop with the view and are added
            // afresh each time onActivityCreated runs.
            trackingInfoLiveData.observe(viewLifecycleOwner, Observer { trackingInfo -> bindTrackingInfo(trackingInfo) })
            orderLiveData.observe(viewLifecycleOwner, Observer { order -> bindOrder(order) })
        }
    }

    fun toggleBottomSheet() {
        BottomSheetBehavior.from(bottomSheetLayout).apply {
            // Only the collapsed and expanded states toggle; a tap while the sheet is dragging,
            // settling or hidden does nothing.
            when (state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    bottomSheetExpandIconImageView.setImageResource(R.drawable.ic_expand_more_white_24px)
                    state = BottomSheetBehavior.STATE_EXPANDED
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    bottomSheetExpandIconImageView.setImageResource(R.drawable.ic_expand_less_white_24px)
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Passes the best last-known location, or null, to the view model. The block runs only for a
     * non-null location: it enables the my-location layer when fine permission is granted and
     * centres the map at zoom 18.25.
     */
    fun moveCameraToLastLocation() {
        val ctx = this.activity ?: return
        getViewModel().onLocationChanged(LocationProvider.getBestLastLocation(ctx, locationManager)?.apply {
            if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED } == true) {
                map?.isMyLocationEnabled = true
            }
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 18.25f))
        })
    }

    fun showHomeMarker(position: Location?) {
        position?.let {
            // The early returns leave showHomeMarker entirely, so a position missing either
            // coordinate adds no marker and is tried again on the next update.
            if (homeMarker == null) {
                val latitude = it.latitude ?: return
                val longitude = it.longitude ?: return
                homeMarker = createMarkerOptions(R.drawable.ic_home_tracker, latitude, longitude)?.let { options -> map?.addMarker(options) }
            }
        }
    }

    /**
     * On the first call with both coordinates, driverMarker is null, so the animation block is
     * skipped and a marker is added. On later calls the marker exists, so it animates to the new
     * point along a spherical path and the creation branch is skipped. A position missing a
     * coordinate is ignored either way.
     */
    fun updateDriverMarker(newLocation: Location?) {
        newLocation?.let { location ->
            driverMarker?.apply {
                val latitude = location.latitude
                val longitude = location.longitude
                if (latitude != null && longitude != null) {
                    LatLng(latitude, longitude).let {
                        this.animateMarkerTo(
                                it,
                                LatLngInterpolator.SphericalLatLngInterpolator(),
                                1_000
                        )
                    }
                }
            }

            if (driverMarker == null) {
                val latitude = location.latitude ?: return
                val longitude = location.longitude ?: return
                driverMarker = createMarkerOptions(R.drawable.ic_driver, latitude, longitude)?.let { options -> map?.addMarker(options) }
            }
        }
    }

    /**
     * Does nothing unless both markers and the map exist, so a marker that failed to be created
     * skips the framing.
     */
    fun moveCameraToBothMarkers() {
        val dm = driverMarker ?: return
        val hm = homeMarker ?: return
        val m = map ?: return

        m.moveCamera(newBoundsCameraUpdate(210, hm, dm))
    }

}
