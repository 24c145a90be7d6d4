// Stand-in for XPopup's popup settings (com.lxj.xpopup) under the name that the app's files use.
package popupconfig

typealias PopupConfig = com.lxj.xpopup.core.PopupInfo
