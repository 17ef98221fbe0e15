/*
 * Predicate that returns true when a theme string differs from the theme that getThemeByPosition
 * returns for the selected position.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import ua.draverio.purplevrsnewdesign.util.getThemeByPosition

/**
 * @see GeneralSettingsViewModel.onThemeSelected
 */
internal class ThemeDiffersFilter(
    private val selectedThemePosition: Int
) : (String) -> Boolean {

    override fun invoke(currentTheme: String): Boolean =
        currentTheme != getThemeByPosition(selectedThemePosition)

}
