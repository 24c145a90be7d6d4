/*
 * An app-wide debug switch, off until something sets it.
 */
package config

object DebugConfig {
    var isDebug = false
}
