package ua.draverio.purplevrsnewdesign.util

/**
 * Stored theme names by picker position; the names are the ones BaseActivity.applyTheme matches.
 * Position 3 is offered in labs mode only.
 */
private val THEMES = listOf("Dark", "Light", "Dark - high contrast", "Light - high contrast")

fun getThemeByPosition(position: Int): String = THEMES.getOrElse(position) { THEMES[0] }

/**
 * Unknown names map to 0, the dark theme that applyTheme falls back to.
 */
fun String.themeToPosition(): Int =
    THEMES.indexOfFirst { it.equals(this, true) }.coerceAtLeast(0)

/**
 * Outside labs mode the list is one shorter, so the labs-only position 3 shows as 2.
 */
fun getThemePosition(theme: String, isLabsMode: Boolean): Int {
    val position = theme.themeToPosition()
    return if (!isLabsMode && position == 3) 2 else position
}
