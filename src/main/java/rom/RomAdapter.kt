package rom

/** A phone maker's ROM, as DiagnosticUtils.getRomAdapter picks it from the brand; variant tells the maker's ROM lines apart. */
open class RomAdapter(val variant: Int)
