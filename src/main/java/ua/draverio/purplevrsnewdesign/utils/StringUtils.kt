/*
 * Returns the first character of the trimmed name's first word, or an empty string for null or
 * empty input; for example, "John Smith" gives "J".
 */
package ua.draverio.purplevrsnewdesign.utils

class StringUtils {
    companion object {
        fun getInitialsForName(name: String?): String {
            return when {
                name.isNullOrEmpty() -> ""
                else -> {
                    val splitted = name.trim().split(" ", limit = 2).toMutableList()

                    when (splitted.size) {
                        0 -> ""
                        1 -> String.format("%.1s", splitted[0])
                        else -> String.format("%.1s", splitted[0])
                    }
                }
            }
        }
    }
}
