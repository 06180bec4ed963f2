/*
 * Shows suggested keywords as one row whose nested list, in a flex-wrapping layout, holds every
 * keyword. submitKeywords feeds the shared inner KeywordAdapter directly, and binding the single
 * row attaches that adapter and routes its clicks out to onKeywordClicked.
 */
package app.keywords

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutSearchSuggestionBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanlenia.android.common.entity.SuggestedKeywordsWithUrl

class SuggestedKeywordsAdapter : RecyclerView.Adapter<SuggestedKeywordsAdapter.SuggestedKeywordsViewHolder>() {

    private val keywordAdapter = KeywordAdapter()
    var onKeywordClicked: ((String) -> Unit)? = null

    /**
     * Always one row, because the whole keyword set lives in the nested list rather than in this
     * adapter's items.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedKeywordsViewHolder {
        val binding = LayoutSearchSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestedKeywordsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SuggestedKeywordsViewHolder, position: Int) {
        // The lambda reads onKeywordClicked only when a click happens, so a callback set after
        // binding still takes effect.
        holder.bind {
            onKeywordClicked?.invoke(it)
        }
    }

    fun submitKeywords(suggestedKeywords: List<SuggestedKeywordsWithUrl>) {
        keywordAdapter.keywords = suggestedKeywords.toMutableList()
    }

    inner class SuggestedKeywordsViewHolder(private val binding: LayoutSearchSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(onSuggestedKeywordsClicked: (String) -> Unit) {
            with(binding.recyclerView) {
                adapter = keywordAdapter
                layoutManager = FlexboxLayoutManager(context)
                keywordAdapter.onKeywordClicked = { onSuggestedKeywordsClicked(it) }
            }
        }
    }
}
