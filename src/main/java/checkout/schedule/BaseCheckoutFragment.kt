package checkout.schedule

import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.checkout.CheckoutViewModel
import com.lanlenia.android.checkout.entity.FutureOrderTimeResponse
import com.lanlenia.android.delivery.entity.Location
import ui.extensions.setGone
import ui.extensions.setVisible

/**
 * Base of the checkout's delivery and pick-up tabs: binds the "now / scheduled" choice, the date
 * and time pickers and the address rows to the shared [CheckoutViewModel].
 * A pick-up tab's choices go to the view model's future date, time and self-pick-up flag; a
 * delivery tab's go to its delivery date and time.
 */
abstract class BaseCheckoutFragment : Fragment() {

    abstract fun checkoutViewModel(): CheckoutViewModel

    /**
     * Called after the "now / scheduled" choice was applied to the view model.
     */
    open fun onTimeSelectionChanged(isNow: Boolean) {}

    /**
     * Pick-up: "now" orders as soon as possible, otherwise at the chosen future date and time.
     */
    protected fun applyTimeSelection(isNow: Boolean) {
        checkoutViewModel().setSelfPickUp(isNow)
        onTimeSelectionChanged(isNow)
    }

    /**
     * Fills the date and time pickers with [futureOrderTimes] and pushes the first date and time
     * to the view model. Scheduling can't be chosen without any future time.
     * [toggleNowVisibility] is true for the pick-up tab.
     */
    protected fun bindTimeOptions(
        futureOrderTimes: List<FutureOrderTimeResponse>,
        scheduledRadio: RadioButton,
        scheduledDateContainer: View,
        scheduledDateText: TextView,
        scheduledTimeContainer: View,
        scheduledTimeText: TextView,
        toggleNowVisibility: Boolean,
        selectedContainer: View
    ) {
        scheduledRadio.isEnabled = futureOrderTimes.isNotEmpty()
        val color = if (scheduledRadio.isChecked) R.color.colorPrimaryText else R.color.dark_silver
        val textColor = if (futureOrderTimes.isNotEmpty()) color else R.color.colorGreyAccent
        scheduledRadio.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        selectedContainer.setVisible(scheduledRadio.isChecked && futureOrderTimes.isNotEmpty())

        val dates = futureOrderTimes.map { it.displayDate }
        val datePopup = scheduledDateContainer.createListPopup(dates) { index, displayDate ->
            futureOrderTimes.getOrNull(index)?.date?.let {
                setScheduledDate(it, toggleNowVisibility)
                bindTimes(it, futureOrderTimes, scheduledTimeContainer, scheduledTimeText, toggleNowVisibility)
            }
            scheduledDateText.text = displayDate
        }
        val firstDate = futureOrderTimes.firstOrNull()
        scheduledDateText.text = firstDate?.displayDate
        setScheduledDate(firstDate?.date, toggleNowVisibility)
        scheduledDateContainer.setOnClickListener {
            datePopup.show()
            val index = futureOrderTimes.indexOfFirst { it.displayDate == scheduledDateText.text.toString() }
            if (index >= 0) {
                datePopup.setSelection(index)
            }
        }
        firstDate?.date?.let {
            bindTimes(it, futureOrderTimes, scheduledTimeContainer, scheduledTimeText, toggleNowVisibility)
        }
    }

    /**
     * Hides the schedule layout while "now" is checked and highlights the checked option.
     */
    protected fun updateTimeRadioState(nowRadio: RadioButton, scheduledRadio: RadioButton, selectedContainer: View) {
        val isNow = nowRadio.isChecked
        selectedContainer.setGone(isNow)
        val greyColor = ContextCompat.getColor(requireContext(), R.color.dark_silver)
        val darkColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryText)
        (if (isNow) nowRadio else scheduledRadio).apply {
            setTextColor(darkColor)
            typeface = ResourcesCompat.getFont(requireContext(), R.font.helvethaica_med_65)
        }
        (if (isNow) scheduledRadio else nowRadio).apply {
            setTextColor(greyColor)
            typeface = ResourcesCompat.getFont(requireContext(), R.font.helvethaica_reg_55)
        }
    }

    /**
     * The name row is hidden when the location has no name.
     */
    protected fun bindAddress(location: Location, nameText: TextView, detailText: TextView) {
        nameText.text = location.name
        detailText.text = location.addressInfo
        nameText.setVisible(!location.name.isNullOrEmpty())
    }

    private fun setScheduledDate(date: String?, isPickUp: Boolean) {
        if (isPickUp) checkoutViewModel().setFutureDate(date) else checkoutViewModel().setDeliveryDate(date)
    }

    private fun setScheduledTime(time: String?, isPickUp: Boolean) {
        if (isPickUp) checkoutViewModel().setFutureTime(time) else checkoutViewModel().setDeliveryTime(time)
    }

    /**
     * Fills the time picker with the times of [date] and pushes the first one to the view model.
     */
    private fun bindTimes(
        date: String,
        futureOrderTimes: List<FutureOrderTimeResponse>,
        timeContainer: View,
        timeText: TextView,
        isPickUp: Boolean
    ) {
        val orderTimes = futureOrderTimes.find { it.date == date }?.times ?: emptyList()
        val timePopup = timeContainer.createListPopup(orderTimes.map { it.displayTime }) { index, displayTime ->
            setScheduledTime(orderTimes.getOrNull(index)?.time, isPickUp)
            timeText.text = displayTime
        }
        val firstTime = orderTimes.firstOrNull()
        timeText.text = firstTime?.displayTime ?: ""
        setScheduledTime(firstTime?.time, isPickUp)
        timeContainer.setOnClickListener {
            timePopup.show()
            val index = orderTimes.indexOfFirst { it.displayTime == timeText.text.toString() }
            if (index >= 0) {
                timePopup.setSelection(index)
            }
        }
    }

    private fun View.createListPopup(items: List<String>, onItemClicked: (Int, String) -> Unit): ListPopupWindow {
        val popup = ListPopupWindow(context, null, androidx.appcompat.R.attr.listPopupWindowStyle)
        popup.anchorView = this
        popup.setAdapter(ArrayAdapter(context, R.layout.layout_list_popup_window_item, items))
        popup.setOnItemClickListener { _, _, position, _ ->
            onItemClicked(position, items[position])
            popup.dismiss()
        }
        return popup
    }
}
