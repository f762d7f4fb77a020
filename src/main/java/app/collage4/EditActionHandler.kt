/*
 * Dispatches callbacks for a text-edit fragment: the constructor's kind picks one of six
 * behaviours, from submitting bottom items or font styles to adapters, to syncing style toggles
 * with the current style, switching panels or applying a picked color. The handler is a function
 * from an untyped argument, so each kind casts arg to the type it expects, whether a list, Boolean
 * or Int. All state lives in the owning fragment: currentStyle, mode, its two adapters, binding
 * and the editor view model's textStyle, which each kind reads and writes directly.
 */
package app.collage4

import android.util.Log
import com.v1.hdcamera.zoomcamera.procam.R
import app.adjust.BottomItem
import app.model.EditItem
import app.model.EditMode

class EditActionHandler(
    private val owner: TextEditFragment,
    private val kind: Int,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        val b = owner
        return when (kind) {
            0 -> {
                // A null list is ignored, leaving the adapter's current list in place.
                val edits = arg as List<BottomItem>?
                edits?.let { b.primaryAdapter.submitList(it) }
                Unit
            }

            1 -> {
                // Unlike kind 0, a null list throws NullPointerException at the size read below.
                val styles = arg as List<EditItem>?

                val style = b.currentStyle
                // Each item is copied with isSelected true only where its text matches the current
                // font name, so every item naming that font is marked and the rest are cleared.
                val list = ArrayList<EditItem>(styles!!.size)
                for (i in styles) {
                    list.add(i.copy(isSelected = i.text == style.fontName))
                }

                val latestStyle = b.currentStyle
                val iterator = list.iterator()
                var selectedIndex = 0
                // Finds the index of the first item whose text equals the font name, or -1: for
                // texts [A, B, C] and font B the index is 1, and for font Z it is -1.
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1
                        break
                    }
                    val item = iterator.next()
                    if (item.text == latestStyle.fontName) {
                        break
                    }
                    selectedIndex++
                }
                // The found index is passed along with the fragment and 0 here, where kind 2
                // passes 1.
                b.secondaryAdapter.submitList(list, SelectionCommitCallback(selectedIndex, b, 0))
                Unit
            }

            2 -> {
                // The argument must be a non-null Boolean; only true does anything, and only
                // outside EDIT mode.
                val edit = arg as Boolean
                if (edit) {
                    val editorMode = b.mode
                    if (editorMode != EditMode.EDIT) {
                        b.showPanel(editorMode)
                        // Re-marks the current font in the list already shown, so an empty list is
                        // skipped entirely.
                        if (b.secondaryAdapter.currentList.isNotEmpty()) {
                            val listHome = b.secondaryAdapter.currentList
                            val items = ArrayList<EditItem>(listHome.size)
                            for (i in listHome) {
                                items.add(i.copy(isSelected = i.text == b.currentStyle.fontName))
                            }

                            // The index is searched in the old list; copying keeps order and text,
                            // so it matches the position in items.
                            val iteratorHome = b.secondaryAdapter.currentList.iterator()
                            var i = 0
                            while (true) {
                                if (!iteratorHome.hasNext()) {
                                    i = -1
                                    break
                                } else if (b.currentStyle.fontName == iteratorHome.next().text) {
                                    break
                                } else {
                                    i++
                                }
                            }
                            b.secondaryAdapter.submitList(items, SelectionCommitCallback(i, b, 1))
                        }

                        // Each toggle flag and its icon are set from currentStyle in both
                        // directions, so the fragment's flags and icons mirror the style.
                        if (b.currentStyle.isBold) {
                            b.isBold = true
                            b.binding.styleBoldIcon.setImageResource(R.drawable.ic_bold_select)
                        } else {
                            b.isBold = false
                            b.binding.styleBoldIcon.setImageResource(R.drawable.ic_bold_unselect)
                        }

                        if (b.currentStyle.isUnderline) {
                            b.isUnderline = true
                            b.binding.styleUnderlineIcon.setImageResource(R.drawable.ic_under_line_select)
                        } else {
                            b.isUnderline = false
                            b.binding.styleUnderlineIcon.setImageResource(R.drawable.ic_under_line_unselect)
                        }

                        if (b.currentStyle.isItalic) {
                            b.isItalic = true
                            b.binding.styleItalicIcon.setImageResource(R.drawable.ic_italic_select)
                        } else {
                            b.isItalic = false
                            b.binding.styleItalicIcon.setImageResource(R.drawable.ic_italic_unselect)
                        }

                        // Spacing is scaled by 100 and truncated, so 0.257 gives progress 25.
                        val spacingPercentage =
                            (b.currentStyle.spacing * 100).toInt()
                        b.binding.spacingSeekBar.progress =
                            spacingPercentage

                        // Resetting the flag happens only here, so it stays set when arg is false
                        // or the mode is EDIT.
                        b.editorViewModel.updateStyleMenu.value = false
                    }
                }
                Unit
            }

            // Kinds 3 and 4 only open their panel when the fragment is already in the matching
            // mode.
            3 -> {
                if (b.mode == EditMode.SIZE) {
                    b.showOpacityPanel()
                }
                Unit
            }

            4 -> {
                if (b.mode == EditMode.ROTATION) {
                    b.showRotationPanel()
                }
                Unit
            }

            else -> {
                // Any kind other than 0 to 4 lands here and treats arg as a nullable color Int;
                // null changes nothing.
                val color = arg as Int?

                Log.d("EditviewModel", "Text color " + b.editorViewModel.textStyle.value?.color)
                color?.let {
                    // Apply the picked color to the style field that belongs to the current mode
                    when (b.mode.ordinal) {
                        // Matching on ordinal ties these branches to the declaration order of
                        // EditMode, so reordering its constants changes which mode sets color,
                        // stroke or shadow.
                        3 -> {
                            b.editorViewModel.textStyle.setValue(
                                b.currentStyle.copy(
                                    color = it
                                )
                            )
                        }

                        6 -> {
                            b.editorViewModel.textStyle.setValue(
                                b.currentStyle.copy(
                                    strokeColor = it
                                )
                            )
                        }

                        8 -> {
                            b.editorViewModel.textStyle.setValue(
                                b.currentStyle.copy(
                                    shadowColor = it
                                )
                            )
                        }

                        else -> {}
                    }
                }
                Unit
            }
        }
    }
}
