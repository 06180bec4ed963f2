/*
 * Places the search history list inside one row of an outer RecyclerView. History strings enter
 * through setHistoryTexts into a lazily created SuggestionAdapter, and binding the row attaches it
 * to the nested list with spacing between items. Taps on a suggestion or its delete action come
 * back out through the two settable callbacks.
 */
package app.keywords

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchHistoryLayoutBinding
import app.decoration.LinearPaddingDecoration
import com.minorfoodgroup.one1112.one.R

class SuggestionListAdapter : RecyclerView.Adapter<SuggestionListAdapter.SuggestionListViewHolder>() {

    var onSuggestionClicked: ((historyText: String) -> Unit)? = null
    var onDeleteClicked: ((historyText: String) -> Unit)? = null

    /**
     * This is safe to call before the row is bound: accessing suggestionAdapter creates it, and
     * the texts are kept until the nested list shows them.
     */
    fun setHistoryTexts(historyTexts: List<String>) {
        suggestionAdapter.suggestions = historyTexts
    }

    private val suggestionAdapter by lazy {
        // The outer callbacks are read when a tap happens, so they can be assigned after this
        // adapter is created.
        SuggestionAdapter({
            onSuggestionClicked?.invoke(it)
        }, {
            onDeleteClicked?.invoke(it)
        })
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: SuggestionListViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionListViewHolder =
        SuggestionListViewHolder(SearchHistoryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class SuggestionListViewHolder(private val binding: SearchHistoryLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val recyclerView = binding.recyclerView

            recyclerView.adapter = suggestionAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // getDimension returns pixels as a float, and toInt truncates it, so 12.75px becomes
            // 12px of padding.
            recyclerView.addItemDecoration(LinearPaddingDecoration(recyclerView.resources.getDimension(R.dimen.common_space_small).toInt()))
        }
    }
}
