/*
 * Immutable ad settings record holding ad identifiers plus reload, preload and close-button
 * options, with every option defaulting to off, zero or top-right.
 */
package admodel

import adlayout.CollapsePosition

data class NativeModel(
    val adId: String,
    val adName: String,
    val isReloadWhenResume: Boolean = false,
    val isReloadWhenVideoEnd: Boolean = false,
    val reloadTimeWhenNotVideo: Long = 0,
    val maxPreload: Int = 0,
    val showBtnClose: Boolean = false,
    val delayShowBtn: Int = 0,
    val closePosition: CollapsePosition = CollapsePosition.TOP_RIGHT
)
