/*
 * Shows search-history strings, each row with a text view and an icon. Each row has two click
 * paths: its text and its icon call the two constructor callbacks. onBindViewHolder stores the
 * listeners on the holder after bind; they are only read when tapped, so that order still works.
 */
package app.keywords

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchHistoryItemBinding

class SuggestionAdapter(
    private val onSuggestionClicked: (historyText: String) -> Unit,
    private val onDeleteButtonClicked: (historyText: String) -> Unit
) : RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {

    /**
     * Replacing the list redraws every row. Changing the old list in place does not notify the
     * view.
     */
    var suggestions: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = suggestions.count()

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(suggestions[position])
        // The holder property called suggestionClickListener is wired to onDeleteButtonClicked,
        // and bind attaches it to iconView, so tapping the icon for "pizza" calls
        // onDeleteButtonClicked("pizza").
        holder.suggestionClickListener = { deletedHistoryText ->
            onDeleteButtonClicked(deletedHistoryText)
        }
        // Likewise, deleteClickListener is wired to onSuggestionClicked and attached to textView,
        // so tapping the text calls onSuggestionClicked with that history text.
        holder.deleteClickListener = { clickedHistoryText ->
            onSuggestionClicked(clickedHistoryText)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewHolder(SearchHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class SuggestionViewHolder(private val binding: SearchHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        var suggestionClickListener: ((String) -> Unit)? = null
        var deleteClickListener: ((String) -> Unit)? = null

        fun bind(historyText: String) {
            binding
                .textView
                .text = historyText

            binding.iconView.setOnClickListener {
                suggestionClickListener?.invoke(historyText)
            }

            binding.textView.setOnClickListener {
                deleteClickListener?.invoke(historyText)
            }
        }
    }
}
