// Stand-in for the SDK's reference cleaner (closed SDK internals): each reference that the
// garbage collector enqueues runs its clean-up action.
package cleanup

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

class CleanableReference(referent: Any, queue: ReferenceQueue<Any>, private val action: Runnable) :
    PhantomReference<Any>(referent, queue) {
    fun clean() = action.run()
}

class ReferenceCleaner {
    @JvmField val queue = ReferenceQueue<Any>()

    fun clean(reference: CleanableReference) = reference.clean()
}
