// Stand-in for the QQ Connect SDK's network error codes (closed).
package app.common

import java.io.IOException
import java.net.UnknownHostException

object ErrorMapper {
    /** -3 when the host has no address, -2 for any other I/O failure. */
    @JvmStatic
    fun getErrorCode(e: IOException): Int = if (e is UnknownHostException) -3 else -2
}
