/*
 * Pairs the theme list fixed at construction with each incoming position for downstream use.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

class ThemesPairMapper(private val themes: List<String>): (Int) -> Pair<List<String>, Int> {

    override fun invoke(position: Int): Pair<List<String>, Int> {
        return Pair(themes, position)
    }
}
