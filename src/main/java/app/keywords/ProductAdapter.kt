/*
 * Displays product search results as data-bound rows. As a ListAdapter, it diffs each submitted
 * list on a background thread and animates only the rows that changed. Every row gets its product,
 * a language flag and a click handler that passes the product back to the constructor callback.
 */
package app.keywords

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchResultBinding
import app.res.LocaleUtils
import com.lanlenia.android.common.entity.ProductResult

class ProductAdapter(
    private val onItemClicked: (result: ProductResult?) -> Unit
) : ListAdapter<ProductResult, ProductAdapter.ProductViewHolder>(productDiffCallback) {

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(SearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ProductViewHolder(private val binding: SearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(result: ProductResult?, onItemClicked: (result: ProductResult?) -> Unit) {
            binding.setProduct(result)
            // The flag is true only when the saved language equals "en"; any other saved or
            // default language sets it to false.
            binding.setIsSelected(LocaleUtils.getSavedLanguageWithDefault(binding.root.context) == "en")

            itemView.setOnClickListener {
                // The result may be null, so the callback has to accept null.
                onItemClicked(result)
            }
        }
    }

    companion object {
        /**
         * Rows count as the same item when their ids match, even if other fields changed. Contents
         * count as unchanged only when ProductResult's equals says so, and a row is redrawn only
         * when this returns false.
         */
        private val productDiffCallback: DiffUtil.ItemCallback<ProductResult> = object : DiffUtil.ItemCallback<ProductResult>() {
            override fun areItemsTheSame(oldConcert: ProductResult, newConcert: ProductResult): Boolean {
                return oldConcert.id == newConcert.id
            }

            override fun areContentsTheSame(oldConcert: ProductResult, newConcert: ProductResult): Boolean {
                return oldConcert == newConcert
            }
        }
    }
}
