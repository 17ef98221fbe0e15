/*
 * Maps stored type strings to VCOType values for lookup by valueByType.
 */
package ua.draverio.purplevrsnewdesign.model

enum class VCOType(val type: String) {
    Default(""),
    Off("Off"),
    OneLine("One-Line"),
    TwoLine("Two-Line");

    companion object {
        fun valueByType(type: String): VCOType {
            return when (type) {
                // The empty Default string and unknown strings both map to Off, so valueByType
                // never returns Default.
                Default.type -> Off
                Off.type -> Off
                OneLine.type -> OneLine
                TwoLine.type -> TwoLine
                else -> Off
            }
        }
    }
}
