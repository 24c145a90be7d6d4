// Stand-in for the closed ad download SDK's download model (obfuscated names kept): the file's URL,
// the ad id and extra JSON, built through c.a_2.
package com.ss.android.a.a.b

class c private constructor(val downloadUrl: String?, val id: Long, val extra: String?) {
    class a_2 {
        private var url: String? = null
        private var id = 0L
        private var extra: String? = null

        fun e(url: String?) = apply { this.url = url }
        fun c(id: Long) = apply { this.id = id }
        fun b(extra: String?) = apply { this.extra = extra }
        fun a() = c(url, id, extra)
    }
}
