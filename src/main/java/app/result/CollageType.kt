package app.result

import androidx.recyclerview.widget.DiffUtil

/** Diff of result file paths: a path is its own identity and content. */
class CollageType : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
