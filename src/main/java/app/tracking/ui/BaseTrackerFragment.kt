package app.tracking.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import viewmodel.BaseViewModel

/**
 * Base of RealtimeTrackerFragment (its Hilt base under another name): gives the fragment its
 * component, so viewModels() gets the app's view model factory, and passes the view model's
 * error messages to onLoadError and its loading state to onLoadingChanged.
 */
abstract class BaseTrackerFragment : Fragment(), GeneratedComponentManager<Any> {
    abstract fun getViewModel(): BaseViewModel

    abstract fun onLoadError(message: String)

    abstract fun onLoadingChanged(loading: Boolean)

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().errorMessage.observe(viewLifecycleOwner) { onLoadError(it) }
        getViewModel().isLoading.observe(viewLifecycleOwner) { onLoadingChanged(it == true) }
    }
}
