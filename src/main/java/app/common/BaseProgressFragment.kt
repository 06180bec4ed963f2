/*
 * Base for bottom sheets backed by a BaseViewModel: once the view exists it observes the model's
 * error and loading streams, turning errors into snackbars and loading changes into calls to the
 * subclass. A progress dialog can be raised or dropped through setProgressVisible, but it only
 * appears while the sheet is resumed, because onResume and onPause flip the flag it checks.
 */
package app.common

import android.os.Bundle
import android.view.View
import app.dialog2.ProgressDialogFragment2
import app.fragment.ext.isDialogShowing
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.retrofit.ErrorResponse
import common.isConnectionAvailable
import ui.extensions.showSnackbar
import utils.dismissDialog
import viewmodel.BaseViewModel

abstract class BaseProgressFragment<T : BaseViewModel> : BottomSheetDialogFragment() {

    abstract val viewModel: T

    private var progressDialog: ProgressDialogFragment2? = null
    /**
     * True only between onResume and onPause, and it gates showing the dialog, never hiding it.
     */
    private var canShowProgress: Boolean = false

    abstract fun onLoadingChanged(loading: Boolean)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Observers bind to viewLifecycleOwner, which exists only from this point on, so they stop
        // when the view is destroyed.
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        canShowProgress = true
    }

    override fun onPause() {
        canShowProgress = false
        super.onPause()
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner){
            handleError(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            handleLoading(it)
        }
    }


    private fun handleError(errorResponse: ErrorResponse?) {
        if (errorResponse == null) {
            showGeneralError()
        } else {
            // The text shown is whatever ErrorResponse.toString returns, while a null response
            // falls back to the general error.
            showErrorMessage(errorResponse.toString())
        }
    }

    private fun handleLoading(isLoading: Boolean?) {
        isLoading?.let {
            onLoadingChanged(it)
        }
    }

    /**
     * The dialog is created once and kept for reuse, and cancelable is applied only then, so later
     * calls cannot change it. Hiding uses dismissAllowingStateLoss so it also works after state is
     * saved.
     */
    fun setProgressVisible(progressVisible: Boolean = true, cancelable: Boolean = false) {
        if (activity == null) {
            return
        }
        if (progressVisible) {
            if (progressDialog == null) {
                progressDialog = ProgressDialogFragment2()
                progressDialog!!.isCancelable = cancelable
            }
            // A call made while paused does nothing, and it is not retried when the sheet resumes.
            if (!progressDialog!!.isDialogShowing() && canShowProgress) {
                progressDialog!!.show(childFragmentManager, null)
            }
        } else {
            if (progressDialog != null) {
                if (progressDialog!!.isDialogShowing()) {
                    progressDialog!!.dismissAllowingStateLoss()
                }
            }
        }
    }

    protected open fun showGeneralError() {
        activity?.let {
            // Picks the general message when a connection is reported and the no-connection label
            // otherwise. The snackbar stays 7000 ms, and its action dismisses the lambda's own
            // argument, not the activity.
            val msg = getString(
                if (it.isConnectionAvailable())
                    R.string.label_general_error_message
                else
                    R.string.label_no_connection
            )
            view?.showSnackbar(
                msg,
                getString(R.string.label_dismiss),
                R.color.price_color, duration = 7000
            ) { it.dismiss() }
        }
    }

    protected fun showErrorMessage(msg: String) {
        view?.showSnackbar(
            msg,
            getString(R.string.label_dismiss),
            R.color.price_color, duration = 7000
        ) { it.dismiss() }
    }
}
