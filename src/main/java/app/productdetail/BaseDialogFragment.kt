package app.productdetail

import androidx.lifecycle.ViewModelProvider
import app.ui2.TracedViewModelFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import viewmodel.BaseViewModel

/**
 * Base of ProductDetailDialogFragment (its Hilt base under another name): a view model dialog that
 * reports errors and loading like TracedViewModelFragment. It gives the fragment its component, so
 * viewModels() gets the app's view model factory.
 */
abstract class BaseDialogFragment : TracedViewModelFragment<BaseViewModel>(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
