// Stand-in for the closed Pangle ad SDK's bridge message: a SparseArray event read as a ValueSet.
package adapter

import android.util.SparseArray
import com.bykv.vk.openvk.api.proto.ValueSet

class EventValues(private val values: SparseArray<Any>?) {
    fun valueSet(): ValueSet = object : ValueSet {
        override fun intValue(key: Int, defaultValue: Int) = values?.get(key) as? Int ?: defaultValue
    }

    companion object {
        @JvmField
        val EMPTY: ValueSet = EventValues(null).valueSet()
    }
}
