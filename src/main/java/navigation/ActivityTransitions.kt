package navigation

import android.app.Activity
import androidx.core.view.WindowCompat
import com.minorfoodgroup.one1112.one.R

/**
 * Finishes with the backward slide (the same animations as app.ui4.slideOutTransition).
 */
fun Activity.finishWithTransition() {
    finish()
    overridePendingTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)
}

fun Activity.finishWithoutAnimation() {
    finish()
    overridePendingTransition(0, 0)
}

/** Dark status bar icons, for screens with a light background behind the status bar. */
fun Activity.setLightStatusBar() {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}
