/*
 * Lets the user pick a saved delivery address, add or edit one, or start from the device location,
 * and hands the chosen Location back to the host activity. When the view is created it checks
 * location permission, registers a result launcher, wires listeners, asks DeliveryAddressViewModel
 * to load saved locations and observes its LiveData. The observer sorts that list, marks the
 * stored selection and feeds LocationAdapter. Adding or editing goes through
 * AddDeliveryAddressActivity or AddressMapActivity, often behind a Play services location-settings
 * check, and their results reload the list. Arguments built by newInstance supply the flags
 * forwarded to those activities.
 */
package com.lanlenia.android.delivery

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.map.AddressMapActivity
import com.lanlenia.android.main.MainActivity
import constants.AddressExtras
import constants.AddressMapExtras
import constants.DeliveryAddressKeys
import constants.MainExtras
import constants.PermissionCodes
import app.databinding.FragmentSelectDeliveryAddressBinding
import app.util.viewBinding
import dialogs.BottomDialog
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import extensions.hasPermission
import app.ui.SnackbarHelper
import ui.extensions.setGone
import ui.extensions.setVisible

class SelectDeliveryAddressFragment : DeliveryDetailFragmentBase<DeliveryAddressViewModel>(), DeliveryAddressMarker {
    private val binding by viewBinding(FragmentSelectDeliveryAddressBinding::inflate)
    override val viewModel by viewModels<DeliveryAddressViewModel>()
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Created on first use through getAddressAdapter. The first callback opens the edit/delete
     * menu with the current row count, and the second marks the tapped row as the selection.
     */
    private val adapter by lazy {
        LocationAdapter(
            { location, position -> showAddressMenu(position, location, getAddressAdapter().itemCount) },
            { location, position -> selectAddress(location, position) }
        )
    }
    /**
     * The last non-empty sorted list; the isSelected flags on these same objects drive row
     * highlighting, and both the observer and selectAddress change them in place.
     */
    private var locations: List<Location> = listOf()

    /**
     * Chooses the snackbar text. An empty or null toastMessage with a non-null isAdd gives the add
     * or update string, for example (true, null) gives the add text. Otherwise toastMessage is
     * used as is, so (null, "x") shows "x" and (null, null) gives an empty string and shows
     * nothing.
     */
    private fun showResultMessage(isAdd: Boolean?, toastMessage: String?) {
        val message = if (toastMessage?.isEmpty() != false && isAdd != null) {
            getString(
                if (isAdd) R.string.label_add_address_completed
                else R.string.label_update_address_completed
            )
        } else toastMessage.orEmpty()
        if (message.isNotEmpty() == true) {
            SnackbarHelper.makeCouponSnackbar(requireContext(), binding.root, message)
                .show()
        }
    }

    private fun onAddressMenuItemSelected(
        location: Location,
        position: Int,
        di: DialogInterface,
        which: Int
    ) {
        // Indexes match the entries in showAddressMenu: 0 is edit and 1 is delete, which exists
        // only when more than one address is listed. Any other value does nothing.
        when (which) {
            0 -> {
                proceedWithLocation(location, true)
            }
            1 -> {
                showDeleteDialog(position, location)
            }
        }
    }

