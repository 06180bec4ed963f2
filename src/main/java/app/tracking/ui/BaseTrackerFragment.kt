package app.tracking.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import viewmodel.BaseViewModel

/**
 * Base of RealtimeTrackerFragment (its Hilt base under another name): passes the view model's
 * error messages to onLoadError and its loading state to onLoadingChanged.
 */
abstract class BaseTrackerFragment : Fragment() {
    abstract fun getViewModel(): BaseViewModel

    abstract fun onLoadError(message: String)

    abstract fun onLoadingChanged(loading: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().errorMessage.observe(viewLifecycleOwner) { onLoadError(it) }
        getViewModel().isLoading.observe(viewLifecycleOwner) { onLoadingChanged(it == true) }
    }
}
