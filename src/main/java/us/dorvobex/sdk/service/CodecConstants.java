package us.dorvobex.sdk.service;

import android.media.MediaCodecInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Common Codec Constants and Lists thereof
 */
class CodecConstants {
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                         Profile & Level Variables                                    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int PROFILE_LEVEL_DEFAULT = -1;
    /**
     * AUTO and DEFAULT share the value -1, so they cannot be told apart.
     */
    public static final int PROFILE_LEVEL_AUTO = -1;
    public static final int PROFILE_LEVEL_NONE = 0;

    public static final int PROFILE_LEVEL_VGA_30 = -2;

    public static final int PROFILE_LEVEL_CIF_30 = 13;

    // 720 Desired Profile & Level
    public static final int PROFILE_LEVEL_720P_30 = 31;

    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                   MIME                                               //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////

    //Video formats constants Strings
    public static final String MIME_VIDEO_H264 = "video/avc";
    public static final String MIME_VIDEO_H265 = "video/hevc";
    public static final String MIME_AUDIO_OPUS = "audio/opus";
    public static final String MIME_VIDEO_VP8 = "video/x-vnd.on2.vp8";
    public static final String MIME_VIDEO_VP9 = "video/x-vnd.on2.vp9";
    public static final String MIME_VIDEO_AV1 = "video/av01";
    public static final String MIME_VIDEO_H263 = "video/3gpp";

    /**
     * Contains both video and audio MIME types, so anyMimeTypeSupported also accepts an audio-only
     * codec.
     */
    static final Set<String> CODEC_MIME_LIST = new HashSet<>(Arrays.asList(MIME_VIDEO_H263, MIME_VIDEO_H264, MIME_VIDEO_H265, MIME_VIDEO_VP8, MIME_VIDEO_VP9, MIME_VIDEO_AV1, MIME_AUDIO_OPUS));

    /**
     * @return true if any of the given MIME types is in {@link #CODEC_MIME_LIST}
     */
    static boolean anyMimeTypeSupported(String[] mimeTypes) {
        // A null array, or one with no listed type, gives false.
        if (mimeTypes != null) {
            for (String mimeType : mimeTypes) {
                if (CODEC_MIME_LIST.contains(mimeType)) {
                    return true;
                }
            }
        }
        return false;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                          android.media.MediaCodec                                    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    static String toColorFormatNames(final int[] colorFormatList) {
        StringBuilder strBld = new StringBuilder();
        strBld.append("{");
        for (int colorFormat : colorFormatList) {
            // A length above 1 means something follows the opening brace, so a separator is
            // needed.
            if (strBld.length() > 1) {
                strBld.append(", ");
            }
            strBld.append(toColorFormatName(colorFormat));
        }

        strBld.append("}");
        return strBld.toString();
    }

    /** Vendor-specific color formats */
    public static final int COLOR_TI_FormatYUV420PackedSemiPlanarInterlaced = 0x7f000001;
    static final int COLOR_TI_FormatYUV420PackedSemiPlanar = 0x7f000100;
    public static final int COLOR_QCOM_FormatYUV420SemiPlanar32m = 0x7fa30c04;
    public static final int COLOR_QCOM_FormatYUV420SemiPlanar = 0x7fa30c00;

    public static final int COLOR_AMLogic_FormatUV420SemiPlanar = 0x3231564E;

    public static final int COLOR_QCOM_FormatYUV420PackedSemiPlanar64x32Tile2m8ka = 0x7fa30c03;


    /**
     * Looks up the name of a color format by reflection over the public static int
     * fields of {@link CodecConstants} and {@link MediaCodecInfo.CodecCapabilities}
     * @return the color format value, followed by its field name if one was found
     */
    static String toColorFormatName(final int colorFormat) {
        StringBuilder strBld = new StringBuilder();

        // Is color format out of Android's Built-in Range?
        if (colorFormat < 0x7f000000) {
            strBld.append("(").append(colorFormat).append(")");
        } else {
            strBld.append("(0x").append(Integer.toHexString(colorFormat)).append(")");
        }

        // First search COLOR_ Formats added on this class
        Field[] declFields = CodecConstants.class.getFields();
        for (Field declField : declFields) {
            // Check this field declaration at runtime
            final int iMods = declField.getModifiers();
            // getInt(null) needs a static field; int.class.isAssignableFrom accepts only the
            // primitive int type.
            if (! ((iMods & Modifier.STATIC) != 0 && int.class.isAssignableFrom(declField.getType()))) {
                continue;
            }
            if (! declField.getName().startsWith("COLOR_")) {
                continue;
            }

            // Get the constant value
            try {
                // Compare to the specified value
                int iValue = declField.getInt(null);
                // The first match in reflection order wins; getFields has no guaranteed order, so
                // the name chosen for shared values can vary.
                if (iValue == colorFormat) {
                    strBld.append(" ").append(declField.getName());
                    return strBld.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Search COLOR_Format Types on Android MediaCodec.CodecCapabilities
        declFields = MediaCodecInfo.CodecCapabilities.class.getFields();
        for (Field declField : declFields) {
            // Check this field declaration at runtime
            final int iMods = declField.getModifiers();
            if (! ((iMods & Modifier.STATIC) != 0 && int.class.isAssignableFrom(declField.getType()))) {
                continue;
            }
            if (! declField.getName().startsWith("COLOR_Format")) {
                continue;
            }

            // Get the constant value
            try {
                // Compare to the specified value
                final int iValue = declField.getInt(null);
                if (iValue == colorFormat) {
                    strBld.append(" ").append(declField.getName());
                    return strBld.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return strBld.toString();
    }

    /** Maps a MediaCodec color format to its FourCC code, or 0 if there is none */
    static int getFourCCForFormat(int colorFormat) {
        // The returned numbers are little-endian packings of the four characters in each trailing
        // comment, e.g. I420 = 0x30323449.
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_Format24bitRGB888:
                return 859981650;   // RGB3
            case MediaCodecInfo.CodecCapabilities.COLOR_Format24bitBGR888:
                return 861030210;   // BGR3
            case MediaCodecInfo.CodecCapabilities.COLOR_Format32bitBGRA8888:
                return 877807426;   // BGR4
            case MediaCodecInfo.CodecCapabilities.COLOR_Format32bitARGB8888:
                return 876758866;   // RGB4
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                return 808596553;   // I420
            case CodecConstants.COLOR_TI_FormatYUV420PackedSemiPlanar:
            // All four YUV 4:2:0 semi-planar layouts map to NV12; any stride or tiling difference
            // between them is not carried in the code.
            case CodecConstants.COLOR_QCOM_FormatYUV420SemiPlanar:
            case CodecConstants.COLOR_QCOM_FormatYUV420SemiPlanar32m:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                return 842094158;   // NV12
            default:
                return 0;
        }
    }
}
