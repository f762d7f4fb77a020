/*
 * Shows the photo resolutions to choose from in a RecyclerView built inline, and reads and writes
 * the chosen size through SharedPreferences so the stored value is shared beyond this sheet. The
 * constructor lambdas tie the sheet to its caller: a tap saves the size, calls onPick and then
 * dismisses, and every close runs onDismiss.
 */
package bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.v1.hdcamera.zoomcamera.procam.R
import model.Dimensions

/**
 * The photo resolution sheet: lists [sizes]; a pick is stored as the photo resolution and passed to
 * [onPick]; [onDismiss] runs when the sheet closes. The defaults give the no-argument constructor that
 * re-creates the sheet; a re-created sheet lists no sizes.
 */
class BottomSheetResolution(
    private val sizes: List<Dimensions> = emptyList(),
    private val onPick: (Any?) -> Unit = {},
    private val onDismiss: () -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.botttom_sheet_resolution_reskin_2, container, false)
        val prefs = requireContext().getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
        // When nothing is stored yet, the current size is 1920 x 1080, so that entry is
        // highlighted on first use.
        val current = Dimensions(prefs.getInt("VALUE_RESOLUTION_PHOTO_width", 1920), prefs.getInt("VALUE_RESOLUTION_PHOTO_height", 1080))
        view.requireViewById<TextView>(R.id.tvResolution).text = "Resolution"
        view.requireViewById<TextView>(R.id.tvCancel).apply { text = "Cancel"; setOnClickListener { dismiss() } }
        view.requireViewById<RecyclerView>(R.id.rvResolution).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = sizes.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_camera_text, parent, false)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val size = sizes[position]
                    (holder.itemView as TextView).apply {
                        text = "${size.width} x ${size.height}"
                        // Only the entry equal to the stored size gets the accent colour; every
                        // other entry is dark grey.
                        setTextColor(if (size == current) requireContext().getColor(R.color.color_second) else android.graphics.Color.DKGRAY)
                        setOnClickListener {
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so onPick already sees the new size.
                            prefs.edit().putInt("VALUE_RESOLUTION_PHOTO_width", size.width)
                                .putInt("VALUE_RESOLUTION_PHOTO_height", size.height).apply()
                            onPick(size)
                            dismiss()
                        }
                    }
                }
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The framework calls this for the cancel button, for a pick and for any other dismissal,
        // so the caller's onDismiss runs after every close.
        super.onDismiss(dialog)
        onDismiss()
    }
}
