package us.dorvobex.core.models.sip

enum class CallOnHoldType(val value: Int) {
    None(0),
    Local(1),
    Remote(2);

    companion object {
        // Entries are in ascending value order, so the search stops once values exceed the requested one.
        @JvmStatic
        fun find(type: Int): CallOnHoldType = requireNotNull(
            values().takeWhile { it.value <= type }.firstOrNull { it.value == type }
        ) { "Can't find CallOnHoldType for: $type" }
    }
}
