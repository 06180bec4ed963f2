package inbox.ui

import ai.pams.android.kotlin.models.notification.NotificationItem
import android.os.SystemClock
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import common.binding.loadImage
import app.databinding.LayoutInboxItemBinding
import ui.extensions.lastClickTime

class InboxViewHolder(
    private val binding: LayoutInboxItemBinding,
    private val onItemClicked: (NotificationItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rebinding replaces the click listener, so a recycled row always reports the model it
     * currently shows.
     */
    fun bind(model: NotificationItem) {
        with(binding) {
            timeTextView.text = model.h()
            subtitleTextView.text = model.d()
            titleTextView.text = model.f()?.get("period")?.toString()
            // The unread icon shows only when i() returns false.
            unreadIcon.isVisible = model.i() == false
            image.loadImage(model.g())

            // The last tap time is stored on the root view and updated on every tap, even ignored
            // ones.
            root.setOnClickListener {
                // Ignore taps that follow the previous one within 500 ms
                if (SystemClock.elapsedRealtime() - root.lastClickTime > 500) {
                    // The row stays disabled while the callback runs.
                    it.isEnabled = false
                    onItemClicked(model)
                    it.isEnabled = true
                }
                root.lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }
}
