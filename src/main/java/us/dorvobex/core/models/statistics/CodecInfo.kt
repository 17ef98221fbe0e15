/*
 * Bundles one CodecSelected and one CodecAvailable, with a setter and a getter for each of their
 * five codec fields, so callers read and write codec strings without reaching into the nested
 * holders. Because both holders are public vars, assigning a new holder changes what every
 * matching getter returns.
 */
package us.dorvobex.core.models.statistics

class CodecInfo {
    var codecSelected = CodecSelected()
    var codecAvailable = CodecAvailable()

    /**
     * Each setter stores the string as given, without checking it, so any text replaces the
     * default None.
     */
    fun setAvailableH263(value: String) {
        codecAvailable.h263 = value
    }

    fun setAvailableH264(value: String) {
        codecAvailable.h264 = value
    }

    fun setAvailableH265(value: String) {
        codecAvailable.h265 = value
    }

    fun setAvailableVP9(value: String) {
        codecAvailable.vp9 = value
    }

    fun setAvailableVP8(value: String) {
        codecAvailable.vp8 = value
    }

    fun setSelectedH263(value: String) {
        codecSelected.h263 = value
    }

    fun setSelectedH264(value: String) {
        codecSelected.h264 = value
    }

    fun setSelectedH265(value: String) {
        codecSelected.h265 = value
    }

    fun setSelectedVP8(value: String) {
        codecSelected.vp8 = value
    }

    fun setSelectedVP9(value: String) {
        codecSelected.vp9 = value
    }

    /**
     * Each getter reads the holder currently assigned, so it reflects later writes and any
     * replacement of the holder.
     */
    fun getAvailableH263() = codecAvailable.h263

    fun getAvailableH264() = codecAvailable.h264

    fun getAvailableH265() = codecAvailable.h265

    fun getAvailableVP8() = codecAvailable.vp8

    fun getAvailableVP9() = codecAvailable.vp9

    fun getSelectedH263() = codecSelected.h263

    fun getSelectedH264() = codecSelected.h264

    fun getSelectedH265() = codecSelected.h265

    fun getSelectedVP8() = codecSelected.vp8

    fun getSelectedVP9() = codecSelected.vp9

}
