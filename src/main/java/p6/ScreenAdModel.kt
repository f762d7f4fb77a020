package p6

import l6.AdKind

/** The full-screen ad of a screen: its kind and its open state. */
class ScreenAdModel(private val kind: AdKind? = null, private val state: AdKind? = null) {
    fun kind() = kind
    fun state() = state
}
