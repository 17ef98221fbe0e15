/*
 * Cleans, checks and formats North American style phone number strings. Numbers pass through
 * removeFormatting or unformatNumber, then convertVanityNumber, then isValidNumberLength. Other
 * methods format digit strings for display, partly hidden, or with a colored match.
 */
package us.dorvobex.core.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

object NumberUtil {
    /**
     * Matches exactly three characters, any digit followed by "11", such as "911".
     */
    private val n11Pattern = Pattern.compile("^\\d11$")

    /**
     * toLong throws on signs other than a leading minus, on spaces, on empty input and on values
     * beyond Long range, so those return false while "-5" returns true.
     */
    fun isNumber(number: String): Boolean {
        return try {
            number.toLong()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * remove formatting characters, letters and a "+1" prefix from a number
     *
     * @param number
     * @return
     */
    fun unformatNumber(number: String?): String {
        // Every "+1" substring is dropped before the regex strips letters, punctuation and
        // whitespace, so "+1 (800) FLOWERS" becomes "800".
        return if (null == number) "" else number
            .lowercase()
            .replace("+1", "")
            .replace("[a-zA-Z*.\\s)(–\\-+]+".toRegex(), "")
    }

    fun vanityNumber(number: String?): Boolean {
        if (number.isNullOrEmpty())
            return false
        // Unlike isPhoneNumber, letters survive removeFormatting and are then mapped to keypad
        // digits. For example "1-800-FLOWERS" becomes "1800flowers", then "18003569377", whose 11
        // characters start with 1, so the result is true.
        return isValidNumberLength(convertVanityNumber(removeFormatting(number)))
    }

    /**
     * just remove chars that we use for formatting, vanity numbers will stay with non formatted letters
     *
     * @param number
     * @return
     */
    fun removeFormatting(number: String?): String {
        return if (null == number) "" else number
            .lowercase()
            .replace("+1", "")
            .replace("[*.\\s)(–\\-+]+".toRegex(), "")
    }

    fun convertVanityNumber(number: String?): String {
        // Maps each letter to its keypad digit and leaves other characters unchanged; null gives
        // "".
        return number
            ?.lowercase()
            ?.replace("a", "2")
            ?.replace("b", "2")
            ?.replace("c", "2")
            ?.replace("d", "3")
            ?.replace("e", "3")
            ?.replace("f", "3")
            ?.replace("g", "4")
            ?.replace("h", "4")
            ?.replace("i", "4")
            ?.replace("j", "5")
            ?.replace("k", "5")
            ?.replace("l", "5")
            ?.replace("m", "6")
            ?.replace("n", "6")
            ?.replace("o", "6")
            ?.replace("p", "7")
            ?.replace("q", "7")
            ?.replace("r", "7")
            ?.replace("s", "7")
            ?.replace("t", "8")
            ?.replace("u", "8")
            ?.replace("v", "8")
            ?.replace("w", "9")
            ?.replace("x", "9")
            ?.replace("y", "9")
            ?.replace("z", "9")
            ?:""
    }

    fun isPhoneNumber(input: String?): Boolean {
        val unformattedPhoneNumber = unformatNumber(input)
        val pattern = Pattern.compile("\\d+")
        // Null becomes "" and fails \d+, so null and all-letter input return false.
        return pattern.matcher(unformattedPhoneNumber).matches()
    }

    fun getPhoneNumberFromText(textFromClipboard: String?): String {
        if (textFromClipboard == null) return ""
        var phoneNumber = ""
        // The lookarounds reject digits inside a longer run, so "15551234567" yields no match and
        // "". Only the first standalone 10-digit run is returned.
        val pattern = Pattern.compile("(?<!\\d)\\d{10}(?!\\d)")
        val matcher = pattern.matcher(textFromClipboard)
        if (matcher.find()) {
            phoneNumber = matcher.group()
        }
        return phoneNumber
    }

    /**
     * format phone numbers to (000) 000-0000
     *
     * @param number
     * @return
     */
    fun getFormattedPhoneNumber(number: String?): String {
        if (null == number) return ""
        val sb: StringBuilder = java.lang.StringBuilder(number)
        val numberLength = sb.length
        // Each insert index counts characters already added. "5551234567" becomes "(5551234567",
        // then "(555) 1234567", then "(555) 123-4567". Five digits give "(555) 12", and lengths
        // above 11 come back unchanged.
        if (numberLength <= 3) {
            return sb.toString()
        } else if (numberLength < 7) {
            sb.insert(0, "(")
            sb.insert(4, ") ")
            return sb.toString()
        } else if (numberLength <= 10) {
            sb.insert(0, "(")
            sb.insert(4, ") ")
            sb.insert(9, "-")
            return sb.toString()
        } else if (sb[0] == '1' && numberLength == 11) {
            sb.insert(1, "(")
            sb.insert(5, ") ")
            sb.insert(10, "-")
            return sb.toString()
        }
        return sb.toString()
    }

    /**
     * get user number with the digits after the sixth hidden as X
     * @return
     */
    fun getFormattedNumberAsHidden(number: String): String {
        var sb = ""
        if (number.length > 6) {
            val stars = number.length - 6
            // The argument only sets capacity; "5551234567" gives "555123XXXX".
            val sb1 = StringBuilder(stars)
            val m = number.substring(0, 6)
            sb1.append(m)
            for (i in 0 until stars) {
                sb1.append('X')
            }
            sb = sb1.toString()
        } else
            sb = number

        return sb
    }

    fun getFormattedSpannablePhoneNumber(
        number: String,
        whatToSpan: String
    ): SpannableString {
        // Colors the first occurrence of whatToSpan red, then formats around it; inserts shift the
        // span with the text. For example "5551234567" with "123" gives "(555) 123-4567". Input
        // that fails isNumber or lacks the match is returned uncolored.
        if (isNumber(number)) {
            if (number.contains(whatToSpan)) {
                val spanIcon = "1-"
                var sb = SpannableStringBuilder(number)
                val span =
                    ForegroundColorSpan(Color.RED)
                sb.setSpan(
                    span,
                    number.indexOf(whatToSpan),
                    number.indexOf(whatToSpan) + whatToSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                var iconDefiner = ""
                // remove 1 (if exists)
                if (sb[0] == '1') {
                    sb = SpannableStringBuilder(sb.subSequence(1, sb.length))
                    iconDefiner = spanIcon
                }
                val sbLength = sb.length
                if (sbLength > 5) {
                    // Six or seven digits get only a dash, so "5551234" becomes "555-1234".
                    if (sbLength <= 7) {
                        sb.insert(3, "-")
                    } else {
                        sb.insert(0, "(")
                        sb.insert(4, ") ")
                        sb.insert(9, "-")
                    }
                }
                return SpannableString(TextUtils.concat(iconDefiner, sb))
            }
        }
        return SpannableString(number)
    }


    /**
     * validation that a number has an accepted length: an N11 code,
     * 10 to 18 characters not starting with 1, or 11 to 18 characters starting with 1
     *
     * @param number
     * @return
     */
    fun isValidNumberLength(number: String): Boolean {
        var isValidNumberLength = false
        if (n11Pattern.matcher(number).matches()) {
            return true
        }
        // Ten digits not starting with 1 pass, such as "5551234567", but "1555123456" fails
        // because a leading 1 needs at least 11 characters.
        if (10 <= number.length && number.length < 19 && !number.startsWith("1")) {
            isValidNumberLength = true
        } else if (11 <= number.length && number.length < 19 && number.startsWith("1")) {
            isValidNumberLength = true
        }
        return isValidNumberLength
    }

    fun get10DNumber(blockedNumber: String): String? {
        return if (!TextUtils.isEmpty(blockedNumber)) {
            // Keeps the text before the first "*", so "5551234567*12" gives "5551234567". Without
            // a "*" the whole string is returned, and empty input returns null.
            val split = blockedNumber.split("*").toTypedArray()
            split[0]

        } else null
    }
}
