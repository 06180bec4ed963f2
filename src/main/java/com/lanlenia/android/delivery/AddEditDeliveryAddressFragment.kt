/*
 * Runs the form for adding or editing a delivery address. newInstance packs the screen's inputs
 * into the fragment arguments. onCreate, onViewCreated and setRedeemed read them back, with false
 * used when a flag is absent. onViewCreated registers the fragment with the view model, prefills
 * and wires the inputs in setupView, then binds view-model LiveData to the progress dialog, the
 * address-type chips and the phone field. Saving goes through viewModel.saveAddress, and the
 * outcome returns through the DeliveryView callbacks close and setRedeemed. Tapping the address
 * field instead launches AddressMapActivity, carrying the typed values along with the Location.
 */
package com.lanlenia.android.delivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.AddressType
import app.databinding.AddEditAddressBinding
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.map.AddressMapActivity
import app.common.ApiPaths
import app.common.AppConstants
import app.common.StorageKeys
import app.dialog2.ProgressDialogFragment
import app.ui4.showFragmentMessage
import app.ui4.slideInTransition
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import style.ChipStyle
import app.permissions.toggleKeyboard
import app.util.applyInputError
import app.util.viewBinding

/**
 * Acts as the DeliveryView for DeliveryAddressViewModel, and that view model drives its loading,
 * close and completion callbacks.
 */
class AddEditDeliveryAddressFragment : DeliveryListFragmentBase<DeliveryAddressViewModel>(), DeliveryView {

    /**
     * The view model is scoped to this fragment, so it is recreated along with the fragment rather
     * than shared with the host activity.
     */
    override val viewModel: DeliveryAddressViewModel by viewModels()
    /**
     * The binding is created by the viewBinding delegate, and onCreateView only hands back its
     * root.
     */
    private val binding by viewBinding(AddEditAddressBinding::inflate)

