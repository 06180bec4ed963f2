/*
 * Turns off the shifting animation on every item of a BottomNavigationView by reaching into its
 * first child, which is expected to be the menu view.
 */
package app.ui5

import android.annotation.SuppressLint
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

@SuppressLint("RestrictedApi")
fun BottomNavigationView.disableShiftingMode() {
    // If the first child is not a BottomNavigationMenuView, nothing is changed.
    val menuView = getChildAt(0)
    if (menuView is BottomNavigationMenuView) {
        for (i in 0 until menuView.childCount) {
            val item = menuView.getChildAt(i)
            if (item is BottomNavigationItemView)
                item.setShifting(false)
        }
    }
}
