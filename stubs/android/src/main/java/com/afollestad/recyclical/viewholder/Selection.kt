/* Stand-in for recyclical's view-holder selection helpers: isSelected() inside onBind and the onClick
   receiver that toggles the clicked item's selection in a selectable data source. */
package com.afollestad.recyclical.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.SelectableDataSource
import java.util.WeakHashMap

private class Binding(val dataSource: DataSource<*>, val index: Int)

private val bindings = WeakHashMap<RecyclerView.ViewHolder, Binding>()

internal fun rememberBinding(holder: RecyclerView.ViewHolder, dataSource: DataSource<*>, index: Int) {
    bindings[holder] = Binding(dataSource, index)
}

/** Whether the item this holder was last bound to is selected (always false for a plain data source). */
fun RecyclerView.ViewHolder.isSelected(): Boolean {
    val binding = bindings[this] ?: return false
    val source = binding.dataSource as? SelectableDataSource<*> ?: return false
    return source.isSelectedAt(binding.index)
}

/** Receiver of onClick blocks: the clicked item's position in its data source. */
class SelectionStateProvider<IT : Any> internal constructor(
    private val dataSource: DataSource<IT>,
    private val index: Int
) {
    /** Toggles the clicked item's selection (no effect on a plain data source). */
    fun toggleSelection() {
        (dataSource as? SelectableDataSource<IT>)?.toggleSelectionAt(index)
    }
}
