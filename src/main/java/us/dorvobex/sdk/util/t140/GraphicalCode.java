/*
 * Holds a text rendition state (reset, bold, reverse video, foreground and background colour)
 * built from numeric rendition codes and written back out as a string of one char per code. The
 * int, string and array constructors feed each code through interpretMode, which maps it via
 * Code.forValue and ignores codes the enum does not list. overlay merges a newer state onto this
 * one, with colours replacing only when set, and clone reuses overlay on a fresh instance.
 * produceEncoded emits the set attributes in a fixed order: reset, bold, reverse, foreground,
 * background.
 */
package us.dorvobex.sdk.util.t140;

/**
 * Represents a graphical rendition mode code string in
 * ANSI x3.64 format.
 */
public class GraphicalCode {

    /**
     * Rendition codes with their numeric values; the constants are declared in ascending code
     * order, which forValue relies on.
     */
    public enum Code {
        /**
         * All attributes off
         */
        ATTRIBUTE_ALL_OFF(0),
        /**
         * Brighter characters
         */
        ATTRIBUTE_BOLD(1),
        /**
         * Reverse video (swap foreground color and background color)
         */
        ATTRIBUTE_INVERSE(7),
        /**
         * Black foreground
         */
        FORECOLOUR_BLACK(30),
        /**
         * Red foreground
         */
        FORECOLOUR_RED(31),
        /**
         * Green foreground
         */
        FORECOLOUR_GREEN(32),
        /**
         * Yellow foreground
         */
        FORECOLOUR_YELLOW(33),
        /**
         * Blue foreground
         */
        FORECOLOUR_BLUE(34),
        /**
         * Magenta foreground
         */
        FORECOLOUR_MAGENTA(35),
        /**
         * Cyan foreground
         */
        FORECOLOUR_CYAN(36),
        /**
         * White foreground
         */
        FORECOLOUR_WHITE(37),
        /**
         * Black background
         */
        BACKCOLOUR_BLACK(40),
        /**
         * Red background
         */
        BACKCOLOUR_RED(41),
        /**
         * Green background
         */
        BACKCOLOUR_GREEN(42),
        /**
         * Yellow background
         */
        BACKCOLOUR_YELLOW(43),
        /**
         * Blue background
         */
        BACKCOLOUR_BLUE(44),
        /**
         * Magenta background
         */
        BACKCOLOUR_MAGENTA(45),
        /**
         * Cyan background
         */
        BACKCOLOUR_CYAN(46),
        /**
         * White background
         */
        BACKCOLOUR_WHITE(47);

        private final int code;

        int code() { return code; }

        Code(int code) {
            this.code = code;
        }

        /**
         * Linear scan that stops early once a constant exceeds the requested code. Unknown codes
         * return ATTRIBUTE_ALL_OFF, the same as 0, so callers must compare the code to tell them
         * apart; e.g. 38 passes 37, reaches 40 > 38 and returns ATTRIBUTE_ALL_OFF.
         */
        static Code forValue(int code) {
            for ( Code c : Code.values() ) {
                if ( c.code() > code ) {
                    return ATTRIBUTE_ALL_OFF;
                }
                if ( c.code == code ) {
                    return c;
                }
            }
            return ATTRIBUTE_ALL_OFF;
        }
    }

    /**
     * Set only when a reset actually cleared bold or reverse; it makes produceEncoded emit code 0
     * first.
     */
    private boolean isResetAttr = false;
    private boolean isBold = false;
    private boolean isReverse = false;
    /**
     * null means the colour is unset, so overlay leaves the underlying colour alone and
     * produceEncoded emits nothing for it.
     */
    private Code foreground = null;
    private Code background = null;


    public GraphicalCode() {
    }

    public GraphicalCode(int mode) {
        interpretMode(mode);
    }

    /**
     * Each char's numeric value is one code, so a string holding the chars 1 and 31 yields bold
     * with a red foreground, the same one-char-per-code form produceEncoded writes.
     */
    public GraphicalCode(String modeString) {
        if ( modeString == null ) {
            return;
        }
        for ( int i = 0; i < modeString.length(); i++ ) {
            interpretMode(modeString.charAt(i));
        }
    }

    public GraphicalCode(int[] modes) {
        if ( modes == null ) {
            return;
        }
        for ( int i : modes ) {
            interpretMode(i);
        }
    }

    @Override
    public Object clone() {
        // overlay onto an empty instance copies bold, reverse and any colours; the reset flag is
        // copied separately because resetAttributes on a fresh object never sets it.
        GraphicalCode overlay = new GraphicalCode();

        overlay.overlay(this);
        overlay.isResetAttr = isResetAttr;
        return overlay;
    }

    public boolean isResetAttributes() {
        return isResetAttr;
    }

    public boolean isBold() {
        return isBold;
    }

    public boolean isReverse() {
        return isReverse;
    }

    public Code getForeground() {
        return foreground;
    }

    public Code getBackground() {
        return background;
    }



    public void setBold(boolean bold) {
        this.isBold = bold;
    }

    public void setReverse(boolean reverse) {
        this.isReverse = reverse;
    }

