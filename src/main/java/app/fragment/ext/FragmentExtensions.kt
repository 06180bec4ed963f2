/*
 * Fragment helpers that act through the host activity and do nothing when none is attached.
 */
package app.fragment.ext

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import extensions.canResolveIntent

fun Fragment.finishActivity() {
    activity?.finish()
}

fun Fragment.openUrl(url: String): Unit = with(Intent(Intent.ACTION_VIEW)) {
    data = Uri.parse(url)
    activity?.let { act -> if (act.canResolveIntent(this)) startActivity(this) }
}

fun Fragment.setFragmentResult(
    resultCode: Int,
    data: Intent? = null
) {
    // With data, sets both the result code and the intent; without it, only the code.
    data?.let { activity?.setResult(resultCode, it) } ?: activity?.setResult(resultCode)
}
