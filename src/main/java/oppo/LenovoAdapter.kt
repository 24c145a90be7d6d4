/*
 * RomAdapter with variant 0 and two changeable Boolean flags that both start true.
 */
package oppo

import rom.RomAdapter

class LenovoAdapter : RomAdapter(0) {
    var appVersionCodeA = true
    var appVersionCodeB = true
}
