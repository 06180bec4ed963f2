package recentitem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.BaseViewModel

/**
 * Base of the recent item screens: shows the progress while the view model is loading.
 */
abstract class BaseFragment : Fragment() {
  abstract fun getViewModel(): BaseViewModel

  open fun showProgress(show: Boolean) {}

  /** The view models come from the app's component, through the factory of the (Hilt) activity that hosts the screen. */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = requireActivity().defaultViewModelProviderFactory

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getViewModel().isLoading.observe(viewLifecycleOwner) { showProgress(it == true) }
  }
}
