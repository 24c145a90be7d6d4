/*
 * Holds a lazily created singleton and a shared IAdvertising slot, and loads an IAdvertising
 * implementation chosen by class name. It does this by reflectively reading that class's static
 * Companion field and calling its getInstance method.
 */
package advertising

import com.dream.common.adn.IAdvertising

 class AdvertisingManager {
    companion object{
        @JvmField
        @Volatile
        var instance:AdvertisingManager? = null
        /**
         * Double-checked locking: the volatile field is read once without a lock, and again inside
         * synchronized, so only one instance gets stored.
         */
        fun getInstance() = instance?:synchronized(this){ instance?: AdvertisingManager().also { instance = it }
        }
        @JvmField
        var advertising: IAdvertising?  = null
        @JvmStatic
        fun createAdvertising(name : String):IAdvertising{
            try {
                val smInstance = Class.forName(name)
                // The named class must be a Kotlin class with a companion object that has a
                // no-argument getInstance; any lookup, invoke or cast failure becomes a
                // RuntimeException carrying the cause.
                val field = smInstance.getDeclaredField("Companion")
                field.isAccessible = true
                val obj = field[null]
                val callMethod = obj.javaClass.getDeclaredMethod("getInstance").invoke(obj)
               return callMethod as IAdvertising

            } catch (e: Exception) {
                throw RuntimeException("找不到" + name + " 请检查项目依赖,或联系Jordan__" + "失败: " + e.message, e)
            }
        }
    }

}
