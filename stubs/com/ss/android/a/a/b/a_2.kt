// Stand-in for the closed ad download SDK's download controller and event settings (obfuscated
// names kept): a_2 holds the link mode and download mode, built through a_2.a_3; b, built through
// b.a_2, holds no settings of its own.
package com.ss.android.a.a.b

class a_2 private constructor(val linkMode: Int, val downloadMode: Int) {
    class a_3 {
        private var linkMode = 0
        private var downloadMode = 0

        fun b(mode: Int) = apply { linkMode = mode }
        fun a(mode: Int) = apply { downloadMode = mode }
        fun a() = a_2(linkMode, downloadMode)
    }
}

class b private constructor() {
    class a_2 {
        fun a() = b()
    }
}
