package app.ui2

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.minorfoodgroup.one1112.one.R

/**
 * Common base of the app's plain fragments.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Makes the toolbar the host activity's action bar; does nothing outside an AppCompatActivity.
     */
    protected fun setToolbar(toolbar: Toolbar) {
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }

    /**
     * Shows the message in a snackbar for 7 s with a dismiss action. No-op without a view.
     */
    protected fun showErrorMessage(message: String) {
        val view = view ?: return
        val snackbar = Snackbar.make(view, message, 7000)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.price_color))
        snackbar.setAction(getString(R.string.label_dismiss)) { snackbar.dismiss() }.show()
    }
}
