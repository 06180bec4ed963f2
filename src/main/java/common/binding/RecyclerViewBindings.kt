/*
 * Binding extensions for RecyclerView adapters, decorations and list data.
 */
package common.binding

import androidx.recyclerview.widget.RecyclerView

fun <VH : RecyclerView.ViewHolder> RecyclerView.setAdapter(adapter: RecyclerView.Adapter<VH>) {
    this.adapter = adapter
}

fun RecyclerView.addItemDecoration(decorator: RecyclerView.ItemDecoration) {
    // This resolves to RecyclerView's own member method, because Kotlin prefers members to
    // extensions, so the call does not recurse.
    addItemDecoration(decorator)
}

fun <T> RecyclerView.setData(data: List<T>?) {
    // Null data keeps the current items, and adapters that are not BindableAdapter receive
    // nothing.
    data ?: return

    if (this.adapter is BindableAdapter<*>) {
        (this.adapter as BindableAdapter<T>).setItems(data)
    }
}
