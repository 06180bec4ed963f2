/*
 * Wraps the product results list in one outer row so that it can sit in a parent RecyclerView.
 * Callers push data through setProducts into a lazily built inner ProductAdapter, and binding the
 * outer row attaches that same inner adapter to the nested list. Taps on products come back out
 * through onProductClicked.
 */
package app.keywords

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutSearchResultBinding
import com.lanlenia.android.common.entity.ProductResult

class ProductListAdapter : RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder>() {

    var onProductClicked: ((product: ProductResult) -> Unit)? = null

    /**
     * Built on first use and then reused, so products submitted before the row is bound are kept
     * and shown once bind attaches the adapter.
     */
    private val productAdapter by lazy {
        ProductAdapter {
            // Null results are dropped here, so onProductClicked only ever receives a non-null
            // product.
            it?.let { product -> onProductClicked?.invoke(product) }
        }
    }

    fun setProducts(productResults: List<ProductResult>) {
        productAdapter.submitList(productResults)
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: ProductListViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListViewHolder {
        val binding = LayoutSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductListViewHolder(binding)
    }

    inner class ProductListViewHolder(private val binding: LayoutSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The layout manager and adapter are set on every bind, and the nested list comes from the
         * binding's resultList view.
         */
        fun bind() {
            val recyclerView = binding.resultList
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = productAdapter
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        }
    }
}
