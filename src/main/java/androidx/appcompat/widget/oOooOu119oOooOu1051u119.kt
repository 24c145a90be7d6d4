package androidx.appcompat.widget

/** Outlined string helpers that the app's classes share. */
object oOooOu119oOooOu1051u119 {

    /** Joins two strings; a null part reads "null". */
    @JvmStatic
    fun `O0oO0űO0oO0ƙű`(first: String?, second: String?): String = first + second

    /** Starts a StringBuilder with the given text. */
    @JvmStatic
    fun `Oo00oƀOo00oરƀ`(start: String): StringBuilder = StringBuilder(start)
}
