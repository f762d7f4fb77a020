/*
 * Hides the holder's loading progress bar when invoked; index 0 and any other index run the same
 * hide.
 */
package app.home

import app.util.view.hide
import app.ui.binding.ItemHomeBinding

class HideProgressAction(private val vh: HomeItemAdapter.ItemViewHolder, private val index: Int) : () -> Unit {

    override fun invoke() {
        when(index){
            0->            ((vh.binding as ItemHomeBinding).loadingProgress).hide()
            else ->             ((vh.binding as ItemHomeBinding).loadingProgress).hide()}
        }
}
