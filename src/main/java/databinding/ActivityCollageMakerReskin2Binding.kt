/*
 * Wraps the collage editor layout: inflate builds the root, then the property initializers look up
 * each child by id in declaration order and throw a NullPointerException naming the first missing
 * id. The toolbar gets its own nested binding built with the same lookup helper. Getter aliases
 * expose the same views under the action names the editor's handlers use, so one view can have two
 * or three names.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import com.v1.hdcamera.zoomcamera.procam.custom_view.crop.CropImageView

/** Binding of activity_collage_maker_reskin_2 (also named CollageBinding and CollageMakerBinding). */
class ActivityCollageMakerReskin2Binding(private val root: LinearLayout) : ViewBinding {
    /**
     * Resolves the included toolbar as a LinearLayout and wraps it; the nested binding searches
     * only inside that subtree.
     */
    val toolbar = CollageToolbarBinding(find(root, R.id.toolbar))
    val layoutMainHeader: LinearLayout = find(root, R.id.layout_main_header)
    val layoutSubHeader: LinearLayout = find(root, R.id.layout_sub_header)
    val layoutMainActions: LinearLayout = find(root, R.id.layout_main_actions)
    val layoutSubActions: LinearLayout = find(root, R.id.layout_sub_actions)
    /**
     * Each find casts to the declared property type, so a layout view of another class fails here
     * at construction.
     */
    val startPanel: FrameLayout = find(root, R.id.start_panel)
    val loadingView: ProgressBar = find(root, R.id.loading_view)
    /**
     * photoLayout further down returns this same instance.
     */
    val dynamicPhotoLayout: DynamicPhotoLayout = find(root, R.id.dynamicPhotoLayout)
    val flDraw: FrameLayout = find(root, R.id.fl_draw)
    val layoutEditContainer: FrameLayout = find(root, R.id.layout_edit_container)
    /**
     * The crop overlay: the crop view, a hint, and the control row with six ratio texts plus
     * free-style, reset, close and done icons.
     */
    val cropImageView: CropImageView = find(root, R.id.crop_image_view)
    val stickerHint: TextView = find(root, R.id.sticker_hint)
    val editControls: LinearLayout = find(root, R.id.edit_controls)
    val tvRatio11: TextView = find(root, R.id.tv_ratio_1_1)
    val tvRatio23: TextView = find(root, R.id.tv_ratio_2_3)
    val tvRatio34: TextView = find(root, R.id.tv_ratio_3_4)
    val tvRatio43: TextView = find(root, R.id.tv_ratio_4_3)
    val tvRatio916: TextView = find(root, R.id.tv_ratio_9_16)
    val tvRatio169: TextView = find(root, R.id.tv_ratio_16_9)
    val ivCropFreeStyle: ImageView = find(root, R.id.iv_crop_free_style)
    val ivCropReset: ImageView = find(root, R.id.iv_crop_reset)
    val ivCropClose: ImageView = find(root, R.id.iv_crop_close)
    val ivCropDone: ImageView = find(root, R.id.iv_crop_done)
    /**
     * The bottom panel holds a small and a full item picker, each with its own category, item and
     * background lists.
     */
    val bottomPanel: LinearLayout = find(root, R.id.bottom_panel)
    val layoutMainFunction: LinearLayout = find(root, R.id.layout_main_function)
    val frBottomFunction: FrameLayout = find(root, R.id.fr_bottom_function)
    val layoutSubFunction: LinearLayout = find(root, R.id.layout_sub_function)
    val cstSmallView: LinearLayout = find(root, R.id.cst_small_view)
    val layoutSmallActions: LinearLayout = find(root, R.id.layout_small_actions)
    val ivCloseSmall: ImageView = find(root, R.id.iv_close_small)
    val ivExpand: ImageView = find(root, R.id.iv_expand)
    val ivNoneSmall: ImageView = find(root, R.id.iv_none_small)
    val ivRandom: ImageView = find(root, R.id.iv_random)
    val loadingCategory: ProgressBar = find(root, R.id.loading_category)
    val loadingItems: ProgressBar = find(root, R.id.loading_items)
    val rvCategory: RecyclerView = find(root, R.id.rv_category)
    val rvItems: RecyclerView = find(root, R.id.rv_items)
    val rvBackground: RecyclerView = find(root, R.id.rv_background)
    val rootPickImageFull: LinearLayout = find(root, R.id.root_pick_image_full)
    val layoutFullActions: LinearLayout = find(root, R.id.layout_full_actions)
    val ivCloseFull: ImageView = find(root, R.id.iv_close_full)
    val ivCollapse: ImageView = find(root, R.id.iv_collapse)
    val ivNoneFull: ImageView = find(root, R.id.iv_none_full)
    val rvCategoryFull: RecyclerView = find(root, R.id.rv_category_full)
    val rvItemsFull: RecyclerView = find(root, R.id.rv_items_full)
    val rvBackgroundFull: RecyclerView = find(root, R.id.rv_background_full)
    val frBanner: FrameLayout = find(root, R.id.fr_banner)
    val photoLayout get() = dynamicPhotoLayout

