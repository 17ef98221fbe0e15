/*
 * Translates between the SDK's packed four-character pixel-format ints and Android ImageFormat
 * constants, turns codes into readable text, and sizes frame buffers. toString renders one byte at
 * a time through getChar, lowest byte first, and the array form joins those renderings.
 * calculateMinimumStrideFor gives the row stride that calculateMiniumBufferSizeFor expects as its
 * width argument. fromImageFormat and toImageFormat map the same eight format pairs in opposite
 * directions, and each returns 0 for anything outside them.
 */
package us.dorvobex.sdk.api;

import android.graphics.ImageFormat;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class FourCC
{
    // Four character codes packed little-endian into an int
    public static final int I420 = 808596553;
    public static final int NV12 = 842094158;
    public static final int NV21 = 825382478;
    public static final int YV12 = 842094169;
    public static final int YUY2 = 844715353;
    public static final int RGB4 = 876758866;
    public static final int BGR4 = 877807426;
    public static final int RGB3 = 859981650;
    public static final int BGR3 = 861030210;
    public static final int RGBP = 1346520914;
    public static final int JPEG = 1195724874;

    private static void getChar(StringBuffer s, int fourcc, int idx)
    {
        // Shifts the requested byte down into the low eight bits; idx 0 reads the lowest byte and
        // idx 3 the highest, so the string comes out in that byte order.
        char c = (char)((fourcc >> (idx * 8)) & 0xFF);

        // Letters and digits are printed upper-cased, so a lower-case byte and its upper-case form
        // render the same.
        if(Character.isLetterOrDigit(c))
        {
            c = Character.toUpperCase(c);
            s.append(c);
        }
        else
        {
            // Any other byte is written as a slash and lower-case hex; a leading 0 is added only
            // for values below 10, so a value of 5 prints /05 and a value of 0x2A prints /2a.
            s.append("/");
            if(c < 10)
                s.append("0");
            s.append(Integer.toHexString(c));
        }
    }

    public static String toString(int fourcc)
    {
        StringBuffer s = new StringBuffer();
        for(int i = 0; i < 4; ++i)
            getChar(s, fourcc, i);
        return s.toString();
    }

    public static String toString(int[] af)
    {
        StringBuilder s = new StringBuilder();

        s.append("{");
        // A null array and an empty array both produce {}; entries are separated by commas with no
        // spaces.
        if(af != null)
        {
            boolean bFirst = true;
            for(int fourcc: af)
            {
                if(bFirst)
                    bFirst = false;
                else
                    s.append(",");

                s.append(toString(fourcc));
            }
        }
        s.append("}");

        return s.toString();
    }

    public static String toStringFromImageFormat(int imageFormat)
    {
        StringBuilder s = new StringBuilder();
        s.append("ImageFormat[").append(imageFormat);
        // Scans every public field of ImageFormat and appends the name of the first static int
        // field whose value equals imageFormat, giving ImageFormat[n, 'NAME'], or just
        // ImageFormat[n] when none matches.
        for(Field f: ImageFormat.class.getFields())
        {
            if(0 != (f.getModifiers() & Modifier.STATIC) &&
               int.class.isAssignableFrom(f.getType()))
            {
                try
                {
                    if(f.getInt(null) == imageFormat)
                    {
                        s.append(", '").append(f.getName()).append("'");
                        break;
                    }
                }
                catch (Exception ignored)
                {
                    // A field that cannot be read is reported and skipped, and the search goes on
                    // with the next field.
                    ignored.printStackTrace();
                }
            }
        }

        s.append("]");
        return s.toString();
    }

    /**
     * The width is the row stride in bytes from calculateMinimumStrideFor, so the packed formats
     * (RGB and YUY2) need width * height bytes. An unknown fourcc is treated the same as
     * BGR4/RGB4. The planar YUV formats need 1.5 bytes per pixel; for example, 640x480 gives 460800.
     */
    public static int calculateMiniumBufferSizeFor(int fourcc, int width, int height)
    {
        // Unknown fourcc values reach the BGR4/RGB4 case through default; for the planar formats
        // the product is multiplied by 3 before halving, so a 3x3 frame gives 27 / 2 = 13 in
        // integer division.
        switch(fourcc)
        {
            default:
            case BGR4:
            case RGB4:
                return width * height;
            case BGR3:
            case RGB3:
                return width * height;
            case RGBP:
            case YUY2:
                return width * height;
            case I420:
            case NV12:
            case NV21:
            case YV12:
                return width * height * 3 / 2;
        }
    }

    public static int calculateMinimumStrideFor(int fourcc, int width)
    {
        // Unknown fourcc values fall through to the 4-bytes-per-pixel case.
        switch(fourcc)
        {
            default:
            case BGR4:
            case RGB4:
                return width * 4;
            case BGR3:
            case RGB3:
                // Three bytes per pixel, rounded up to a multiple of 4: width 5 gives 15 + 3 = 18,
                // and 18 & ~3 = 16.
                return (width*3 + 3) & ~3;
            case RGBP:
                return width * 2;
            case I420:
            case NV12:
            case NV21:
            case YV12:
                // The planar YUV formats get one byte per pixel of width.
                return width;
            case YUY2:
                return width * 2;
        }
    }

    public static int fromImageFormat(int imageFormat)
    {
        switch(imageFormat)
        {
            default:
                return 0;
            case ImageFormat.JPEG:
                return JPEG;
            case ImageFormat.YUY2:
                return YUY2;
            case ImageFormat.NV21:
                return NV21;
            case ImageFormat.RGB_565:
                return RGBP;
            case ImageFormat.YV12:
                return YV12;
            case ImageFormat.YUV_420_888:
                return I420;
            case ImageFormat.FLEX_RGB_888:
                return BGR3;
            case ImageFormat.FLEX_RGBA_8888:
                return BGR4;
        }
    }

    /**
     * NV12, RGB4 and RGB3 have no ImageFormat counterpart here and return 0, as does any unknown
     * code.
     */
    public static int toImageFormat(int fourcc)
    {
        switch(fourcc)
        {
            case JPEG: return ImageFormat.JPEG;
            case I420: return ImageFormat.YUV_420_888;
            case YUY2: return ImageFormat.YUY2;
            case NV21: return ImageFormat.NV21;
            case YV12: return ImageFormat.YV12;
            case RGBP: return ImageFormat.RGB_565;
            case BGR3: return ImageFormat.FLEX_RGB_888;
            case BGR4: return ImageFormat.FLEX_RGBA_8888;
            default:
                return 0;
        }
    }
}
