package app.fragment

import android.os.SystemClock
import android.view.View
import ui.extensions.lastClickTime

/**
 * Custom [View.OnClickListener] used to ensure that clicks are processed
 * with a cool-down period.
 *
 * @property target the [View] to process clicks on
 */
class DebouncedClickListener(
    private val target: View,
    private val owner: ActionFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Cool-down is 500 ms measured from the last tap on target.
        if (SystemClock.elapsedRealtime() - target.lastClickTime > 500) {
            // Disabled only while performAction runs synchronously; async work is not covered.
            v.isEnabled = false
            owner.performAction()
            v.isEnabled = true
        }
        // Recorded even for ignored taps, so taps at 0, 400 and 800 ms run only once: each falls
        // within 500 ms of the one before.
        target.lastClickTime = SystemClock.elapsedRealtime()
    }
}
