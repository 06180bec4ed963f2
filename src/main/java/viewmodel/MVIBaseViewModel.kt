package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.resource.ConsumableValue
import app.resource.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

abstract class MVIBaseViewModel<T, U> : ViewModel() {

  /** mutable state flow holding the current state **/
  protected val state: MutableStateFlow<Resource<T?>> = MutableStateFlow(Resource.Success(null))

  /** read-only view of [state] **/
  val readOnlyState: StateFlow<Resource<T?>> = state

  /** data of the current state **/
  protected val currentData get() = state.value.extractData()

  /** The channel for delivering signals to view, with buffered capacity (-2) **/
  protected val eventChannel: Channel<U> = Channel(-2)
  val eventFlow: Flow<U> = eventChannel.receiveAsFlow()

  /**
   * Sets the state to loading with the current data and runs [block];
   * if it throws, sets an error state with the same data
   */
  protected fun launchRequest(block: suspend () -> Unit): Job {
    // Data is captured before launching, so Loading and Error both carry the data present at call
    // time, not any data set by block.
    val data = currentData
    return viewModelScope.launch {
      try {
        state.value = Resource.Loading(data)
        block()
      } catch (e: Exception) {
        state.value = Resource.Error(data, ConsumableValue(e))
      }
    }
  }
}
