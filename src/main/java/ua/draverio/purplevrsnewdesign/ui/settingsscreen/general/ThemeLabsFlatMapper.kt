/*
 * Turns a theme name into a list position by first fetching the labs-mode flag from the view
 * model's use case, then passing that flag to ThemePositionMapper with the same theme.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import io.reactivex.Single

class ThemeLabsFlatMapper(private val viewModel: GeneralSettingsViewModel)
    : (String) -> Single<Int>{

    override fun invoke(theme: String): Single<Int> {
        return viewModel.isLabsModeUseCase.execute()
            .flatMap(ThemePositionMapper(theme, viewModel))
    }
}
