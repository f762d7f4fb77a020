/*
 * RecyclerView holder base that keeps its ViewBinding and whatever item was last passed to
 * setItem.
 */
package base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root){
    @JvmField
    var item: Any? = null
    open fun setItem(item:Any?){
        this.item = item
    }
}
