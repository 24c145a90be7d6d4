/*
 * A RomAdapter subclass that adds nothing; it passes its variant straight to the RomAdapter
 * constructor.
 */
package huawei

import rom.RomAdapter

class HuaweiAdapter(variant: Int) : RomAdapter(variant)
