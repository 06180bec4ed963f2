package extensions

import androidx.appcompat.widget.Toolbar
import com.minorfoodgroup.one1112.one.R

/** Shows the toolbar's back arrow (the up/back action stays with the activity). */
fun Toolbar.setToolbarNavigationEnabled() {
    setNavigationIcon(R.drawable.abc_ic_ab_back_material)
}

/** Hides the toolbar's navigation icon, so the screen offers no way back from the toolbar. */
fun Toolbar.setToolbarNavigationHidden() {
    navigationIcon = null
}
