/*
 * One class serves many text editor callbacks: each instance is fixed to one eventId, and invoke
 * runs that branch against TextEditFragment's state. Many branches copy currentTextStyle with a
 * single change, publish it to textViewModel.canvasState and set changed to true. Others only
 * switch tab containers, icons or dialog flags, or push lists into the color and font adapters.
 * What the argument means depends on the branch: a String for 2, a list for 27 and 28, a Boolean
 * for any unmatched id, and it is ignored elsewhere. invoke returns Unit in every case.
 */
package app.adjust

import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import app.model.EditItem
import app.model.EditMode
import base.BaseFragment
import com.v1.hdcamera.zoomcamera.procam.R

// Handles the text editor's click and observer callbacks, selected by eventId.
internal class TextStyleEventHandler(
    private val fragment: TextEditFragment, private val eventId: Int,
) : functions.Action1 {

    override fun invoke(any: Any?): Any {
        // Any id outside 0..28 falls through to the else branch, which expects the argument to be
        // a Boolean.
        when (eventId) {
            0 -> {
                // Apply the initial style and close the editor
                val style = fragment.initialTextStyle.copy()
                fragment.textViewModel.photoEditHandler?.invoke(style)
                fragment.textViewModel.canvasState.value = style
                fragment.textViewModel.changed.value = false
                fragment.textViewModel.resetEvent.value = Unit
            }

            1 -> {
                // This fires resetEvent without touching canvasState or changed, so any edited
                // style is still held in the view model.
                fragment.textViewModel.resetEvent.value = Unit
            }

            2 -> {
                // The cast is to a non-null String, so a null argument or one of another type
                // throws.
                val updated = fragment.currentTextStyle.copy(text = any as String)
                fragment.textViewModel.canvasState.value = updated
                fragment.textViewModel.changed.value = true
            }

            3 -> {
                fragment.showColorDialog(ColorTarget.TEXT)
            }

            4 -> {
                // Only the text color is reset to black; every other style field carries over from
                // currentTextStyle.
                val updated = fragment.currentTextStyle.copy(color = Color.BLACK)
                fragment.textViewModel.canvasState.value = updated
                fragment.textViewModel.changed.value = true
            }

            5 -> {
                // Ids 5, 7 and 26 all do the same thing: they only set dialogVisible and leave the
                // style unchanged.
                fragment.textViewModel.dialogVisible.value = true
            }

            6 -> {
                // Shadow tabs 6, 8, 9 and 10 share one pattern. Each calls resetShadowTabs first,
                // then shows its own container and colors its label with accentColor. The log line
                // is written only while the fragment has a context.
                if (fragment.context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_ANGLE_CHOOSE")
                }

                fragment.resetShadowTabs()
                BaseFragment.show2(fragment.binding.shadowAngleContainer)
                fragment.binding.shadowAngleText.setTextColor(fragment.accentColor)
            }

            7 -> {
                fragment.textViewModel.dialogVisible.value = true
            }

            8 -> {
                if (fragment.context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_BLUR_CHOOSE")
                }

                fragment.resetShadowTabs()
                BaseFragment.show2(fragment.binding.shadowBlurContainer)
                fragment.binding.shadowBlurText.setTextColor(fragment.accentColor)
            }

            9 -> {
                if (fragment.context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_COLOR_CHOOSE")
                }

                fragment.resetShadowTabs()
                BaseFragment.show2(fragment.binding.shadowColorContainer)
                fragment.binding.shadowColorText.setTextColor(fragment.accentColor)
            }

            10 -> {
                if (fragment.context != null) {
                    Log.d("TAG", "bindView:EVENT_NAME_CREATE_SHADOW_TEXT_OPACITY_CHOOSE")
                }

                fragment.resetShadowTabs()
                BaseFragment.show2(fragment.binding.shadowOpacityContainer)
                fragment.binding.shadowOpacityText.setTextColor(fragment.accentColor)
            }

            11 -> {
                // Shadow offsets 11 to 14 differ only in which margin is set to 20 while the other
                // three get 5: start for 11, top for 12, end for 13 and bottom for 14. A radius at
                // or below 1 becomes 2, so 0.5 gives 2 while 3.5 is kept. shadowColor is copied
                // over unchanged.
                val updatedStyle = fragment.currentTextStyle.copy(
                    shadowColor = fragment.currentTextStyle.shadowColor,
                    shadowRadius = if (fragment.currentTextStyle.shadowRadius > 1f) {
                        fragment.currentTextStyle.shadowRadius
                    } else {
                        2f
                    },
                    shadowMarginStart = 20f,
                    shadowMarginTop = 5f,
                    shadowMarginEnd = 5f,
                    shadowMarginBottom = 5f,
                )
                fragment.textViewModel.canvasState.value = updatedStyle
                fragment.textViewModel.changed.value = true
            }

            12 -> {
                val updatedStyle = fragment.currentTextStyle.copy(
                    shadowColor = fragment.currentTextStyle.shadowColor,
                    shadowRadius = if (fragment.currentTextStyle.shadowRadius > 1f) {
                        fragment.currentTextStyle.shadowRadius
                    } else 2f,
                    shadowMarginStart = 5f,
                    shadowMarginTop = 20f,
                    shadowMarginEnd = 5f,
                    shadowMarginBottom = 5f,
                )
                fragment.textViewModel.canvasState.value = updatedStyle
                fragment.textViewModel.changed.value = true
            }

            13 -> {
                val updatedStyle = fragment.currentTextStyle.copy(
                    shadowColor = fragment.currentTextStyle.shadowColor,
                    shadowRadius = if (fragment.currentTextStyle.shadowRadius > 1f) {
                        fragment.currentTextStyle.shadowRadius
                    } else 2f,
                    shadowMarginStart = 5f,
                    shadowMarginTop = 5f,
                    shadowMarginEnd = 20f,
                    shadowMarginBottom = 5f,
                )
                fragment.textViewModel.canvasState.value = updatedStyle
                fragment.textViewModel.changed.value = true
            }

            14 -> {
                val updatedStyle = fragment.currentTextStyle.copy(
                    shadowColor = fragment.currentTextStyle.shadowColor,
                    shadowRadius = if (fragment.currentTextStyle.shadowRadius > 1f) {
                        fragment.currentTextStyle.shadowRadius
                    } else 2f,
                    shadowMarginStart = 5f,
                    shadowMarginTop = 5f,
                    shadowMarginEnd = 5f,
                    shadowMarginBottom = 20f
                )

                fragment.textViewModel.canvasState.value = updatedStyle
                fragment.textViewModel.changed.value = true
            }

            15 -> {
                fragment.showColorDialog(ColorTarget.SHADOW)
            }

            16 -> {
                if (fragment.currentTextStyle.shadowColor != Color.TRANSPARENT) {
                    // The shadow color is cleared to 0, the value of Color.TRANSPARENT, only when
                    // one is set; if it is already transparent, nothing is published and changed
                    // is left as it was.
                    val noShadowStyle = fragment.currentTextStyle.copy(shadowColor = 0)
                    fragment.textViewModel.canvasState.value = noShadowStyle
                    fragment.textViewModel.changed.value = true
                }
            }

            17 -> {
                // Ids 17 to 19 reset all the align icons, mark the chosen one, and then store the
                // matching Paint.Align in the style.
                fragment.resetAlignIcons()
                fragment.binding.alignLeftIcon.setImageResource(R.drawable.ic_align_left_select)

                val leftStyle = fragment.currentTextStyle.copy(align = Paint.Align.LEFT)
                fragment.textViewModel.canvasState.value = leftStyle
                fragment.textViewModel.changed.value = true
            }

            18 -> {
                fragment.resetAlignIcons()
                fragment.binding.alignCenterIcon.setImageResource(R.drawable.ic_align_center_select)

                val centerStyle = fragment.currentTextStyle.copy(align = Paint.Align.CENTER)
                fragment.textViewModel.canvasState.value = centerStyle
                fragment.textViewModel.changed.value = true
            }

            19 -> {
                fragment.resetAlignIcons()
                fragment.binding.alignRightIcon.setImageResource(R.drawable.ic_align_right_select)

                val rightStyle = fragment.currentTextStyle.copy(align = Paint.Align.RIGHT)
                fragment.textViewModel.canvasState.value = rightStyle
                fragment.textViewModel.changed.value = true
            }

            20 -> {
                // Bold toggles on the fragment's isBoldEnabled flag rather than on
                // currentTextStyle.isBold, so the two must stay in step; the else branch of this
                // handler resyncs the flag from the style.
                if (!fragment.isBoldEnabled) {
                    fragment.binding.styleBoldIcon.setImageResource(R.drawable.ic_bold_select)
                    fragment.isBoldEnabled = true
                    val boldStyle = fragment.currentTextStyle.copy(isBold = true)
                    fragment.textViewModel.canvasState.value = boldStyle
                } else {
                    fragment.binding.styleBoldIcon.setImageResource(R.drawable.ic_bold_unselect)
                    fragment.isBoldEnabled = false

                    val notBoldStyle = fragment.currentTextStyle.copy(isBold = false)
                    fragment.textViewModel.canvasState.value = notBoldStyle
                }
                fragment.textViewModel.changed.value = true
            }

            21 -> {
                // Italic state is read from and written to isUnderlineEnabled; the else branch
                // sets that same flag from currentTextStyle.isItalic.
                if (!fragment.isUnderlineEnabled) {
                    fragment.binding.styleItalicIcon.setImageResource(R.drawable.ic_italic_select)
                    fragment.isUnderlineEnabled = true

                    val italicStyle = fragment.currentTextStyle.copy(
                        isItalic = true
                    )
                    fragment.textViewModel.canvasState.value = italicStyle
                } else {
                    fragment.binding.styleItalicIcon.setImageResource(R.drawable.ic_italic_unselect)
                    fragment.isUnderlineEnabled = false

                    val normalTextStyle = fragment.currentTextStyle.copy(
                        isItalic = false
                    )
                    fragment.textViewModel.canvasState.value = normalTextStyle
                }
                fragment.textViewModel.changed.value = true
            }

            22 -> {
                // Stroke tabs 22 and 25 follow the shadow tab pattern, using resetStrokeTabs.
                fragment.resetStrokeTabs()
                BaseFragment.show2(fragment.binding.strokeColorContainer)
                fragment.binding.strokeColorText.setTextColor(fragment.accentColor)
            }

            23 -> {
                fragment.showColorDialog(ColorTarget.STROKE)
            }

            24 -> {
                // Only strokeAlpha becomes 0; strokeWidth and the stroke color are kept in the
                // style.
                val noBorderStyle = fragment.currentTextStyle.copy(strokeAlpha = 0)
                fragment.textViewModel.canvasState.value = noBorderStyle
                fragment.textViewModel.changed.value = true
            }

            25 -> {
                fragment.resetStrokeTabs()
                BaseFragment.show2(fragment.binding.strokeWidthContainer)
                fragment.binding.strokeWidthText.setTextColor(fragment.accentColor)
                // The label shows strokeWidth times 10, rounded. For example, a width of 0.25
                // gives 2.5, which Math.round turns into 3.
                fragment.binding.numberStrokeWidthText.text =
                    Math.round(fragment.currentTextStyle.strokeWidth * 10).toString()
            }

            26 -> {
                fragment.textViewModel.dialogVisible.value = true
            }

            27 -> {
                // A null list is ignored; otherwise the color adapter's items are replaced as
                // given, with no change to the selection.
                val updated = (any as List<BottomItem>?)
                updated?.let { fragment.colorAdapter.submitList(it) }
            }

            28 -> {
                val newStyle = fragment.currentTextStyle
                // The font whose text equals the current fontName is marked selected and its index
                // is found. If no font matches, pos is -1 and is still handed to PositionRunnable,
                // which ListAdapter runs once the new list is committed.
                val updated = (any as List<EditItem>).map { item ->
                    item.copy(isSelected = item.text == newStyle.fontName)
                }
                val currentTypeface = fragment.currentTextStyle
                val pos =
                    updated.indexOfFirst { updates -> updates.text == currentTypeface.fontName }
                fragment.fontAdapter.submitList(updated, PositionRunnable(pos, fragment, 0))
            }

            else -> {
                // The argument is a Boolean flag here; when it is false, or when the mode is EDIT,
                // the branch does nothing.
                val isTyping = any as Boolean
                if (isTyping && fragment.currentMode != EditMode.EDIT) {
                    // bindView refreshes the panel for the current mode before the font list and
                    // the toggles are resynced from currentTextStyle.
                    fragment.bindView(fragment.currentMode)

                    // Update font adapter selection
                    val currentFontList = fragment.fontAdapter.currentList
                    // An empty font list is left alone, and no PositionRunnable is queued.
                    if (currentFontList.isNotEmpty()) {
                        val updatedFontList = fragment.fontAdapter.currentList.map { item ->
                            item.copy(isSelected = item.text == fragment.currentTextStyle.fontName)
                        }
                        // The index is taken from the old list, but map keeps order and length, so
                        // it is the same position in updatedFontList. PositionRunnable gets 1
                        // here, compared with 0 in branch 28.
                        val currentIndex =
                            fragment.fontAdapter.currentList.indexOfFirst { item -> fragment.currentTextStyle.fontName == item.text }

                        fragment.fontAdapter.submitList(
                            updatedFontList, PositionRunnable(currentIndex, fragment, 1)
                        )
                    }

                    // Sync bold/underline/italic toggles and spacing with the current style
                    if (fragment.currentTextStyle.isBold) {
                        fragment.isBoldEnabled = true
                        fragment.binding.styleBoldIcon.setImageResource(R.drawable.ic_bold_select)
                    } else {
                        fragment.isBoldEnabled = false
                        fragment.binding.styleBoldIcon.setImageResource(R.drawable.ic_bold_unselect)
                    }
                    // The flags are paired crosswise: isUnderline sets isItalicEnabled and the
                    // underline icon, while isItalic sets isUnderlineEnabled, matching branch 21's
                    // use of isUnderlineEnabled for italic.
                    if (fragment.currentTextStyle.isUnderline) {
                        fragment.isItalicEnabled = true
                        fragment.binding.styleUnderlineIcon.setImageResource(R.drawable.ic_under_line_select)
                    } else {
                        fragment.isItalicEnabled = false
                        fragment.binding.styleUnderlineIcon.setImageResource(R.drawable.ic_under_line_unselect)
                    }
                    if (fragment.currentTextStyle.isItalic) {
                        fragment.isUnderlineEnabled = true
                        fragment.binding.styleItalicIcon.setImageResource(R.drawable.ic_italic_select)
                    } else {
                        fragment.isUnderlineEnabled = false
                        fragment.binding.styleItalicIcon.setImageResource(R.drawable.ic_italic_unselect)
                    }

                    // Spacing maps to the seek bar by a factor of 100, truncated toward zero. For
                    // example, 0.057 gives 5 and 0.3 gives 30.
                    val progressSpacing = (fragment.currentTextStyle.spacing * 100).toInt()
                    fragment.binding.spacingSeekBar.progress = progressSpacing
                    // progressVisible is cleared only on this path, after the views have been
                    // resynced.
                    fragment.textViewModel.progressVisible.value = false
                }
            }
        }
        return Unit
    }
}
