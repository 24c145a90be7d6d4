// Stand-in for XPopup (com.lxj.xpopup, served only by JitPack): how the loading popup shows
// that it waits.
package com.lxj.xpopup.enums

enum class LoadingStyle { Spinner, ProgressBar }
