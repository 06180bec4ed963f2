/*
 * Fragment helpers for building a Compose host view, hiding the soft keyboard and showing a
 * dismissible error snackbar. Each one acts only when the fragment has the context or view it
 * needs, and otherwise returns null or does nothing.
 */
package app.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.minorfoodgroup.one1112.one.R
import ui.extensions.showSnackbar

fun Fragment.createComposeView(
    compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
    context: Context? = this.context,
    content: @Composable () -> Unit
): ComposeView? =
    context?.run {
        // The default context is null while the fragment is not attached, so the result is null
        // then.
        ComposeView(this).apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent(content)
        }
    }

internal fun Fragment.hideKeyboard() {
    // Passes the fragment's own view to the activity's keyboard helper.
    view?.let { activity?.hideKeyboard(it) }
}

internal fun Fragment.hideKeyboardFromActivity() {
    // The view check only gates the call; the activity overload gets no view.
    if (null != view) {
        activity?.hideKeyboard()
    }
}

internal fun Fragment.showSnackBar(
    message: String = getString(R.string.label_general_error_message),
    bgColor: Int? = R.color.pizza_red
) {
    view?.showSnackbar(
        message,
        getString(R.string.label_dismiss),
        bgColor,
        duration = 7000
    ) {
        // The dismiss action closes the snackbar that showed it.
        it.dismiss()
    }
}
