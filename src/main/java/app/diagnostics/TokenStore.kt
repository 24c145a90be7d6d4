package app.diagnostics

/** Shared flags and text checks of the diagnostics helpers. */
object TokenStore {
    @JvmField
    var initialized = false

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
