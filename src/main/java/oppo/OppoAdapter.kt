/*
 * RomAdapter that passes its variant through unchanged and adds nothing.
 */
package oppo

import rom.RomAdapter

class OppoAdapter(variant: Int) : RomAdapter(variant)
