/*
 * Holds a camera's name and maximum resolution as text, both empty by default.
 */
package us.dorvobex.core.models.statistics

data class Camera(
    var name: String = "",
    var maxResolution: String = ""
)
