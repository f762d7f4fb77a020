package adjust

import android.widget.SeekBar
import android.widget.TextView

/** A three-slider adjust panel: each slider with its value label (DispatchFunction resets them to 0). */
class AdjustPanel(
    val firstSlider: SeekBar, val secondSlider: SeekBar, val thirdSlider: SeekBar,
    val firstValueText: TextView, val secondValueText: TextView, val thirdValueText: TextView
)
