/*
 * Selects one of the two aspect ratios that video can use.
 */
package us.dorvobex.core.models.sip

enum class AspectRatioMode {
    AspectRation4_3,
    AspectRation16_9
}
