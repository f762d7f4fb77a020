/*
 * Turns clicks and value callbacks from a text-styling editor into updates on the fragment's
 * shared editor view model and its bound views. Each instance is fixed to one integer action code
 * when it is built. Because it is a (Any?) -> Unit, it can be passed wherever a one-argument
 * callback is expected, and invoke then runs the branch for that code. Style branches build a new
 * config from fragment.currentStyle with copy, publish it through textConfig, and usually set
 * textChanged. Panel and picker branches toggle the show*ColorEditor flags, call the fragment's
 * reset helpers, and put the bg_stroke_selected background on the tapped icon while clearing it
 * from that icon's siblings.
 */
package app.collage4

import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import androidx.core.content.ContextCompat
import app.adjust.ColorTarget
import app.util.show
import com.v1.hdcamera.zoomcamera.procam.R

/**
 * Stores only the target fragment and the action code. Each call reads the fragment's current
 * state again, so the same instance can be invoked any number of times.
 */
class TextEditClickHandler(
    val fragment: TextEditFragment,
    val action: Int
) : (Any?) -> Unit {
    /**
     * Only codes 2, 5, 20 and 25 read value; every other branch ignores it, so callers may pass
     * null for those.
     */
    override fun invoke(value: Any?) {
        when (action) {
            // Restore the initial config and close without keeping changes
            0 -> {
                // setValue applies at once on the main thread, so the restored config is already
                // in place when the posted cancelEvent reaches observers. Copying
                // initialConfigReskin2 gives observers a separate instance rather than the saved
                // one itself.
                fragment.editorViewModel.textConfig.setValue(
                    fragment.initialConfigReskin2.copy()
                )
                fragment.editorViewModel.textChanged.setValue(false)
                // postValue queues each change to the main thread, so cancelEvent and the three
                // hide flags reach observers only after this invoke returns, later than the
                // setValue calls above.
                fragment.editorViewModel.cancelEvent.postValue(Unit)
                fragment.editorViewModel.showTextColorEditor.postValue(false)
                fragment.editorViewModel.showStrokeColorEditor.postValue(false)
                fragment.editorViewModel.showShadowColorEditor.postValue(false)
            }

            // Close keeping the current config
            1 -> {
                // Nothing is written to textConfig here, so the done event leaves in place
                // whatever config the earlier branches published.
                fragment.editorViewModel.doneEvent.postValue(Unit)
                fragment.editorViewModel.showTextColorEditor.postValue(false)
                fragment.editorViewModel.showStrokeColorEditor.postValue(false)
                fragment.editorViewModel.showShadowColorEditor.postValue(false)
            }

            // Text changed
            2 -> {
                // The cast is to non-null String, so a null or non-String value throws. For
                // example, typing "Hi" publishes a copy of currentStyle whose text is "Hi", with
                // all other fields unchanged.
                fragment.editorViewModel.textConfig.setValue(
                    fragment.currentStyle.copy(
                        text = value as String
                    )
                )
                fragment.editorViewModel.textChanged.setValue(true)
            }

            // Toggle bold
            3 -> {
                // The direction comes from the fragment's isBold flag, not from currentStyle. When
                // the flag is false, this turns bold on, swaps the icon to the selected one and
                // writes isBold = true; otherwise all three go back to off.
                if (fragment.isBold == false) {
                    fragment.binding.styleBoldIcon.setImageResource(R.drawable.ic_bold_select)
                    fragment.isBold = true
                    fragment.editorViewModel.textConfig.setValue(
                        fragment.currentStyle.copy(
                            isBold = true
                        )
                    )
                } else {
                    fragment.binding.styleBoldIcon.setImageResource(R.drawable.ic_bold_unselect)
                    fragment.isBold = false
                    fragment.editorViewModel.textConfig.setValue(
                        fragment.currentStyle.copy(
                            isBold = false
                        )
                    )
                }
                // Set in both directions, since either toggle changes the config.
                fragment.editorViewModel.textChanged.setValue(true)
            }

            // Toggle italic
            4 -> {
                // The fragment's isUnderline flag decides the direction, and isItalic and
                // isUnderline are always written together with the same value. Starting from
                // false, the config gets isItalic = true and isUnderline = true; the next tap
                // clears both.
                if (fragment.isUnderline == false) {
                    fragment.binding.styleItalicIcon.setImageResource(R.drawable.ic_italic_select)
                    fragment.isUnderline = true
                    fragment.editorViewModel.textConfig.setValue(
                        fragment.currentStyle.copy(
                            isItalic = true,
                            isUnderline = true
                        )
                    )
                } else {
                    fragment.binding.styleItalicIcon.setImageResource(R.drawable.ic_italic_unselect)
                    fragment.isUnderline = false
                    fragment.editorViewModel.textConfig.setValue(
                        fragment.currentStyle.copy(
                            isItalic = false,
                            isUnderline = false
                        )
                    )
                }
                fragment.editorViewModel.textChanged.setValue(true)
            }

            // Shadow color picked
            5 -> {
                // The nullable cast lets a null payload through, and let then skips the update; a
                // payload of any other non-Int type throws.
                val color = value as Int?
                Log.d("siuu_iuem", "selectedTextStrokePicker $color")
                color?.let {
                    fragment.editorViewModel.textConfig.setValue(
                        fragment.currentStyle.copy(
                            shadowColor = it
                        )
                    )
                }
            }

            // Remove shadow
            6 -> {
                // With this guard, tapping again on a shadow that is already transparent changes
                // nothing: not the config, textChanged, the editor flag or the icon highlights.
                if (fragment.currentStyle.shadowColor != Color.TRANSPARENT) {
                    fragment.editorViewModel.textConfig.setValue(
                        fragment.currentStyle.copy(
                            shadowColor = Color.TRANSPARENT
                        )
                    )
                    fragment.editorViewModel.textChanged.setValue(true)
                    fragment.editorViewModel.showShadowColorEditor.setValue(false)
                    // requireContext throws if the fragment is no longer attached when this runs.
                    fragment.binding.shadowNoneIcon.background =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                    fragment.binding.editShadowColorIcon.background = null
                    fragment.binding.shadowColorIcon.background = null
                }
            }

            // Edit shadow color
            7 -> {
                // Only the inline editor flag and the icon highlights change here; the config is
                // left as it is.
                fragment.editorViewModel.showShadowColorEditor.setValue(true)
                fragment.binding.editShadowColorIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.shadowNoneIcon.background = null
                fragment.binding.shadowColorIcon.background = null
            }

            // Shadow angle panel
            8 -> {
                // Each shadow sub-panel branch runs resetShadowPanel before showing its own
                // container and tinting its label, so anything the reset clears cannot hide the
                // new selection.
                fragment.editorViewModel.showShadowColorEditor.setValue(false)
                // The context check guards only the log line; the rest of the branch runs whether
                // or not the fragment is attached.
                if (fragment.context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_ANGLE_CHOOSE")
                }
                fragment.resetShadowPanel()
                fragment.binding.shadowAngleContainer.show()
                fragment.binding.shadowAngleText.setTextColor(fragment.highlightColor)
            }

            // Shadow blur panel
            9 -> {
                fragment.editorViewModel.showShadowColorEditor.setValue(false)
                if (fragment.context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_BLUR_CHOOSE")
                }
                fragment.resetShadowPanel()
                fragment.binding.shadowBlurContainer.show()
                fragment.binding.shadowBlurText.setTextColor(fragment.highlightColor)
            }

            // Shadow color panel
            10 -> {
                // Unlike the angle, blur and opacity panels, this branch leaves
                // showShadowColorEditor as it is.
                if (fragment.context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_COLOR_CHOOSE")
                }
                fragment.resetShadowPanel()
                fragment.binding.shadowColorContainer.show()
                fragment.binding.shadowColorText.setTextColor(fragment.highlightColor)
            }

            // Shadow opacity panel
            11 -> {
                fragment.editorViewModel.showShadowColorEditor.setValue(false)
                if (fragment.context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_OPACITY_CHOOSE")
                }
                fragment.resetShadowPanel()
                fragment.binding.shadowOpacityContainer.show()
                fragment.binding.shadowOpacityText.setTextColor(fragment.highlightColor)
            }

            // Shadow angle: left
            12 -> {
                // The current radius is kept only when it is above 1; otherwise it becomes 2. For
                // example, 0f or 1f become 2f while 3.5f stays 3.5f, so choosing an angle always
                // leaves a radius above 1.
                val radius =
                    if (fragment.currentStyle.shadowRadius > 1f) {
                        fragment.currentStyle.shadowRadius
                    } else {
                        2f
                    }
                // The chosen side, start here, gets a margin of 20 and the other three sides get
                // 5; shadowColor carries over unchanged.
                fragment.editorViewModel.textConfig.setValue(
                    fragment.currentStyle.copy(
                        shadowColor = fragment.currentStyle.shadowColor,
                        shadowRadius = radius,
                        shadowMarginStart = 20f,
                        shadowMarginTop = 5f,
                        shadowMarginEnd = 5f,
                        shadowMarginBottom = 5f
                    )
                )
                fragment.editorViewModel.textChanged.setValue(true)
                // Highlights only the left icon and clears the other three angle icons, so one
                // direction appears selected at a time.
                fragment.binding.angleLeftIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.angleTopIcon.background = null
                fragment.binding.angleRightIcon.background = null
                fragment.binding.angleBottomIcon.background = null
            }

            // Shadow angle: top
            13 -> {
                // Same radius floor as the left branch: values at or below 1 become 2.
                val radius =
                    if (fragment.currentStyle.shadowRadius > 1f) {
                        fragment.currentStyle.shadowRadius
                    } else {
                        2f
                    }
                // Top gets 20; start, end and bottom get 5.
                fragment.editorViewModel.textConfig.setValue(
                    fragment.currentStyle.copy(
                        shadowColor = fragment.currentStyle.shadowColor,
                        shadowRadius = radius,
                        shadowMarginStart = 5f,
                        shadowMarginTop = 20f,
                        shadowMarginEnd = 5f,
                        shadowMarginBottom = 5f
                    )
                )
                fragment.editorViewModel.textChanged.setValue(true)
                fragment.binding.angleTopIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.angleLeftIcon.background = null
                fragment.binding.angleRightIcon.background = null
                fragment.binding.angleBottomIcon.background = null
            }

            // Shadow angle: right
            14 -> {
                val radius =
                    if (fragment.currentStyle.shadowRadius > 1f) {
                        fragment.currentStyle.shadowRadius
                    } else {
                        2f
                    }
                // End gets 20, and the other three sides get 5.
                fragment.editorViewModel.textConfig.setValue(
                    fragment.currentStyle.copy(
                        shadowColor = fragment.currentStyle.shadowColor,
                        shadowRadius = radius,
                        shadowMarginStart = 5f,
                        shadowMarginTop = 5f,
                        shadowMarginEnd = 20f,
                        shadowMarginBottom = 5f
                    )
                )
                fragment.editorViewModel.textChanged.setValue(true)
                fragment.binding.angleRightIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.angleTopIcon.background = null
                fragment.binding.angleLeftIcon.background = null
                fragment.binding.angleBottomIcon.background = null
            }

            // Shadow angle: bottom
            15 -> {
                val radius =
                    if (fragment.currentStyle.shadowRadius > 1f) {
                        fragment.currentStyle.shadowRadius
                    } else {
                        2f
                    }
                // Bottom gets 20, and the other three sides get 5.
                fragment.editorViewModel.textConfig.setValue(
                    fragment.currentStyle.copy(
                        shadowColor = fragment.currentStyle.shadowColor,
                        shadowRadius = radius,
                        shadowMarginStart = 5f,
                        shadowMarginTop = 5f,
                        shadowMarginEnd = 5f,
                        shadowMarginBottom = 20f
                    )
                )
                fragment.editorViewModel.textChanged.setValue(true)
                fragment.binding.angleBottomIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.angleTopIcon.background = null
                fragment.binding.angleLeftIcon.background = null
                fragment.binding.angleRightIcon.background = null
            }

            // Open shadow color picker
            16 -> {
                // Only the picker request and the icon highlight happen here; the config is not
                // changed in this branch.
                fragment.editorViewModel.showShadowColorEditor.setValue(false)
                fragment.showColorPicker(ColorTarget.SHADOW)
                fragment.binding.shadowColorIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.editShadowColorIcon.background = null
                fragment.binding.shadowNoneIcon.background = null
            }

            // Stroke opacity panel
            17 -> {
                // The stroke panels use resetOutlinePanel in the same order as the shadow panels
                // use resetShadowPanel: reset first, then show and tint.
                fragment.editorViewModel.showStrokeColorEditor.setValue(false)
                fragment.resetOutlinePanel()
                fragment.binding.strokeOpacityContainer.show()
                fragment.binding.strokeOpacityText.setTextColor(fragment.highlightColor)
            }

            // Open stroke color picker
            18 -> {
                fragment.editorViewModel.showStrokeColorEditor.setValue(false)
                fragment.showColorPicker(ColorTarget.STROKE)
                fragment.binding.strokeColorIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.editStrokeColorIcon.background = null
                fragment.binding.strokeNoneIcon.background = null
            }

            // Remove stroke
            19 -> {
                // Unlike shadow removal, this has no check on the current stroke color, so
                // repeating it republishes the config and sets textChanged again.
                fragment.editorViewModel.showStrokeColorEditor.setValue(false)
                fragment.editorViewModel.textConfig.setValue(
                    fragment.currentStyle.copy(
                        strokeColor = Color.TRANSPARENT
                    )
                )
                fragment.editorViewModel.textChanged.setValue(true)
                fragment.binding.strokeNoneIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.editStrokeColorIcon.background = null
                fragment.binding.strokeColorIcon.background = null
            }

            // Stroke color picked
            20 -> {
                // Handled like the shadow color payload: null is skipped by let, and a non-Int
                // value throws on the cast.
                val color = value as Int?
                Log.d("siuu_iuem", "selectedTextStrokePicker $color")
                color?.let {
                    fragment.editorViewModel.textConfig.setValue(
                        fragment.currentStyle.copy(
                            strokeColor = it
                        )
                    )
                }
            }

            // Stroke width panel
            21 -> {
                fragment.resetOutlinePanel()
                fragment.binding.strokeWidthContainer.show()
                fragment.binding.strokeWidthText.setTextColor(fragment.highlightColor)
                // The label shows the stroke width times 10, rounded half up. For example, 1.25f
                // gives 12.5 and shows 13, while 0.04f gives 0.4 and shows 0.
                fragment.binding.numberStrokeWidthText.text =
                    Math.round(fragment.currentStyle.strokeWidth * 10).toString()
            }

            // Edit stroke color
            22 -> {
                // Opens the inline stroke editor and moves the highlight to its icon without
                // changing the config.
                fragment.editorViewModel.showStrokeColorEditor.setValue(true)
                fragment.binding.editStrokeColorIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.strokeNoneIcon.background = null
                fragment.binding.strokeColorIcon.background = null
            }

            // Open text color picker
            23 -> {
                // The text color branches hide their editor with postValue, so the change lands
                // after this invoke returns. The shadow and stroke branches use setValue, which
                // applies at once.
                fragment.editorViewModel.showTextColorEditor.postValue(false)
                fragment.showColorPicker(ColorTarget.TEXT)
                fragment.binding.colorIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.editColorIcon.background = null
                fragment.binding.colorNoneIcon.background = null
            }

            // Reset text color to black
            24 -> {
                // For text color, the none choice means black rather than transparent as for
                // stroke and shadow, and it applies without checking the current color.
                fragment.editorViewModel.showTextColorEditor.postValue(false)
                fragment.editorViewModel.textConfig.setValue(
                    fragment.currentStyle.copy(
                        color = Color.BLACK
                    )
                )
                fragment.editorViewModel.textChanged.setValue(true)
                fragment.binding.colorNoneIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.editColorIcon.background = null
                fragment.binding.colorIcon.background = null
            }

            // Text color picked
            25 -> {
                // A null payload is skipped by let; a non-Int payload throws on the cast.
                val color = value as Int?
                color?.let {
                    fragment.editorViewModel.textConfig.setValue(
                        fragment.currentStyle.copy(
                            color = it
                        )
                    )
                }
            }

            // Edit text color
            26 -> {
                // setValue is synchronous, so the log on the next line reads the value just
                // written.
                fragment.editorViewModel.showTextColorEditor.setValue(true)
                Log.d("ivEditColor", "ivEditColor ${fragment.editorViewModel.showTextColorEditor.value}")
                fragment.binding.editColorIcon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_stroke_selected)
                fragment.binding.colorNoneIcon.background = null
                fragment.binding.colorIcon.background = null
            }

            // TEXT_ALIGN_LEFT
            27 -> {
                // resetAlignIcons runs first, so the selected icon set on the next line is not
                // overwritten; each align branch then changes only align in the config.
                fragment.resetAlignIcons()
                fragment.binding.alignLeftIcon.setImageResource(R.drawable.ic_align_left_select)
                fragment.editorViewModel.textConfig.setValue(
                    fragment.currentStyle.copy(
                        align = Paint.Align.LEFT
                    )
                )
                fragment.editorViewModel.textChanged.setValue(true)
            }

            // TEXT_ALIGN_CENTER
            28 -> {
                fragment.resetAlignIcons()
                fragment.binding.alignCenterIcon.setImageResource(R.drawable.ic_align_center_select)
                fragment.editorViewModel.textConfig.setValue(
                    fragment.currentStyle.copy(
                        align = Paint.Align.CENTER
                    )
                )
                fragment.editorViewModel.textChanged.setValue(true)
            }

            // TEXT_ALIGN_RIGHT
            else -> {
                // Reached by code 29 and by any code outside 0 to 28, so any other action code
                // applies right alignment.
                fragment.resetAlignIcons()
                fragment.binding.alignRightIcon.setImageResource(R.drawable.ic_align_right_select)
                fragment.editorViewModel.textConfig.setValue(
                    fragment.currentStyle.copy(
                        align = Paint.Align.RIGHT
                    )
                )
                fragment.editorViewModel.textChanged.setValue(true)
            }
        }
    }
}