    public void setBackground(Code background) {
        this.background = background;
    }

    public void setForeground(Code foreground) {
        this.foreground = foreground;
    }

    public void resetAttributes() {
        // The flag is only raised when there was something to clear, so resetting a plain state
        // leaves it false and nothing extra is encoded.
        if ( isBold || isReverse ) {
            isResetAttr = true;
            isBold = false;
            isReverse = false;
        }
    }

    public void overlay(GraphicalCode other) {
        // Bold and reverse are always taken from other, set or not, while colours are kept when
        // other leaves them null; e.g. bold red on blue overlaid with a green-only state gives
        // green on blue, not bold.
        if ( other.isResetAttr ) {
            resetAttributes();
        }
        isBold = other.isBold;
        isReverse = other.isReverse;
        if ( other.getForeground() != null ) {
            foreground = other.getForeground();
        }
        if ( other.getBackground() != null ) {
            background = other.getBackground();
        }
    }

    private void interpretMode(int code) {
        Code mode = Code.forValue(code);

        // forValue also returns ATTRIBUTE_ALL_OFF for unknown codes, so only a literal 0 resets;
        // anything else unlisted, e.g. 38, is dropped without changing state.
        if ( mode == Code.ATTRIBUTE_ALL_OFF && code != Code.ATTRIBUTE_ALL_OFF.code() ){
            return;
        }
        switch (mode) {
            case ATTRIBUTE_ALL_OFF:
                resetAttributes();
                break;
            case ATTRIBUTE_BOLD:
                isBold = true;
                break;
            case ATTRIBUTE_INVERSE:
                isReverse = true;
                break;
            case FORECOLOUR_BLACK:
            case FORECOLOUR_RED:
            case FORECOLOUR_GREEN:
            case FORECOLOUR_YELLOW:
            case FORECOLOUR_BLUE:
            case FORECOLOUR_MAGENTA:
            case FORECOLOUR_CYAN:
            case FORECOLOUR_WHITE:
                foreground = Code.forValue(code);
                break;
            case BACKCOLOUR_BLACK:
            case BACKCOLOUR_RED:
            case BACKCOLOUR_GREEN:
            case BACKCOLOUR_YELLOW:
            case BACKCOLOUR_BLUE:
            case BACKCOLOUR_MAGENTA:
            case BACKCOLOUR_CYAN:
            case BACKCOLOUR_WHITE:
                background = Code.forValue(code);
                break;
            default:
                break;
        }
    }

    /**
     * Each attribute becomes the single char whose value is its code, so bold red on white gives
     * the chars 1, 31 and 47.
     */
    public String produceEncoded() {
        StringBuilder sb = new StringBuilder();

        if ( isResetAttr ) {
            sb.append((char)Code.ATTRIBUTE_ALL_OFF.code());
        }
        if ( isBold ) {
            sb.append((char)Code.ATTRIBUTE_BOLD.code());
        }
        if ( isReverse ) {
            sb.append((char)Code.ATTRIBUTE_INVERSE.code());
        }
        if ( foreground != null ) {
            sb.append((char)foreground.code());
        }
        if ( background != null ) {
            sb.append((char)background.code());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Names the flags and colour constants for debugging; unlike produceEncoded it never emits
        // codes.
        StringBuilder sb = new StringBuilder();

        sb.append("GraphicalCode(");
        if ( isResetAttr ) {
            sb.append("NoAttr ");
        }
        if ( isBold ) {
            sb.append("Bold ");
        }
        if ( isReverse ) {
            sb.append("Reverse ");
        }
        if ( foreground != null ) {
            sb.append(foreground.name()).append(" ");
        }
        if ( background != null ) {
            sb.append(background.name());
        }
        sb.append(')');
        return sb.toString();
    }

    /**
     * Pairs a test string with the length it is expected to have.
     */
    private static final class StringNulTest
    {
        String str;
        int len;

        StringNulTest(String str, int len) {
            this.str = str;
            this.len = len;
        }
    }

    /**
     * Checks that Java strings count embedded NUL chars in their length, with the NUL at the
     * start, in the middle or absent. Each passing case prints its chars as hex codes, and the
     * return value counts failures, 0 when all pass.
     */
    public static int nulTest() {
        StringNulTest[] tests = new StringNulTest[]{
                new StringNulTest("\0abcdefgh", 9)
                ,new StringNulTest("abcdefgh", 8)
                ,new StringNulTest("abcd\0efgh", 9)
        };
        int result = 0;

        for ( int i = 0; i < tests.length; i++ ) {
            StringBuilder sb = new StringBuilder();

            if ( tests[i].str.length() != tests[i].len ) {
                System.out.println("Test["+(i+1)+"] FAILED. Expected: "+tests[i].str.length()+" != Actual: "+tests[i].len);
                result++;
            } else {
                sb.append("Length = ").append(tests[i].len).append(":");
                for ( int j = 0; j < tests[i].len; j++ ) {
                    sb.append(" ").append(Integer.toHexString(tests[i].str.charAt(j)));
                }
                System.out.println("Test: PASSED: " + sb.toString());
            }
        }
        return result;
    }
}
