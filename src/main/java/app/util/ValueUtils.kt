/*
 * Compares two nullable strings by content, and two nulls count as equal.
 */
package app.util

object ValueUtils {
    @JvmStatic
    fun sameValue(a: String?, b: String?): Boolean = a == b
}
