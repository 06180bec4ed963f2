/*
 * Base fragment that, once its view is created, observes the view model's error and loading
 * LiveData through viewLifecycleOwner. A null error shows a snackbar whose text depends on
 * connectivity, and any other error shows its toString text. Non-null loading flags go to the
 * subclass's setLoading. Subclasses must supply viewModel before onViewCreated runs.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.retrofit.ErrorResponse
import common.isConnectionAvailable
import ui.extensions.showSnackbar
import viewmodel.BaseViewModel

abstract class ViewModelFragment<T : BaseViewModel> : BaseFragment() {
    abstract val viewModel: T

    abstract fun setLoading(loading: Boolean)

    private fun bindViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            handleError(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { handleLoading(it) }
    }

    private fun handleError(it: ErrorResponse?) {
        if (it == null) {
            showErrorSnackbar()
        } else {
            showErrorMessage(it.toString())
        }
    }

    private fun handleLoading(it: Boolean?) {
        it?.let { setLoading(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that viewLifecycleOwner is available for the observers.
        bindViewModel()
    }

    protected open fun showErrorSnackbar() {
        activity?.let {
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
}
