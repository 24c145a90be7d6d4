// Stand-in for XPopup (com.lxj.xpopup, served only by JitPack): whether a popup is shown.
package com.lxj.xpopup.enums

/**
 * Lacks XPopup's in-between states Showing and Dismissing.
 */
enum class PopupStatus { Show, Dismiss }
