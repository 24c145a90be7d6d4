// Stand-in for a PAI SDK unlock internal (closed SDK): the app names only its posted task, which
// has no work here because ads never fill.
package com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock

class b {
    companion object {
        @JvmStatic
        fun `O000oŠO000o͗Š`(task: b) {}
    }
}
