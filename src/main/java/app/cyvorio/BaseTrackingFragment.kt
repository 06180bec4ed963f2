package app.cyvorio

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import viewmodel.BaseViewModel

/**
 * Base of CyvoRioFragment (its Hilt base under another name): gives the fragment its component,
 * so viewModels() gets the app's view model factory, and shows the progress while the view model
 * is loading.
 */
abstract class BaseTrackingFragment : Fragment(), GeneratedComponentManager<Any> {
    abstract val viewModel: BaseViewModel

    abstract fun showLoading(show: Boolean)

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isLoading.observe(viewLifecycleOwner) { showLoading(it == true) }
    }
}
