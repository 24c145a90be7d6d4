/*
 * Base for objects that hold a native handle. It counts references so that onFree runs only after
 * the owner has released the object and every useWithHandle block in progress has returned. The
 * count starts at 1 for the owner, and release or close drops it once, guarded by the disposed
 * flag.
 */
package com.bytedance.ttcnpa

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

abstract class RustArcClass(val pointer: ArcHandle) : Disposable, AutoCloseable {
    private val disposed = AtomicBoolean(false)
    private val refCount = AtomicLong(1L)

    companion object {
        @JvmStatic
        fun freeOf(rac: RustArcClass): Unit = rac.onFree()

        @JvmStatic
        fun refCountOf(rac: RustArcClass): AtomicLong = rac.refCount

        @JvmStatic
        fun handleOf(rac: RustArcClass): ArcHandle = rac.pointer
    }

    /** Runs block with the native handle, keeping this object alive until block returns. */
    fun <R> useWithHandle(block: (Long) -> R): R {
        // Example: the count goes from 1 to 2 here; a release during the block drops it to 1, and
        // this finally drops it to 0 and frees.
        refCount.incrementAndGet()
        try {
            // LongHandle is the only subclass of the sealed ArcHandle, so this cast succeeds.
            return block((pointer as ArcHandle.LongHandle).handle)
        } finally {
            if (refCount.decrementAndGet() == 0L) onFree()
        }
    }

    /**
     * Subclasses free their native resources here; the base does nothing.
     */
    open fun onFree() {

    }

    override fun release() {
        if (disposed.compareAndSet(false, true)) {
            if (refCount.decrementAndGet() == 0L) {
                onFree()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.release()
    }
}
