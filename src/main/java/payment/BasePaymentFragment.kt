package payment

import androidx.lifecycle.ViewModelProvider
import app.ui2.TracedViewModelFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import viewmodel.BaseViewModel

/**
 * Base of the payment picker dialogs: a dialog fragment bound to its view model, whose errors and
 * loading state it shows (see [TracedViewModelFragment]). It gives the fragment its component, so
 * viewModels() gets the app's view model factory.
 */
abstract class BasePaymentFragment : TracedViewModelFragment<BaseViewModel>(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
