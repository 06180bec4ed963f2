/*
 * Shows the chosen pickup store and lets the user pick between collecting now and collecting at a
 * scheduled time. The fragment supplies its own activity-scoped CheckoutViewModel through
 * checkoutViewModel(). Each store emission fills in the name and address and resets the choice to
 * "now". If that store is closed, the fragment also marks the rabbit reward as selected. A true
 * rabbitRewardLiveData forces the scheduled option and disables "now". Time changes go through
 * setTimeSelection, which refreshes the radio state before applying the choice.
 */
package checkout.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentPickupMethodBinding
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.CheckoutViewModel
import com.lanlenia.android.checkout.entity.FutureOrderTimeResponse
import pickup.PickUpStoreUiModel

class PickupScheduleFragment : BaseCheckoutFragment() {

    private lateinit var binding: FragmentPickupMethodBinding

    /**
     * Scoped to the activity, so this fragment shares the instance with other fragments in the
     * same activity.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()

    private fun observeViewModel() {
        checkoutViewModel().getPickUpFutureOrderTimesLiveData().observe(viewLifecycleOwner) {
            showFutureOrderTimes(it)
        }

        // Every store emission resets the time to "now", which discards any scheduled choice made
        // for the previous store.
        checkoutViewModel().pickUpStoreLiveData.observe(viewLifecycleOwner) {
            bindStoreInfo(it)
            selectDefaultTime()
            // Only a closed store sets the flag; an open store never clears it here.
            if (it.isStoreClosed) {
                checkoutViewModel().setRabbitRewardSelected(it.isStoreClosed)
            }
        }
        checkoutViewModel().rabbitRewardLiveData.observe(viewLifecycleOwner) {
            // A false value changes nothing, so "now" stays disabled until selectDefaultTime
            // re-enables it, and its grey colour is kept even then.
            if (it) {
                binding.rbPickupTimeNow.isChecked = false
                binding.rbPickupTimeNow.isEnabled = false
                binding.rbPickupTimeSchedule.isChecked = true
                // Here !it is always false, so the scheduled selection is applied.
                setTimeSelection(!it)
                binding.rbPickupTimeNow.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorGreyAccent
                    )
                )
            }
        }
    }

    private fun showFutureOrderTimes(futureOrderTimes: List<FutureOrderTimeResponse>) {
        bindTimeOptions(
            futureOrderTimes = futureOrderTimes,
            scheduledRadio = binding.rbPickupTimeSchedule,
            scheduledDateContainer = binding.clPickupDate,
            scheduledDateText = binding.tvPickupDate,
            scheduledTimeContainer = binding.clPickupTime,
            scheduledTimeText = binding.tvPickupTime,
            toggleNowVisibility = true,
            selectedContainer = binding.llPickupTimeSchedule
        )
    }

    private fun bindStoreInfo(storeInfo: PickUpStoreUiModel) {
        binding.pickupAddressName.text = storeInfo.name
        binding.pickupAddressDetail.text = storeInfo.address
    }

    private fun bindListeners() {
        // Tapping the address asks the view model to emit the selected pickup store.
        binding.pickupAddressContainer.setOnClickListener {
            checkoutViewModel().emitSelectedPickUpStore()
        }

        binding.pickupTimeGroup.setOnCheckedChangeListener { _, checkedId ->
            val isNow = checkedId == R.id.rbPickupTimeNow
            setTimeSelection(isNow)
        }
    }

    private fun refreshPickupTimeOptions() {
        updateTimeRadioState(binding.rbPickupTimeNow, binding.rbPickupTimeSchedule, binding.llPickupTimeSchedule)
    }

    /**
     * Intentionally empty: this screen applies time changes through setTimeSelection instead.
     */
    override fun onTimeSelectionChanged(isNow: Boolean) {}

    private fun setTimeSelection(isNow: Boolean) {
        refreshPickupTimeOptions()
        applyTimeSelection(isNow)
    }

    /**
     * Because the group listener is already attached, checking "now" here can also fire it, which
     * applies the "now" selection again.
     */
    private fun selectDefaultTime() {
        binding.rbPickupTimeNow.isEnabled = true
        binding.rbPickupTimeNow.isChecked = true
        binding.rbPickupTimeSchedule.isEnabled = true
        binding.rbPickupTimeSchedule.isChecked = false
        setTimeSelection(true)
    }
    override fun checkoutViewModel() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPickupMethodBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No initial radio refresh is done here; the starting state is set when the first store
        // value arrives.
        bindListeners()
        observeViewModel()
    }
}
