package androidx.appcompat.widget

/** Outlined string helpers that the app's classes share. */
object oOooOu119oOooOu1051u119 {

    /** Joins two strings; a null part reads "null". */
    @JvmStatic
    fun `O0oO0űO0oO0ƙű`(first: String?, second: String?): String = first + second

    /** Appends the text and the closing character and returns the whole. */
    @JvmStatic
    fun `O0oooŷO0oooـŷ`(builder: StringBuilder, text: String?, end: Char): String = builder.append(text).append(end).toString()

    /** Starts a StringBuilder with the given text. */
    @JvmStatic
    fun `Oo00oƀOo00oરƀ`(start: String): StringBuilder = StringBuilder(start)

    /** Starts a StringBuilder with five strings joined. */
    @JvmStatic
    fun `Oo0o0ƄOo0o0కƄ`(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
