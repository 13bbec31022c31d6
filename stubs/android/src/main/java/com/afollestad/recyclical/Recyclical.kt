/* Stand-in for afollestad's recyclical (a RecyclerView DSL no registry serves): setup { } builds a real
   RecyclerView.Adapter driven by a DataSource; item clicks and selection work. */
package com.afollestad.recyclical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.viewholder.SelectionStateProvider
import com.afollestad.recyclical.viewholder.rememberBinding

/** Configures a RecyclerView: layout manager, data source and one [ItemDefinition] per item class. */
class RecyclicalSetup internal constructor() {
    internal var layoutManager: RecyclerView.LayoutManager? = null
    internal var dataSource: DataSource<*>? = null
    @PublishedApi internal val definitions = mutableListOf<ItemDefinition<*, *>>()

    fun withLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    fun withDataSource(dataSource: DataSource<*>) {
        this.dataSource = dataSource
    }

    /** Items that are instances of [IT] are shown with [layoutRes]; [block] registers onBind/onClick. */
    inline fun <reified IT : Any, VH : RecyclerView.ViewHolder> withItem(
        @LayoutRes layoutRes: Int,
        noinline block: ItemDefinition<IT, VH>.() -> Unit
    ) {
        definitions.add(ItemDefinition<IT, VH>(IT::class.java, layoutRes).apply(block))
    }
}

/** Same as [RecyclicalSetup.withItem], for callers that let onBind pick the view holder type. */
@JvmName("withItemAnyHolder")
inline fun <reified IT : Any> RecyclicalSetup.withItem(
    @LayoutRes layoutRes: Int,
    noinline block: ItemDefinition<IT, RecyclerView.ViewHolder>.() -> Unit
) {
    definitions.add(ItemDefinition<IT, RecyclerView.ViewHolder>(IT::class.java, layoutRes).apply(block))
}

/** How items of one class are inflated, bound and clicked. */
class ItemDefinition<IT : Any, VH : RecyclerView.ViewHolder>(
    internal val itemClass: Class<IT>,
    @LayoutRes internal val layoutRes: Int
) {
    private var creator: ((View) -> RecyclerView.ViewHolder)? = null
    private var binder: ((RecyclerView.ViewHolder, Int, IT) -> Unit)? = null
    internal var clickBlock: (SelectionStateProvider<IT>.(Int, IT) -> Unit)? = null

    /** [viewHolderCreator] makes the holder from the inflated item view; [block] binds an item to it. */
    @Suppress("UNCHECKED_CAST")
    fun <V : VH> onBind(viewHolderCreator: (itemView: View) -> V, block: V.(index: Int, item: IT) -> Unit) {
        creator = viewHolderCreator
        binder = { holder, index, item -> block(holder as V, index, item) }
    }

    /** Called when an item view is tapped; the receiver can toggle the item's selection. */
    fun onClick(block: SelectionStateProvider<IT>.(index: Int, item: IT) -> Unit) {
        clickBlock = block
    }

    internal fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        creator?.invoke(itemView) ?: object : RecyclerView.ViewHolder(itemView) {}

    @Suppress("UNCHECKED_CAST")
    internal fun bind(holder: RecyclerView.ViewHolder, index: Int, item: Any) {
        binder?.invoke(holder, index, item as IT)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun click(dataSource: DataSource<*>, index: Int, item: Any) {
        val block = clickBlock ?: return
        block(SelectionStateProvider(dataSource as DataSource<IT>, index), index, item as IT)
    }
}

/** Sets up this RecyclerView with a real adapter over the data source given in [block]. */
fun RecyclerView.setup(block: RecyclicalSetup.() -> Unit) {
    val setup = RecyclicalSetup().apply(block)
    val dataSource = setup.dataSource ?: throw IllegalStateException("setup { } needs withDataSource(...)")
    val manager = setup.layoutManager
    if (manager != null) {
        layoutManager = manager
    } else if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context)
    }
    val adapter = RecyclicalAdapter(dataSource, setup.definitions.toList())
    dataSource.attach(adapter)
    this.adapter = adapter
}

internal class RecyclicalAdapter(
    private val dataSource: DataSource<*>,
    private val definitions: List<ItemDefinition<*, *>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = dataSource.size()

    override fun getItemViewType(position: Int): Int {
        val item = dataSource[position]
        val type = definitions.indexOfFirst { it.itemClass.isInstance(item) }
        if (type < 0) throw IllegalStateException("No withItem<...> definition for ${item.javaClass.name}")
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val definition = definitions[viewType]
        val view = LayoutInflater.from(parent.context).inflate(definition.layoutRes, parent, false)
        val holder = definition.createViewHolder(view)
        if (definition.clickBlock != null) {
            view.setOnClickListener {
                val index = holder.adapterPosition
                if (index != RecyclerView.NO_POSITION && index < dataSource.size()) {
                    definition.click(dataSource, index, dataSource[index])
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        rememberBinding(holder, dataSource, position)
        definitions[holder.itemViewType].bind(holder, position, dataSource[position])
    }
}
