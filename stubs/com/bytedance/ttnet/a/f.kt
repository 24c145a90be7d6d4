// Stand-in for a TTNet internal (closed SDK, no registry serves it): the app names only its posted
// task, which has no work without the network library.
package com.bytedance.ttnet.a

class f {
    companion object {
        @JvmStatic
        fun oOooOęoOooOၑę(task: f) {}
    }
}
