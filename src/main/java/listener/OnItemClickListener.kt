/*
 * A functional interface with one position callback. ChatItemListener implements it, and so can a
 * lambda.
 */
package listener

fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
