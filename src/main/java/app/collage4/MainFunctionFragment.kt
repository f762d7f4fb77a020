/*
 * Shows a tool list in a RecyclerView and routes its item clicks and two LiveData streams to
 * DelayedRunner callbacks built with the indices 2, 0 and 1. loadData creates the adapter and
 * subscribes to the activity-scoped DrawViewModel and to FilterViewModel2. initViews then sets the
 * adapter's click handler.
 */
package app.collage4

import app.adapters.ToolsAdapter
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.ui.binding.RecyclerFrameBinding
import app.brushes.DrawViewModel
import app.brushes.FilterViewModel2
import com.v1.hdcamera.zoomcamera.procam.R
import observer.ObserverWrapper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.ViewUtils

class MainFunctionFragment : BaseFragment<RecyclerFrameBinding>() {
    /**
     * Assigned only in loadData, but initViews reads it, so loadData must run first or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var freeStyleToolsAdapterReskin2 : ToolsAdapter
    /**
     * Scoped to the host activity, so other fragments of that activity share this DrawViewModel.
     */
    val mainViewModel : DrawViewModel by activityViewModel<DrawViewModel>()
    val freestyleViewModel by inject<FilterViewModel2>()

    override fun initViews() {
        freeStyleToolsAdapterReskin2.onItemClick = DelayedRunner(this,2)
    }

    override fun inflateBinding(): RecyclerFrameBinding {
        // Inflated without a parent, and the root must be a FrameLayout or the cast on return
        // throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.fragment_main_function_reskin_2, null, false)
        val rvMain = ViewUtils.findChildViewById(R.id.rv_main, view) as RecyclerView?
        if (rvMain == null) {
            val resourceName = view.resources.getResourceName(R.id.rv_main)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return RecyclerFrameBinding(view as FrameLayout, rvMain)
    }


    override fun loadData() {
        freeStyleToolsAdapterReskin2 = ToolsAdapter()

        // Owned by the view, so this observer is removed when the
        // fragment's view is destroyed.
        mainViewModel.mainFunctionState.observe(viewLifecycleOwner, ObserverWrapper(
            14,DelayedRunner(this,0))
        )
        freestyleViewModel.filters.observe(viewLifecycleOwner,ObserverWrapper(
            14,DelayedRunner(this,1))
        )
    }
}
