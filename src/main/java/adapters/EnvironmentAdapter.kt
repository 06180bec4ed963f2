/*
 * Shows ApiEnvironment rows through ListAdapter: each new list is compared with DiffCallback, and
 * onBindViewHolder reads rows from the current list.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEnvironmentBinding
import com.lanlenia.android.more.entity.ApiEnvironment

/**
 * Rows of the API environment list: each shows the environment name; a tap reports the environment
 * to the listener set with setOnEnvironmentSelected.
 */
class EnvironmentAdapter : ListAdapter<ApiEnvironment, EnvironmentAdapter.ViewHolder>(DiffCallback) {

    /**
     * Stays null until setOnEnvironmentSelected is called, so taps before then do nothing.
     */
    private var onEnvironmentSelected: ((ApiEnvironment) -> Unit)? = null

    /**
     * Replaces any earlier listener. Rows that are already bound use the new one, because their
     * click lambdas read this field at tap time.
     */
    fun setOnEnvironmentSelected(listener: (ApiEnvironment) -> Unit) {
        onEnvironmentSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemEnvironmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val environment = getItem(position)
        holder.binding.title.text = environment.name
        // The lambda captures this row's environment, and binding the holder again replaces it.
        holder.itemView.setOnClickListener { onEnvironmentSelected?.invoke(environment) }
    }

    class ViewHolder(val binding: ItemEnvironmentBinding) : RecyclerView.ViewHolder(binding.root)

    private object DiffCallback : DiffUtil.ItemCallback<ApiEnvironment>() {
        /**
         * Rows are matched by name, so two environments with the same name count as one row.
         */
        override fun areItemsTheSame(oldItem: ApiEnvironment, newItem: ApiEnvironment) = oldItem.name == newItem.name

        /**
         * Uses equals, so a row whose name is kept but whose other values change is rebound in
         * place.
         */
        override fun areContentsTheSame(oldItem: ApiEnvironment, newItem: ApiEnvironment) = oldItem == newItem
    }
}
