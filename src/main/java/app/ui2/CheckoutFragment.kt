/*
 * Binds the checkout screen's address, its now-or-scheduled toggle and its date and time pickers
 * to the CheckoutViewModel. bindShippingSchedule is the entry point for scheduling: it styles the
 * schedule radio button, builds the date popup through setupShippingDates, then fills the time
 * popup for the first date through updateShippingTimes. Each pick writes to the view model, using
 * the delivery setters when self pickup is on and the future setters otherwise. Choosing a date
 * rebuilds the time list and resets the time to that date's first slot. Both popups come from
 * createListPopup, which anchors a ListPopupWindow to the tapped layout.
 */
package app.ui2

import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.CheckoutViewModel
import com.lanlenia.android.checkout.entity.FutureOrderTimeResponse
import com.lanlenia.android.delivery.entity.Location
import ui.extensions.setGone
import ui.extensions.setVisible

open class CheckoutFragment : ViewModelFragment<CheckoutViewModel>() {

    /**
     * Scoped to the host activity, so every fragment in that activity shares one
     * CheckoutViewModel.
     */
    override val viewModel: CheckoutViewModel by activityViewModels()

    private fun setupShippingDates(
        futureOrderTimes: List<FutureOrderTimeResponse>,
        clShippingDate: ConstraintLayout,
        tvShippingDate: TextView,
        clShippingTime: ConstraintLayout,
        tvShippingTime: TextView,
        isSelfPickUp: Boolean
    ) {
        val dateMap = futureOrderTimes.map { it.displayDate }
        val listPopupWindow = clShippingDate.createListPopup(dateMap) { index, displayDate ->
            // Clicked!
            val selectedShippingDate = futureOrderTimes.getOrNull(index)?.date
            // If the index has no entry, the view model and the time list stay unchanged, but the
            // shown date text is still replaced below.
            selectedShippingDate?.let {
                if (isSelfPickUp) viewModel.setDeliveryDate(
                    it
                ) else viewModel.setFutureDate(it)
                updateShippingTimes(it, futureOrderTimes, clShippingTime, tvShippingTime, isSelfPickUp)
            }
            tvShippingDate.text = displayDate
        }
        // Extract default shipping date and update selected shipping date in view model
        val defaultShippingDate = futureOrderTimes.firstOrNull()
        tvShippingDate.text = defaultShippingDate?.displayDate
        // Preselects the first date so the view model holds a value before any tap; with an empty
        // list the setter receives null.
        if (isSelfPickUp) viewModel.setDeliveryDate(defaultShippingDate?.date) else viewModel.setFutureDate(
            defaultShippingDate?.date
        )
        // Manual click
        clShippingDate.setOnClickListener {
            listPopupWindow.show()
            val currentShippingDate = tvShippingDate.text.toString()
            // Finds the row that matches the shown text so the open list highlights the current
            // choice. Repeated display texts resolve to the first match, and -1 (no match, or an
            // empty list) skips setSelection. Example: three dates with the second one shown give
            // index 1.
            val selectedDateIndex =
                futureOrderTimes.indexOfFirst { it.displayDate == currentShippingDate }
            if (selectedDateIndex >= 0 && selectedDateIndex <= futureOrderTimes.size - 1) {
                listPopupWindow.setSelection(selectedDateIndex)
            }
        }
    }

    private fun updateShippingTimes(
        selectedShippingDate: String,
        futureOrderTimes: List<FutureOrderTimeResponse>,
        clShippingTime: ConstraintLayout,
        tvShippingTime: TextView,
        isSelfPickUp: Boolean
    ) {
        // A date that is not in the list yields no slots, so the popup is empty and the time text
        // is cleared.
        val orderTimes = futureOrderTimes.find { it.date == selectedShippingDate }?.times ?: emptyList()
        val timeMap = orderTimes.map { it.displayTime }
        // Each call builds a new popup, and the click listener set below replaces the earlier one,
        // so only the popup for the latest date opens.
        val listPopupWindow = clShippingTime.createListPopup(timeMap) { index, displayTime ->
            // Clicked!
            val orderTime = orderTimes.getOrNull(index)
            if (isSelfPickUp) viewModel.setDeliveryTime(orderTime?.time) else
                viewModel.setFutureTime(orderTime?.time)
            tvShippingTime.text = displayTime
        }
        // Extract default shipping time and update selected shipping time in view model
        val defaultShippingTime = orderTimes.firstOrNull()
        // The empty-string fallback clears a time left over from a previously selected date.
        tvShippingTime.text = defaultShippingTime?.displayTime ?: ""
        if (isSelfPickUp) viewModel.setDeliveryTime(defaultShippingTime?.time) else viewModel.setFutureTime(
            defaultShippingTime?.time
        )
        // Manual click
        clShippingTime.setOnClickListener {
            listPopupWindow.show()
            val currentShippingTime = tvShippingTime.text.toString()
            val selectedTimeIndex = orderTimes.indexOfFirst { it.displayTime == currentShippingTime }
            if (selectedTimeIndex >= 0 && selectedTimeIndex <= orderTimes.size - 1) {
                listPopupWindow.setSelection(selectedTimeIndex)
            }
        }
    }