    companion object {
        // The fromSelectAddress parameter is stored under keyRefresh. It is later forwarded to
        // both the map screen and the select-address screen.
        fun newInstance(editMode: Boolean, selectedLocation: Location?
                        , phoneNumber: String?
                        , addressName: String?
                        , savingMode: Boolean, updatingMode: Boolean
                        , fromSelectAddress: Boolean
        )
                : AddEditDeliveryAddressFragment {
            val fragment = AddEditDeliveryAddressFragment()
            val args = Bundle()
            args.putBoolean(ApiPaths.keyEditMode, editMode)
            // The Location may be null. In that case setupView skips all prefilling, and the note
            // and type backup before opening the map does nothing.
            args.putParcelable(ApiPaths.keyLocation, selectedLocation)
            args.putString(ApiPaths.keyPhoneNumber, phoneNumber)
            args.putString(ApiPaths.keyAddressName, addressName)
            args.putBoolean(AppConstants.keySavingFlag, savingMode)
            args.putBoolean(AppConstants.keyUpdatingFlag, updatingMode)
            args.putBoolean(AppConstants.keyRefresh, fromSelectAddress)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flags are copied into the view model here, before any view exists, so openAddressMap
        // can later read savingFlag from the view model rather than from arguments.
        setHasOptionsMenu(true)
        viewModel.initLocationProvider(activity, lifecycle, "AddDeliveryAddressFragment", 77)
        // The elvis fallback covers a fragment created without an arguments bundle, where the
        // whole call chain yields null.
        viewModel.savingFlag.value = arguments?.getBoolean(AppConstants.keySavingFlag, false) ?: false
        viewModel.updatingFlag.value = arguments?.getBoolean(AppConstants.keyUpdatingFlag, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including each return from the map or select-address
        // activities, not just the first display.
        activity?.let { viewModel.openAddAddressScreen(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editMode = arguments?.getBoolean(ApiPaths.keyEditMode, false) ?: false
        val refresh = arguments?.getBoolean(AppConstants.keyRefresh, false) ?: false
        // The view model receives this fragment as its DeliveryView, whose close, setLoading and
        // setRedeemed overrides appear below.
        viewModel.attachView(this)
        // openAddressMap reads isEditMode later to pick the edit-mode extra and the request code.
        viewModel.isEditMode = editMode

        val selectedLocation = arguments?.getParcelable<Location>(ApiPaths.keyLocation)
        val optionalPhoneNumber = arguments?.getString(ApiPaths.keyPhoneNumber)
        val optionalAddressName = arguments?.getString(ApiPaths.keyAddressName)
        setupView(selectedLocation, optionalPhoneNumber, optionalAddressName, editMode, refresh)
        observeViewModel()
    }

    private fun setupView(selectedLocation: Location?, optionalPhoneNumber: String?
                          , optionalAddressName: String?
                          , editMode: Boolean
                          , refresh: Boolean
    ) {
        with(binding) {
            setupClickListeners()

            appBar.setOnBackClicked {
                openSelectAddress(refresh)
            }
            with(addressInfoInput) {
                // Clearing the key listener and focusability makes the address text change only
                // through setText, so a tap opens the map instead of the keyboard.
                keyListener = null
                isFocusable = false
            }

            // Each keystroke in either field re-runs validateInputs over all three layouts and
            // restyles the submit button.
            phoneNumberInput.onTextChanged = {
                updateSubmitButton()
            }

            addressNameInput.onTextChanged = {
                updateSubmitButton()
            }
            addressInfoInput.setOnClickListener {
                // The note being typed and the chosen type are written into the passed Location,
                // so they travel to the map screen and are not lost.
                selectedLocation?.apply {
                    notes = noteToDriverInput.text.toString() // For backup note before select address.
                    addressType = viewModel.selectedAddressType.value
                }
                openAddressMap(selectedLocation, refresh)
            }

            if (!editMode) {
                appBar.setTitleText(getString(R.string.label_add_delivery_title))
                addressButton.text = getString(R.string.label_delivery_add)
            } else {
                appBar.setTitleText(getString(R.string.label_menu_edit_address))
                addressButton.text = getString(R.string.label_menu_edit_address)
            }
            addressButton.setOnClickListener {
                val phoneNumber = phoneNumberInput.text?.toString() ?: ""
                // The phone number must be exactly 10 characters, all digits. For example,
                // "0812345678" passes, while "081-234-5678" has length 12 and fails.
                val isNumberValid = phoneNumber.length == 10 && TextUtils.isDigitsOnly(phoneNumber)
                if (isNumberValid) {
                    viewModel.saveAddress(
                        selectedLocation,
                        addressNameInput.text.toString(),
                        selectedLocation?.addressInfo,
                        noteToDriverInput.text.toString(),
                        phoneNumberInput.text.toString().replace("-", ""),
                        addressStoreName = selectedLocation?.storeName,
                        addressStoreId = selectedLocation?.storeId,
                        addressAreaId = selectedLocation?.areaId,
                        false,
                        "AddDeliveryAddressFragment",
                        255
                    )
                } else {
                    // An invalid number only shows this error; saveAddress is not called.
                    phoneNumberInput.error =
                        getString(R.string.error_field_phone_number_invalid)
                }
            }

            // Fields are prefilled only when a Location was supplied.
            selectedLocation?.let { location ->
                addressInfoInput.setText(location.addressInfo)
                noteToDriverInput.setText(location.notes)

                // A phone number passed in the arguments takes priority. Otherwise, edit mode uses
                // the location's contactNumber, and add mode calls requestCurrentLocation without
                // setting any text.
                if (optionalPhoneNumber.isNullOrEmpty()) {
                    if (editMode) phoneNumberInput.setText(location.contactNumber)
                    else viewModel.requestCurrentLocation()
                } else phoneNumberInput.setText(optionalPhoneNumber)

                // An address name passed in the arguments takes priority. Otherwise, edit mode
                // uses the location's name, and add mode clears the field.
                if (optionalAddressName.isNullOrEmpty()) {
                    addressNameInput.setText(if (editMode) location.name else "")
                } else addressNameInput.setText(optionalAddressName)

                // This sets the starting address type; the chips then restyle through the
                // homeAddressSelected and officeAddressSelected observers.
                viewModel.toggleAddressType(location.addressType)
            }

        }
    }

    private fun setupClickListeners() {
        with(binding) {
            // The chip listeners only tell the view model which type was picked. The chips'
            // checked state and colors come back through the LiveData observers.
            cLabelHome.setOnClickListener {
                viewModel.toggleAddressType(AddressType.HOME_ADDRESS)
            }

            cLabelWork.setOnClickListener {
                viewModel.toggleAddressType(AddressType.OFFICE_ADDRESS)
            }
        }
    }

    private fun observeViewModel() {

        //region LiveData

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // A null message is ignored, so posting null clears nothing on screen.
            it?.let { showFragmentMessage(it) }
        }

        // Both progress LiveData streams drive the same tagged dialog. Only the save stream passes
        // saveInProgress = true to the dialog.
        viewModel.createAddressInProgress.observe(viewLifecycleOwner) {
            toggleProgressDialog(it)
        }

        viewModel.addEditScreenSaveInProgress.observe(viewLifecycleOwner) {
            toggleProgressDialog(it, true)
        }

        viewModel.homeAddressSelected.observe(viewLifecycleOwner) {
            applyChipStyle(
                binding.cLabelHome,
                it,
                selectedStyle = ChipStyle(R.color.beer_orange, R.color.floral_white, R.drawable.ic_home_active, R.color.beer_orange),
                unselectedStyle = ChipStyle(R.color.dark_silver, R.color.white, R.drawable.ic_home_inactive, R.color.azureish_white),
            )
        }

        viewModel.officeAddressSelected.observe(viewLifecycleOwner) {
            applyChipStyle(
                binding.cLabelWork,
                it,
                selectedStyle = ChipStyle(R.color.beer_orange, R.color.floral_white, R.drawable.ic_work_active, R.color.beer_orange),
                unselectedStyle = ChipStyle(R.color.dark_silver, R.color.white, R.drawable.ic_work_inactive, R.color.azureish_white),
            )
        }

        viewModel.phoneNumber.observe(viewLifecycleOwner) {
            // Each phoneNumber value from the view model replaces whatever is in the phone field.
            binding.phoneNumberInput.setText(it)
        }

        //endregion
    }

    /**
     * Reports RESULT_OK with no data, then finishes the host activity.
     */
    override fun close() {
        setFragmentResult(Activity.RESULT_OK, null)
        finishActivity()
    }

    override fun setLoading(loading: Boolean) {
        // When loading is true, the keyboard toggle runs at once (0 ms). When loading is false, it
        // is posted on the main looper with a 500 ms delay.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                toggleKeyboard(loading)
            },
            when (loading) {
                true -> 0L
                else -> 500L
            }
        )
    }

    override fun setRedeemed(justForAddress: Boolean?) {
        // The refresh flag is re-read from arguments because this callback comes from the view
        // model and has no other source for it.
        val refresh = arguments?.getBoolean(AppConstants.keyRefresh, false) ?: false
        setFragmentResult(Activity.RESULT_OK)
        openSelectAddress(refresh, justForAddress)
    }

    /**
     * Both the back button and setRedeemed come here, and both always mark the intent as coming
     * from the address form with keySavingFlag true.
     */
    private fun openSelectAddress(refresh: Boolean, justForAddress: Boolean? = null) {
        val intent = Intent(activity, SelectDeliveryAddressActivity::class.java).apply {
            putExtra(AppConstants.keyFromAddressForm, true)
            putExtra(AppConstants.keySavingFlag, true)
            putExtra(AppConstants.keyRefresh, refresh)
            // A completion message is added only when justForAddress is non-null: true gives the
            // add-completed text, false the update-completed text. The back button passes null, so
            // no message is sent.
            justForAddress?.let {
                val message = if (it) getString(R.string.label_add_address_completed)
                else getString(R.string.label_update_address_completed)
                putExtra(AppConstants.keyCompletedMessage, message)
            }
        }

        startActivityForResult(intent, 3013)
        // The slide transition is applied on the host activity right after the new activity
        // starts.
        requireActivity().slideInTransition()
    }

    /**
     * Does nothing when the fragment has no activity. It sends the unsaved phone and name text
     * under the same keys that newInstance accepts.
     */
    private fun openAddressMap(currentSelected: Location?, refresh: Boolean) {
        activity?.let {
            val intent = Intent(it, AddressMapActivity::class.java)
            intent.putExtra(StorageKeys.keyMapMode, false)
            intent.putExtra(ApiPaths.keyEditMode, viewModel.isEditMode)
            intent.putExtra(ApiPaths.keyLocation, currentSelected)
            intent.putExtra(ApiPaths.keyPhoneNumber, binding.phoneNumberInput.text.toString())
            intent.putExtra(ApiPaths.keyAddressName, binding.addressNameInput.text.toString())
            intent.putExtra(AppConstants.keySavingFlag, viewModel.savingFlag.value)
            intent.putExtra(AppConstants.keyRefresh, refresh)
            // Edit mode uses request code 3015; add mode uses 3005.
            startActivityForResult(intent, if (viewModel.isEditMode) 3015 else 3005)
        }
    }

    //region UI state observers

    private fun toggleProgressDialog(state: Boolean, saveInProgress: Boolean = false) {
        // Showing and dismissing both go through the same tag. A false value with no tagged dialog
        // found is a no-op.
        if (state) {
            val fragment = ProgressDialogFragment.newInstance(saveInProgress)
            fragment.show(childFragmentManager, "javaClass")
        } else {
            val fragment = childFragmentManager
                .findFragmentByTag("javaClass") as? ProgressDialogFragment
            fragment?.dismissProgress()
        }
    }

    private fun updateSubmitButton() {
        // The button is enabled only when validateInputs passes all three layouts. Its background
        // and text color follow the same result.
        val enabled = validateInputs()
        binding.addressButton.apply {
            isEnabled = enabled
            setBackgroundResource(if (enabled) R.drawable.bg_button_add_address_active else R.drawable.bg_button_add_address_inactive)
            setTextColor(ContextCompat.getColor(context, if (enabled) R.color.white else R.color.disable_button_text_color))
        }
    }

    private fun applyChipStyle(
        chip: Chip,
        isSelected: Boolean,
        selectedStyle: ChipStyle,
        unselectedStyle: ChipStyle,
    ) {
        // isChecked is set from the same flag as the style, so the chip's checked state and its
        // colors stay in step.
        val style = if (isSelected) selectedStyle else unselectedStyle
        chip.apply {
            this.isChecked = isSelected
            setTextColor(ContextCompat.getColor(requireContext(), style.textColorRes))
            setChipBackgroundColorResource(style.backgroundColorRes)
            setChipIconResource(style.iconRes)
            setChipStrokeColorResource(style.strokeColorRes)
        }
    }

    private fun validateInputs(): Boolean {

        with(binding) {
            val context = requireContext()
            val drawableError = ContextCompat.getDrawable(context, R.drawable.ic_error_extended_service)

            // Each result is held in its own val before the && check, so all three layouts get
            // their error state updated even when an earlier one fails.
            val isPhoneValid = tilPhoneNumber.applyInputError(
                errorText = getString(R.string.error_empty_field_phone),
                drawable = drawableError
            )

            val isNameValid = tilAddressName.applyInputError(
                errorText = getString(R.string.error_empty_field_address_name),
                drawable = drawableError
            )

            val isAddressValid = tilAddressBuildingDetail.applyInputError(
                errorText = getString(R.string.error_empty_field_building),
                drawable = drawableError
            )

            return isPhoneValid && isNameValid && isAddressValid
        }
    }

    //endregion

}

// The screen's names for the views of fragment_add_edit_delivery_address.
private val AddEditAddressBinding.cLabelHome get() = labelHomeChip
private val AddEditAddressBinding.cLabelWork get() = labelWorkChip
private val AddEditAddressBinding.tilPhoneNumber get() = phoneNumberLayout
private val AddEditAddressBinding.tilAddressName get() = addressNameLayout
private val AddEditAddressBinding.tilAddressBuildingDetail get() = buildingDetailLayout
