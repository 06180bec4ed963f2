/*
 * Suspends a coroutine until a Play services Task finishes. It returns the task's result, rethrows
 * its exception, or cancels when the task is cancelled. A task that is already complete is handled
 * without suspending. Otherwise a listener, run directly on the completing thread, resumes the
 * coroutine.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> Task<T>.await(): T? = awaitInternal(null)

private suspend fun <T> Task<T>.awaitInternal(cancellationTokenSource: CancellationTokenSource?): T? {
  if (isComplete) {
    val e = exception
    return if (e == null) {
      // A failure rethrows, a cancellation throws CancellationException, and a success returns the
      // result.
      if (isCanceled) throw CancellationException("Task $this was cancelled normally.") else result
    } else {
      throw e
    }
  }

  return suspendCancellableCoroutine { cont ->
    addOnCompleteListener(DirectExecutor, OnCompleteListener { task ->
      val e = task.exception
      if (e == null) {
        if (task.isCanceled) cont.cancel() else cont.resume(task.result)
      } else {
        cont.resumeWithException(e)
      }
    })

    // With a token source, cancelling the coroutine also cancels the token. await passes null, so
    // it cancels nothing.
    cancellationTokenSource?.let {
      cont.invokeOnCancellation { cancellationTokenSource.cancel() }
    }
  }
}
