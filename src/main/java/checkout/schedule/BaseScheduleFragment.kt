package checkout.schedule

import androidx.fragment.app.activityViewModels
import com.lanlenia.android.checkout.CheckoutViewModel

/**
 * Base of the delivery tab: the [CheckoutViewModel] is the host activity's, shared with the
 * checkout screen and the pick-up tab.
 */
abstract class BaseScheduleFragment : BaseCheckoutFragment() {

    private val viewModel: CheckoutViewModel by activityViewModels()

    override fun checkoutViewModel() = viewModel

    /**
     * Delivery: "now" orders as soon as possible, otherwise at the chosen delivery date and time.
     */
    protected fun onNowSelectionChanged(isNow: Boolean) {
        checkoutViewModel().setOrderAsap(isNow)
        onTimeSelectionChanged(isNow)
    }
}
