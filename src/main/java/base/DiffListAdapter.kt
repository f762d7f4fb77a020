/*
 * Keeps the displayed list in an AsyncListDiffer, which works out the changes off the main thread
 * and notifies this adapter. The item count and row binding both read the differ's current list.
 */
package base

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** List adapter over an AsyncListDiffer; rows are BaseViewHolders that get their item on bind. */
abstract class DiffListAdapter<T, VH : RecyclerView.ViewHolder>(callback: DiffUtil.ItemCallback<in T>) :
    RecyclerView.Adapter<VH>() {

    /**
     * The callback accepts T or one of its supertypes, so treating it as an ItemCallback of T only
     * narrows what it is given.
     */
    @Suppress("UNCHECKED_CAST")
    val differ = AsyncListDiffer(this, callback as DiffUtil.ItemCallback<T>)

    val currentList: List<T> get() = differ.currentList

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        (holder as? BaseViewHolder)?.setItem(differ.currentList[position])
    }

    open fun submitList(list: List<T>?) = differ.submitList(list)

    fun submitListWithCallback(list: List<T>?, callback: Runnable) = differ.submitList(list, callback)

    fun submitList(list: List<T>?, callback: Runnable?) = differ.submitList(list, callback)
}
