package app.rating

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

/** What the rating dialog reports. The paired names are one callback each: override either. */
interface RateDialogListener {
    fun onNotNow()
    fun onRateSubmitted(rating: Int)
    fun cancel()
    fun onDialogClosed(): Unit = onClose()
    fun onClose(): Unit = onDialogClosed()
    fun onRateAndReview(rating: Int): Unit = onRateSubmittedWithReview(rating)
    fun onRateSubmittedWithReview(rating: Int): Unit = onRateAndReview(rating)
}

/**
 * Five stars, Rate and Not now. Rate with 4 or 5 stars goes to the store review, with fewer to
 * the plain submit; either way the dialog is then closed through the listener.
 */
class RateDialog(context: Context) : Dialog(context) {
    var reviewPrompt: RateDialogListener? = null
    var rating = 0
    private val stars = intArrayOf(R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rate_reskin_2)
        setOnCancelListener { reviewPrompt?.cancel() }
        stars.forEachIndexed { index, id -> requireViewById<ImageView>(id).setOnClickListener { setStars(index + 1) } }
        requireViewById<View>(R.id.tvNotNow).tap { reviewPrompt?.onNotNow() }
        requireViewById<View>(R.id.tvRate).tap {
            if (rating == 0) return@tap
            if (rating >= 4) reviewPrompt?.onRateAndReview(rating) else reviewPrompt?.onRateSubmitted(rating)
            reviewPrompt?.onDialogClosed()
        }
    }

    fun setStars(count: Int) {
        rating = count
        stars.forEachIndexed { index, id ->
            requireViewById<ImageView>(id).setImageResource(if (index < count) R.drawable.ic_star_on else R.drawable.ic_star_off)
        }
    }
}
