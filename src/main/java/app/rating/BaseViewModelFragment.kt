package app.rating

import androidx.fragment.app.DialogFragment
import viewmodel.BaseViewModel

/**
 * Base of RatingDialogFragment (its Hilt base under another name): a dialog holding a view model
 * that is told when it is shown or hidden.
 */
abstract class BaseViewModelFragment : DialogFragment() {
    abstract val viewModel: BaseViewModel

    abstract fun onVisibilityChanged(visible: Boolean)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChanged(!hidden)
    }
}
