// Stand-in for the crash SDK's environment switch (closed SDK internals).
package env

object AppEnv {
    /** Whether the SDK runs in its test environment: never here. */
    @JvmStatic fun isEnabled(): Boolean = false
}
