package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.retrofit.ErrorResponse
import errors.ErrorResponseException
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

open class BaseViewModel(
  application: Application,
  private val dispatchersProvider: ScopeProvider
) : AndroidViewModel(application) {

  /** true while loading is in progress **/
  var isLoading = MutableLiveData<Boolean>()

  /**
   * error message to display
   */
  val errorMessage = MutableLiveData<String>()

  /**
   * error response set by [handleError] and [showError]
   */
  var errorResponse = MutableLiveData<ErrorResponse>()

  /**
   * Launches [block] in the view model scope on [coroutineDispatcher],
   * by default the dispatcher from [ScopeProvider]
   */
  fun execute(
    coroutineDispatcher: CoroutineDispatcher = dispatchersProvider.scope,
    block: suspend () -> Unit
  ): Job = viewModelScope.launch(coroutineDispatcher) {
    block()
  }

  val context: Context @Suppress("NOTHING_TO_INLINE") inline get() = getApplication()

  /**
   * Stops loading and posts the error response of an [ErrorResponseException],
   * or the default error response for any other throwable
   */
  fun handleError(throwable: Throwable) {
    // Loading is cleared before the error response is set.
    isLoading.postValue(false)
    // Any other throwable, including cancellation, maps to ErrorResponse.default.
    val errorResponse = if (throwable is ErrorResponseException) {
      throwable.errorResponse
    } else {
      ErrorResponse.default
    }
    // The qualifier is needed because the local errorResponse shadows the property.
    this@BaseViewModel.errorResponse.postValue(errorResponse)
  }

  /**
   * Stops loading and posts [errorResponse] as given; a null response is posted as null
   */
  fun handleError(errorResponse: ErrorResponse?) {
    isLoading.postValue(false)
    this.errorResponse.postValue(errorResponse)
  }

  fun handleException(throwable: Throwable) = handleError(throwable)

  fun showError(errorResponse: ErrorResponse?) {
    this.isLoading.setValue(false)
    this.errorResponse.setValue(errorResponse)
  }
}
