/*
 * Keeps one availability string per codec, each starting as the text None until set.
 */
package us.dorvobex.core.models.statistics

class CodecAvailable {
    var h263 = "None"
    var h264 = "None"
    var h265 = "None"
    var vp8 = "None"
    var vp9 = "None"
}
