/*
 * A shared link movement method that swallows any Exception thrown while handling a touch and
 * reports the event as handled.
 */
package text.spans

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

object NoCrashLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean = try {
        super.onTouchEvent(widget, buffer, event)
    } catch (e: Exception) {
        true
    }

}
