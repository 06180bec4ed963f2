/*
 * Shows groups of trending keywords, one row per List<String>, and each row holds its own nested
 * TrendingKeywordAdapter in a flex-wrapping layout. The constructor's click callback passes into
 * every view holder and then into each nested adapter. A click on any keyword in any group
 * therefore reaches that callback with the keyword.
 */
package app.keywords

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchTrendingBinding
import com.google.android.flexbox.FlexboxLayoutManager

class TrendingKeywordsListAdapter(private val onTrendingKeywordsClicked: (String) -> Unit) :
    ListAdapter<List<String>, TrendingKeywordsListAdapter.TrendingKeywordsListViewHolder>(TrendingKeywordsListDiff()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingKeywordsListViewHolder {
        val binding = SearchTrendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrendingKeywordsListViewHolder(binding, onTrendingKeywordsClicked)
    }

    override fun onBindViewHolder(holder: TrendingKeywordsListViewHolder, position: Int) {
        holder.bindKeywords(getItem(position))
    }

    inner class TrendingKeywordsListViewHolder(private val binding: SearchTrendingBinding, private val onTrendingKeywordsClicked: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind builds a new nested adapter and layout manager, so a recycled row drops the
         * list it showed before.
         */
        fun bindKeywords(trendingKeywords: List<String>) {
            val adapter = TrendingKeywordAdapter(onTrendingKeywordsClicked)
            with(binding.recyclerView) {
                this.adapter = adapter
                layoutManager = FlexboxLayoutManager(context)
            }
            adapter.submitList(trendingKeywords)
            adapter.onTrendingKeywordsClicked = { onTrendingKeywordsClicked(it) }
        }
    }

    /**
     * List equality compares elements in order, so two groups with the same keywords in the same
     * order count as the same item with the same content.
     */
    private class TrendingKeywordsListDiff : DiffUtil.ItemCallback<List<String>>() {
        override fun areItemsTheSame(oldItem: List<String>, newItem: List<String>): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: List<String>, newItem: List<String>): Boolean {
            return oldItem == newItem
        }
    }

}
