package us.dorvobex.core.models

/**
 * Which camera feeds the local video preview; Unknown when no camera is known to be in use.
 */
enum class CameraType {
    Unknown,
    FaceCamera,
    BackCamera
}
