package billing

/** What a pay request is for. */
enum class DurationType { BUY_DURATION }
