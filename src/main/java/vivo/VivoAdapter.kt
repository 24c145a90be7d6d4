package vivo

import rom.RomAdapter

class VivoAdapter(variant: Int) : RomAdapter(variant)
