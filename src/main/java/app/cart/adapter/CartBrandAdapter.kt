/*
 * Shows one header row for selectedBrand, or no rows when it is null. Assigning selectedBrand
 * refreshes the whole list. itemLimit is read when a row is created, to decide the divider, and
 * again on each tap. A tap on the description text sends the current itemLimit and selectedBrand
 * to brandClickListener.
 */
package app.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrandItemsHeaderBinding
import com.lanlenia.android.common.entity.Brand
import ui.extensions.setVisible

class CartBrandAdapter : RecyclerView.Adapter<CartBrandAdapter.BrandViewHolder>() {

    // Kotlin callback - takes Int and Brand?
    var brandClickListener: ((Int, Brand?) -> Unit)? = null

    /**
     * Setting this property calls notifyDataSetChanged, so getItemCount switches between 0 and 1
     * immediately.
     */
    var selectedBrand: Brand? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Changing itemLimit does not notify the adapter. It only affects the divider of holders
     * created afterwards and the value passed on the next tap.
     */
    var itemLimit: Int = Int.MAX_VALUE

    override fun getItemCount(): Int {
        return if (selectedBrand == null) 0 else 1
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        selectedBrand?.let {
            holder.bindBrand(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val dataBinding = BrandItemsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The divider is shown only when itemLimit is exactly 0. Otherwise this method leaves it
        // as the layout defines it.
        if (itemLimit  == 0) {
            dataBinding.dividerView.setVisible()
        }
        return BrandViewHolder(dataBinding)
    }

    inner class BrandViewHolder(private val binding: BrandItemsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        private val removeAllView: TextView = binding.descriptionTextView

        init {
            // The listener is attached once per holder, in init. It reads the adapter's state at
            // tap time, not the brand that was bound.
            removeAllView.setOnClickListener { v -> onRemoveAllClicked(v) }
        }

        private fun onRemoveAllClicked(v: View) {
            brandClickListener?.invoke(this@CartBrandAdapter.itemLimit, this@CartBrandAdapter.selectedBrand)
        }

        fun bindBrand(brand: Brand) {
            binding.setBrand(brand)
        }
    }
}
