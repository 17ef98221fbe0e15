/*
 * Holds a local camera's zoom, pan and tilt levels with their step sizes and bounds; only
 * zoomLevel can change.
 */
package us.dorvobex.core.models.sip

/**
 * Defaults put zoom at its maximum of 1, and pan and tilt midway at 0.5.
 */
data class LocalCameraState(
    var zoomLevel: Float = 1f,
    val zoomStep: Float = 0.1f,
    val zoomMax: Float = 1f,
    val zoomMin: Float = 0.1f,
    val panLevel: Float = 0.5f,
    val panStep: Float = 0.1f,
    val panMax: Float = 1f,
    val panMin: Float = 0f,
    val tiltLevel: Float = 0.5f,
    val tiltStep: Float = 0.1f,
    val tiltMax: Float = 1f,
    val tiltMin: Float = 0f
)
