/*
 * Holds CPU count, frequency, cache and feature text, zero or empty by default.
 */
package us.dorvobex.core.models.statistics

data class CpuInfo(
    var count: Int = 0,
    var frequency: Int = 0,
    var cache: Int = 0,
    var features: String = ""
)
