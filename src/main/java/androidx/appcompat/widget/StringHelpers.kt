package androidx.appcompat.widget

/** Outlined string helpers that the app's classes share. */
object StringHelpers {

    /** Joins two strings; a null part reads "null". */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** Appends the text and the closing character and returns the whole. */
    @JvmStatic
    fun appendClosed(builder: StringBuilder, text: String?, end: Char): String = builder.append(text).append(end).toString()

    /** Starts a StringBuilder with the given text. */
    @JvmStatic
    fun builderOf(start: String): StringBuilder = StringBuilder(start)

    /** Starts a StringBuilder with five strings joined. */
    @JvmStatic
    fun joinedBuilder(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
