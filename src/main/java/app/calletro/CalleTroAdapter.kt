/*
 * Shows a list of CalleTro entries in a RecyclerView, inflating one DriverViewHolderBinding row
 * per item and handing each item and its position to CalleTroViewHolder.bind.
 */
package app.calletro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DriverViewHolderBinding
import com.lanlenia.android.common.entity.CalleTro

class CalleTroAdapter : RecyclerView.Adapter<CalleTroViewHolder>() {
    /**
     * Any new list, including null, redraws every row; a null list gives zero items through
     * getItemCount.
     */
    var orders: List<CalleTro>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: CalleTroViewHolder, position: Int) {
        // Reads holder.adapterPosition rather than the position argument; a null list binds
        // nothing.
        orders?.get(holder.adapterPosition)?.let {
            holder.bind(holder.adapterPosition, it)
        }

    }

    override fun getItemCount(): Int {
        return orders?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalleTroViewHolder {
        val binding = DriverViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalleTroViewHolder(binding)
    }
}