    private fun showLocationSettingsDialog(aFlag: Boolean, eFlag: Boolean, location: Location?) {
        // The callback can arrive after the fragment has detached, when requireActivity would
        // throw, so it returns early.
        if (!isAdded) return
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setMessage(resources.getString(R.string.gps_network_not_enable))
            .setPositiveButton(resources.getString(R.string.open_location_setting)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(resources.getString(R.string.label_cancel)) { di, _ ->
                di.dismiss()
                // Cancelling still opens the map with the same flags, just without location turned
                // on.
                openAddressMap(aFlag, eFlag, location)
            }
            .create()
        // Showing a dialog on a finishing activity can fail, so it is skipped then.
        if (!requireActivity().isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * Results come back through onActivityResult rather than activityResultLauncher. The first
     * value from getDeliveryFlags is written back under isPickupKey and the second under
     * isEditModeKey, so the keys pass through unchanged.
     */
    private fun openAddressMap(aFlag: Boolean, eFlag: Boolean, location: Location?) {
        activity?.let {
            val (flag1, flag2) = getDeliveryFlags()
            val intent = Intent(it, AddressMapActivity::class.java).apply {
                putExtra(AddressMapExtras.flagKey, aFlag)
                putExtra(AddressExtras.isEditKey, eFlag)
                putExtra(AddressExtras.locationKey, location)
                putExtra(DeliveryAddressKeys.isEditModeKey, flag2)
                putExtra(DeliveryAddressKeys.isPickupKey, flag1)
            }
            // 3015: edit an address, 3005: add an address
            startActivityForResult(intent, if (eFlag) 3015 else 3005)
        }
    }

    /**
     * With fine location already granted, the view model's location provider starts here.
     * Otherwise requestLocationSettings leads to AddressMapActivity launched with
     * "requestPermission" through activityResultLauncher.
     */
    private fun checkLocationPermission() {
        val requireActivity = requireActivity()
        if (requireActivity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            viewModel.initLocationProvider(
                requireActivity(),
                lifecycle,
                "SelectDeliveryAddressFragment",
                432
            )
        } else {
            requestLocationSettings()
        }
    }

    /**
     * The first value comes from isPickupKey and the second, nullable one from isEditModeKey. With
     * no arguments the result is (false, null).
     */
    private fun getDeliveryFlags(): Pair<Boolean, Boolean?> {
        val deliveryFlag = arguments?.getBoolean(DeliveryAddressKeys.isPickupKey, false) ?: false
        val pickupFlag = arguments?.getBoolean(DeliveryAddressKeys.isEditModeKey, false)
        return Pair(deliveryFlag, pickupFlag)
    }

    private fun getAddressAdapter(): LocationAdapter = adapter

    /**
     * Used for locations that already have coordinates, so no map or settings step is needed. It
     * uses the same request codes as openAddressMap, so onActivityResult handles both screens
     * alike.
     */
    private fun openAddAddress(location: Location, isEdit: Boolean) {
        context?.let {
            val (isDelivery, isPickup) = getDeliveryFlags()
            val intent = Intent(it, AddDeliveryAddressActivity::class.java).apply {
                putExtra(AddressExtras.isEditKey, isEdit)
                putExtra(AddressExtras.locationKey, location)
                putExtra(DeliveryAddressKeys.isEditModeKey, isPickup)
                putExtra(DeliveryAddressKeys.isPickupKey, isDelivery)
            }
            startActivityForResult(intent, if (isEdit) 3015 else 3005)
        }
    }

    /**
     * Asks Play services whether settings allow high-accuracy location. Success opens the map
     * straight away, and a resolvable failure shows the dialog offering system settings. Other
     * failures end here without opening anything.
     */
    private fun checkLocationSettings(aFlag: Boolean, eFlag: Boolean, location: Location?) {
        val task = LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(
                LocationSettingsRequest.Builder().addLocationRequest(
                    LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                ).build()
            )
        task.addOnSuccessListener { openAddressMap(aFlag, eFlag, location) }
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    showLocationSettingsDialog(aFlag, eFlag, location)
                } catch (ignored: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK makes MainActivity the only activity in a fresh task.
     * The host activity is then finished as well.
     */
    private fun navigateToMain(isNavigateToMoreTab: Boolean) {
        activity?.let {
            val menuItem = if (isNavigateToMoreTab) {
                R.id.navigation_more
            } else R.id.navigation_menu

            val intent = Intent(it, MainActivity::class.java).apply {
                putExtra(MainExtras.selectedTabKey, menuItem)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            finishActivity()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            savedLocations.observe(viewLifecycleOwner) { locationList ->
                viewModel.refreshSelectedLocation()
                // compareValues with the arguments swapped sorts by addressType in descending
                // order.
                val sortedList = locationList
                    .sortedWith { o1, o2 -> compareValues(o2.addressType, o1.addressType) }

                // An empty result keeps the previous list rather than clearing the screen.
                locations = if (sortedList.isNotEmpty()) sortedList else locations
                // Every flag is cleared first so that at most one row ends up selected.
                locations.onEach { it.isSelected = false }

                getStoredLocation()?.let { storedLocation ->
                    val index = locations.indexOfFirst { it.id == storedLocation.id }.takeIf { it != -1 }
                    locations.firstOrNull { it.id == storedLocation.id }
                        ?.apply {
                            if (index != null) {
                                locations.forEachIndexed { i, location ->
                                    location.isSelected = i == index
                                }
                            }
                        }
                }

                // submitList receives the same objects whose isSelected changed in place, so
                // refreshAdapter follows to redraw every row.
                getAddressAdapter().submitList(locations)
                refreshAdapter()

                val isLocationsIsEmpty = locations.isEmpty()
                binding.emptyAddressView.setVisible(isLocationsIsEmpty)
                binding.addressListLayout.setVisible(!isLocationsIsEmpty)
            }

            // Any non-null selection finishes the screen with that location as the result.
            selectedLocation.observe(viewLifecycleOwner) { location ->
                if (location != null) {
                    returnLocation(location)
                }
            }

            currentSelectedLocationForAdapter.observe(viewLifecycleOwner) { location ->
                if (location != null) {
                    binding.currentAddressText.text = location.addressInfo
                    // The status icon is hidden when the isPickupKey argument is true.
                    binding.currentLocationIcon.setGone(
                        arguments?.getBoolean(DeliveryAddressKeys.isPickupKey, false) ?: false
                    )
                }
                binding.currentLocationLayout.setVisible(location != null)
            }
        }
    }

    private fun openAddressMapForPermission(result: LocationSettingsResponse) {
        if (!isAdded) return
        Intent(requireActivity(), AddressMapActivity::class.java).apply {
            // This launch uses activityResultLauncher, so its result goes to the callback in
            // registerActivityResult, not to onActivityResult.
            putExtra("requestPermission", true)
        }.also { intent -> activityResultLauncher.launch(intent) }
    }

    private fun onLocationSettingsFailure(exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                // No address is involved here, so cancelling the dialog opens the map in add mode
                // with no location.
                showLocationSettingsDialog(false, false, null)
            } catch (ignored: IntentSender.SendIntentException) {
            }
        }
    }

    /**
     * The view model records the choice first, and then the flags are set so only position is
     * selected. For example, position 1 in a list of three gives false, true, false.
     */
    private fun selectAddress(location: Location, position: Int) {
        viewModel.setCurrentLocation(location)
        locations.onEachIndexed { i, location ->
            location.isSelected = i == position
        }
        getAddressAdapter().submitList(locations)
        refreshAdapter()
    }

    private fun setupListeners() {
        val (isDelivery, _) = getDeliveryFlags()
        // The first flag from getDeliveryFlags decides whether back opens the More tab or the Menu
        // tab.
        binding.toolbar.setOnBackClicked { navigateToMain(isDelivery) }
        // Only this button passes aFlag as true to the map; the empty view and the add button open
        // it in plain add mode.
        binding.currentLocationButton.setOnClickListener { checkLocationSettings(true, false, null) }
        binding.emptyAddressView.setOnClickListener { checkLocationSettings(false, false, null) }
        binding.addAddressButton.setOnClickListener { checkLocationSettings(false, false, null) }
    }

    private fun setupViewModel() {
        viewModel.attachFragmentView(this)
        // LiveData hands new observers its latest value, so loading before observeViewModel
        // subscribes still fills the list.
        viewModel.loadLocations()
    }

    private fun registerActivityResult() {
        // activityResultLauncher is lateinit, so this registration must happen before
        // openAddressMapForPermission runs. Here that method is reached only through the
        // settings-check listener started earlier in onViewCreated.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        // Passing true to loadLocations reloads after the map screen saved an
                        // address.
                        viewModel.loadLocations(true)
                    }
                    // In this branch, the map activity signals that permission was granted by
                    // returning the permission request code as its result code.
                    PermissionCodes.locationRequestCode -> {
                        viewModel.initLocationProvider(
                            requireActivity(),
                            lifecycle,
                            "SelectDeliveryAddressFragment",
                            159
                        )
                        viewModel.requestCurrentLocation()
                        viewModel.isLoading.setValue(false)
                    }
                }
            }
    }

