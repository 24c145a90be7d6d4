// Stand-in for the closed ad SDK's hex helper: the lower-case hex digits.
package util

object HexUtils {
    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toCharArray()
}