    /**
     * This method and setShippingSchedule both only pass the flag to setSelfPickUp; neither sets a
     * date or a time.
     */
    protected fun setShippingNow(selfPickUp: Boolean) {
        viewModel.setSelfPickUp(selfPickUp)
    }

    protected fun setShippingSchedule(selfPickUp: Boolean) {
        viewModel.setSelfPickUp(selfPickUp)
    }

    /**
     * Builds a popup anchored to the receiver view, with one row per string in dataMap.
     */
    private fun View.createListPopup(
        dataMap: List<String>,
        onItemClicked: (index: Int, displayText: String) -> Unit
    ): ListPopupWindow {
        val listPopupWindow: ListPopupWindow =
            ListPopupWindow(context, null, androidx.appcompat.R.attr.listPopupWindowStyle)
        listPopupWindow.setAnchorView(this)
        val adapter = ArrayAdapter(
            context,
            R.layout.layout_list_popup_window_item, dataMap
        )
        listPopupWindow.setAdapter(adapter)
        // Hands the row position and its text to the caller, then closes the popup.
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            onItemClicked(position, dataMap[position])
            listPopupWindow.dismiss()
        }
        return listPopupWindow
    }

    protected fun bindShippingSchedule(
        futureOrderTimes: List<FutureOrderTimeResponse>,
        rbShippingTimeSchedule: RadioButton,
        clShippingDate: ConstraintLayout,
        tvShippingDate: TextView,
        clShippingTime: ConstraintLayout,
        tvShippingTime: TextView,
        selfPickUp: Boolean,
        llShippingTimeSchedule: ConstraintLayout
    ) {
        rbShippingTimeSchedule.isEnabled = futureOrderTimes.isNotEmpty()
        val color = if (rbShippingTimeSchedule.isChecked)
            R.color.colorPrimaryText else R.color.dark_silver
        // Checked with dates gives colorPrimaryText, unchecked with dates gives dark_silver, and
        // an empty list gives colorGreyAccent whatever the checked state; the button is also
        // disabled in that case.
        val colorGrey = if (futureOrderTimes.isNotEmpty()) color else R.color.colorGreyAccent
        rbShippingTimeSchedule.setTextColor(ContextCompat.getColor(requireContext(), colorGrey))
        // Shown only when scheduling is checked and there is at least one date.
        llShippingTimeSchedule.setVisible(rbShippingTimeSchedule.isChecked && futureOrderTimes.isNotEmpty())
        // Setup shipping date
        setupShippingDates(
            futureOrderTimes,
            clShippingDate,
            tvShippingDate,
            clShippingTime,
            tvShippingTime,
            selfPickUp
        )
        val futureOrderTime = futureOrderTimes.firstOrNull()
        // setupShippingDates does not fill the times for the date it preselects, so this fills
        // them for the first entry; it is skipped when the list is empty or that date is null.
        futureOrderTime?.date?.let { updateShippingTimes(it, futureOrderTimes, clShippingTime, tvShippingTime, selfPickUp) }
    }

    protected fun bindShippingAddress(
        location: Location,
        tvShippingAddressName: TextView,
        tvShippingAddressDetail: TextView
    ) {
        tvShippingAddressName.text = location.name
        tvShippingAddressDetail.text = location.addressInfo
        // The name row is hidden when the name is null or empty.
        tvShippingAddressName.setVisible((location.name ?: "").isNotEmpty())
    }

    /**
     * Updates the UI as of the shipping time selection:
     * hides the schedule layout when "now" is checked and highlights the checked option
     */
    protected fun updateShippingTimeToggle(
        rbShippingTimeNow: RadioButton,
        rbShippingTimeSchedule: RadioButton,
        llShippingTimeSchedule: ConstraintLayout
    ) {
        val selectedTime = rbShippingTimeNow.isChecked
        llShippingTimeSchedule.setGone(selectedTime)
        val greyColor = ContextCompat.getColor(requireContext(), R.color.dark_silver)
        val darkColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryText)
        (if (selectedTime) rbShippingTimeNow else rbShippingTimeSchedule).apply {
            setTextColor(darkColor)
            typeface = ResourcesCompat.getFont(requireContext(), R.font.helvethaica_med_65)
        }
        (if (selectedTime) rbShippingTimeSchedule else rbShippingTimeNow).apply {
            setTextColor(greyColor)
            typeface = ResourcesCompat.getFont(requireContext(), R.font.helvethaica_reg_55)
        }
    }

    /**
     * Loading state from the view model has no visible effect on this screen.
     */
    override fun setLoading(loading: Boolean) { }
}
