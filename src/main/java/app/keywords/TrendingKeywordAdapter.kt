/*
 * Lists trending keywords as plain strings, one clickable text row each. A new list goes through
 * submitList, and DiffUtil works out the row changes; a click passes that row's string to the
 * adapter's callback.
 */
package app.keywords

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchTrendingBinding

class TrendingKeywordAdapter(var onTrendingKeywordsClicked: (String) -> Unit) : ListAdapter<String, TrendingKeywordAdapter.TrendingKeywordViewHolder>(TrendingKeywordDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingKeywordViewHolder {
        val binding = ItemSearchTrendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrendingKeywordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrendingKeywordViewHolder, position: Int) {
        // The wrapper reads onTrendingKeywordsClicked at click time, so reassigning the var later
        // changes what rows that are already bound call.
        holder.bindKeyword(getItem(position)) { onTrendingKeywordsClicked.invoke(it) }
    }

    inner class TrendingKeywordViewHolder(private val binding: ItemSearchTrendingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindKeyword(trendingKeyword: String, onTrendingKeywordClicked: (String) -> Unit) {
            binding.textView.text = trendingKeyword
            binding.root.setOnClickListener { onTrendingKeywordClicked.invoke(trendingKeyword) }
        }
    }


    /**
     * Both checks use string equality, so a keyword is its own identity: replacing [a, b] with [b,
     * c] removes a, keeps b and inserts c.
     */
    class TrendingKeywordDiff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }

}
