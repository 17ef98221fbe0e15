/*
 * Keeps one selected-codec string per codec, each defaulting to the text None.
 */
package us.dorvobex.core.models.statistics

class CodecSelected {
    var h263 = "None"
    var h264 = "None"
    var h265 = "None"
    var vp8 = "None"
    var vp9 = "None"
}
