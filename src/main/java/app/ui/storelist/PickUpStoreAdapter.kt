/*
 * Renders nearby pick-up stores in a RecyclerView, with ListAdapter working out updates through
 * DiffCallback on each submitted list. StoreViewHolder fills each row's image, texts and colours
 * from a NearbyStoreUiModel and dims the row when the store is CLOSED. A tap goes from a per-row
 * StoreClickListener to the adapter's itemClickListener, passing a 500 ms debounce whose last tap
 * time is kept on the row view.
 */
package app.ui.storelist

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NearbyStoreItemBinding
import app.nearbystores.NearbyStoreUiModel
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import ui.extensions.lastClickTime
import ui.extensions.loadWithStrategy
import ui.extensions.setGone
import ui.extensions.setVisible

class PickUpStoreAdapter : ListAdapter<NearbyStoreUiModel, PickUpStoreAdapter.StoreViewHolder>(DiffCallback()) {

    /**
     * When null, row taps do nothing. The bind lambda reads this field at tap time, so a listener
     * assigned after rows are bound still takes effect.
     */
    var itemClickListener: ((NearbyStoreUiModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = NearbyStoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(getItem(position)) { item -> itemClickListener?.invoke(item) }
    }

    class StoreViewHolder(
        private val binding: NearbyStoreItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NearbyStoreUiModel, onItemClick: (NearbyStoreUiModel) -> Unit) {
            binding.icon.loadWithStrategy(
                item.imageUrl,
                placeholder = ContextCompat.getDrawable(binding.root.context, R.drawable.placeholder_store),
            )
            binding.addressView.text = item.storeName
            binding.nameView.text = item.address
            binding.statusView.text = binding.root.context.getString(R.string.label_open_time, item.openTime)
            binding.statusView.setGone(item.openTime.isEmpty())
            binding.distanceView.text = binding.root.context.getString(R.string.label_distance_unit, item.distance.toString())

            // The divider and rating view depend only on whether the store is CLOSED.
            binding.divider.setVisible(item.storeState == PickUpStoreResponse.StoreState.CLOSED)
            binding.ratingView.setVisible(item.storeState == PickUpStoreResponse.StoreState.CLOSED)

            // Defaults suit an open store. All four colours are set on every bind because rows are
            // recycled, and a row reused from a closed store would otherwise keep its dimmed
            // colours.
            var addressTextColor = ContextCompat.getColor(binding.root.context, R.color.colorPrimaryText)
            var statusTextColor = ContextCompat.getColor(binding.root.context, R.color.manatee_gray)
            var nameTextColor = ContextCompat.getColor(binding.root.context, R.color.manatee_gray)
            var distanceTextColor = ContextCompat.getColor(binding.root.context, R.color.colorPrimaryText)
            if (item.storeState == PickUpStoreResponse.StoreState.CLOSED) {
                // Dim the texts of a closed store
                addressTextColor = ContextCompat.getColor(binding.root.context, R.color.manatee_gray)
                statusTextColor = ContextCompat.getColor(binding.root.context, R.color.colorGreyAccent)
                nameTextColor = ContextCompat.getColor(binding.root.context, R.color.colorGreyAccent)
                distanceTextColor = ContextCompat.getColor(binding.root.context, R.color.manatee_gray)
            }
            binding.addressView.setTextColor(addressTextColor)
            binding.statusView.setTextColor(statusTextColor)
            binding.nameView.setTextColor(nameTextColor)
            binding.distanceView.setTextColor(distanceTextColor)

            // A new listener is built on every bind so that it holds the item the recycled row now
            // shows.
            binding.root.setOnClickListener(StoreClickListener(binding.root, onItemClick, item))
        }

        /**
         * Debounces taps on a row, using the lastClickTime extension on the row view to remember
         * the previous tap across rebinds.
         */
        private class StoreClickListener(
            private val clickedView: View,
            private val onItemClick: (NearbyStoreUiModel) -> Unit,
            private val item: NearbyStoreUiModel,
        ) : View.OnClickListener {

            override fun onClick(view: View) {
                // Example: with a previous tap at 10,000 ms, a tap at 10,400 ms (gap 400) is
                // ignored and one at 10,600 ms (gap 600) fires. elapsedRealtime is monotonic, so
                // changes to the wall clock do not affect the gap.
                if (SystemClock.elapsedRealtime() - clickedView.lastClickTime > 500) {
                    // The view stays disabled only while the callback runs synchronously; work the
                    // callback hands off elsewhere is not covered.
                    view.isEnabled = false
                    onItemClick.invoke(item)
                    view.isEnabled = true
                }
                // Runs on every tap, including ignored ones, so taps that keep coming less than
                // 500 ms apart never fire after the first.
                clickedView.lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<NearbyStoreUiModel>() {
        override fun areItemsTheSame(oldItem: NearbyStoreUiModel, newItem: NearbyStoreUiModel): Boolean {
            // Two items are the same row when their id matches, so a change to other fields
            // updates that row instead of removing it and inserting a new one.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NearbyStoreUiModel, newItem: NearbyStoreUiModel): Boolean {
            // Relies on the equals of NearbyStoreUiModel; whenever it reports a difference, the
            // row is bound again.
            return oldItem == newItem
        }
    }

}
