package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.b_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.z_2
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.retrofit.ErrorResponse
import errors.ErrorResponseException
import yu.h_2
import yu.i0_2
import yu.z1_2

open class BaseViewModel(
  application: Application,
  private val dispatchersProvider: ScopeProvider
) : b_2(application) {

  /** true while loading is in progress **/
  var isLoading = z_2<Boolean>()

  /**
   * error message to display
   */
  val errorMessage = z_2<String>()

  /**
   * error response set by [handleError] and [showError]
   */
  var errorResponse = z_2<ErrorResponse>()

  /**
   * Launches [block] in the view model scope on [coroutineDispatcher],
   * by default the dispatcher from [ScopeProvider]
   */
  fun execute(
    coroutineDispatcher: i0_2 = dispatchersProvider.scope,
    block: suspend () -> Unit
  ): z1_2 = h_2.d(k0_2.a(this), coroutineDispatcher) {
    block()
  }

  val context: Context @Suppress("NOTHING_TO_INLINE") inline get() = f()

  /**
   * Stops loading and posts the error response of an [ErrorResponseException],
   * or the default error response for any other throwable
   */
  fun handleError(throwable: Throwable) {
    // Loading is cleared before the error response is set.
    isLoading.m(false)
    // Any other throwable, including cancellation, maps to ErrorResponse.default.
    val errorResponse = if (throwable is ErrorResponseException) {
      throwable.errorResponse
    } else {
      ErrorResponse.default
    }
    // The qualifier is needed because the local errorResponse shadows the property.
    this@BaseViewModel.errorResponse.m(errorResponse)
  }

  fun showError(errorResponse: ErrorResponse) {
    this.isLoading.o(false)
    this.errorResponse.o(errorResponse)
  }
}
