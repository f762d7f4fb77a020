/*
 * Feeds a RecyclerView-backed pager with intro pages. Each page inflates item_intro, and
 * onBindViewHolder fills its image, title and body from the entry of items at that position.
 */
package v6

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.intro.IntroModel
import com.v1.hdcamera.zoomcamera.procam.R

/**
 * Pages of the intro pager. [items] starts empty and the caller fills it; an ad slide (image 0)
 * shows an empty page under the full-screen ad.
 */
class IntroPagerAdapter(val context: Context, list: List<IntroModel>) :
    RecyclerView.Adapter<IntroPagerAdapter.PageHolder>() {
    /**
     * The constructor list only sets the initial capacity; for example, 4 models give capacity 4
     * and size 0. Items added later appear only after the adapter is notified.
     */
    val items: ArrayList<IntroModel>? = ArrayList(list.size)

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById<ImageView>(R.id.iv_intro)
        val title: TextView = view.requireViewById<TextView>(R.id.tv_title)
        val content: TextView = view.requireViewById<TextView>(R.id.tv_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.item_intro, parent, false))

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items!![position]
        // An image of 0 clears the drawable, so a recycled holder does not keep the previous
        // page's picture.
        if (item.image == 0) holder.image.setImageDrawable(null) else holder.image.setImageResource(item.image)
        holder.title.text = item.title
        holder.content.text = item.body
    }
}
