package an

import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

/**
 * Locks the host activity's navigation drawer closed, so it cannot be swiped open over this screen.
 * Does nothing when the activity has no DrawerLayout.
 */
fun Fragment.lockNavigationView() {
    findDrawer(activity?.window?.decorView)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
}

private fun findDrawer(view: View?): DrawerLayout? = when (view) {
    is DrawerLayout -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findDrawer(view.getChildAt(it)) }
    else -> null
}
