/*
 * RecyclerView adapter that shows NotificationItem rows. It inflates one binding per holder and
 * passes row taps to the callback given at construction.
 */
package inbox.ui

import ai.pams.android.kotlin.models.notification.NotificationItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutInboxItemBinding

class InboxAdapter(
    private val onInboxItemClicked: (NotificationItem) -> Unit,
) : RecyclerView.Adapter<InboxViewHolder>() {

    private var items: List<NotificationItem> = emptyList()

    /**
     * Stores the given list reference as is and redraws every row with notifyDataSetChanged, with
     * no diffing or item animations. Callers should not mutate the list afterwards.
     */
    fun setItems(value: List<NotificationItem>) {
        items = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        val binding = LayoutInboxItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return InboxViewHolder(
            binding,
            onInboxItemClicked
        )
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        // The position is always within range because getItemCount reports items.size.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
