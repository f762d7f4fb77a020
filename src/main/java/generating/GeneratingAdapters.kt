package generating

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A shimmer row of the generating screen: its view and the loading bar in it. */
class ShimmerBinding(@JvmField val root: View, @JvmField val pbLoading: View)

class GeneratingGroupAdapter {
    class ShimmerItemGeneratingGroup(@JvmField val binding: ShimmerBinding) : RecyclerView.ViewHolder(binding.root)
}

class GeneratingItemAdapter {
    class ShimmerItemGenerating(@JvmField val binding: ShimmerBinding) : RecyclerView.ViewHolder(binding.root)
}