    private fun setupRecyclerView() {
        binding.addressRecyclerView.apply {
            // The adapter's editMode is taken from the isPickupKey argument.
            val isEditMode = arguments?.getBoolean(DeliveryAddressKeys.isPickupKey, false) ?: false
            adapter = getAddressAdapter().apply {
                editMode = isEditMode
            }
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
        }
    }

    fun showAddressMenu(position: Int, location: Location, itemCount: Int) {
        val selectionValues = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        selectionValues.add(getString(R.string.label_menu_edit_address))
        // takeIf returns null when itemCount is 1 or less, so the delete entry is left out and the
        // only remaining address cannot be deleted.
        selectionValues.takeIf { itemCount > 1 }?.add(getString(R.string.label_menu_delete_address))
        AlertDialog.Builder(requireContext()).apply {
            setAdapter(selectionValues) { di, which -> onAddressMenuItemSelected(location, position, di, which) }
            show()
        }
    }

    fun showDeleteDialog(position: Int, location: Location) {
        // The delete runs only when the user confirms in BottomDialog and the location has a
        // non-null id.
        BottomDialog.newInstance(location) {
            location.id?.let { locationId ->
                viewModel.deleteLocation(locationId)
            }
        }.show(childFragmentManager, "javaClass")
    }

    fun refreshAdapter() {
        getAddressAdapter().notifyDataSetChanged()
    }

    /**
     * Sends the location back as RESULT_OK through setFragmentResult and then finishes the host
     * activity.
     */
    fun returnLocation(location: Location?) {
        Intent().apply {
            putExtra(DeliveryAddressKeys.selectedLocationKey, location)
        }.also {
            setFragmentResult(Activity.RESULT_OK, it)
            finishActivity()
        }
    }

