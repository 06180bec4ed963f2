package viewmodel

import androidx.lifecycle.j0_2
import androidx.lifecycle.k0_2
import av.f_2
import av.i_2
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.e_2
import kotlinx.coroutines.flow.o_2
import kotlinx.coroutines.flow.u_2
import kotlinx.coroutines.flow.w_2
import app.resource.ConsumableValue
import app.resource.Resource
import yu.h_2
import yu.z1_2

abstract class MVIBaseViewModel<T, U> : j0_2() {

  /** mutable state flow holding the current state **/
  protected val state: o_2<Resource<T>> = w_2.a(Resource.Success(null))

  /** read-only view of [state] **/
  val readOnlyState: u_2<Resource<T>> = state

  /** data of the current state **/
  protected val currentData get() = state.value.data

  /** The channel for delivering signals to view, with buffered capacity (-2) **/
  protected val eventChannel: f_2<U> = i_2.b(-2)
  val eventFlow: c_2<U> = e_2.n(eventChannel)

  /**
   * Sets the state to loading with the current data and runs [block];
   * if it throws, sets an error state with the same data
   */
  protected fun launchRequest(block: suspend () -> Unit): z1_2 {
    // Data is captured before launching, so Loading and Error both carry the data present at call
    // time, not any data set by block.
    val data = currentData
    return h_2.d(k0_2.a(this)) {
      try {
        state.value = Resource.Loading(data)
        block()
      } catch (e: Exception) {
        state.value = Resource.Error(data, ConsumableValue(e))
      }
    }
  }
}
