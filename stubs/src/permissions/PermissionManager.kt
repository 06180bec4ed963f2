// Stand-in for the coroutine permission helper the app calls (the outside library is not served here).
// It asks the system for the permissions through the activity's result registry and suspends until
// the user answers, then reports Granted, Denied or PermanentlyDenied.
package permissions

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object PermissionManager {

    suspend fun requestPermissions(fragment: Fragment, requestId: Int, vararg permissions: String): PermissionResult {
        val activity = fragment.requireActivity()
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return PermissionResult.Granted(requestId)
        }
        return suspendCancellableCoroutine { continuation ->
            val launcher = activity.activityResultRegistry.register(
                "permissions#$requestId", ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                val denied = permissions.filter { results[it] != true }
                val permanently = denied.filter { !fragment.shouldShowRequestPermissionRationale(it) }
                continuation.resume(
                    when {
                        denied.isEmpty() -> PermissionResult.Granted(requestId)
                        permanently.isNotEmpty() -> PermissionResult.PermanentlyDenied(requestId, permanently)
                        else -> PermissionResult.Denied(requestId, denied)
                    }
                )
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(arrayOf(*permissions))
        }
    }
}
