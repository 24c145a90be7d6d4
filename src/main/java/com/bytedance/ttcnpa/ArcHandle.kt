/*
 * Sealed wrapper for native handles; LongHandle holds a raw long.
 */
package com.bytedance.ttcnpa

sealed class ArcHandle {
    class LongHandle(val handle: Long): ArcHandle()
}
