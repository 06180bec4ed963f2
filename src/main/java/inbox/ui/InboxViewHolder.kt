/*
 * Binds one NotificationItem into an inbox row and reports taps to the supplied callback,
 * debouncing them with a timestamp stored on the row's root view.
 */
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

    fun bind(model: NotificationItem) {
        with(binding) {
            timeTextView.text = model.dateText
            subtitleTextView.text = model.description
            // The title comes from the payload's period entry and is null, leaving the text empty,
            // when the payload or the key is missing.
            titleTextView.text = model.payload?.get("period")?.toString()
            // The unread icon shows only when isOpen is false.
            statusImageView.isVisible = model.isOpen == false
            imageView.loadImage(model.thumbnailUrl)

            root.setOnClickListener {
                // Ignore taps that follow the previous one within 500 ms
                if (SystemClock.elapsedRealtime() - root.lastClickTime > 500) {
                    // The row stays disabled while the callback runs, blocking re-entry during
                    // that call.
                    it.isEnabled = false
                    onItemClicked(model)
                    it.isEnabled = true
                }
                // Updated on every tap, including ignored ones, so steady rapid tapping stays
                // ignored until a pause longer than 500 ms.
                root.lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }
}
