/*
 * Shows the delivery address and lets the user choose between delivering now and delivering at a
 * scheduled time during checkout. onCreateView inflates the binding. onViewCreated then refreshes
 * the radio state, attaches the click listeners and starts observing the checkout view model, in
 * that order. Three LiveData streams drive the screen: future order times fill the scheduled date
 * and time pickers, the location fills the address block, and a true checkoutResult forces the
 * scheduled option. User choices flow back through the view model's tracking, success and
 * time-changed calls.
 */
package checkout.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.DeliveryMethodBinding
import app.util.formatDashedId
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.entity.FutureOrderTimeResponse
import com.lanlenia.android.delivery.entity.Location
import ui.extensions.setVisible

class DeliveryScheduleFragment : BaseScheduleFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, so listeners and observers are
     * attached only from onViewCreated.
     */
    private lateinit var binding: DeliveryMethodBinding

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner so they stop when the view is destroyed, even if the
        // fragment instance survives.
        checkoutViewModel().getFutureOrderTimesLiveData().observe(viewLifecycleOwner) {
            showFutureOrderTimes(it)
        }
        checkoutViewModel().locationLiveData.observe(viewLifecycleOwner) {
            // A null location is ignored, so the address that was last shown stays on screen.
            if (it != null) {
                showDeliveryAddress(it)
            }
        }
        checkoutViewModel().checkoutResult.observe(viewLifecycleOwner) {

            // On true, "now" is unchecked, disabled and greyed, and "scheduled" is checked. On
            // false, "now" is only re-enabled: its grey colour and checked state are not restored.
            if (it) {
                binding.rbDeliveryTimeNow.isChecked = false
                binding.rbDeliveryTimeNow.isEnabled = false
                binding.rbDeliveryTimeSchedule.isChecked = true
                updateTimeSelection()
                binding.rbDeliveryTimeNow.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorGreyAccent
                    )
                )
            } else {
                binding.rbDeliveryTimeNow.isEnabled = true
                updateTimeSelection()
            }
        }
    }

    private fun bindListeners() {
        // Tapping the delivery container tracks step one first and then triggers checkout success
        // on the view model.
        binding.containerDelivery.setOnClickListener {
            checkoutViewModel().trackStepOne()
            checkoutViewModel().triggerCheckoutSuccess()
        }

        // The radio state is refreshed before the base class and the view model are notified of
        // the new choice.
        binding.methodRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val isNow = checkedId == R.id.rbDeliveryTimeNow
            updateTimeSelection()
            onNowSelectionChanged(isNow)
            checkoutViewModel().onDeliveryTimeChanged()
        }
    }

    private fun showFutureOrderTimes(futureOrderTimes: List<FutureOrderTimeResponse>) {
        // Passes toggleNowVisibility as false, whereas the pickup screen passes true.
        bindTimeOptions(
            futureOrderTimes = futureOrderTimes,
            scheduledRadio = binding.rbDeliveryTimeSchedule,
            scheduledDateContainer = binding.clDeliveryDate,
            scheduledDateText = binding.tvDeliveryDate,
            scheduledTimeContainer = binding.clDeliveryTime,
            scheduledTimeText = binding.tvDeliveryTime,
            toggleNowVisibility = false,
            selectedContainer = binding.llDeliveryTimeSchedule
        )
    }

    private fun updateTimeSelection() {
        updateTimeRadioState(binding.rbDeliveryTimeNow, binding.rbDeliveryTimeSchedule, binding.llDeliveryTimeSchedule)
    }

    private fun refreshTimeOptions() {
        updateTimeSelection()
    }

    private fun showDeliveryAddress(deliveryLocation: Location) {
        bindAddress(deliveryLocation, binding.tvDeliveryAddressName, binding.tvDeliveryAddressDetail)
        // A null contact number becomes an empty string before formatting; the title is shown and
        // filled only when the formatted result is non-empty.
        val contactNumber = deliveryLocation.contactNumber.orEmpty().formatDashedId()
        binding.deliveryTitleTextView.setVisible(contactNumber.isNotEmpty())
        if (contactNumber.isNotEmpty()) {
            binding.deliveryTitleTextView.text =
                getString(R.string.payment_method_contact_number, contactNumber)
        }

        // For a new location the address name is replaced with the temporary-address label, and
        // the options container is shown; for any other location it is hidden.
        if (deliveryLocation.isNew) {
            binding.tvDeliveryAddressName.text = getString(R.string.label_current_address_temporary)
        }
        binding.optionsContainer.setVisible(deliveryLocation.isNew)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeliveryMethodBinding.inflate(inflater, container, false)
        // Ties data-binding updates to the view lifecycle rather than the fragment lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Forces a re-measure of the layout each time the fragment resumes.
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the initial radio state before any LiveData value arrives.
        refreshTimeOptions()
        bindListeners()
        observeViewModel()
    }
}
