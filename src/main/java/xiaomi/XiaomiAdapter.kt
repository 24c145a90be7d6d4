package xiaomi

import rom.RomAdapter

class XiaomiAdapter(variant: Int) : RomAdapter(variant)
