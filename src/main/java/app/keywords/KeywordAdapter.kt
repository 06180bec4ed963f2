/*
 * Lists suggested keywords as text rows and reports the matching URL of a tapped row through
 * onKeywordClicked. Assigning the keywords property replaces the data and redraws every row. Each
 * bind reads the entry at its position, pairs keyword with url through ifBothNonNull, and hands
 * the holder a click lambda that carries the url.
 */
package app.keywords

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchSuggestionBinding
import com.lanlenia.android.common.entity.SuggestedKeywordsWithUrl
import com.lanlenia.android.delivery.map.ifBothNonNull

class KeywordAdapter : RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder>() {

    var onKeywordClicked: ((url: String) -> Unit)? = null

    var keywords: MutableList<SuggestedKeywordsWithUrl> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = keywords.count()

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        // getOrNull returns null for a position past the end, so an out-of-range position leaves
        // the holder untouched instead of throwing.
        keywords.getOrNull(position)?.let {
            ifBothNonNull(it.keyword, it.url) { suggestedKeyword, url ->
                holder.bind(suggestedKeyword) {
                    // The url comes from the enclosing closure, so the caller receives the URL
                    // even though bind invokes this lambda with the keyword text.
                    onKeywordClicked?.invoke(url)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder =
        KeywordViewHolder(ItemSearchSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class KeywordViewHolder(private val binding: ItemSearchSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(suggestedKeyword: String, onSuggestedKeywordClicked: ((url: String) -> Unit)) {
            binding
                .textView
                .text = suggestedKeyword

            binding.textView.setOnClickListener {
                onSuggestedKeywordClicked(suggestedKeyword)
            }
        }
    }
}
