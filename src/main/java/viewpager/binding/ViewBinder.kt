/*
 * Binds an Attachable to the pager-attachment machinery by wrapping it in a TaggedHolder with 27,
 * reading its adapter, and watching the adapter's data through an ObserverWrapper built with 1.
 */
package viewpager.binding

import app.dispatch.TaggedHolder
import callback.Observer
import pager.AdapterHolder
import pager.Attachable
import viewpager.PagerAttachment

class ViewBinder : AttachableBinder() {
    override fun createBinding(attachable: Any, adapter: Any): PagerAttachment =
        TaggedHolder(attachable as Attachable, 27)

    override fun getAttachedAdapter(attachable: Any): Any? =
        (attachable as Attachable).adapter

    override fun observeAdapter(attachable: Any, adapter: Any, observer: Observer) {
        (adapter as AdapterHolder).dataObservable.registerObserver(ObserverWrapper(observer, 1))
    }
}
