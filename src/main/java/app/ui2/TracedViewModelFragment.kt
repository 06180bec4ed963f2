/*
 * Dialog fragment base that observes a BaseViewModel's error and loading LiveData once its view
 * exists. It turns errors into snackbars and forwards loading flags to the subclass's setLoading.
 * It also implements the New Relic trace interface, but ignores the trace it receives.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.minorfoodgroup.one1112.one.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.lanlenia.retrofit.ErrorResponse
import common.isConnectionAvailable
import ui.extensions.showSnackbar
import viewmodel.BaseViewModel

@Instrumented
abstract class TracedViewModelFragment<T : BaseViewModel> : DialogFragment(), TraceFieldInterface {
    abstract val viewModel: T

    abstract fun setLoading(loading: Boolean)

    private fun bindViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            handleError(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { handleLoading(it) }
    }

    private fun handleError(it: ErrorResponse?) {
        // A null error gets a generic snackbar, and a non-null one shows its toString text.
        if (it == null) {
            showErrorSnackbar()
        } else {
            showErrorMessage(it.toString())
        }
    }

    private fun handleLoading(it: Boolean?) {
        // Null loading values are dropped, so setLoading only ever sees true or false.
        it?.let { setLoading(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    protected open fun showErrorSnackbar() {
        activity?.let {
            // The text depends on connectivity: the general error message when a connection is
            // available, otherwise the no-connection message.
            val errorMessage =
                if (it.isConnectionAvailable())
                    getString(R.string.label_general_error_message)
                else getString(R.string.label_no_connection)
            view?.showSnackbar(
                errorMessage,
                getString(R.string.label_dismiss),
                R.color.price_color,
                duration = 7000,
                onAction = { snackbar -> snackbar.dismiss() }
            )
        }
    }

    protected fun showErrorMessage(message: String) {
        view?.showSnackbar(
            message,
            getString(R.string.label_dismiss),
            R.color.price_color,
            duration = 7000,
            onAction = { snackbar -> snackbar.dismiss() }
        )
    }

    override fun _nr_setTrace(trace: Trace?) { }
}
