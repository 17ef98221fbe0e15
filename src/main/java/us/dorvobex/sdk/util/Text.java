/*
 * Static helpers that turn raw values into readable text for logging: bytes and numbers into hex,
 * arrays and lists into brace-wrapped comma-separated strings, and int codes into the names of
 * matching public static int constants found by reflection on a given class. Each method stands
 * alone and keeps no state. The padHexNumber overloads build on pad, and the three interpret
 * methods share the same field scan.
 */
package us.dorvobex.sdk.util;

import android.hardware.Camera;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

public class Text {
    /**
     * Lookup table indexed by a nibble from 0 to 15, giving uppercase hex digits.
     */
    private static final String HEX_ARRAY = "0123456789ABCDEF";

    public static String bytesToHex(byte[] bytes) {
        StringBuffer buf = new StringBuffer(2 * bytes.length);
        for ( byte b : bytes ) {
            // Masking removes sign extension so negative bytes map to 128..255; e.g. (byte)0xA5
            // gives v=165, 165>>>4=10 picks 'A', 165&0x0F=5 picks '5', yielding "A5".
            int v = b & 0xFF;

            buf.append(HEX_ARRAY.charAt(v >>> 4)).append(HEX_ARRAY.charAt(v & 0x0F));
        }
        return buf.toString();
    }

    public static String pad(String s, int length, boolean padLeft, char padChar) {
        // Strings already at or beyond the target length come back unchanged, never truncated.
        if ( s.length() >= length ) {
            return s;
        }
        StringBuilder sb = new StringBuilder(length - s.length());
        // The builder's capacity was set to exactly the missing count, so the loop appends that
        // many pad chars; e.g. pad("7f", 4, true, '0') builds "00" and returns "007f".
        for ( int i = 0; i < sb.capacity(); i++ ) {
            sb.append(padChar);
        }
        if ( padLeft ) {
            return sb.toString() + s;
        } else {
            return s + sb.toString();
        }
    }

    public static String padHexNumber(int num, int length) {
        // Lowercase hex from Integer.toHexString, zero-filled on the left; a negative int yields
        // all 8 digits, e.g. -1 gives "ffffffff" even when length is 4.
        return pad(Integer.toHexString(num), length, true, '0');
    }

    public static String padHexNumber(long num, int length) {
        return pad(Long.toHexString(num), length, true, '0');
    }

    public static <T> String flattenList(T[] a) {
        if ( a == null ) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // Quoting is decided from the first element alone and then applied to every element; an
        // empty array yields "{}".
        boolean strings = a.length > 0 && a[0] instanceof String;
        for ( T x : a ) {
            // Length 1 means only the opening brace is present, so the first element gets no
            // leading separator.
            if ( sb.length() > 1 ) {
                sb.append(", ");
            }
            if ( strings ) {
                sb.append("'");
            }
            sb.append(x);
            if ( strings ) {
                sb.append("'");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    public static String flattenList(int[] a) {
        if ( a == null ) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for ( int x : a ) {
            if ( sb.length() > 1 ) {
                sb.append(", ");
            }
            sb.append(x);
        }
        sb.append("}");
        return sb.toString();
    }

    public static String flattenList(List<?> a) {
        if ( a == null ) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for ( Object x : a ) {
            if ( sb.length() > 1 ) {
                sb.append(", ");
            }
            // Camera.Size is checked on every API level, while Range and Size only exist from
            // Lollipop and are tested behind the SDK check; on those devices strings take the
            // generic branch and are not quoted.
            if ( x instanceof Camera.Size ) {
                Camera.Size size = (Camera.Size)x;
                sb.append("(").append(size.width).append(" x ").append(size.height).append(")");
            } else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                if ( x instanceof Range ) {
                    Range range = (Range)x;
                    sb.append(range.getLower()).append("<->").append(range.getUpper());
                } else if ( x instanceof Size ) {
                    Size size = (Size)x;
                    sb.append(size.getWidth()).append("x").append(size.getHeight());
                } else {
                    sb.append(x);
                }
            } else if ( x instanceof String ) {
                sb.append("'").append(x).append("'");
            } else {
                sb.append(x);
            }
        }
        sb.append("}");
        return sb.toString();
    }

    public static String interpretList(int[] values, Class clz, String prefix) {
        // getFields returns public fields, inherited ones included, in no guaranteed order, so
        // when two constants share a value the name shown depends on that order.
        Field[] fields = clz.getFields();
        StringBuilder sb = new StringBuilder();
        // Braces wrap the output only for two or more values: {1,2} with MODE_A=1 and prefix
        // "MODE_" gives "{1:A, 2}", a single 1 gives "1:A", and an empty array gives an empty
        // string.
        if ( values.length > 1 ) {
            sb.append("{");
        }
        for ( int value : values ) {
            if ( sb.length() > 1 ) {
                sb.append(", ");
            }
            sb.append(value);
            for ( Field f : fields ) {
                // Only static fields whose type is exactly int qualify; getInt(null) reads them
                // without an instance.
                if ( (f.getModifiers() & Modifier.STATIC) != 0 &&
                     int.class.isAssignableFrom(f.getType())) {
                    String name = f.getName();
                    if ( prefix != null && !name.startsWith(prefix) ) {
                        continue;
                    }
                    try {
                        // The first matching constant wins and a value with no match is printed as
                        // the bare number; read failures are logged and the scan continues.
                        if ( f.getInt(null) == value ) {
                            if ( prefix != null ) {
                                name = name.substring(prefix.length());
                            }
                            sb.append(":").append(name);
                            break;
                        }
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if ( values.length > 1 ) {
            sb.append("}");
        }
        return sb.toString();
    }

    public static String interpretItem(int value, Class clz, String prefix) {
        Field[] fields = clz.getFields();
        StringBuilder sb = new StringBuilder();
        sb.append(value);
        // Same lookup as interpretList for one value and with no braces, e.g. 3 with FOO_C=3 and
        // prefix "FOO_" gives "3:C".
        for ( Field f : fields ) {
            if ( (f.getModifiers() & Modifier.STATIC) != 0 &&
                 int.class.isAssignableFrom(f.getType())) {
                String name = f.getName();
                if ( prefix != null && !name.startsWith(prefix) ) {
                    continue;
                }
                try {
                    if ( f.getInt(null) == value ) {
                        if ( prefix != null ) {
                            name = name.substring(prefix.length());
                        }
                        sb.append(":").append(name);
                        break;
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    public static String interpretFlags(int value, Class clz, String prefix) {
        Field[] fields = clz.getFields();
        StringBuilder sb = new StringBuilder();
        // Unlike the other interpret methods, the number itself is written in hex.
        sb.append(Integer.toHexString(value));
        boolean start = true;
        for ( Field f : fields ) {
            if ( (f.getModifiers() & Modifier.STATIC) != 0 &&
                 int.class.isAssignableFrom(f.getType())) {
                String name = f.getName();
                if ( prefix != null && !name.startsWith(prefix) ) {
                    continue;
                }
                try {
                    int fieldValue = f.getInt(null);
                    // A constant matches when all of its bits are set in value, and every match is
                    // listed: 0x5 with FLAG_A=1, FLAG_B=4, FLAG_C=2 gives "5:A|B", in getFields
                    // order. A constant equal to 0 matches any value.
                    if ( (fieldValue & value) == fieldValue ) {
                        if ( prefix != null ) {
                            name = name.substring(prefix.length());
                        }
                        sb.append(start ? ":" : "|").append(name);
                        start = false;
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
