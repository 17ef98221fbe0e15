/*
 * Converts a theme name to its list position, and when labs mode is off it replaces position 3
 * with 2 and saves that theme first.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import io.reactivex.Single
import ua.draverio.purplevrsnewdesign.util.getThemeByPosition
import ua.draverio.purplevrsnewdesign.util.themeToPosition

class ThemePositionMapper(private val theme: String, private val viewModel: GeneralSettingsViewModel)
    : (Boolean) -> Single<Int>{

    override fun invoke(isLabsMode: Boolean): Single<Int> {
        var position = theme.themeToPosition()

        // With labs off, a theme at position 3 yields 2 only after setTheme completes, and a
        // setTheme failure fails the Single; other positions are emitted at once.
        if (!isLabsMode && (position == 3)) {
            position = 2
            return viewModel.settingsRepository.setTheme(getThemeByPosition(position))
                .toSingleDefault(position)
        } else {
            return Single.just(position)
        }
    }
}
