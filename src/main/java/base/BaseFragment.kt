/*
 * Holds a view binding only between onCreateView and onDestroyView, and gives subclasses hook
 * methods and static helpers that set a view's visibility.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the panels: inflateBinding() makes the view; once it exists loadData, initViews and
 * bindListeners run in that order (initViews uses what loadData creates).
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var viewBinding: VB? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws, because the backing field is
     * null then.
     */
    @get:JvmName("binding")
    val binding: VB get() = viewBinding!!

    fun getBinding(): VB = binding

    abstract fun inflateBinding(): VB

    open fun loadData() {}
    open fun initViews() {}
    open fun bindListeners() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = inflateBinding()
        viewBinding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
        initViews()
        bindListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the old view hierarchy be collected while the fragment
        // instance lives on.
        viewBinding = null
    }

    companion object {
        @JvmStatic
        fun show2(view: View) {
            view.visibility = View.VISIBLE
        }

        @JvmStatic
        fun show(view: View) = show2(view)

        /**
         * GONE also takes the view out of layout, so it stops using space.
         */
        @JvmStatic
        fun hide(view: View) {
            view.visibility = View.GONE
        }
    }
}
