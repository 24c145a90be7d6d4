/*
 * A functional interface with one method, so a Kotlin lambda can be passed wherever one is
 * expected.
 */
package listener

/** Told the position of the item that the user acted on (picked, for a picker popup). */
fun interface ItemActionListener {
    fun onItemAction(position: Int)
}
