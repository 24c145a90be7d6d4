// Stand-in for the closed Pangle ad SDK's bridge registry: the callback used when a caller gives
// none (it takes the event and answers nothing).
package adapter

import android.util.SparseArray
import java.util.function.Function

object AdapterRegistry {
    @JvmField
    val DEFAULT_CALLBACK: Function<SparseArray<Any>, Any?> = Function { null }
}
