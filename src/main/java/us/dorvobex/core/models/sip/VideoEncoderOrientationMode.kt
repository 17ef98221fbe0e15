/*
 * How the video encoder orients frames: landscape, portrait, or chosen automatically.
 */
package us.dorvobex.core.models.sip

enum class VideoEncoderOrientationMode {
    Landscape,
    Portrait,
    Automatic
}
