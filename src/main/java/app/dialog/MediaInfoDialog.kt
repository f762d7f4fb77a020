/*
 * Fills a title-less dialog with the MediaInfo strings as given and does no formatting of its own.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.gallery2.MediaInfo
import com.v1.hdcamera.zoomcamera.procam.R

/** Shows a media file's path, type, size, dimensions, date and time; OK closes it. */
class MediaInfoDialog(context: Context, private val info: MediaInfo) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_media_info)
        // A transparent window background leaves only the layout's own background drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog takes the full screen width, and its height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The safe calls skip any id the layout lacks instead of throwing.
        findViewById<TextView>(R.id.tvPath)?.text = info.path
        findViewById<TextView>(R.id.tvType)?.text = info.type
        findViewById<TextView>(R.id.tvSize)?.text = info.size
        findViewById<TextView>(R.id.tvResolution)?.text = info.resolution
        findViewById<TextView>(R.id.tvDate)?.text = info.date
        findViewById<TextView>(R.id.tvTime)?.text = info.time
        // OK only dismisses; nothing is reported back.
        findViewById<TextView>(R.id.tvOk)?.setOnClickListener { dismiss() }
    }
}
