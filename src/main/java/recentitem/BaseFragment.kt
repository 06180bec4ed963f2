package recentitem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import viewmodel.BaseViewModel

/**
 * Base of the recent item screens: shows the progress while the view model is loading.
 */
abstract class BaseFragment : Fragment() {
  abstract fun getViewModel(): BaseViewModel

  open fun showProgress(show: Boolean) {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getViewModel().isLoading.observe(viewLifecycleOwner) { showProgress(it == true) }
  }
}
