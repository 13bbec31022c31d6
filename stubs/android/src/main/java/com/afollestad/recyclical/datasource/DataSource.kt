/* Stand-in for recyclical's data sources: a real list whose changes notify the RecyclerView adapter that
   setup { } attached to it; the selectable form keeps a real selection. */
package com.afollestad.recyclical.datasource

import androidx.recyclerview.widget.RecyclerView

/** An ordered list of items shown by a recyclical adapter. */
open class DataSource<IT : Any> internal constructor(initialItems: List<IT>) {
    protected val items: MutableList<IT> = initialItems.toMutableList()
    protected var adapter: RecyclerView.Adapter<*>? = null
        private set

    internal fun attach(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    fun size(): Int = items.size

    fun isEmpty(): Boolean = items.isEmpty()

    internal operator fun get(index: Int): IT = items[index]

    /** Replaces all items. */
    open fun set(newItems: List<IT>) {
        items.clear()
        items.addAll(newItems)
        adapter?.notifyDataSetChanged()
    }

    /** Appends an item. */
    open fun add(item: IT) {
        items.add(item)
        adapter?.notifyItemInserted(items.size - 1)
    }

    /** Removes the first item equal to [item], if any. */
    open fun remove(item: IT) {
        val index = items.indexOf(item)
        if (index < 0) return
        items.removeAt(index)
        adapter?.notifyItemRemoved(index)
    }

    /** Removes all items. */
    open fun clear() {
        items.clear()
        adapter?.notifyDataSetChanged()
    }

    /** Iterates over a snapshot of the items. */
    operator fun iterator(): Iterator<IT> = items.toList().iterator()
}

/** A data source whose items can be selected by index. */
class SelectableDataSource<IT : Any> internal constructor(initialItems: List<IT>) : DataSource<IT>(initialItems) {
    private val selected = sortedSetOf<Int>()

    internal fun isSelectedAt(index: Int): Boolean = index in selected

    fun isSelected(item: IT): Boolean = isSelectedAt(items.indexOf(item))

    fun hasSelection(): Boolean = selected.isNotEmpty()

    /** Selects [item]; does nothing when it is not in the list. */
    fun select(item: IT): Boolean = selectAt(items.indexOf(item))

    internal fun selectAt(index: Int): Boolean {
        if (index !in items.indices || !selected.add(index)) return false
        adapter?.notifyItemChanged(index)
        return true
    }

    fun deselectAt(index: Int): Boolean {
        if (!selected.remove(index)) return false
        adapter?.notifyItemChanged(index)
        return true
    }

    fun toggleSelectionAt(index: Int): Boolean =
        if (isSelectedAt(index)) deselectAt(index) else selectAt(index)

    fun deselectAll() {
        val was = selected.toList()
        selected.clear()
        was.forEach { adapter?.notifyItemChanged(it) }
    }

    override fun set(newItems: List<IT>) {
        selected.clear()
        super.set(newItems)
    }

    override fun remove(item: IT) {
        val index = items.indexOf(item)
        if (index < 0) return
        val shifted = selected.filter { it != index }.map { if (it > index) it - 1 else it }
        selected.clear()
        selected.addAll(shifted)
        super.remove(item)
    }

    override fun clear() {
        selected.clear()
        super.clear()
    }
}

fun emptyDataSource(): DataSource<Any> = DataSource(emptyList())

@JvmName("emptyDataSourceTyped")
fun <IT : Any> emptyDataSource(): DataSource<IT> = DataSource(emptyList())

fun emptySelectableDataSource(): SelectableDataSource<Any> = SelectableDataSource(emptyList())

fun <IT : Any> selectableDataSourceOf(vararg items: IT): SelectableDataSource<IT> = SelectableDataSource(items.toList())