    // The views under the names the screen binds them by (their click handler tells which):
    // small/full panel close, expand, collapse and "none"; the crop row's ratios, reset, close, done.
    val btnLayout get() = ivCloseSmall
    /**
     * btnRatio returns the full panel's close view, btnBorder the expand view and btnBackground
     * the collapse view.
     */
    val btnRatio get() = ivCloseFull
    val btnBorder get() = ivExpand
    val btnBackground get() = ivCollapse
    /**
     * btnUndo and btnRedo return the "none" views of the small and full panels.
     */
    val btnUndo get() = ivNoneSmall
    val btnRedo get() = ivNoneFull
    /**
     * btnAddPhoto, btnReplace, btnFlip and btnRotate return the 3:4, 4:3, 9:16 and 16:9 ratio
     * texts, so they are TextViews.
     */
    val btnAddPhoto get() = tvRatio34
    val btnReplace get() = tvRatio43
    val btnFlip get() = tvRatio916
    val btnRotate get() = tvRatio169
    /**
     * btnDelete is the crop done icon; btnSticker and btnText are the 1:1 and 2:3 texts;
     * btnFilter, btnDraw and btnCrop are the free-style, reset and close icons.
     */
    val btnDelete get() = ivCropDone
    val btnSticker get() = tvRatio11
    val btnText get() = tvRatio23
    val btnFilter get() = ivCropFreeStyle
    val btnDraw get() = ivCropReset
    val btnCrop get() = ivCropClose
    /**
     * These ratio aliases return the same views again; as getters they are not stored and each
     * read gives the view resolved at construction.
     */
    val tvRatio3x4 get() = tvRatio34
    val tvRatio4x3 get() = tvRatio43
    val tvRatio9x16 get() = tvRatio916
    val tvRatio16x9 get() = tvRatio169

    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * JvmStatic lets Java callers call inflate directly; inflation is detached and the cast
         * requires a LinearLayout root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityCollageMakerReskin2Binding(inflater.inflate(R.layout.activity_collage_maker_reskin_2, null, false) as LinearLayout)

        /** The view with [id], or an NPE naming the missing id. */
        fun <T : View> find(root: View, id: Int): T =
            root.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}

/** Binding of layout_toolbar_collage. */
class CollageToolbarBinding(private val root: LinearLayout) : ViewBinding {
    /**
     * Uses the outer binding's helper, so a missing toolbar child throws the same NPE naming the
     * id.
     */
    val ivBack: ImageView = ActivityCollageMakerReskin2Binding.find(root, R.id.iv_back)
    val tvTitle: TextView = ActivityCollageMakerReskin2Binding.find(root, R.id.tv_title)
    val tvSave: TextView = ActivityCollageMakerReskin2Binding.find(root, R.id.tv_save)
    val btnAction: ImageView = ActivityCollageMakerReskin2Binding.find(root, R.id.btn_action)
    /**
     * title is an alias of tvTitle.
     */
    val title get() = tvTitle

    override fun getRoot(): LinearLayout = root
}
