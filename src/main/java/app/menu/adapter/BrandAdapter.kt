/*
 * Shows brands in a RecyclerView through ListAdapter. Submitted lists are diffed by brand id, then
 * by four display fields. Row clicks go to whatever onBrandClick holds at the time of the click.
 */
package app.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ViewholderBrandBinding
import app.viewholder.BrandViewHolder
import com.lanlenia.android.common.entity.Brand

class BrandAdapter : ListAdapter<Brand, BrandViewHolder>(BrandDiffCallback()) {
    var onBrandClick: ((Brand) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewholderBrandBinding.inflate(inflater, parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brand = getItem(position)
        // The lambda reads onBrandClick when the click happens, so a callback set after binding
        // still works; while it is null, clicks do nothing.
        holder.bindBrand(brand) { onBrandClick?.invoke(it) }
    }

    class BrandDiffCallback : DiffUtil.ItemCallback<Brand>() {
        override fun areItemsTheSame(oldItem: Brand, newItem: Brand): Boolean = oldItem.id == newItem.id
        /**
         * Only image URL, multi-brand flag, validity and invalid reason count as content, so a
         * change limited to other fields does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: Brand, newItem: Brand): Boolean {
            return oldItem.appImageUrl == newItem.appImageUrl &&
                    oldItem.isAllowMultiBrand == newItem.isAllowMultiBrand &&
                    oldItem.valid == newItem.valid &&
                    oldItem.invalidReason == newItem.invalidReason
        }
    }
}
