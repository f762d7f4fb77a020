package app.collage4

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextReskinMenuBinding
import com.v1.hdcamera.zoomcamera.procam.R

// The stroke opacity tab of the text panel, which the binding does not hold
val TextReskinMenuBinding.strokeOpacityContainer: ConstraintLayout get() = root.findViewById(R.id.cnViewStrokeOpacity)
val TextReskinMenuBinding.strokeOpacityText: TextView get() = root.findViewById(R.id.tvStrokeOpacity)