    fun proceedWithLocation(location: Location?, isEdit: Boolean) {
        // A location without coordinates first goes through the settings check and the map. One
        // with coordinates goes straight to the address form, and both keep isEdit.
        if (location == null) showLocationError()
        else when (location.hasCoordinates) {
            true -> openAddAddress(location, isEdit)
            false -> checkLocationSettings(false, isEdit, location)
        }
    }

    fun showLocationError() {
        Toast.makeText(requireContext(), getString(R.string.error_delivery_location_failure), Toast.LENGTH_LONG).show()
    }

    /**
     * Builds the same high-accuracy request as checkLocationSettings, but success leads to the
     * permission flow in openAddressMapForPermission instead of a plain map launch.
     */
    fun requestLocationSettings() {
        LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(
                LocationSettingsRequest.Builder()
                    .addLocationRequest(LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                    .build()
            ).apply {
                addOnSuccessListener(::openAddressMapForPermission)
                addOnFailureListener(::onLocationSettingsFailure)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles results from openAddressMap and openAddAddress: 3005 shows the "added" message
        // and 3015 the "updated" one, after a forced reload.
        if (listOf(3005, 3015).contains(requestCode) &&
            resultCode == Activity.RESULT_OK
        ) {
            viewModel.loadLocations(true)
            showResultMessage(requestCode == 3005, null)
        } else if (requestCode == PermissionCodes.locationRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.requestCurrentLocation()
            viewModel.isLoading.setValue(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupRecyclerView()
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, and an empty array counts as no answer.
        if (requestCode == PermissionCodes.locationRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && activity != null) {
                viewModel.initLocationProvider(
                    activity,
                    lifecycle,
                    "SelectDeliveryAddressFragment",
                    121
                )
                viewModel.requestCurrentLocation()
                viewModel.isLoading.setValue(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The warning stays in the arguments, so it shows again on every resume.
        arguments?.getString(DeliveryAddressKeys.warningMessageKey, null)?.let { message ->
            showResultMessage(null, message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before registerActivityResult, which works because any launch from this path waits
        // for an asynchronous settings check.
        checkLocationPermission()
        registerActivityResult()
        setupListeners()
        setupViewModel()
        observeViewModel()
    }

    /**
     * Called through DeliveryDetailFragmentBase's contract; loadingView is only toggled here.
     */
    override fun setLoading(loading: Boolean) {
        binding.loadingView.setVisible(loading)
    }

    companion object {
        fun newInstance(
            isDelivery: Boolean,
            isEditMode: Boolean,
            isOutOfDeliveryArea: Boolean,
            isPickup: Boolean,
            warningMessage: String?
        ) = SelectDeliveryAddressFragment().apply {
            // Every flag is stored in the arguments bundle, so the values survive fragment
            // recreation and are read later through arguments.
            val args = Bundle()
            args.putBoolean(DeliveryAddressKeys.isDeliveryKey, isDelivery)
            args.putBoolean(DeliveryAddressKeys.isEditModeKey, isEditMode)
            args.putBoolean(DeliveryAddressKeys.isOutOfDeliveryAreaKey, isOutOfDeliveryArea)
            args.putBoolean(DeliveryAddressKeys.isPickupKey, isPickup)
            args.putString(DeliveryAddressKeys.warningMessageKey, warningMessage)
            arguments = args
        }
    }
}

// The screen's names for the views of fragment_select_delivery_address.
private val FragmentSelectDeliveryAddressBinding.toolbar get() = abSelectDeliveryAddress
/**
 * This row is shown only while currentSelectedLocationForAdapter holds a location.
 */
private val FragmentSelectDeliveryAddressBinding.currentLocationLayout get() = clCurrentAddress
private val FragmentSelectDeliveryAddressBinding.currentLocationIcon get() = ivCurrentAddressStatus
private val FragmentSelectDeliveryAddressBinding.currentAddressText get() = tvCurrentAddressDetail
private val FragmentSelectDeliveryAddressBinding.currentLocationButton get() = tvSearchAddress
private val FragmentSelectDeliveryAddressBinding.emptyAddressView get() = tvCurrentAddressAddAddress
private val FragmentSelectDeliveryAddressBinding.addressListLayout get() = clMyAddress
private val FragmentSelectDeliveryAddressBinding.addAddressButton get() = tvMyAddressAddAddress
private val FragmentSelectDeliveryAddressBinding.addressRecyclerView get() = rvMyAddress
private val FragmentSelectDeliveryAddressBinding.loadingView get() = savedLocationsProgressBar
