package app.cyvorio

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import viewmodel.BaseViewModel

/**
 * Base of CyvoRioFragment (its Hilt base under another name): shows the progress while the view
 * model is loading.
 */
abstract class BaseTrackingFragment : Fragment() {
    abstract val viewModel: BaseViewModel

    abstract fun showLoading(show: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isLoading.observe(viewLifecycleOwner) { showLoading(it == true) }
    }
}
