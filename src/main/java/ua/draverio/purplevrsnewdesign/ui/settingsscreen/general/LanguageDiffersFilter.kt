/*
 * Predicate that returns true only when a language string differs from the chosen one.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

/**
 * @see GeneralSettingsViewModel.onLanguageSelected
 */
internal class LanguageDiffersFilter(
    private val selectedLanguage: String
) : (String) -> Boolean {

    override fun invoke(it: String) = it != selectedLanguage

}
