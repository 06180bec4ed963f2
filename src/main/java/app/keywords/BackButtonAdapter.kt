/*
 * Shows a single empty-search row whose back button forwards taps to the settable onBackClicked
 * callback; the adapter holds no data, and the view holder only attaches the click handler passed
 * in at bind time.
 */
package app.keywords

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutEmptySearchBinding

class BackButtonAdapter : RecyclerView.Adapter<BackButtonAdapter.BackButtonViewHolder>() {

    var onBackClicked: (() -> Unit)? = null

    override fun onBindViewHolder(holder: BackButtonViewHolder, position: Int) {
        // The lambda reads onBackClicked when tapped, not when bound, so a callback assigned later
        // still fires; while it is null, a tap does nothing.
        holder.bind {
            onBackClicked?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackButtonViewHolder =
        BackButtonViewHolder(LayoutEmptySearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Fixed at one row because the adapter only ever presents this single empty-state view.
     */
    override fun getItemCount() = 1

    inner class BackButtonViewHolder(private val binding: LayoutEmptySearchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(onBackClicked: (() -> Unit)) {
            binding
                .btEmptySearchBack
                .setOnClickListener {
                    onBackClicked()
                }
        }
    }
}
