/*
 * Adapter contract that setData in RecyclerViewBindings uses to replace the displayed list.
 */
package common.binding

interface BindableAdapter<T> {
    fun setItems(items: List<T>)
}
